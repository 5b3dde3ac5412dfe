/*
 * Binds the create-account step 1 fragment to its inflated layout. inject looks up each view by id
 * from the source, stores it in the matching fragment field, and for clickable views installs a
 * listener that forwards to a no-argument handler on the fragment. reset clears the same fields.
 * ButterKnife calls these from the fragment's onCreateView and onDestroyView, so the fields are
 * non-null only between those two calls.
 */
package com.valvolin.fam.register.fragment.create_account;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolin.fam.R;
import com.valvolin.fam.register.custom.BackPressEditText;

public class CreateAccountStep01Fragment$$ViewInjector {
  /**
   * source is the object the finder searches, here the fragment's root view; target is final so
   * each anonymous listener can capture it. An id missing from the layout makes findRequiredView
   * fail with an error naming the quoted field and method, which stops injection there and leaves
   * the later fields unset.
   */
  public static void inject(ButterKnife.Finder finder, final com.valvolin.fam.register.fragment.create_account.CreateAccountStep01Fragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.photo_default_image, "field 'photoDefaultImage'");
    // The cast is unchecked until run time, so a layout that uses another widget type for this id
    // fails here with a ClassCastException.
    target.photoDefaultImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.photo_icon_image, "field 'photoIconImage' and method 'OnClickPhotoIconImage'");
    target.photoIconImage = (ImageView) view;
    // The clicked view p0 is ignored and the handlers take no arguments, so every listener just
    // calls its matching method on the fragment.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.OnClickPhotoIconImage();
        }
      });
    view = finder.findRequiredView(source, R.id.firstname_edit, "field 'firstnameEdit'");
    target.firstnameEdit = (EditText) view;
    view = finder.findRequiredView(source, R.id.lastname_edit, "field 'lastnameEdit'");
    target.lastnameEdit = (EditText) view;
    view = finder.findRequiredView(source, R.id.email_edit, "field 'emailEdit'");
    // emailEdit is cast to the custom BackPressEditText, so the layout must declare that class for
    // this id, not a plain EditText.
    target.emailEdit = (BackPressEditText) view;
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
    // Each gender option has a nom and a sel image, both clickable and bound separately; the
    // fragment decides which sel image is visible.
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
    // Back and next are ImageViews acting as buttons; their clicks go to the fragment's navigation
    // handlers.
    view = finder.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'OnClickBackButton'");
    target.backButton = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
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
          android.view.View p0
        ) {
          target.OnClickNextButton();
        }
      });
  }

  /**
   * Nulls every injected field so the fragment holds no views after its view hierarchy is
   * destroyed; the click listeners set by inject stay on the views themselves. Fragment code
   * touching these fields after this runs sees null.
   */
  public static void reset(com.valvolin.fam.register.fragment.create_account.CreateAccountStep01Fragment target) {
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
    target.backButton = null;
    target.nextButton = null;
  }
}
