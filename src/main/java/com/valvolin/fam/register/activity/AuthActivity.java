package com.valvolin.fam.register.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.valvolin.fam.R;
import com.valvolin.fam.register.base.BaseActivity;
import com.valvolin.fam.register.common.Common;
import com.valvolin.fam.register.fragment.auth.AuthAfterCreateAccountFragment;
import com.valvolin.fam.register.fragment.auth.AuthFragment;
import com.valvolin.fam.register.fragment.create_account.CreateAccountFragment;
import com.valvolin.fam.register.fragment.create_account.CreateAccountStep01Fragment;
import com.valvolin.fam.register.fragment.create_account.CreateAccountStep03Fragment;
import com.valvolin.fam.register.fragment.create_account.ForgotPasswdFragment;
import com.valvolin.fam.register.utils.AlertManager;
import com.valvolin.fam.register.utils.Utils;
import com.facebook.login.widget.LoginButton;

/**
 * Login host: login, sign-up, the after-sign-up notice and forgot password swap in
 * RelativeContainer. Started with extra "authType": "authNormal" or "authAfterCreateAccount".
 */
public class AuthActivity extends BaseActivity implements AuthFragment.AuthCallbacks,
        AuthAfterCreateAccountFragment.AuthAfterCreateAccountCallbacks,
        CreateAccountFragment.CreateAccountFragmentCallback,
        CreateAccountStep01Fragment.CreateAccountStep01Callbacks,
        CreateAccountStep03Fragment.CreateAccountStep03Callbacks {
    public static final String TAG = AuthActivity.class.getCanonicalName();

    @InjectView(R.id.toolbarAuth)
    View toolbarAuth;

    @InjectView(R.id.RelativeContainer)
    RelativeLayout RelativeContainer;

    @InjectView(R.id.back_image)
    ImageView backImage;

    @InjectView(R.id.notice_image)
    ImageView noticeImage;

    @InjectView(R.id.check_image)
    ImageView checkImage;

    /**
     * Registered by ForgotPasswdFragment; the toolbar check image calls it.
     */
    public interface ForgotPasswdlListener {
        void onClickPasswdCheck();
    }

    private ForgotPasswdlListener forgotPasswdlListener;

    public ForgotPasswdlListener getForgotPasswdlListener() {
        return forgotPasswdlListener;
    }

    public void setForgotPasswdlListener(ForgotPasswdlListener forgotPasswdlListener) {
        this.forgotPasswdlListener = forgotPasswdlListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
        ButterKnife.inject(this);

        setSupportActionBar((Toolbar) toolbarAuth);
        showAuthDefaultToolbar();

        String authType = getIntent().getStringExtra("authType");
        Log.d(TAG, "[onCreate:authType  " + authType);

        if (TextUtils.equals(authType, "authNormal")) {
            Common.getInstance().goAuthFragment(this);
        }

        if (TextUtils.equals(authType, "authAfterCreateAccount")) {
            Common.getInstance().goAuthAfterCreateAccountFragment(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }

    /**
     * Shows or hides a toolbar icon together with the word laid over it.
     */
    private void setIconVisibility(ImageView icon, int visibility) {
        icon.setVisibility(visibility);
        ((View) icon.getParent()).setVisibility(visibility);
    }

    /**
     * Login and sign-up: no toolbar icons.
     */
    public void showAuthDefaultToolbar() {
        setIconVisibility(backImage, View.INVISIBLE);
        setIconVisibility(noticeImage, View.INVISIBLE);
        setIconVisibility(checkImage, View.INVISIBLE);
    }

    /**
     * Back to the login screen.
     */
    public void goLoginView() {
        Common.getInstance().goAuthFragment(this);
        showAuthDefaultToolbar();
    }

    @Override
    public void onClickFacebookLogin(LoginButton button) {
        // Facebook login: a later issue.
    }

    @Override
    public void onClickLinkedInLogin() {
        // LinkedIn login: a later issue.
    }

    @Override
    public void onReplaceCreateAccountFragment() {
        Log.d(TAG, "[onReplaceCreateAccountFragment]");
        Common.getInstance().goCreateAccountFragment(this);
        showAuthDefaultToolbar();
    }

    @Override
    public void onReplaceForgotPasswd() {
        Log.d(TAG, "[onReplaceForgotPasswd]");

        ForgotPasswdFragment fragment = ForgotPasswdFragment.newInstance();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.RelativeContainer, fragment);
        ft.commitAllowingStateLoss();

        setIconVisibility(backImage, View.VISIBLE);
        setIconVisibility(noticeImage, View.INVISIBLE);
        setIconVisibility(checkImage, View.VISIBLE);
    }

    @Override
    public void onShowBackAndNoticeImageAfterAuthCreateAccount() {
        Log.d(TAG, "[onShowBackAndNoticeImageAfterAuthCreateAccount]");
        setIconVisibility(backImage, View.VISIBLE);
        setIconVisibility(noticeImage, View.VISIBLE);
        setIconVisibility(checkImage, View.INVISIBLE);
    }

    @Override
    public void onClickCreatAccountBack() {
        Log.d(TAG, "[onClickCreatAccountBack]");
        goLoginView();
    }

    @Override
    public void onClickBackButton() {
        Log.d(TAG, "[onClickBackButton]");
        goLoginView();
    }

    @Override
    public void onClickPrivacy() {
        Log.d(TAG, "[onClickPrivacy]");
        Intent intent = new Intent(this, PrivacyActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClickTerms() {
        Log.d(TAG, "[onClickTerms]");
        Intent intent = new Intent(this, TermsActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.back_image)
    public void OnClickBackImage() {
        Log.d(TAG, "[OnClickBackImage]");
        goLoginView();
    }

    /**
     * Forgot password check: runs the listener when online.
     */
    @OnClick(R.id.check_image)
    public void OnClickCheckImage() {
        Log.d(TAG, "[OnClickCheckImage]");

        if (Utils.getInstance(this).isOnline(this)) {
            if (getForgotPasswdlListener() != null) {
                getForgotPasswdlListener().onClickPasswdCheck();
            }
        } else {
            AlertManager.getInstance().showCommonAlert(this, getString(R.string.network_state_disconnect));
        }
    }

    /**
     * Back key: the app end alert.
     */
    @Override
    public void onBackPressed() {
        AlertManager.getInstance().showAppEndAlert(this);
    }
}
