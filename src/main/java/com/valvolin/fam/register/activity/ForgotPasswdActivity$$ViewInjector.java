/*
 * Binds the forgot-password screen's two toolbar views, fragment container and back icon onto a
 * ForgotPasswdActivity, and wires clicks on the back and check icons to the activity's handlers;
 * reset nulls the four stored fields.
 */
package com.valvolin.fam.register.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.valvolin.fam.R;

public class ForgotPasswdActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.valvolin.fam.register.activity.ForgotPasswdActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbarAuth, "field 'toolbarAuth'");
    // Both toolbar views are stored as plain View; the activity casts only toolbarAuth to Toolbar.
    target.toolbarAuth = view;
    view = finder.findRequiredView(source, R.id.toolbarForgotPasswd, "field 'toolbarForgotPasswd'");
    target.toolbarForgotPasswd = view;
    view = finder.findRequiredView(source, R.id.Relative_Container_forgot, "field 'relativeContainerForgot'");
    target.relativeContainerForgot = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'OnClickBackImage'");
    target.backImage = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.OnClickBackImage();
        }
      });
    // check_image is bound for its click handler only, with no field, so reset has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.check_image, "method 'OnClickCheckImage'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.OnClickCheckImage();
        }
      });
  }

  public static void reset(com.valvolin.fam.register.activity.ForgotPasswdActivity target) {
    target.toolbarAuth = null;
    target.toolbarForgotPasswd = null;
    target.relativeContainerForgot = null;
    target.backImage = null;
  }
}
