/*
 * Binds RoleAlertDialog's three image views and wires each click to the matching handler method on
 * the dialog. inject runs after the dialog's layout is set, and reset clears the view fields
 * again.
 */
package com.valvolin.fam.register.dailog;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.valvolin.fam.R;

public class RoleAlertDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.valvolin.fam.register.dailog.RoleAlertDialog target, Object source) {
    View view;
    // findRequiredView fails with this description when the id is absent, so every layout the
    // dialog may choose has to contain all three images.
    view = finder.findRequiredView(source, R.id.no_image, "field 'noImage' and method 'OnClickNoImage'");
    target.noImage = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.OnClickNoImage();
        }
      });
    view = finder.findRequiredView(source, R.id.yes_image, "field 'yesImage' and method 'OnClickYesImage'");
    target.yesImage = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.OnClickYesImage();
        }
      });
    view = finder.findRequiredView(source, R.id.close_image, "field 'closeImage' and method 'OnClickCloseImage'");
    target.closeImage = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.OnClickCloseImage();
        }
      });
  }

  /**
   * Drops only the view references; the click listeners already set on the views stay attached.
   */
  public static void reset(com.valvolin.fam.register.dailog.RoleAlertDialog target) {
    target.noImage = null;
    target.yesImage = null;
    target.closeImage = null;
  }
}
