/*
 * Shared base for the app's activities. onCreate obtains the input method manager that the
 * keyboard helpers use, sendMessage posts to the handler field, and goJudgeFragment swaps a
 * JudgeFragment into RelativeContainer. Subclasses must call super.onCreate before using the
 * keyboard helpers and must set handler before sendMessage.
 */
package com.valvolin.fam.register.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.valvolin.fam.R;
import com.valvolin.fam.register.custom.CustomProgressDialog;
import com.valvolin.fam.register.fragment.user.JudgeFragment;

public class BaseActivity extends AppCompatActivity {

    private final String TAG = BaseActivity.class.getCanonicalName();

    public Activity activity;

    /**
     * dialog is static, so a single progress dialog reference is shared by every activity
     * instance.
     */
    public static CustomProgressDialog dialog;

    // 키패드 활성화에 필요한 Manager 선언
    private InputMethodManager imm;

    public String loginType = "";
    public Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public void showKeyboard() {
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public void showKeyboard(View view) {
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    public void hideKeyboard(View view) {
        if (view != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    // create message for handler
    public void sendMessage(int msgId, String message, int error) {

        // obtainMessage takes a Message from the shared pool; what carries the id, obj the text
        // and arg1 the error code.
        Message msg = handler.obtainMessage();

        msg.what = msgId;
        msg.obj = message;
        msg.arg1 = error;

        handler.sendMessage(msg);
    }

    public void goJudgeFragment() {

        JudgeFragment fragment = JudgeFragment.newInstance();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.RelativeContainer, fragment);
        // Adding to the back stack lets the back key remove the judge fragment and restore
        // whatever the container held before.
        ft.addToBackStack(null);
        ft.commitAllowingStateLoss();
    }

}
