/*
 * Binds the seven views of the third account-creation screen to the fragment's fields and routes
 * their clicks. inject finds each view by id in source through the finder, casts it to the field's
 * type and stores it on target. Four of the views also get a click listener that calls the
 * matching fragment method, so the fragment's click handlers run only after inject has run. reset
 * clears every field set here, so the fragment keeps no views after its view is torn down.
 */
package com.valvolin.fam.register.fragment.create_account;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.valvolin.fam.R;
import com.valvolin.fam.register.custom.BackPressEditText;

public class CreateAccountStep03Fragment$$ViewInjector {
  /**
   * findRequiredView fails when an id is missing from the layout, and the quoted text names the
   * field and method for that failure. target is final because each anonymous listener captures
   * it.
   */
  public static void inject(ButterKnife.Finder finder, final CreateAccountStep03Fragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.passwd_edit, "field 'passwdEdit'");
    target.passwdEdit = (BackPressEditText) view;
    // The privacy_text id is cast to ImageView here, so the layout must use an ImageView or a
    // subclass of it for that id.
    view = finder.findRequiredView(source, R.id.privacy_text, "field 'privacyImage' and method 'OnClickPrivacyImage'");
    target.privacyImage = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.OnClickPrivacyImage();
        }
      });
    view = finder.findRequiredView(source, R.id.terms_image, "field 'termsImage' and method 'OnClickTermImage'");
    target.termsImage = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.OnClickTermImage();
        }
      });
    view = finder.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'OnClickBackButton'");
    target.backButton = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.OnClickBackButton();
        }
      });
    view = finder.findRequiredView(source, R.id.done_button, "field 'doneButton' and method 'OnClickDoenButton'");
    target.doneButton = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.OnClickDoenButton();
        }
      });
    view = finder.findRequiredView(source, R.id.by_creating_image, "field 'byCreatingImage'");
    target.byCreatingImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.and_image, "field 'andImage'");
    target.andImage = (ImageView) view;
  }

  /**
   * Sets to null the same seven fields that inject assigned; the click listeners stay attached to
   * the views themselves.
   */
  public static void reset(CreateAccountStep03Fragment target) {
    target.passwdEdit = null;
    target.privacyImage = null;
    target.termsImage = null;
    target.backButton = null;
    target.doneButton = null;
    target.byCreatingImage = null;
    target.andImage = null;
  }
}
