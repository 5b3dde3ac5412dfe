/*
 * Binds each view of the fragment's layout to the matching field of a ProfileTeamMainFragment and
 * wires the tappable views to its handler methods; reset clears the same fields again. inject
 * looks every id up in source through the ButterKnife Finder and casts the result to the field's
 * widget type. For views that have a handler, it installs a listener that calls that handler on
 * target. The fragment's ButterKnife.inject and ButterKnife.reset calls pair with these two
 * methods, so the fields are only non-null between injecting the inflated view and resetting it in
 * onDestroyView.
 */
package com.valvolin.fam.register.fragment.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolin.fam.R;

public class ProfileTeamMainFragment$$ViewInjector {
  /**
   * target is final so each anonymous listener below can capture it, which keeps the fragment
   * reachable for as long as the views hold those listeners. findRequiredView fails rather than
   * returning null when an id is absent from source. Its last argument names the field and handler
   * for that error message.
   */
  public static void inject(ButterKnife.Finder finder, final com.valvolin.fam.register.fragment.profile.ProfileTeamMainFragment target, Object source) {
    // Scratch holder reused across lookups; a binding that adds a click listener has to keep the
    // looked-up view here, because the listener is set on that view after the field assignment.
    View view;
    view = finder.findRequiredView(source, R.id.Relative_teamname, "field 'relativeTeamname' and method 'OnClickRelativeTeamName'");
    // The cast throws ClassCastException if the layout puts a different widget type under this id;
    // the same holds for every cast below.
    target.relativeTeamname = (RelativeLayout) view;
    // The clicked view p0 is dropped. Each handler is tied to exactly one view, so it needs no
    // argument to know which one fired.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.OnClickRelativeTeamName();
        }
      });
    target.teamNameText = (TextView) finder.findRequiredView(source, R.id.team_name_text, "field 'teamNameText'");
    // photoDefaultImage gets a field but no listener; only bindings whose description string names
    // a method also get a click listener.
    view = finder.findRequiredView(source, R.id.photo_default_image, "field 'photoDefaultImage'");
    target.photoDefaultImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.photo_icon_image, "field 'photoIconImage' and method 'OnClickPhotoIconImage'");
    target.photoIconImage = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.OnClickPhotoIconImage();
        }
      });
    target.firstnameEdit = (EditText) finder.findRequiredView(source, R.id.firstname_edit, "field 'firstnameEdit'");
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
    target.cityEdit = (EditText) finder.findRequiredView(source, R.id.city_edit, "field 'cityEdit'");
    view = finder.findRequiredView(source, R.id.country_text, "field 'countryText'");
    target.countryText = (TextView) view;
    view = finder.findRequiredView(source, R.id.country_select_image, "field 'countrySelectImage'");
    target.countrySelectImage = (ImageView) view;
    // Taps on the country row are handled through countrySelectImageTrans; countrySelectImage,
    // bound just above, has no listener.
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
    target.langText = (TextView) finder.findRequiredView(source, R.id.lang_text, "field 'langText'");
    view = finder.findRequiredView(source, R.id.lang_select_image, "field 'langSelectImage'");
    target.langSelectImage = (ImageView) view;
    // The handler name (OnClickLanguageSelectImageTrans) does not follow the field name, so
    // renaming either side in the fragment must keep this call in step.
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
    target.phoneNumberEdit = (EditText) finder.findRequiredView(source, R.id.phone_number_edit, "field 'phoneNumberEdit'");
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
   * Nulls each of the 24 fields that inject assigned, in the same order, so the fragment drops its
   * view references. The listeners set during inject stay on the views and are not removed here.
   * Any binding added to inject needs a matching line here.
   */
  public static void reset(com.valvolin.fam.register.fragment.profile.ProfileTeamMainFragment target) {
    target.relativeTeamname = null;
    target.teamNameText = null;
    target.photoDefaultImage = null;
    target.photoIconImage = null;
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
