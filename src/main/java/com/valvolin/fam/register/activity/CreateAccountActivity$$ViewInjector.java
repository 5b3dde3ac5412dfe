/*
 * Binds the account-creation screen's toolbar, fragment container, header image and two header
 * titles, plus the back icon and its click handler, onto a CreateAccountActivity; reset nulls the
 * same six fields. Each lookup goes through findRequiredView, so any id missing from the layout
 * makes binding fail with the quoted description.
 */
package com.valvolin.fam.register.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolin.fam.R;

public class CreateAccountActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.valvolin.fam.register.activity.CreateAccountActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // Stored without a cast because the field is a plain View; the activity casts it to Toolbar
    // later.
    target.toolbar = view;
    view = finder.findRequiredView(source, R.id.Relative_Container_CreateAccount, "field 'relativeContainerCreateAccount'");
    target.relativeContainerCreateAccount = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.header_title_create_account_image, "field 'headerTitleCreateAccountImage'");
    target.headerTitleCreateAccountImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.header_title_privacy, "field 'headerTitlePrivacy'");
    target.headerTitlePrivacy = (TextView) view;
    view = finder.findRequiredView(source, R.id.header_title_terms, "field 'headerTitleTerms'");
    target.headerTitleTerms = (TextView) view;
    view = finder.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'OnClickBackImage'");
    target.backImage = (ImageView) view;
    // The back icon is the only view here given a click listener; it forwards to OnClickBackImage.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.OnClickBackImage();
        }
      });
  }

  public static void reset(com.valvolin.fam.register.activity.CreateAccountActivity target) {
    target.toolbar = null;
    target.relativeContainerCreateAccount = null;
    target.headerTitleCreateAccountImage = null;
    target.headerTitlePrivacy = null;
    target.headerTitleTerms = null;
    target.backImage = null;
  }
}
