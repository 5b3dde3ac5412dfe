/*
 * Stand-in for the Facebook SDK's login button, which cannot be had here. It is a plain button
 * showing "Facebook"; clicks go to whatever listener the app sets. After that listener, a click
 * signs in at once and answers the registered callback with a made-up access token (the person is
 * the one GraphRequest's "me" stand-in gives). No Facebook page or server is asked.
 */
package com.facebook.login.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;

import java.util.List;
import java.util.UUID;

public class LoginButton extends Button {

    private FacebookCallback<LoginResult> callback;

    public LoginButton(Context context) {
        super(context);
        setText("Facebook");
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Facebook");
    }

    public LoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setText("Facebook");
    }

    // The permissions asked for change nothing here.
    public void setReadPermissions(List<String> permissions) {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (callback != null) {
            final FacebookCallback<LoginResult> registered = callback;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    registered.onSuccess(new LoginResult(new AccessToken(UUID.randomUUID().toString())));
                }
            });
        }
        return handled;
    }
}
