/*
 * Binds the login screen's two edit fields and five buttons to AuthFragment by view ID, and routes
 * each button click to the matching handler on the fragment. inject must run after the layout is
 * inflated, because every lookup is required. reset sets all seven fields to null when the view is
 * destroyed.
 */
package com.valvolin.fam.register.fragment.auth;

import android.view.View;

import butterknife.ButterKnife;

import com.valvolin.fam.R;

public class AuthFragment$$ViewInjector {
  /**
   * target is final so the anonymous listeners below can call it; source is the inflated view the
   * finder searches.
   */
  public static void inject(ButterKnife.Finder finder, final com.valvolin.fam.register.fragment.auth.AuthFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.email_edit, "field 'emailEdit'");
    target.emailEdit = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.passwd_edit, "field 'passwdEdit'");
    target.passwdEdit = (android.widget.EditText) view;
    // The description names both the field and the click method, and appears in the finder's error
    // if login_normal_button is missing from the layout.
    view = finder.findRequiredView(source, R.id.login_normal_button, "field 'loginNormalButton' and method 'onClickNormalLogin'");
    target.loginNormalButton = (android.widget.ImageView) view;
    // Each listener ignores the clicked view and forwards to a no-argument method on the fragment.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClickNormalLogin();
        }
      }
    );
    view = finder.findRequiredView(source, R.id.facebook_login_button, "field 'facebookLoginButton' and method 'onClickFacebookLoginButton'");
    // The Facebook LoginButton is given this click listener too, so taps call
    // onClickFacebookLoginButton on the fragment.
    target.facebookLoginButton = (com.facebook.login.widget.LoginButton) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClickFacebookLoginButton();
        }
      }
    );
    view = finder.findRequiredView(source, R.id.linkedin_login_button, "field 'linkedinLoginButton' and method 'onClickLinkedIn'");
    target.linkedinLoginButton = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClickLinkedIn();
        }
      }
    );
    view = finder.findRequiredView(source, R.id.sign_up_image, "field 'signUpImage' and method 'onClickSignUpImage'");
    target.signUpImage = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClickSignUpImage();
        }
      }
    );
    view = finder.findRequiredView(source, R.id.forgot_passwd_image, "field 'forgotPasswdImage' and method 'onClickForgotPasswordImage'");
    target.forgotPasswdImage = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClickForgotPasswordImage();
        }
      }
    );
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views themselves.
   */
  public static void reset(com.valvolin.fam.register.fragment.auth.AuthFragment target) {
    target.emailEdit = null;
    target.passwdEdit = null;
    target.loginNormalButton = null;
    target.facebookLoginButton = null;
    target.linkedinLoginButton = null;
    target.signUpImage = null;
    target.forgotPasswdImage = null;
  }
}
