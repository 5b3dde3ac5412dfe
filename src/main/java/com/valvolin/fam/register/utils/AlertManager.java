/*
 * Builds and shows AlertDialogs titled with the app name. Each method hands its work to the
 * activity's UI thread and drops the alert if the activity is already finishing.
 * showSendMessageAlert decides what its OK button does from a numeric code and a login type: it
 * reopens the auth screen, posts a Handler message through sendMessage, finishes the activity or
 * just closes the dialog. The logout and app-end alerts clear create-account data through
 * Preferences before they leave the screen or end the process. A single lazily created instance is
 * shared by all callers.
 */
package com.valvolin.fam.register.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.valvolin.fam.R;
import com.valvolin.fam.register.activity.AuthActivity;
import com.valvolin.fam.register.custom.CustomProgressDialog;
import com.valvolin.fam.register.fragment.auth.AuthAfterCreateAccountFragment;

public class AlertManager {

    /**
     * The canonical class name is the tag for every log call in this class.
     */
    public static final String TAG = AlertManager.class.getCanonicalName();

    CustomProgressDialog dialog;

    private static AlertManager alertManager;

    /**
     * Created on first use with no arguments, so every caller gets the same object.
     */
    public static AlertManager getInstance() {
        // Instance
        if (alertManager == null) {
            alertManager = new AlertManager();
        }
        return alertManager;
    }



    /**
     * Shows the message with one OK button that only closes the dialog; setCancelable(false) keeps
     * back presses and outside touches from dismissing it.
     */
    public void showAuthAfterCreateAccountAlert( final Activity activity, final String message, final AuthAfterCreateAccountFragment.AuthAfterCreateAccountCallbacks callbacks ){

        // runOnUiThread runs the block at once when already on the UI thread and posts it
        // otherwise, so this can be called from any thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //Code if this task is running on UI thread
                if (!activity.isFinishing()) {
                    //Here perform operations on UI
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);

                    alertDialogBuilder.setTitle(activity.getString(R.string.app_name));
                    alertDialogBuilder.setMessage(message)
                            .setCancelable(false)
                            .setPositiveButton(activity.getString(R.string.alert_app_ok), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });

                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }
            }
        });
    }


    /**
     * The OK button routes on error and loginType, so loginType must be non-null for codes 7 and
     * 6, where equals is called on it. For example, error 6 with "facebook" posts a message with
     * what 4 and arg1 6 to handler and keeps the activity open, while error 6 with "" finishes the
     * activity.
     */
    public void showSendMessageAlert( final Activity activity, final String message, final int error, final String loginType, final Handler handler ){

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //Code if this task is running on UI thread
                if (!activity.isFinishing()) {
                    //Here perform operations on UI
                    Log.d(AlertManager.TAG, "[showSendMessageAlert]" );
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);

                    alertDialogBuilder.setTitle(activity.getString(R.string.app_name));
                    alertDialogBuilder.setMessage(message)
                            .setCancelable(false)
                            .setPositiveButton(activity.getString(R.string.alert_app_ok), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Log.d(AlertManager.TAG, "[showSendMessageAlert:error]  " + String.valueOf(error));
                                    // Codes 7 and 6 act only for the login types they test, and
                                    // any other loginType just closes the dialog.
                                    switch( error ){
                                        case 7 :// 가입
                                            Log.d(AlertManager.TAG, "[showSendMessageAlert]MSG_SUCCESS_CREATE_ACCOUNT" );
                                            if( loginType.equals("normal") || loginType.equals("facebook") || loginType.equals("linkedin") ) {
                                                // The current activity is finished right after
                                                // starting AuthActivity, so going back does not
                                                // return to it.
                                                Intent intent = new Intent(activity, AuthActivity.class);
                                                intent.putExtra("authType", "authAfterCreateAccount");
                                                activity.startActivity(intent);
                                                activity.finish();
                                            }
                                            break;
                                        case 6 :// success
                                            if( loginType.equals("normal") || loginType.equals("facebook") || loginType.equals("linkedin") ) {
                                                // handler is read only on this path, so it may be
                                                // null for other codes.
                                                sendMessage( 4, "", 6 ,handler );
                                                Log.d(AlertManager.TAG, "[showSendMessageAlert]MSG_SUCCESS" );
                                            }
                                            else if( loginType.equals("") ) {
                                                Log.d(AlertManager.TAG, "[showSendMessageAlert]MSG_SUCCESS >> loginType null" );
                                                // An empty loginType closes the screen instead of
                                                // notifying the handler.
                                                activity.finish();
                                            }
                                            break;
                                        // Code 8 only logs, which leaves the user on the current
                                        // screen; code 9 below finishes it.
                                        case 8 :// fail
                                            Log.d(AlertManager.TAG, "[showSendMessageAlert]MSG_FAIL" );
                                            break;
                                        case 9 ://fail
                                            Log.d(AlertManager.TAG, "[showSendMessageAlert]MSG_GALLERY_FAIL" );
                                            activity.finish();
                                            break;
                                        // Any code not listed, such as 0, finishes the activity.
                                        default:
                                            Log.d(AlertManager.TAG, "[showSendMessageAlert]DEFAULT" );
                                            activity.finish();
                                            break;
                                    }
                                }
                            });

                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }
                else{
                    // While the activity is finishing, no dialog is shown and none of the click
                    // routing above runs.
                    Log.d(AlertManager.TAG, "[showSendMessageAlert]  finishing" );
                }
            }
        });
    }

    /**
     * Asks for confirmation before ending the app. OK calls finishApp and cancel just closes the
     * dialog. Unlike the message alerts, this one is not set non-cancelable, so a back press also
     * dismisses it.
     */
    public void showAppEndAlert( final Activity activity ){

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //Code if this task is running on UI thread
                if (!activity.isFinishing()) {
                    //Here perform operations on UI
                    Log.d(AlertManager.TAG, "[showAppEndAlert]" );
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);

                    new AlertDialog.Builder(activity);

                    alertDialogBuilder.setTitle(activity.getString(R.string.app_name));
                    alertDialogBuilder.setMessage(activity.getString(R.string.alert_app_end))
                            .setPositiveButton(activity.getString(R.string.alert_app_ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // finishApp kills the process, so nothing after this call in
                                    // the click handler would run.
                                    finishApp(activity);
                                }
                            })
                            .setNegativeButton(activity.getString(R.string.alert_app_cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                }
                            })
                            .create();
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }
                else{
                    Log.d(AlertManager.TAG, "[showAppEndAlert]  finishing" );
                }
            }
        });



    }

    /**
     * Behaves the same as showCommonAlert: a message that cannot be dismissed except by its OK
     * button, which does nothing else.
     */
    public void showAlert( final Activity activity, final String message ){

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //Code if this task is running on UI thread
                if (!activity.isFinishing()) {
                    //Here perform operations on UI
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);

                    alertDialogBuilder.setTitle(activity.getString(R.string.app_name));
                    alertDialogBuilder.setMessage(message)
                            .setCancelable(false)
                            .setPositiveButton(activity.getString(R.string.alert_app_ok), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });

                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }
            }
        });
    }

    /**
     * OK signs out: it clears the stored create-account data and authorization, then opens
     * AuthActivity in "authNormal" mode and finishes the current screen. Cancel or a back press
     * leaves everything as it was.
     */
    public void showLogoutAlert( final Activity activity ){

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //Code if this task is running on UI thread
                if (!activity.isFinishing()) {
                    //Here perform operations on UI
                    Log.d(AlertManager.TAG, "[showLogoutAlert]" );
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);

                    alertDialogBuilder.setTitle(activity.getString(R.string.app_name));
                    alertDialogBuilder.setMessage(activity.getString(R.string.logout_really))
                            .setPositiveButton(activity.getString(R.string.alert_app_ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Both stores run before the new screen is started, and the
                                    // authorization is replaced with an empty string rather than
                                    // removed.
                                    Preferences.getInstance( activity ).initCreateAccountPref();
                                    Preferences.getInstance( activity ).saveAuthorization("");
                                    Intent intent = new Intent(activity, AuthActivity.class);
                                    intent.putExtra("authType", "authNormal");
                                    activity.startActivity(intent);
                                    activity.finish();
                                }
                            })
                            .setNegativeButton(activity.getString(R.string.alert_app_cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                }
                            })
                            .create();
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }
            }
        });
    }

    /**
     * Shows a message whose only exit is the OK button; OK just closes the dialog.
     */
    public void showCommonAlert( final Activity activity, final String message ){

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //Code if this task is running on UI thread
                if (!activity.isFinishing()) {
                    //Here perform operations on UI
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);

                    alertDialogBuilder.setTitle(activity.getString(R.string.app_name));
                    alertDialogBuilder.setMessage(message)
                            .setCancelable(false)
                            .setPositiveButton(activity.getString(R.string.alert_app_ok), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                }
                            });

                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();
                }
            }
        });
    }

    /**
     * obtainMessage takes a Message bound to this handler from the shared pool. The Message is
     * delivered to handleMessage on the handler's looper thread, not on the caller's thread.
     * handler must be non-null.
     */
    public void sendMessage(int msgId, String obj, int arg, Handler handler ) {
        Message msg = handler.obtainMessage();
        msg.what = msgId;
        msg.obj = obj;
        msg.arg1 = arg;
        handler.sendMessage(msg);
    }

    /**
     * finish() only schedules the activity's close, so the preference reset still runs in this
     * process before killProcess ends it.
     */
    public void finishApp(Activity currentActivity) {
        currentActivity.finish();
        Preferences.getInstance( currentActivity ).initCreateAccountPref();
        // killProcess does not return, so it has to run last
        android.os.Process.killProcess(android.os.Process.myPid());
    }
    /**
     * Closes both screens and resets create-account data, all before killProcess, which does not
     * return.
     */
    public void finishAppForCreateAccount(Activity currentActivity, AuthActivity authActivity ) {
        currentActivity.finish();
        Preferences.getInstance( currentActivity ).initCreateAccountPref();
        authActivity.finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

}
