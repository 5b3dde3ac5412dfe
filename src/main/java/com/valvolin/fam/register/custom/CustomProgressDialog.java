/*
 * Wraps one Android Dialog whose only content is a progress bar sized to wrap its content: the
 * constructor builds it with the MyDialog style, show() displays it and end() dismisses it.
 */
package com.valvolin.fam.register.custom;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.valvolin.fam.R;

/**
 * In CustomProgressDialog start and end
 */
public class CustomProgressDialog {

    Dialog mProgress;

    /**
     * Builds a non-cancelable dialog holding a progress bar
     */
    public CustomProgressDialog(Activity acivity) {

        mProgress = new Dialog(acivity, R.style.MyDialog);
        // Back presses and outside taps cannot close it, so only end() removes it.
        mProgress.setCancelable(false);
        mProgress.addContentView(new ProgressBar(acivity)
                , new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * mProgress.show
     */
    public void show(){
        mProgress.show();
    }

    /**
     * mProgress.dismiss
     */
    public void end(){
        mProgress.dismiss();
    }
}
