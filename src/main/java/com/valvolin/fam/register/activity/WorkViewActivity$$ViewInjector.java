/*
 * Binds WorkViewActivity's back and edit images. inject finds each required view by id, assigns it
 * to its field and attaches a click listener that calls the matching handler on the activity.
 * reset nulls both fields.
 */
package com.valvolin.fam.register.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.valvolin.fam.R;

public class WorkViewActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WorkViewActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'onClickBackImage'");
    target.backImage = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClickBackImage();
        }
      });
    // view is reused, so the second listener attaches to the edit image, not the back image.
    view = finder.findRequiredView(source, R.id.edit_for_view_image, "field 'editForViewImage' and method 'onClickEditForViewImage'");
    target.editForViewImage = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClickEditForViewImage();
        }
      });
  }

  public static void reset(WorkViewActivity target) {
    target.backImage = null;
    target.editForViewImage = null;
  }
}
