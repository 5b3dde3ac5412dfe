/*
 * Hosts the forgot-password flow in the same shape as the change-password screen: onCreate
 * inflates the layout, binds views, installs toolbarAuth as the action bar and places a fresh
 * ForgotPasswdFragment into the container. The check icon tests connectivity and, when online,
 * calls the registered ForgotPasswdListener's onCheckEmail, so the email check itself runs in that
 * listener. The back icon and the hardware back key each go to AlertManager by a different method.
 */
package com.valvolin.fam.register.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.valvolin.fam.R;
import com.valvolin.fam.register.base.BaseActivity;
import com.valvolin.fam.register.fragment.create_account.ForgotPasswdFragment;
import com.valvolin.fam.register.utils.AlertManager;
import com.valvolin.fam.register.utils.Utils;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

/**
 * ForgotPasswdActivity
 * <br> 비밀번호 찾기 액티비티
 * 1. ForgotPasswdFragment 생성 및 초기화
 * 1. 리스너
 * - ForgotPasswdListener 이메일 확인 리스너
 * 2. OnClick 이벤트 리스너
 * - OnClickBackImage 뒤로가기
 * - OnClickCheckImage 이메일 확인
 */
public class ForgotPasswdActivity extends BaseActivity {
    public final static String TAG = ForgotPasswdActivity.class.getCanonicalName();

    @InjectView(R.id.toolbarAuth)
    View toolbarAuth;
    @InjectView(R.id.toolbarForgotPasswd)
    View toolbarForgotPasswd;
    @InjectView(R.id.back_image)
    ImageView backImage;
    @InjectView(R.id.Relative_Container_forgot)
    RelativeLayout relativeContainerForgot;

    /**
     * 이메일 확인 리스너 인터페이스
     */
    public interface ForgotPasswdListener {
          /**
           * Checked TLS and key-store exceptions from the implementation are caught one by one in
           * OnClickCheckImage and only printed.
           */
          public void onCheckEmail() throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException, KeyManagementException;
    }

    /**
     * Null until setForgotPasswdListener is called; confirm clicks are then ignored.
     */
    private ForgotPasswdListener forgotPasswdListener;

    public ForgotPasswdListener getForgotPasswdListener() {
        return forgotPasswdListener;
    }

    public void setForgotPasswdListener(ForgotPasswdListener forgotPasswdListener) {
        this.forgotPasswdListener = forgotPasswdListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_passwd);
        ButterKnife.inject(this);

        // Casts the bound View, so the toolbarAuth id must be a Toolbar in the layout or this
        // throws ClassCastException.
        setSupportActionBar((Toolbar)toolbarAuth);

        // fragment 새로 갱신
        ForgotPasswdFragment forgotPasswdFragment = ForgotPasswdFragment.newInstance();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.replace(R.id.Relative_Container_forgot, forgotPasswdFragment);

        transaction.addToBackStack(null);

        // Runs on every onCreate, including recreation, so a new fragment replaces whatever the
        // container held; commitAllowingStateLoss lets the commit proceed even after the activity
        // state was saved, and then this transaction is not kept in that saved state.
        transaction.commitAllowingStateLoss();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Nulls the bound views after destruction.
        ButterKnife.reset(this);
    }

    /**
     *  뒤로가기 클릭시 행동 리스너
     */
    @OnClick(R.id.back_image)
    public void OnClickBackImage() {

        // Unlike onBackPressed, which goes through showAppEndAlert, the toolbar back icon goes to
        // finishApp.
        AlertManager.getInstance().finishApp(this);

    }

    /**
     *  확인 클릭시 행동 리스너
     *  - 네트워크 연결 확인
     *  - 이메일 확인 리스너 작동
     */
    @OnClick(R.id.check_image)
    public void OnClickCheckImage() {

        // Utils.getInstance receives the activity as context; the result alone chooses between
        // calling the listener and showing the disconnect alert.
        boolean isConnect = Utils.getInstance(this).isOnline(this);

        if (isConnect) {

            if (getForgotPasswdListener() != null) {
                try {
                    getForgotPasswdListener().onCheckEmail();
                } catch (CertificateException e) {
                    e.printStackTrace();
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (KeyStoreException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (KeyManagementException e) {
                    e.printStackTrace();
                }
            }

        } else {
            // Offline: the listener is never called.
            AlertManager.getInstance().showCommonAlert(this, getString(R.string.network_state_disconnect));
        }
    }

    /**
     *  백버튼 이벤트
     *  - 앱종료 다이얼로그 호출
     */
    @Override
    public void onBackPressed() {

        // Does not call super, so the default finish never happens here.
        AlertManager.getInstance().showAppEndAlert(this);

    }

}
