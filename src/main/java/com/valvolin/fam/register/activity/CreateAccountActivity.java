/*
 * Hosts account creation: onCreate inflates the layout, binds views, logs the screen size, decides
 * from the loginType extra whether to reset stored account-creation preferences, installs the
 * toolbar as action bar and sets the header to its first state. The back icon swaps a
 * PrivacyFragment into the container and restores that same header state, while the hardware back
 * key shows the app-end alert. The two listener fields are only held here, set and read through
 * their accessors.
 */
package com.valvolin.fam.register.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.valvolin.fam.R;
import com.valvolin.fam.register.base.BaseActivity;
import com.valvolin.fam.register.fragment.create_account.PrivacyFragment;
import com.valvolin.fam.register.utils.AlertManager;
import com.valvolin.fam.register.utils.Preferences;

/**
 * CreateAccountActivity
 * <br> 계정 생성 액티비티
 * <br>
 * <br> linkedin, facebook 인지에 대한 여부 파악
 * 1. 리스너
 * - CreateAccountlListener 뒤로 가기 터치 버튼 리스너
 * - FragmentRefreshListener 화면 갱신 리스너
 * 2. OnClick 이벤트 리스너
 * - OnClickBackImage 뒤로가기
 */
public class CreateAccountActivity extends BaseActivity {
    public final static String TAG = CreateAccountActivity.class.getCanonicalName();

    @InjectView(R.id.toolbar)
    View toolbar;
    @InjectView(R.id.Relative_Container_CreateAccount)
    RelativeLayout relativeContainerCreateAccount;
    @InjectView(R.id.header_title_create_account_image)
    ImageView headerTitleCreateAccountImage;
    @InjectView(R.id.header_title_privacy)
    TextView headerTitlePrivacy;
    @InjectView(R.id.header_title_terms)
    TextView headerTitleTerms;
    @InjectView(R.id.back_image)
    ImageView backImage;


    /**
     * 뒤로가기터치 리스너인터페이스
     */
    public interface CreateAccountlListener {
        public void onClickBackArrowImage();
    }


    /**
     * 뒤로가기, 화면 갱신 리스너 인터페이스
     */
    public interface FragmentRefreshListener {
        public void onBackKey();

        public void onRefresh();
    }

    /**
     * Both listener references start null and change only through their setters.
     */
    private CreateAccountlListener createAccountlListener;
    private FragmentRefreshListener fragmentRefreshListener;

    public FragmentRefreshListener getFragmentRefreshListener() {
        return fragmentRefreshListener;
    }

    public void setFragmentRefreshListener(FragmentRefreshListener fragmentRefreshListener) {
        this.fragmentRefreshListener = fragmentRefreshListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_create_account);

        ButterKnife.inject(this);

        DisplayMetrics metrics = new DisplayMetrics();
        // Screen width and height are only written to the debug log; nothing else in this class
        // reads them.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Log.d(TAG, "[widthPixels:   " + metrics.widthPixels);
        Log.d(TAG, "[heightPixels:   " + metrics.heightPixels);

        // Null when the launching intent carries no loginType extra.
        String tokenType = getIntent().getStringExtra("loginType");

        // TextUtils.equals is null-safe, so a null or any other value such as "guest" takes the
        // reset branch, while exactly "linkedin" or "facebook" keeps the existing preferences.
        if (!(TextUtils.equals(tokenType, "linkedin")) && !(TextUtils.equals(tokenType, "facebook"))) {

            Preferences.getInstance(this).initCreateAccountPref();

        }

        // Casts the bound View; a layout whose toolbar id is not a Toolbar would throw
        // ClassCastException here.
        setSupportActionBar((Toolbar) toolbar);

        // Initial header: only the create-account image shows; INVISIBLE keeps the hidden views'
        // space in the layout, unlike GONE.
        headerTitleCreateAccountImage.setVisibility(View.VISIBLE);
        headerTitlePrivacy.setVisibility(View.INVISIBLE);
        headerTitleTerms.setVisibility(View.INVISIBLE);
        backImage.setVisibility(View.INVISIBLE);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }

    /**
     * 백버튼 이벤트
     * - 앱종료 다이얼로그 호출
     */
    @Override
    public void onBackPressed() {

        // Does not call super, so the default finish never happens here.
        AlertManager.getInstance().showAppEndAlert(this);

    }

    /**
     * 뒤로가기 이벤트
     * - PrivacyFragment 로 교체 후 헤더 초기화
     */
    @OnClick(R.id.back_image)
    public void OnClickBackImage() {

        PrivacyFragment privacyFragment = PrivacyFragment.newInstance();

        // Uses plain commit without addToBackStack, so this replacement is not recorded on the
        // back stack, and commit throws if called after the activity state has been saved.
        getSupportFragmentManager().beginTransaction().replace(R.id.Relative_Container_CreateAccount, privacyFragment).commit();

        // Same four visibility values as onCreate, so the header returns to its starting state
        // alongside the privacy page.
        headerTitleCreateAccountImage.setVisibility(View.VISIBLE);
        headerTitlePrivacy.setVisibility(View.INVISIBLE);
        headerTitleTerms.setVisibility(View.INVISIBLE);
        backImage.setVisibility(View.INVISIBLE);

    }

    public CreateAccountlListener getCreateAccountlListener() {
        return createAccountlListener;
    }

    public void setCreateAccountlListener(CreateAccountlListener createAccountlListener) {
        this.createAccountlListener = createAccountlListener;
    }
}
