/*
 * Binds the user-select screen's toolbar, three header title images and the fragment container
 * into a UserSelectActivity. inject looks up each required view by id and assigns it, and reset
 * sets all five fields back to null.
 */
package com.valvolin.fam.register.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.valvolin.fam.R;

public class UserSelectActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UserSelectActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbarUserSelect, "field 'toolbarUserSelect'");
    // The toolbar is stored as a plain View with no cast here; the activity casts it to Toolbar
    // when it installs the action bar.
    target.toolbarUserSelect = view;
    view = finder.findRequiredView(source, R.id.header_title_user_image, "field 'headerTitleUserImage'");
    target.headerTitleUserImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.header_title_designer_image, "field 'headerTitleDesignerImage'");
    target.headerTitleDesignerImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.header_title_designer_team_image, "field 'headerTitleDesignerTeamImage'");
    target.headerTitleDesignerTeamImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.RelativeContainer_UserSslect, "field 'RelativeContainerUserSslect'");
    target.RelativeContainerUserSslect = (RelativeLayout) view;
  }

  /**
   * Clearing the fields drops the activity's references to views of a layout that is being torn
   * down.
   */
  public static void reset(UserSelectActivity target) {
    target.toolbarUserSelect = null;
    target.headerTitleUserImage = null;
    target.headerTitleDesignerImage = null;
    target.headerTitleDesignerTeamImage = null;
    target.RelativeContainerUserSslect = null;
  }
}
