/*
 * Binds the terms screen's views into a TermsActivity. inject looks up each required view by id,
 * casts it into the matching field and wires a click handler. reset nulls the same fields
 * afterward.
 */
package com.valvolin.fam.register.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.valvolin.fam.R;

public class TermsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TermsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.RelativeContainer, "field 'RelativeContainer'");
    target.RelativeContainer = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.back_terms_image, "field 'backTermsImage' and method 'onClickBackTermsImage'");
    target.backTermsImage = (ImageView) view;
    // The listener captures target, so each tap on the back image calls onClickBackTermsImage on
    // this activity.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClickBackTermsImage();
        }
      });
  }

  public static void reset(TermsActivity target) {
    target.RelativeContainer = null;
    target.backTermsImage = null;
  }
}
