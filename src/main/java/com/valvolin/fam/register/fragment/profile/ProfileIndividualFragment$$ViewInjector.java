/*
 * Connects the inflated profile layout to a ProfileIndividualFragment. inject looks up each view
 * by id in source, casts it into the matching fragment field and, for the clickable ones, attaches
 * a listener that forwards the tap to a fragment method. reset clears the same fields again. The
 * fragment calls inject from onCreateView right after inflating and reset from onDestroyView, so
 * the fields are only usable between those two calls.
 */
package com.valvolin.fam.register.fragment.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolin.fam.R;

/**
 * Holds only static methods; ButterKnife.inject and ButterKnife.reset locate this class by the
 * target's name plus the $$ViewInjector suffix and call into it, so the fragment never names it
 * directly.
 */
public class ProfileIndividualFragment$$ViewInjector {
  /**
   * Binds twenty-two views in one pass. findRequiredView raises an error quoting the description
   * string when an id is missing from source, so a layout lacking any of these ids fails here
   * instead of leaving a null field to fail later.
   */
  public static void inject(ButterKnife.Finder finder, final com.valvolin.fam.register.fragment.profile.ProfileIndividualFragment target, Object source) {
    // Reused as a scratch holder so the same found view can be both cast into a field and given a
    // listener.
    View view;
    view = finder.findRequiredView(source, R.id.photo_icon_image, "field 'photoIconImage' and method 'OnClickPhotoIconImage'");
    // The cast throws ClassCastException if the layout places a different widget type under this
    // id.
    target.photoIconImage = (ImageView) view;
    // The anonymous listener captures the final target, so each listener keeps a reference to the
    // fragment; the clicked view argument p0 is ignored and only the fragment method runs.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.OnClickPhotoIconImage();
        }
      });
    // Bound without a listener, so the lookup, cast and store happen in one statement.
    target.photoDefaultImage = (ImageView) finder.findRequiredView(source, R.id.photo_default_image, "field 'photoDefaultImage'");
    view = finder.findRequiredView(source, R.id.firstname_edit, "field 'firstnameEdit'");
    target.firstnameEdit = (EditText) view;
    view = finder.findRequiredView(source, R.id.lastname_edit, "field 'lastnameEdit'");
    target.lastnameEdit = (EditText) view;
    view = finder.findRequiredView(source, R.id.email_edit, "field 'emailEdit'");
    target.emailEdit = (EditText) view;
    view = finder.findRequiredView(source, R.id.birth_text, "field 'birthText'");
    target.birthText = (TextView) view;
    view = finder.findRequiredView(source, R.id.birth_select_image, "field 'birthSelectImage' and method 'OnClickBirthSelectImage'");
    target.birthSelectImage = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.OnClickBirthSelectImage();
        }
      });
    view = finder.findRequiredView(source, R.id.female_image_nom, "field 'femaleImageNom' and method 'OnClickFemaleImageNom'");
    target.femaleImageNom = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.OnClickFemaleImageNom();
        }
      });
    view = finder.findRequiredView(source, R.id.female_image_sel, "field 'femaleImageSel' and method 'OnClickFemaleImageSel'");
    target.femaleImageSel = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.OnClickFemaleImageSel();
        }
      });
    view = finder.findRequiredView(source, R.id.male_image_nom, "field 'maleImageNom' and method 'OnClickMaleImageNom'");
    target.maleImageNom = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.OnClickMaleImageNom();
        }
      });
    view = finder.findRequiredView(source, R.id.male_image_sel, "field 'maleImageSel' and method 'OnClickMaleImageSel'");
    target.maleImageSel = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.OnClickMaleImageSel();
        }
      });
    view = finder.findRequiredView(source, R.id.another_image_nom, "field 'anotherImageNom' and method 'OnClickAnotherImageNom'");
    target.anotherImageNom = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.OnClickAnotherImageNom();
        }
      });
    view = finder.findRequiredView(source, R.id.another_image_sel, "field 'anotherImageSel' and method 'OnClickAnotherImageSel'");
    target.anotherImageSel = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.OnClickAnotherImageSel();
        }
      });
    view = finder.findRequiredView(source, R.id.city_edit, "field 'cityEdit'");
    target.cityEdit = (EditText) view;
    view = finder.findRequiredView(source, R.id.country_text, "field 'countryText'");
    target.countryText = (TextView) view;
    // Gets no listener; taps on the country row reach the fragment through the overlay view bound
    // next.
    view = finder.findRequiredView(source, R.id.country_select_image, "field 'countrySelectImage'");
    target.countrySelectImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.country_select_image_trans, "field 'countrySelectImageTrans' and method 'OnClickCountrySelectImageTrans'");
    target.countrySelectImageTrans = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.OnClickCountrySelectImageTrans();
        }
      });
    view = finder.findRequiredView(source, R.id.lang_text, "field 'langText'");
    target.langText = (TextView) view;
    // Like the country arrow, bound without a listener; the overlay bound next carries the click.
    view = finder.findRequiredView(source, R.id.lang_select_image, "field 'langSelectImage'");
    target.langSelectImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.lang_select_image_trans, "field 'langSelectImageTrans' and method 'OnClickLanguageSelectImageTrans'");
    target.langSelectImageTrans = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.OnClickLanguageSelectImageTrans();
        }
      });
    view = finder.findRequiredView(source, R.id.phone_number_edit, "field 'phoneNumberEdit'");
    target.phoneNumberEdit = (EditText) view;
    // Last view bound; its click leaves the profile screen through the fragment's callback to the
    // host activity.
    view = finder.findRequiredView(source, R.id.create_new_passwd_back, "field 'createNewPasswdBack' and method 'OnCreateNewPasswdBack'");
    target.createNewPasswdBack = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.OnCreateNewPasswdBack();
        }
      });
  }

  /**
   * Nulls every field that inject set, in the same order; the click listeners are not removed from
   * the views themselves.
   */
  public static void reset(com.valvolin.fam.register.fragment.profile.ProfileIndividualFragment target) {
    target.photoIconImage = null;
    target.photoDefaultImage = null;
    target.firstnameEdit = null;
    target.lastnameEdit = null;
    target.emailEdit = null;
    target.birthText = null;
    target.birthSelectImage = null;
    target.femaleImageNom = null;
    target.femaleImageSel = null;
    target.maleImageNom = null;
    target.maleImageSel = null;
    target.anotherImageNom = null;
    target.anotherImageSel = null;
    target.cityEdit = null;
    target.countryText = null;
    target.countrySelectImage = null;
    target.countrySelectImageTrans = null;
    target.langText = null;
    target.langSelectImage = null;
    target.langSelectImageTrans = null;
    target.phoneNumberEdit = null;
    target.createNewPasswdBack = null;
  }
}
