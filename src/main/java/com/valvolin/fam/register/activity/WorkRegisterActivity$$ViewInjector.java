/*
 * Binds the views of WorkRegisterActivity's layout to the activity's fields and routes their
 * clicks to its handler methods. ButterKnife.inject and ButterKnife.reset reach the two static
 * methods here; the activity calls them in onCreate and onDestroy. inject looks up each id in the
 * source, casts the view to the field's type and stores it on the target. For views that have a
 * handler, it also attaches a click listener that calls the matching method on the same target.
 * reset undoes only the field assignments.
 */
package com.valvolin.fam.register.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valvolin.fam.R;

/**
 * Holds no state of its own; every binding is passed in through the arguments of its static
 * methods, so one class serves any number of activity instances.
 */
public class WorkRegisterActivity$$ViewInjector {
  /**
   * target receives the fields and handles the clicks, while source is the object the finder
   * searches for ids, here the activity after setContentView. The lookups run one after another,
   * so the first missing id stops the method and leaves later fields unset.
   */
  public static void inject(ButterKnife.Finder finder, final com.valvolin.fam.register.activity.WorkRegisterActivity target, Object source) {
    View view;
    // findRequiredView fails with an exception when the id is absent from source. The quoted
    // description only names the field, and the method where there is one, in that error message;
    // it does not change which view is found.
    view = finder.findRequiredView(source, R.id.RelativeContainer, "field 'RelativeContainer'");
    // The cast throws ClassCastException if the layout puts a view of another type under this id,
    // so the layout and the field type must agree.
    target.RelativeContainer = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.workRegisterToolbar, "field 'workRegisterToolbar'");
    // The five toolbar fields are declared as plain View, so no cast happens here; the activity
    // casts them to Toolbar only when it passes one to setSupportActionBar.
    target.workRegisterToolbar = view;
    view = finder.findRequiredView(source, R.id.profileIndivisualToolbar, "field 'profileIndivisualToolbar'");
    target.profileIndivisualToolbar = view;
    view = finder.findRequiredView(source, R.id.profileTeamToolbar, "field 'profileTeamToolbar'");
    target.profileTeamToolbar = view;
    view = finder.findRequiredView(source, R.id.judgeToolbar, "field 'judgeToolbar'");
    target.judgeToolbar = view;
    view = finder.findRequiredView(source, R.id.changePasswdToolbar, "field 'changePasswdToolbar'");
    target.changePasswdToolbar = view;
    // The description names both the field and the handler, because this id supplies a bound field
    // and a click target.
    view = finder.findRequiredView(source, R.id.slide_menu_image, "field 'slideMenuImage' and method 'OnClickSlideMenuImage'");
    target.slideMenuImage = (ImageView) view;
    // Each listener is a new anonymous object that captures the final target. The clicked view p0
    // is ignored, so the handler cannot tell which view fired it.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.OnClickSlideMenuImage();
        }
      });
    view = finder.findRequiredView(source, R.id.Relative_menu, "field 'relative_menu' and method 'OnClickRelativeMenu'");
    target.relative_menu = (RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.OnClickRelativeMenu();
        }
      });
    view = finder.findRequiredView(source, R.id.slide_menu_profile_indi_image, "field 'slide_menu_profile_indi_image' and method 'OnClickSlideMenuProfileIndiImage'");
    target.slide_menu_profile_indi_image = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.OnClickSlideMenuProfileIndiImage();
        }
      });
    // These header title views and the profile image at header_title_profile_image are bound as
    // fields only; no click listener is set on them.
    view = finder.findRequiredView(source, R.id.header_title_submit_text, "field 'headerTitleSubmitText'");
    target.headerTitleSubmitText = (TextView) view;
    view = finder.findRequiredView(source, R.id.header_title_view_text, "field 'headerTitleViewText'");
    target.headerTitleViewText = (TextView) view;
    view = finder.findRequiredView(source, R.id.header_title_notice_text, "field 'headerTitleNoticeText'");
    target.headerTitleNoticeText = (TextView) view;
    view = finder.findRequiredView(source, R.id.header_title_privacy_text, "field 'headerTitlePrivacyText'");
    target.headerTitlePrivacyText = (TextView) view;
    view = finder.findRequiredView(source, R.id.header_title_terms_text, "field 'headerTitleTermsText'");
    target.headerTitleTermsText = (TextView) view;
    view = finder.findRequiredView(source, R.id.header_title_profile_image, "field 'headerTitleProfileImage'");
    target.headerTitleProfileImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.edit_for_register_image, "field 'editForRegisterImage' and method 'OnClickEditForRegisterImage'");
    target.editForRegisterImage = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.OnClickEditForRegisterImage();
        }
      });
    view = finder.findRequiredView(source, R.id.edit_for_view_image, "field 'editForViewImage' and method 'OnClickEditForViewImage'");
    target.editForViewImage = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.OnClickEditForViewImage();
        }
      });
    view = finder.findRequiredView(source, R.id.save_image, "field 'saveImage' and method 'OnClickSaveImage'");
    target.saveImage = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.OnClickSaveImage();
        }
      });
    view = finder.findRequiredView(source, R.id.edit_team_profile_image, "field 'editTeamProfileImage' and method 'OnClickEditTeamProfileImage'");
    target.editTeamProfileImage = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.OnClickEditTeamProfileImage();
        }
      });
    // The field saveTeamProfileImage sends its clicks to OnClickSaveProfileImage, so renaming
    // either one means changing this binding and the activity's annotation together.
    view = finder.findRequiredView(source, R.id.save_team_profile_image, "field 'saveTeamProfileImage' and method 'OnClickSaveProfileImage'");
    target.saveTeamProfileImage = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.OnClickSaveProfileImage();
        }
      });
    view = finder.findRequiredView(source, R.id.edit_profile_indi_image, "field 'editProfileIndiImage' and method 'OnClickEditProfileIndiImage'");
    target.editProfileIndiImage = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.OnClickEditProfileIndiImage();
        }
      });
    view = finder.findRequiredView(source, R.id.save_profile_indi_image, "field 'saveProfileIndiImage' and method 'OnClickSaveProfileIndiImage'");
    target.saveProfileIndiImage = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.OnClickSaveProfileIndiImage();
        }
      });
    view = finder.findRequiredView(source, R.id.back_teaminfo_image, "field 'backTeamInfoImage' and method 'OnClickBackTeamInfoImage'");
    target.backTeamInfoImage = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.OnClickBackTeamInfoImage();
        }
      });
    // Unlike most handlers here, this one begins with a lowercase "on". The call has to match the
    // activity's method name exactly, so keep the case as it is.
    view = finder.findRequiredView(source, R.id.back_image, "field 'backImage' and method 'onClickBackImage'");
    target.backImage = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClickBackImage();
        }
      });
    view = finder.findRequiredView(source, R.id.back_judge_image, "field 'backJudgeImage' and method 'OnClickBackJudgeImage'");
    target.backJudgeImage = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.OnClickBackJudgeImage();
        }
      });
    // check_image only appears on the change-password toolbar, but it is bound like every other
    // view and must still be present in the layout.
    view = finder.findRequiredView(source, R.id.check_image, "field 'checkImage' and method 'OnClickCheckImage'");
    target.checkImage = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.OnClickCheckImage();
        }
      });
    view = finder.findRequiredView(source, R.id.back_change_passwd_image, "field 'backChangePasswdImage' and method 'onClickBackChangePasswdImage'");
    target.backChangePasswdImage = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClickBackChangePasswdImage();
        }
      });
  }

  /**
   * Sets each field that inject assigned back to null, in the same order. It does not remove the
   * click listeners, which stay on their views. Any activity code that reads a bound field after
   * this runs gets null.
   */
  public static void reset(com.valvolin.fam.register.activity.WorkRegisterActivity target) {
    target.RelativeContainer = null;
    target.workRegisterToolbar = null;
    target.profileIndivisualToolbar = null;
    target.profileTeamToolbar = null;
    target.judgeToolbar = null;
    target.changePasswdToolbar = null;
    target.slideMenuImage = null;
    target.relative_menu = null;
    target.slide_menu_profile_indi_image = null;
    target.headerTitleSubmitText = null;
    target.headerTitleViewText = null;
    target.headerTitleNoticeText = null;
    target.headerTitlePrivacyText = null;
    target.headerTitleTermsText = null;
    target.headerTitleProfileImage = null;
    target.editForRegisterImage = null;
    target.editForViewImage = null;
    target.saveImage = null;
    target.editTeamProfileImage = null;
    target.saveTeamProfileImage = null;
    target.editProfileIndiImage = null;
    target.saveProfileIndiImage = null;
    target.backTeamInfoImage = null;
    target.backImage = null;
    target.backJudgeImage = null;
    target.checkImage = null;
    target.backChangePasswdImage = null;
  }
}
