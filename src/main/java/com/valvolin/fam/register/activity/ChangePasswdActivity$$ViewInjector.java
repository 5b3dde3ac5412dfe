/*
 * Binds the change-password screen's views and click handlers onto a ChangePasswdActivity, and
 * clears them again. ButterKnife.inject(this) in the activity leads to inject here, which looks up
 * each id in source, stores the view in the matching package-private field and wires the back and
 * check icons to the activity's handler methods. reset nulls those four fields once the activity
 * is destroyed.
 */
package com.valvolin.fam.register.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.valvolin.fam.R;

public class ChangePasswdActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.valvolin.fam.register.activity.ChangePasswdActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the inflated
    // layout, so the layout must contain every id bound here.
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
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.Relative_Container, "field 'RelativeContainer'");
    target.RelativeContainer = (RelativeLayout) view;
  }

  public static void reset(com.valvolin.fam.register.activity.ChangePasswdActivity target) {
    target.backImage = null;
    target.checkImage = null;
    target.toolbar = null;
    target.RelativeContainer = null;
  }
}
