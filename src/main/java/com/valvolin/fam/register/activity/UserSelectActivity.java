/*
 * Runs the sign-up step that sorts a new user by type. onCreate reads the userType and members
 * extras, installs the toolbar, and then does one of three things: shows a user-select fragment
 * through Common, shows the designer team registration fragment, or starts work registration and
 * closes. The visible header image follows the chosen branch, and the back key shows the app-end
 * alert instead of going back.
 */
package com.valvolin.fam.register.activity;

import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valvolin.fam.R;
import com.valvolin.fam.register.base.BaseActivity;
import com.valvolin.fam.register.common.Common;
import com.valvolin.fam.register.utils.AlertManager;

/**
 * 최초 user 가입 시 분류 단계
 */
public class UserSelectActivity extends BaseActivity {
    public final static String TAG = UserSelectActivity.class.getCanonicalName();

    @InjectView(R.id.toolbarUserSelect) View toolbarUserSelect;
    @InjectView(R.id.header_title_user_image) ImageView headerTitleUserImage;
    @InjectView(R.id.header_title_designer_image) ImageView headerTitleDesignerImage;
    @InjectView(R.id.header_title_designer_team_image) ImageView headerTitleDesignerTeamImage;
    @InjectView(R.id.RelativeContainer_UserSslect) RelativeLayout RelativeContainerUserSslect;

    private ActionBarDrawerToggle mDrawerToggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_select);
        ButterKnife.inject(this);

        // Either extra may be absent; TextUtils.equals accepts null, so a missing value simply
        // matches none of the branches below.
        String userType = getIntent().getStringExtra("userType");
        String members = getIntent().getStringExtra("members");

        Log.d(TAG, "[userType:   " + userType);
        Log.d(TAG, "[members:   " + members);

        // The cast relies on the toolbarUserSelect view in the layout being a Toolbar.
        setSupportActionBar((Toolbar) toolbarUserSelect);
        toolbarUserSelect.setVisibility(View.VISIBLE);

        // "notEntry" and "public" take the same path and differ only in the type string passed on;
        // both leave only the user header image visible.
        if (TextUtils.equals(userType, "notEntry")){
            // handler is the field inherited from BaseActivity, handed to Common together with the
            // members value.
            Common.getInstance().goUserSelectFragment(UserSelectActivity.this, handler, "notEntry", members);
            headerTitleUserImage.setVisibility(View.VISIBLE);
            headerTitleDesignerImage.setVisibility(View.GONE);
            headerTitleDesignerTeamImage.setVisibility(View.GONE);
        }
        if (TextUtils.equals(userType, "public")){
            Common.getInstance().goUserSelectFragment(UserSelectActivity.this, handler, "public", members);
            headerTitleUserImage.setVisibility(View.VISIBLE);
            headerTitleDesignerImage.setVisibility(View.GONE);
            headerTitleDesignerTeamImage.setVisibility(View.GONE);
        }

        // For designers, members picks the path. "single" opens the work registration activity and
        // finishes this one so it is not left underneath. "team" shows the team registration
        // fragment here with the team header image. Any other members value, or any other
        // userType, makes this method load nothing.
        if (TextUtils.equals(userType, "designer")){
            if (TextUtils.equals(members, "single")) {
                Common.getInstance().goWorkRegisterActivity(UserSelectActivity.this, "designer", "single");
                this.finish();
            }

            if (TextUtils.equals(members, "team")) {
                Common.getInstance().goDesignerTeamRegisterFragment(UserSelectActivity.this);
                headerTitleDesignerTeamImage.setVisibility(View.VISIBLE);
                headerTitleDesignerImage.setVisibility(View.GONE);
                headerTitleUserImage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }

    /**
     * super is not called, so back never pops or finishes this screen directly; the app-end alert
     * is shown instead.
     */
    @Override
    public void onBackPressed() {
        Log.d(TAG, "[onBackPressed]");
        AlertManager.getInstance().showAppEndAlert(UserSelectActivity.this);
    }
}
