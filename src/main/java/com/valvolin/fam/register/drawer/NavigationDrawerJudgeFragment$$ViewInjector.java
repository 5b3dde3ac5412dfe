/*
 * Binds the drawer fragment's views. inject looks up each required view by id in source, stores it
 * in the matching package-visible field of the target, and attaches a listener to each of the
 * seven clickable views that calls the target's handler with no arguments. reset clears all twelve
 * bound fields. inject must run once the layout exists and before any handler can fire, and reset
 * runs after the view is torn down; the fragment calls both through ButterKnife.inject and
 * ButterKnife.reset.
 */
package com.valvolin.fam.register.drawer;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolin.fam.R;

public class NavigationDrawerJudgeFragment$$ViewInjector {
  /**
   * source is what the finder searches, here the inflated root view. target is final so the
   * anonymous listeners below can capture it.
   */
  public static void inject(ButterKnife.Finder finder, final NavigationDrawerJudgeFragment target, Object source) {
    View view;
    // findRequiredView throws when no view with this id exists in source, and the quoted
    // description names the field and method in that error.
    view = finder.findRequiredView(source, R.id.close_image, "field 'closeImage' and method 'OnCloseImage'");
    // The cast throws ClassCastException if the layout holds a different widget type under this
    // id.
    target.closeImage = (ImageView) view;
    // Each listener ignores the clicked view p0 and calls the handler on the captured target, so
    // handlers take no parameters.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.OnCloseImage();
        }
      });
    // Text views get no listener, so they are assigned straight from the lookup without the shared
    // view variable.
    target.ddayText = (TextView) finder.findRequiredView(source, R.id.dday_text, "field 'ddayText'");
    // mainViewText passes through view like the clickable bindings but, unlike them, gets no
    // listener.
    view = finder.findRequiredView(source, R.id.mainview_text, "field 'mainViewText'");
    target.mainViewText = (TextView) view;
    // The whole RelativeLayout row is the click target, so a tap anywhere in the row runs the
    // handler.
    view = finder.findRequiredView(source, R.id.Relative_mainview, "field 'RelativeMainview' and method 'OnClickMainViewImage'");
    target.RelativeMainview = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.OnClickMainViewImage();
        }
      });
    target.profileText = (TextView) finder.findRequiredView(source, R.id.profile_text, "field 'profileText'");
    view = finder.findRequiredView(source, R.id.Relative_profile, "field 'RelativeProfile' and method 'OnClickRelativeProfile'");
    target.RelativeProfile = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.OnClickRelativeProfile();
        }
      });
    target.privacyText = (TextView) finder.findRequiredView(source, R.id.privacy_text, "field 'privacyText'");
    view = finder.findRequiredView(source, R.id.Relative_privacy, "field 'RelativePrivacy' and method 'OnClickRelativePrivacy'");
    target.RelativePrivacy = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.OnClickRelativePrivacy();
        }
      });
    target.termText = (TextView) finder.findRequiredView(source, R.id.term_text, "field 'termText'");
    view = finder.findRequiredView(source, R.id.Relative_term, "field 'RelativeTerm' and method 'OnClickTermsImage'");
    target.RelativeTerm = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.OnClickTermsImage();
        }
      });
    // The logout image gets the same pattern of lookup, cast and forwarding listener as the rows
    // above.
    view = finder.findRequiredView(source, R.id.logout_image, "field 'logoutImage' and method 'OnClickLogoutImage'");
    target.logoutImage = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.OnClickLogoutImage();
        }
      });
    // linkImage is the last binding; its listener forwards to a handler on the target like the
    // others.
    view = finder.findRequiredView(source, R.id.link_image, "field 'linkImage' and method 'OnClickLinkImage'");
    target.linkImage = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.OnClickLinkImage();
        }
      });
  }

  /**
   * Only the fields are nulled; the listeners stay attached to the old views, which are discarded
   * with the hierarchy.
   */
  public static void reset(NavigationDrawerJudgeFragment target) {
    target.closeImage = null;
    target.ddayText = null;
    target.mainViewText = null;
    target.RelativeMainview = null;
    target.profileText = null;
    target.RelativeProfile = null;
    target.privacyText = null;
    target.RelativePrivacy = null;
    target.termText = null;
    target.RelativeTerm = null;
    target.logoutImage = null;
    target.linkImage = null;
  }
}
