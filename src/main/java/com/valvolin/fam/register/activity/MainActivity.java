/*
 * Launch screen that checks the network, asks the server for the current app version, and then
 * routes the user. A newer server version opens the market page. With no stored authorization the
 * user goes to AuthActivity. Otherwise a challenge-info request leads, through the Handler built
 * in onCreate with codes 21 and 22, either to an entry-type request or to the user selection
 * screen. Each request builds its own Retrofit adapter over an OkHttp client from NetworkUtils,
 * with a Gson deserializer for its reply. Alongside this, each onResume starts the GCM
 * registration service when Play services pass, and a local broadcast receiver saves the token
 * once "registrationComplete" arrives.
 */
package com.valvolin.fam.register.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valvolin.fam.R;
import com.valvolin.fam.register.base.BaseActivity;
import com.valvolin.fam.register.common.Common;
import com.valvolin.fam.register.custom.CustomProgressDialog;
import com.valvolin.fam.register.deserializer.ChallengeInfoDeserializer;
import com.valvolin.fam.register.deserializer.CheckServiceVersionDeserializer;
import com.valvolin.fam.register.deserializer.EntryTypeDeserializer;
import com.valvolin.fam.register.gcm.RegistrationIntentService;
import com.valvolin.fam.register.network.NetworkUtils;
import com.valvolin.fam.register.result.ChallengeInfoResult;
import com.valvolin.fam.register.result.CheckServiceVersionResult;
import com.valvolin.fam.register.result.EntryTypeResult;
import com.valvolin.fam.register.service.AuthService;
import com.valvolin.fam.register.service.RegisterChallengeInfoService;
import com.valvolin.fam.register.service.RegisterEntryService;
import com.valvolin.fam.register.utils.AlertManager;
import com.valvolin.fam.register.utils.Preferences;
import com.valvolin.fam.register.utils.Utils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.okhttp.OkHttpClient;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.client.Response;
import retrofit.converter.GsonConverter;

public class MainActivity extends BaseActivity {
    /**
     * Canonical class name, used as the log tag here and inside every anonymous callback.
     */
    public static final String TAG = MainActivity.class.getCanonicalName();

    /**
     * Same object as this, kept so the anonymous callbacks can pass the activity as a Context,
     * where this would mean the callback itself.
     */
    private Activity currentActivity;

    /**
     * Built once by registBroadcastReceiver in onCreate, registered in onResume and unregistered
     * in onPause, so it is non-null before the first registration.
     */
    private BroadcastReceiver mRegistrationBroadcastReceiver;

    /**
     * Filled by MainActivity$$ViewInjector in onCreate and set to null in onDestroy; every
     * Retrofit callback tests it for null before touching the UI.
     */
    @InjectView(R.id.progressBar)
    ProgressBar progressBar;
    @InjectView(R.id.RelativeContainer)
    RelativeLayout RelativeContainer;

    /**
     * Request code given to the Play services error dialog, so its result can be told apart from
     * other activity results.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;


    /**
     * Order matters: views are bound before any callback can use progressBar, and the receiver is
     * built before onResume registers it. The handler is assigned after requestAppVersion returns;
     * that call only sends the request, and its reply arrives later through the callback.
     */
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.inject(this);
        currentActivity = this;


        registBroadcastReceiver();
        if (Utils.getInstance(currentActivity).isOnline(currentActivity)) {
            try {
                // Errors from building the HTTPS client are printed and dropped, and the screen
                // then stays open with no request in flight.
                requestAppVersion();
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
        } else {
            // When offline, the message is shown and the activity finishes, and no request is
            // sent. finish only schedules the close, so the handler and dialog below are still
            // created.
            Utils.getInstance(this).showMessage(currentActivity, getString(R.string.network_state_disconnect));
            finish();

        }

        // Dispatches launch steps by msg.what. 1 only logs, 21 requests the entry type, and 22
        // opens the user selection with "public" and an empty second argument, then finishes.
        // Returning false lets the Handler's own handleMessage run as well.
        handler = new Handler(
            new Handler.Callback() {
                @Override
                public boolean handleMessage (Message msg) {
                    switch (msg.what) {
                        case 1:
                            Log.d(TAG, "[handleMessage ] MSG_LOCATION");
                            break;
                        case 21:
                            Log.d(TAG, "[handleMessage ] MSG_REQUEST_USER_ENTRY");
                            try {
                                // The checked exceptions declared by requestEntryType are only
                                // printed here; no message is shown.
                                requestEntryType();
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
                            break;
                        case 22:
                            Log.d(TAG, "[handleMessage ] MSG_GO_USER_SELECT_FRAGMENT");
                            Common.getInstance().goUserSelectActivity(currentActivity, "public", "");
                            finish();
                            break;
                    }
                    return false;
                }
            }
        );

        dialog = new CustomProgressDialog(this);
    }


    @Override
    protected void onDestroy () {
        super.onDestroy();
        // Nulls progressBar and RelativeContainer through the injector's reset; callbacks that
        // arrive after this return early.
        ButterKnife.reset(this);
    }

    @Override
    protected void onResume () {
        super.onResume();
        Log.d(TAG, "[onResume]");
        // One receiver is registered under three filters. All three actions reach onReceive, but
        // only "registrationComplete" changes anything.
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                                                                 new IntentFilter("registrationReady"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                                                                 new IntentFilter("registrationGenerating"));
        LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                                                                 new IntentFilter("registrationComplete"));
        // Runs on every resume, so the registration service is started again each time the Play
        // services check passes.
        getInstanceIdToken();
    }

    @Override
    protected void onPause () {
        Log.d(TAG, "[onPause]");
        // A single unregister removes the receiver from all three filters added in onResume.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onPause();
    }

    // Receives the GCM registration token and stores it.
    public void registBroadcastReceiver () {
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive (Context context, Intent intent) {
                String action = intent.getAction();
                Log.d(TAG, "[7777777777777]");
                if (action.equals("registrationComplete")) {
                    // The token extra is handed to saveRegId as it is, whether or not it is empty;
                    // the log only records which case it was.
                    String token = intent.getStringExtra("token");

                    Log.d(TAG, "[registBroadcastReceiver:TOKEN   " + (TextUtils.isEmpty(token) ? "empty" : "received"));

                    Preferences.getInstance(currentActivity).saveRegId(token);
                }
            }
        };

    }

    /**
     * Starts RegistrationIntentService only when checkPlayServices returns true; otherwise that
     * method has already shown a dialog or a message.
     */
    public void getInstanceIdToken () {

        if (checkPlayServices()) {
            // Start IntentService to register this application with GCM.
            Intent intent = new Intent(this, RegistrationIntentService.class);
            startService(intent);
            Log.d(TAG, "[1111111111111111]");
        }
    }

    /**
     * Returns true only for ConnectionResult.SUCCESS. A user-recoverable error shows Google's
     * error dialog with request code 9000, and any other error shows the not-supported message;
     * both return false.
     */
    private boolean checkPlayServices () {
        int resultCode;
        boolean result;
        resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {

            if (GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
                GooglePlayServicesUtil.getErrorDialog(resultCode, this,
                                                      PLAY_SERVICES_RESOLUTION_REQUEST).show();
                Log.d(TAG, "[22222222222222]");
            } else {
                Log.d(TAG, "[333333333333333]");
                Utils.getInstance(this).showMessage(
                        currentActivity, getString(R.string.device_not_supported_play_service));
            }
            result = false;
        } else {
            Log.d(TAG, "[444444444444444]");
            result = true;
        }
        return result;
    }


    /**
     * Sends the version check with CheckServiceVersionDeserializer for the reply. Exceptions from
     * NetworkUtils.trustcert propagate to onCreate before anything is sent.
     */
    public void requestAppVersion () throws CertificateException, NoSuchAlgorithmException, KeyStoreException,
            IOException, KeyManagementException {

        // Dates in the reply are parsed with a numeric zone offset, such as +0000, after the
        // seconds.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").registerTypeAdapter(
                CheckServiceVersionResult.class, new CheckServiceVersionDeserializer()).create();

        OkHttpClient okHttpClient = NetworkUtils.getInstance(this).trustcert();

        // FULL logging writes the headers and bodies of both request and response to the log.
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setEndpoint(" https://api.service.example/")
                .setConverter(new GsonConverter(gson))
                .setClient(new OkClient(okHttpClient))
                .build();

        AuthService service = restAdapter.create(AuthService.class);

        service.checkServiceVersion("application/json", new Callback<CheckServiceVersionResult>() {
            @Override
            public void success (CheckServiceVersionResult checkServiceVersionResult, Response response) {
                // The views are reset in onDestroy: the screen was left before this answer came.
                if (progressBar == null) return;
                Log.d(MainActivity.TAG, "[success  >>   checkServiceVersionResult :  " + checkServiceVersionResult.getResult());

                // TextUtils.equals accepts null, so a missing result, like any value other than
                // exactly "success", goes to the failure branch.
                if (TextUtils.equals(checkServiceVersionResult.getResult(), "success")) {
                    if (!TextUtils.isEmpty(checkServiceVersionResult.getVersion())) {
                        // Both versions are compared part by part. A server value of "1.10"
                        // against an installed "1.9" opens the market, while an equal value
                        // continues to startAppMain.
                        String service_version = checkServiceVersionResult.getVersion();
                        String cur_version = getVersionName();

                        Log.d(MainActivity.TAG, "[requestAppVersion:service_version    " + service_version);
                        Log.d(MainActivity.TAG, "[requestAppVersion:cur_version    " + cur_version);
                        if (compareVersion(service_version, cur_version) > 0) {
                            Log.d(MainActivity.TAG, "[requestAppVersion}  app update !!");
                            // need update : call market
                            Intent marketIntent = new Intent(Intent.ACTION_VIEW,
                                                             Uri.parse("market://details?id=" + getPackageName()));
                            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(marketIntent);
                            MainActivity.this.finish();
                        } else {
                            startAppMain();
                        }

                    } else {
                        // An empty or missing version counts as a failed check: the progress bar
                        // is hidden, a message is shown, and the screen closes.
                        progressBar.setVisibility(View.GONE);
                        Utils.getInstance(currentActivity).showMessage(currentActivity,
                                                                       getString(R.string.check_app_version_fail));
                        finish();
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    Utils.getInstance(currentActivity).showMessage(currentActivity,
                                                                   getString(R.string.check_app_version_fail));
                    finish();
                }

            }

            @Override
            public void failure (RetrofitError retrofitError) {
                if (progressBar == null) return;
                // A transport or HTTP failure only hides the progress bar; no message is shown and
                // the screen stays open.
                Log.d(TAG, "[failure:signUp ######  " + retrofitError.toString());
                Log.d(TAG, "[failure:getUrl  " + retrofitError.getUrl());
                Log.d(TAG, "[failure:message  " + retrofitError.getMessage());

                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Compares dotted versions part by part as whole numbers, a missing part counting as 0: below
     * zero when a is older, zero when equal, above zero when a is newer.
     */
    private int compareVersion (String a, String b) {
        // Every part must be decimal digits, or Integer.parseInt throws NumberFormatException, as
        // it does for "2b" or an empty string. For example, "2.0" against "1.9.5" returns 2 - 1 =
        // 1 at the first part, and "1.2" against "1.2.0" pads the missing part with 0 and returns
        // 0.
        String[] partsA = a.split("\\.");
        String[] partsB = b.split("\\.");
        for (int i = 0; i < Math.max(partsA.length, partsB.length); i++) {
            int partA = i < partsA.length ? Integer.parseInt(partsA[i]) : 0;
            int partB = i < partsB.length ? Integer.parseInt(partsB[i]) : 0;
            if (partA != partB) {
                // The raw difference is returned rather than -1 or 1, so callers must test only
                // its sign.
                return partA - partB;
            }
        }
        return 0;
    }

    /**
     * Reads versionName from this app's own PackageInfo with no flags. It returns "" when
     * NameNotFoundException is caught.
     */
    public String getVersionName () {
        String versionName = "";
        PackageInfo pi;
        try {
            pi = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Reads the stored authorization, then, when online, calls Common.requestDday and routes the
     * user: an empty authorization opens AuthActivity with authType "authNormal", and any other
     * value requests challenge info. When offline, only an alert is shown.
     */
    public void startAppMain () {

        String authorization = Preferences.getInstance(getApplicationContext()).getAuthorization();
        if (Utils.getInstance(currentActivity).isOnline(currentActivity)) {

            try {
                // Exceptions from requestDday are printed, and the routing below still runs.
                Common.getInstance().requestDday(this);
            } catch (CertificateException e) {
                e.printStackTrace();
            } catch (UnrecoverableKeyException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (KeyManagementException e) {
                e.printStackTrace();
            } catch (KeyStoreException e) {
                e.printStackTrace();
            }

            Log.d(TAG, "[Main:authorization   " + (TextUtils.isEmpty(authorization) ? "empty" : "present"));

            if (authorization.equals("")) {
                Intent authIntent = new Intent(this, AuthActivity.class);
                authIntent.putExtra("authType", "authNormal");
                startActivity(authIntent);
                finish();
            } else {
                try {
                    requestChallengeInfo();
                } catch (CertificateException e) {
                    e.printStackTrace();
                } catch (UnrecoverableKeyException e) {
                    e.printStackTrace();
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (KeyManagementException e) {
                    e.printStackTrace();
                } catch (KeyStoreException e) {
                    e.printStackTrace();
                }
            }
        } else {
            // No finish here: the screen stays open behind the alert.
            AlertManager.getInstance().showCommonAlert(currentActivity,
                                                       getString(R.string.network_state_disconnect));
        }
    }

    /**
     * Uses the same client setup as the version check, with ChallengeInfoDeserializer. Exceptions
     * propagate to startAppMain, which prints them.
     */
    public void requestChallengeInfo () throws CertificateException, UnrecoverableKeyException,
            NoSuchAlgorithmException, IOException, KeyManagementException, KeyStoreException {

        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").registerTypeAdapter(
                ChallengeInfoResult.class, new ChallengeInfoDeserializer()).create();

        OkHttpClient okHttpClient = NetworkUtils.getInstance(this).trustcert();

        RestAdapter restAdapter = new RestAdapter.Builder()
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setEndpoint(" https://api.service.example/")
                .setConverter(new GsonConverter(gson))
                .setClient(new OkClient(okHttpClient))
                .build();

        RegisterChallengeInfoService service = restAdapter.create(RegisterChallengeInfoService.class);

        // A successful reply leads on to the entry type when there is a current challenge, and to
        // the role selection otherwise.
        service.requestChallengeInfo("application/json", new Callback<ChallengeInfoResult>() {
            @Override
            public void success (ChallengeInfoResult challengeInfoResult, Response response) {
                if (progressBar == null) return;

                Log.d(TAG, "[success ###  getNowChallenge  " + challengeInfoResult.getNowChallenge());
                Log.d(TAG, "[success ###  getChallengeDesc  " + challengeInfoResult.getChallengeDesc());
                Log.d(TAG, "[success ###  getChallengeSubject  " + challengeInfoResult.getChallengeSubject());
                Log.d(TAG, "[success ###  getEnd_date  " + challengeInfoResult.getEnd_date());
                Log.d(TAG, "[success ###  getImageUrl  " + challengeInfoResult.getImageUrl());
                Log.d(TAG, "[success ###  getResult  " + challengeInfoResult.getResult());
                Log.d(TAG, "[success ###  getServerTime  " + challengeInfoResult.getServerTime());
                Log.d(TAG, "[success ###  getStart_date  " + challengeInfoResult.getStart_date());

                        // Only "y" counts as a running challenge. The entry type request is sent
                        // through the handler as message 21, the role selection as message 22.
                        if (TextUtils.equals(challengeInfoResult.getNowChallenge(), "y")) {
                            // obtainMessage takes a pooled Message already targeted at this
                            // handler; sendEmptyMessage below does the same internally.
                            Message msg = handler.obtainMessage();
                            msg.what = 21;
                            handler.sendMessage(msg);
                        } else {
                            handler.sendEmptyMessage(22);
                        }


            }

            @Override
            public void failure (RetrofitError retrofitError) {
                if (progressBar == null) return;
                Log.d(TAG, "[failure:signUp ######  " + retrofitError.toString());
                Log.d(TAG, "[failure:getUrl  " + retrofitError.getUrl());
                Log.d(TAG, "[failure:message  " + retrofitError.getMessage());

                // The launch cannot go on: a message is shown, as for the entry type.
                Utils.getInstance(currentActivity).showMessage(currentActivity,
                                                               getString(R.string.challenge_info_fail));
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Unlike the other two requests, errors from building the client are caught here rather than
     * thrown. Logging is BASIC, so only the request line and the response status and timing are
     * written.
     */
    public void requestEntryType () throws CertificateException, NoSuchAlgorithmException,
            KeyStoreException, IOException, KeyManagementException {

        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").registerTypeAdapter(
                EntryTypeResult.class, new EntryTypeDeserializer()).create();

        OkHttpClient okHttpClient = null;
        try {
            okHttpClient = NetworkUtils.getInstance(currentActivity).trustcert();
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setLogLevel(RestAdapter.LogLevel.BASIC)
                .setEndpoint(" https://api.service.example/")
                .setConverter(new GsonConverter(gson))
                .setClient(new OkClient(okHttpClient))
                .build();

        RegisterEntryService service = restAdapter.create(RegisterEntryService.class);

        // Both values come from Preferences and are sent with the request after the content type.
        String authorization = Preferences.getInstance(currentActivity).getAuthorization();
        String snsType = Preferences.getInstance(currentActivity).getSnsType();

        Log.d(TAG, "[requestEntryType:authorization  " + (TextUtils.isEmpty(authorization) ? "empty" : "present"));
        Log.d(TAG, "[requestEntryType:snsType " + snsType);

        service.requestChallengeUserInfo(
                "application/json",
                authorization,
                snsType,
                new Callback<EntryTypeResult>() {
                    @Override
                    public void success (EntryTypeResult entryTypeResult, Response response) {
                        if (progressBar == null) return;
                        Log.d(TAG, "[success+  requestEntryType");
                        Log.d(TAG, "[success+  getUserType  " + entryTypeResult.getUserType());
                        Log.d(TAG, "[success+  members  " + entryTypeResult.getMembers());
                        Log.d(TAG, "[success+  dday  " + entryTypeResult.getdDay());
                        // Whatever getdDay returns is stored as its String.valueOf text before the
                        // next screen opens.
                        Preferences.getInstance(currentActivity).saveDDay(String.valueOf(entryTypeResult.getdDay()));
                        progressBar.setVisibility(View.GONE);
                        // The user type and members from the reply decide what Common opens next;
                        // this screen then finishes.
                        Common.getInstance().goWorkRegisterActivity(currentActivity, entryTypeResult.getUserType(),
                                                                    entryTypeResult.getMembers());

                        finish();
                    }

                    @Override
                    public void failure (RetrofitError retrofitError) {
                        if (progressBar == null) return;
                        Log.d(TAG, "[failure:signUp ######  " + retrofitError.toString());
                        Log.d(TAG, "[failure:getUrl  " + retrofitError.getUrl());
                        Log.d(TAG, "[failure:message  " + retrofitError.getMessage());

                        // A failed entry-type request shows a message and hides the progress bar
                        // but leaves the screen open.
                        Utils.getInstance(currentActivity).showMessage(currentActivity,
                                                                       getString(R.string.entry_type_not_check));
                        progressBar.setVisibility(View.GONE);
                    }
                }
        );
    }
}
