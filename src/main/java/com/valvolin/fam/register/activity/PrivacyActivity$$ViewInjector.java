/*
 * Binds PrivacyActivity's container and back image by id, and wires a click on the image to
 * onClickBackPrivacyImage. findRequiredView raises an error that names the field when a view is
 * missing from the layout. reset nulls both fields but does not remove the click listener from the
 * view, which keeps its reference to the target.
 */
package com.valvolin.fam.register.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.valvolin.fam.R;

public class PrivacyActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.valvolin.fam.register.activity.PrivacyActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.RelativeContainer, "field 'RelativeContainer'");
    target.RelativeContainer = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.back_privacy_image, "field 'backPrivacyImage' and method 'onClickBackPrivacyImage'");
    target.backPrivacyImage = (ImageView) view;
    view.setOnClickListener(
    new View.OnClickListener() {
      @Override
      public void onClick(
        android.view.View p0
      ) {
        target.onClickBackPrivacyImage();
      }
    });
  }

  public static void reset(com.valvolin.fam.register.activity.PrivacyActivity target) {
    target.RelativeContainer = null;
    target.backPrivacyImage = null;
  }
}
