/*
 * Binds the step-two create-account fragment's views to its fields and click handlers, and unbinds
 * them. inject looks up each view by resource id in source through the finder, casts it to the
 * field's type and assigns it on target. For five of the ten views it also installs a click
 * listener that calls the matching handler on target. reset sets the same ten fields back to null
 * for when the views are gone.
 */
package com.valvolin.fam.register.fragment.create_account;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolin.fam.R;
import com.valvolin.fam.register.custom.BackPressEditText;

public class CreateAccountStep02Fragment$$ViewInjector {
  /**
   * target is final so the anonymous listeners below can capture it, and each listener keeps a
   * reference to target for as long as its view holds that listener. The quoted text passed with
   * each id describes the field and method for the finder's error if that view is absent.
   */
  public static void inject(ButterKnife.Finder finder, final com.valvolin.fam.register.fragment.create_account.CreateAccountStep02Fragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.city_edit, "field 'cityEdit'");
    target.cityEdit = (EditText) view;
    view = finder.findRequiredView(source, R.id.country_text, "field 'countryText' and method 'OnClickCountryText'");
    target.countryText = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.OnClickCountryText();
        }
      });
    // countrySelectImage, langText and langSelectImage are assigned without a listener, so tapping
    // them does nothing here. The country picker opens from countryText or
    // countrySelectImageTrans, and the language picker only from langSelectImageTrans.
    target.countrySelectImage = (ImageView) finder.findRequiredView(source, R.id.country_select_image, "field 'countrySelectImage'");
    view = finder.findRequiredView(source, R.id.country_select_image_trans, "field 'countrySelectImageTrans' and method 'OnClickCountrySelectImageTrans'");
    target.countrySelectImageTrans = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.OnClickCountrySelectImageTrans();
        }
      });
    target.langText = (TextView) finder.findRequiredView(source, R.id.lang_text, "field 'langText'");
    view = finder.findRequiredView(source, R.id.lang_select_image, "field 'langSelectImage'");
    target.langSelectImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.lang_select_image_trans, "field 'langSelectImageTrans' and method 'OnClickLanguageSelectImageTrans'");
    target.langSelectImageTrans = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.OnClickLanguageSelectImageTrans();
        }
      });
    // The view is cast to the custom BackPressEditText, so a layout view of another type would
    // fail this cast.
    target.phoneNumberEdit = (BackPressEditText) finder.findRequiredView(source, R.id.phone_number_edit, "field 'phoneNumberEdit'");
    view = finder.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'OnClickBackButton'");
    target.backButton = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.OnClickBackButton();
        }
      });
    view = finder.findRequiredView(source, R.id.next_button, "field 'nextButton' and method 'OnClickNextButton'");
    target.nextButton = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.OnClickNextButton();
        }
      });
  }

  public static void reset(com.valvolin.fam.register.fragment.create_account.CreateAccountStep02Fragment target) {
    target.cityEdit = null;
    target.countryText = null;
    target.countrySelectImage = null;
    target.countrySelectImageTrans = null;
    target.langText = null;
    target.langSelectImage = null;
    target.langSelectImageTrans = null;
    target.phoneNumberEdit = null;
    target.backButton = null;
    target.nextButton = null;
  }
}
