/*
 * Binds the views of AuthActivity from a source view tree into its fields, and connects the back
 * and check toolbar images to the activity's click handlers. reset clears the same five fields
 * again. ButterKnife.inject calls inject after setContentView, and ButterKnife.reset calls reset
 * from onDestroy.
 */
package com.valvolin.fam.register.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.valvolin.fam.R;

public class AuthActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.valvolin.fam.register.activity.AuthActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so the activity's
    // layout must hold every one of these ids.
    view = finder.findRequiredView(source, R.id.toolbarAuth, "field 'toolbarAuth'");
    target.toolbarAuth = view;
    view = finder.findRequiredView(source, R.id.RelativeContainer, "field 'RelativeContainer'");
    // toolbarAuth above stays a plain View, while this field and the image fields are cast and
    // throw ClassCastException if the layout uses other element types.
    target.RelativeContainer = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'OnClickBackImage'");
    target.backImage = (ImageView) view;
    // The listener captures target and ignores the clicked view, so it only forwards to the
    // activity's handler.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.OnClickBackImage();
        }
      });
    view = finder.findRequiredView(source, R.id.notice_image, "field 'noticeImage'");
    target.noticeImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.check_image, "field 'checkImage' and method 'OnClickCheckImage'");
    target.checkImage = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.OnClickCheckImage();
        }
      });
  }

  public static void reset(com.valvolin.fam.register.activity.AuthActivity target) {
    // Only the fields are nulled; the click listeners set in inject stay on the views.
    target.toolbarAuth = null;
    target.RelativeContainer = null;
    target.backImage = null;
    target.noticeImage = null;
    target.checkImage = null;
  }
}
