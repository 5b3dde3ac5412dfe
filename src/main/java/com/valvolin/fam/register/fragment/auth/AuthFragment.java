/*
 * Drives the login screen: the user can sign in with email and password against a REST endpoint,
 * or hand off to the host activity through AuthCallbacks for Facebook, LinkedIn, sign-up and
 * forgotten-password flows. onCreateView binds the views, records a screen view with the analytics
 * Tracker and builds the Handler that shows alerts; onAttach requires the host to implement
 * AuthCallbacks. Normal login runs from onClickNormalLogin to goLogin, which encrypts the email
 * and login type and posts them with the password and push token. On the Retrofit callback it
 * either stores an authorization value and moves to the work registration activity, or shows an
 * error chosen from the server's code.
 */
package com.valvolin.fam.register.fragment.auth;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.valvolin.fam.R;
import com.valvolin.fam.register.analytics.ApplicationController;
import com.valvolin.fam.register.base.BaseFragment;
import com.valvolin.fam.register.common.Common;
import com.valvolin.fam.register.custom.CustomProgressDialog;
import com.valvolin.fam.register.deserializer.AuthDeserializer;
import com.valvolin.fam.register.network.NetworkUtils;
import com.valvolin.fam.register.result.AuthResult;
import com.valvolin.fam.register.service.AuthService;
import com.valvolin.fam.register.test.TestModhello;
import com.valvolin.fam.register.utils.AlertManager;
import com.valvolin.fam.register.utils.CryptoHandler;
import com.valvolin.fam.register.utils.Preferences;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.okhttp.OkHttpClient;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.client.Response;
import retrofit.converter.GsonConverter;

public class AuthFragment extends BaseFragment {
    public static final String TAG = AuthFragment.class.getCanonicalName();
    /**
     * Host activity as AuthCallbacks; it is null between onDetach and the next onAttach, which is
     * why each click handler checks it.
     */
    AuthCallbacks mCallbacks;

    /**
     * Gives the Handler and onClickNormalLogin's Preferences lookup the activity; it is set in
     * onCreateView, so it depends on the view having been created.
     */
    private Activity currentActivity;
    private Tracker tracker;


    public static AuthFragment newInstance() {
        return new AuthFragment();
    }

    public AuthFragment() {

    }

    @InjectView(R.id.email_edit) EditText emailEdit;
    @InjectView(R.id.passwd_edit) EditText passwdEdit;

    @InjectView(R.id.login_normal_button) ImageView loginNormalButton;
    @InjectView(R.id.facebook_login_button) LoginButton facebookLoginButton;
    @InjectView(R.id.linkedin_login_button) ImageView linkedinLoginButton;
    @InjectView(R.id.sign_up_image) ImageView signUpImage;
    @InjectView(R.id.forgot_passwd_image) ImageView forgotPasswdImage;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_auth, container, false);
        ButterKnife.inject(this, view);

        // Called on each view creation, before the fields are handed to TestModhello below.
        Preferences.getInstance(getActivity()).initCreateAccountPref();

///////モードみほうの検証用
        TestModhello.getInstance(getActivity()).requestLoginNormal(emailEdit,passwdEdit);

        // Keeps the soft keyboard hidden when the screen opens, even though the email field can
        // take focus.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        currentActivity = getActivity();


        // (1) 計測対象Trackerの取得
        tracker = ((ApplicationController) getActivity().getApplication()).getTracker(ApplicationController.TrackerName.APP_TRACKER);

        // (2) 計測する画面名をリソースから取得
        int resourceId = getResources().getIdentifier(getString(R.string.AuthActivity),"string", getActivity().getPackageName());
        // R.string.AuthActivity holds the name of another string resource: getIdentifier looks
        // that name up, and getText reads its text as the screen name. If no such resource exists,
        // the ID is 0 and getText throws Resources.NotFoundException.
        String screenName = (String) getResources().getText(resourceId);

        // (3) 計測対象画面名をセット.
        tracker.setScreenName(screenName);

        // (4) スクリーン名のトラッキングを開始します
        tracker.send(new HitBuilders.AppViewBuilder().build());

        // These switches are set after the screen-view hit above has already been sent.
        tracker.enableExceptionReporting(true);
        tracker.enableAdvertisingIdCollection(true);
        tracker.enableAutoActivityTracking(true);


        // The handler is passed into AlertManager.showSendMessageAlert, so alert code can post
        // back to it. what 3 shows an alert with obj as the text and arg1 as the message type,
        // what 4 is only logged, and any other what is ignored.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 3: // show alert
                        String message = (String) msg.obj;
                        int messageType = msg.arg1;
                        AlertManager.getInstance().showSendMessageAlert(currentActivity, message, messageType, Preferences.getInstance(currentActivity).getSnsType(), handler);
                        Log.d(TAG,"[MSG_SHOW_ALERT]");
                        break;

                    case 4: // go main
                        Log.d(TAG,"[MSG_GO_MAIN]");
                        break;
                }
            }
        };



        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null until the next onCreateView.
        ButterKnife.reset(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast fails for a host that does not implement AuthCallbacks, and the rethrown
            // exception names the required interface.
            mCallbacks = (AuthCallbacks) activity;


        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AuthCallbacks.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCallbacks = null;
    }


    @OnClick(R.id.facebook_login_button)
    public void onClickFacebookLoginButton() {
        Log.d(TAG, "[onClickFacebookLoginButton]");

        if (mCallbacks != null) {
            mCallbacks.onClickFacebookLogin(facebookLoginButton);
        }
    }

    @OnClick(R.id.login_normal_button)
    public void onClickNormalLogin() {
        Log.d(TAG,"[onClickLoginNormal]");
        // The type is stored before goLogin reads it back from Preferences and encrypts it as the
        // login type.
        Preferences.getInstance(currentActivity).saveSnsType("normal");

        // goLogin's Retrofit callback ends the dialog, not this method, since the request
        // completes asynchronously.
        CustomProgressDialog dialog = new CustomProgressDialog(getActivity());
        dialog.show();

        // Every checked exception from building the client or encrypting is printed and swallowed,
        // so the click returns normally.
        try {
            goLogin(dialog);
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
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (InvalidAlgorithmParameterException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        }

    }
    /**
     * Builds a Retrofit client per call and sends a normal login. Gson uses AuthDeserializer for
     * AuthResult and the given date pattern, and the HTTP client comes from
     * NetworkUtils.trustcert. The request is asynchronous, so this returns once it is queued, and
     * the outcome arrives in the Callback.
     */
    public void goLogin(final CustomProgressDialog dialog) throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException, KeyManagementException, IllegalBlockSizeException, InvalidKeyException, BadPaddingException, InvalidAlgorithmParameterException, NoSuchPaddingException {

        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .registerTypeAdapter(AuthResult.class, new AuthDeserializer())
                .create();

        OkHttpClient client = NetworkUtils.getInstance(getActivity()).trustcert();

        RestAdapter restAdapter = new RestAdapter.Builder()
                .setLogLevel(RestAdapter.LogLevel.BASIC)
                .setEndpoint(" https://api.service.example/")
                .setConverter(new GsonConverter(gson))
                .setClient(new OkClient(client))
                .build();

        // Line breaks are removed from the encrypted email so it is sent as one value; the same
        // cleaned value later feeds the authorization string.
        final String encUserId = (CryptoHandler.getInstance().encrypt(emailEdit.getText().toString())).replaceAll("\n","");
        // The login type is read back from Preferences, so it is "normal" when this is reached
        // from onClickNormalLogin.
        final String encType = (CryptoHandler.getInstance().encrypt(Preferences.getInstance(getActivity()).getSnsType())).replaceAll("\n","");
        String pushtoken = Preferences.getInstance(getActivity()).getRegId();

        Log.d(TAG,"[goLogin:encUserId  " + encUserId);
        Log.d(TAG,"[goLogin:passwd  ***");
        Log.d(TAG,"[goLogin:encType  " + encType);
        Log.d(TAG,"[goLogin:pushtoken  " + pushtoken);
        Log.d(TAG,"[goLogin:divice  android");


        // Arguments are sent in this order: two media-type strings, the encrypted email, the
        // password as typed, the encrypted type, the push token and the device name android.
        restAdapter.create(AuthService.class)
                .loginNormal("application/json", "application/x-www-form-urlencoded", encUserId, passwdEdit.getText().toString(),
                        encType, pushtoken, "android", new Callback<AuthResult>() {
                    @Override
                    public void success(AuthResult result, Response response) {
                        // Retrofit calls back on the main thread; if the fragment has been removed
                        // meanwhile, getActivity and getString are not usable, so the callback
                        // returns at once.
                        if (!isAdded()) return;
                        // A null result shows no alert, and the dialog is still ended below.
                        if (result != null) {
                            Log.d(TAG, "[Login NORMAL Complete !!!!!]");
                            Log.d(TAG, "[getResult:  " + result.getResult());
                            Log.d(TAG, "[getIs_designer:  " + result.getIs_designer());
                            Log.d(TAG, "[getMembers:  " + result.getMembers());
                            Log.d(TAG, "[getToken:  ***");
                            Log.d(TAG, "[getUserId:  " + result.getUserId());
                            Log.d(TAG, "[getUserType:  " + result.getUserType());
                            Log.d(TAG, "[getCode:  " + result.getCode());
                            Log.d(TAG, "[userid:  " + emailEdit.getText().toString());
                            Log.d(TAG, "[passwd:  ***");
                            Log.d(TAG, "[token:  ***");

                            // TextUtils.equals accepts a null result field, which counts as not
                            // successful.
                            if (TextUtils.equals(result.getResult(), "success")) {
                                try {
                                    // The authorization value is derived from the same encrypted
                                    // email that was sent and the token the server returned, with
                                    // line breaks removed.
                                    String authorization = (CryptoHandler.getInstance().transformString(encUserId, result.getToken())).replaceAll("\n","");
                                    Preferences.getInstance(getActivity()).saveAuthorization(authorization);
                                    // This overwrites the plain type saved by onClickNormalLogin
                                    // with its encrypted form.
                                    Preferences.getInstance(getActivity()).saveSnsType(encType);

                                    Common.getInstance().goWorkRegisterActivity(getActivity(), result.getUserType(), result.getMembers());

                                    Log.d(TAG, "[authorization:  ***");
                                    Log.d(TAG, "[snsType:  " + Preferences.getInstance(getActivity()).getSnsType());

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Finishes the activity whether or not the block above threw.
                                getActivity().finish();
                            } else {

                                // Starts as the generic login failure text, and each check below
                                // replaces it when the server's code matches. Codes are compared
                                // by equality, so at most one check applies.
                                String message = getString(R.string.login_fail);

                                if (TextUtils.equals(result.getCode(), "requiredKey")) {
                                    message = getString(R.string.id_requiredKey_check);
                                }

                                if (TextUtils.equals(result.getCode(), "type")) {

                                    // For example, code type with type facebook yields "facebook "
                                    // followed by the registered_already_modhello text; any other
                                    // type keeps the generic message.
                                    if (TextUtils.equals(result.getType(), "normal") || TextUtils.equals(result.getType(), "facebook") || TextUtils.equals(result.getType(), "linkedin") || TextUtils.equals(result.getType(), "weibo") ) {
                                        message = result.getType() + " " + getString(R.string.registered_already_modhello);
                                    }
                                }

                                if (TextUtils.equals(result.getCode(), "password")) {
                                    message = getString(R.string.passwd_incorrect);
                                }

                                if (TextUtils.equals(result.getCode(), "nouser")) {
                                    message = getString(R.string.auth_cannot_find_email);
                                }

                                // nouser and notFound both map to the same cannot-find-email text.
                                if (TextUtils.equals(result.getCode(), "notFound")) {
                                    message = getString(R.string.auth_cannot_find_email);
                                }

                                Log.d(TAG, "[loginNormal:message   " + message);

                                AlertManager.getInstance().showAlert(getActivity(), message);
                            }

                        }
                        // Reached for null, successful and failed results alike.
                        dialog.end();
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        if (!isAdded()) return;

                        // Network and conversion errors show the generic login failure alert,
                        // without the code-specific messages.
                        Log.d(TAG, "[failure:create+" + retrofitError.toString());
                        AlertManager.getInstance().showAlert(getActivity(), getString(R.string.login_fail));
                        dialog.end();
                    }
                });

    }

    @OnClick(R.id.sign_up_image)
    public void onClickSignUpImage() {
        Log.d(TAG, "[onClickSignUpImage]");

        // Stores normal as the login type before the host swaps in the create-account screen.
        Preferences.getInstance(getActivity()).saveSnsType("normal");

        if (mCallbacks != null) {
            mCallbacks.onReplaceCreateAccountFragment();
        }
    }




    @OnClick(R.id.forgot_passwd_image)
    public void onClickForgotPasswordImage() {

        if (mCallbacks != null) {
            mCallbacks.onReplaceForgotPasswd();
        }
    }

    @OnClick(R.id.linkedin_login_button)
    public void onClickLinkedIn() {
        Log.d(TAG, "[onClickLinkedIn]");

        if (mCallbacks != null) {
            mCallbacks.onClickLinkedInLogin();
        }
    }



    /**
     * Implemented by the host activity; Facebook, LinkedIn, sign-up and forgotten-password clicks
     * are forwarded through it, while normal login is handled in this fragment.
     */
    public interface AuthCallbacks{

        /**
         * Receives the bound LoginButton view.
         */
        void onClickFacebookLogin(LoginButton button);
        void onClickLinkedInLogin();

        void onReplaceCreateAccountFragment();
        void onReplaceForgotPasswd();

    }

}
