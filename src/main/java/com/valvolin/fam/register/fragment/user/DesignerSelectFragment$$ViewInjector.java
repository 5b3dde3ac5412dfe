/*
 * Binds the fragment's two choice images from a source view and sends each image's clicks to the
 * matching fragment handler. reset nulls the same two fields. inject has to run before the
 * fragment reads either field, and after reset both are null again.
 */
package com.valvolin.fam.register.fragment.user;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.valvolin.fam.R;

public class DesignerSelectFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DesignerSelectFragment target, Object source) {
    View view;
    // findRequiredView throws when the layout has no view with this id. The quoted text names the
    // field and method for that error message.
    view = finder.findRequiredView(source, R.id.indivisual_image, "field 'indivisualImage' and method 'OnClickIndivisualImage'");
    target.indivisualImage = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.OnClickIndivisualImage();
        }
      });
    view = finder.findRequiredView(source, R.id.team_image, "field 'teamImage' and method 'onClickTeamImage'");
    target.teamImage = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClickTeamImage();
        }
      });
  }

  /**
   * Clears only the view references. The click listeners stay on the views, which are being
   * discarded.
   */
  public static void reset(DesignerSelectFragment target) {
    target.indivisualImage = null;
    target.teamImage = null;
  }
}
