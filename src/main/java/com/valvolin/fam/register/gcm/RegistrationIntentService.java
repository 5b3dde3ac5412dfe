package com.valvolin.fam.register.gcm;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;

import com.valvolin.fam.R;
import com.google.android.gms.iid.InstanceID;

import java.io.IOException;

/**
 * Gets the push registration token and broadcasts it locally as "registrationComplete" with the
 * extra "token" (MainActivity saves it). If the token cannot be had, nothing is broadcast.
 */
public class RegistrationIntentService extends IntentService {

    public static final String TAG = RegistrationIntentService.class.getCanonicalName();

    // GCM scope of the instance-ID token
    private static final String SCOPE_GCM = "GCM";

    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            InstanceID instanceID = InstanceID.getInstance(this);
            String token = instanceID.getToken(getString(R.string.gcm_defaultSenderId), SCOPE_GCM);
            Log.d(TAG, "[onHandleIntent:token  " + (TextUtils.isEmpty(token) ? "empty" : "received"));

            Intent registrationComplete = new Intent("registrationComplete");
            registrationComplete.putExtra("token", token);
            LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
        } catch (IOException e) {
            Log.d(TAG, "[onHandleIntent:IOException  " + e.getMessage());
        }
    }
}
