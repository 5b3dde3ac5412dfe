/*
 * Stand-in for the Google Play services SDK class of the same name, which cannot be had here.
 * It answers as a device that has Play services: the availability check reports SUCCESS.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class GooglePlayServicesUtil {

    public static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    // This stand-in reports no error, so it knows no error the user could resolve.
    public static boolean isUserRecoverableError(int errorCode) {
        return false;
    }

    // A plain dialog naming the error code; requestCode is not used.
    public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage("Google Play services error " + errorCode)
                .create();
    }
}
