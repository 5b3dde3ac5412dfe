/*
 * Binds the two role images in a UserSelectFragment view to that fragment's fields and click
 * handlers. inject looks up each required view in source, stores it on target and forwards its
 * clicks to the matching method. reset clears both fields so the fragment no longer holds the
 * views.
 */
package com.valvolin.fam.register.fragment.user;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.valvolin.fam.R;

public class UserSelectFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.valvolin.fam.register.fragment.user.UserSelectFragment target, Object source) {
    View view;
    // findRequiredView fails, using the given description, when the id is missing from source, so
    // the layout must contain both images.
    view = finder.findRequiredView(source, R.id.designer_image, "field 'designerImage' and method 'OnClickDesignerImage'");
    target.designerImage = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.OnClickDesignerImage();
        }
      });
    view = finder.findRequiredView(source, R.id.judge_image, "field 'judgeImage' and method 'OnClickJudgeImage'");
    target.judgeImage = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.OnClickJudgeImage();
        }
      });
  }

  /**
   * Only the fields are cleared; the listeners stay on the views themselves.
   */
  public static void reset(com.valvolin.fam.register.fragment.user.UserSelectFragment target) {
    target.designerImage = null;
    target.judgeImage = null;
  }
}
