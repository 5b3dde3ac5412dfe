package com.valvolin.fam.register.utils;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.valvolin.fam.register.custom.CustomProgressDialog;

public class ValidationManager {

    private Activity activity;

    public static final String TAG = ValidationManager.class.getCanonicalName();
    CustomProgressDialog dialog;

    private static ValidationManager validationManager;

    /**
     * Keeps the Activity of the latest call, not its application context, so a later screen does
     * not get a finished one.
     */
    public static ValidationManager getInstance(@NonNull Activity activity) {
        // Instance
        if (validationManager == null) {
            validationManager = new ValidationManager();
        }
        if (activity != null) {
            validationManager.activity = activity;
        }
        return validationManager;
    }
}
