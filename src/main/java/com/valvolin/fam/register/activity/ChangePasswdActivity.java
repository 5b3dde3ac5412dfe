/*
 * Hosts the change-password flow: onCreate inflates the layout, binds views through ButterKnife
 * and places a fresh ChangePasswdFragment into the relative container. The confirm icon checks
 * connectivity and, when online, calls whatever ChangePasswdListener was registered through the
 * setter, so the password change itself runs in that listener rather than here. The toolbar back
 * icon and the hardware back key both go to AlertManager, but by different methods.
 */
package com.valvolin.fam.register.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.valvolin.fam.R;
import com.valvolin.fam.register.base.BaseActivity;
import com.valvolin.fam.register.fragment.profile.ChangePasswdFragment;
import com.valvolin.fam.register.utils.AlertManager;
import com.valvolin.fam.register.utils.Utils;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

/**
 * ChangePasswdActivity
 * <br> 비밀번호 변경 액티비티
 * 1. ChangePasswdFragment 생성 및 초기화
 * 1. 리스너
 * - onChangePasswd 비밀번호 변경 리스너
 * 2. OnClick 이벤트 리스너
 * - OnClickBackImage 뒤로가기
 * - OnClickCheckImage 확인
 */
public class ChangePasswdActivity extends BaseActivity {
    public final static String TAG = ChangePasswdActivity.class.getCanonicalName();

    @InjectView(R.id.back_image)
    ImageView backImage;
    @InjectView(R.id.check_image)
    ImageView checkImage;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.Relative_Container)
    RelativeLayout RelativeContainer;


    /**
     * 비밀번호 변경 리스너인터페이스
     */
    public interface ChangePasswdListener {
        /**
         * Implementations may throw any of these TLS and key-store checked exceptions;
         * OnClickCheckImage catches each one, prints it and carries on.
         */
        public void onChangePasswd() throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException, KeyManagementException;
    }

    /**
     * Stays null until setChangePasswdListener is called; while null, confirm clicks do nothing
     * even when online.
     */
    private ChangePasswdListener changePasswdListener;

    public ChangePasswdListener getChangePasswdListener() {
        return changePasswdListener;
    }

    public void setChangePasswdListener(ChangePasswdListener changePasswdListener) {
        this.changePasswdListener = changePasswdListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_passwd);
        // Must follow setContentView, because binding looks the ids up in the inflated layout.
        ButterKnife.inject(this);
        // fragment 새로 갱신
        ChangePasswdFragment changePasswdFragment = ChangePasswdFragment.newInstance();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.replace(R.id.Relative_Container, changePasswdFragment );

        transaction.addToBackStack(null);

        // Runs on every onCreate, including recreation after a configuration change, so a new
        // fragment replaces whatever occupied the container; commitAllowingStateLoss lets the
        // commit go through even after the activity state was saved, at the cost of this
        // transaction not being kept in that saved state.
        transaction.commitAllowingStateLoss();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields so they do not outlive the destroyed activity.
        ButterKnife.reset(this);
    }

    /**
     *  뒤로가기 클릭시 행동 리스너
     */
    @OnClick(R.id.back_image)
    public void OnClickBackImage() {
        // The toolbar back icon goes to finishApp, while the hardware back key in onBackPressed
        // goes to showAppEndAlert.
        AlertManager.getInstance().finishApp(this);
    }

    /**
     *  확인 클릭시 행동 리스너
     *  - 네트워크 연결 확인
     *  - 비밀번호 변경 리스너 작동
     */
    @OnClick(R.id.check_image)
    public void OnClickCheckImage() {

        boolean isConnect = Utils.getInstance(this).isOnline(this);

        if (isConnect) {

            // Online but with no registered listener, the click is ignored.
            if (getChangePasswdListener() != null) {
                try {
                    getChangePasswdListener().onChangePasswd();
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
            // Offline: shows the disconnect message string instead of calling the listener.
            AlertManager.getInstance().showCommonAlert(this, getString(R.string.network_state_disconnect));
        }
    }

    /**
     *  백버튼 이벤트
     *  - 앱종료 다이얼로그 호출
     */
    @Override
    public void onBackPressed() {
        // Does not call super, so the default finish never happens here; the alert decides what
        // follows.
        AlertManager.getInstance().showAppEndAlert(this);
    }
}
