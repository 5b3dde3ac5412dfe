/*
 * Hosts the sign-in flow. Screens chosen through Common are swapped into RelativeContainer, and
 * the activity shows or hides three toolbar icons to suit each screen. Facebook and LinkedIn
 * sign-ins both end in goSnsLogin. For a known account it stores encrypted login data and opens
 * the work register screen; for a new person it stores their details and starts the profile steps.
 * Facebook results come through callbackManager, so onActivityResult has to pass them on.
 * Fragments report back through the callback interfaces this class implements.
 */
package com.valvolin.fam.register.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.valvolin.fam.R;
import com.valvolin.fam.register.base.BaseActivity;
import com.valvolin.fam.register.common.Common;
import com.valvolin.fam.register.deserializer.FacebookLoginDeserializer;
import com.valvolin.fam.register.deserializer.LinkedInLoginDeserializer;
import com.valvolin.fam.register.fragment.auth.AuthAfterCreateAccountFragment;
import com.valvolin.fam.register.fragment.auth.AuthFragment;
import com.valvolin.fam.register.fragment.create_account.CreateAccountFragment;
import com.valvolin.fam.register.fragment.create_account.CreateAccountStep01Fragment;
import com.valvolin.fam.register.fragment.create_account.CreateAccountStep03Fragment;
import com.valvolin.fam.register.fragment.create_account.ForgotPasswdFragment;
import com.valvolin.fam.register.network.NetworkUtils;
import com.valvolin.fam.register.result.FacebookLoginResult;
import com.valvolin.fam.register.result.LinkedInLoginResult;
import com.valvolin.fam.register.service.AuthService;
import com.valvolin.fam.register.utils.AlertManager;
import com.valvolin.fam.register.utils.CryptoHandler;
import com.valvolin.fam.register.utils.Preferences;
import com.valvolin.fam.register.utils.Utils;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONObject;

import java.util.Arrays;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.client.Response;
import retrofit.converter.GsonConverter;

/**
 * Login host: login, sign-up, the after-sign-up notice, forgot password and the profile sign-up
 * steps (after a Facebook or LinkedIn login of a new person) swap in RelativeContainer.
 * Started with extra "authType": "authNormal" or "authAfterCreateAccount".
 */
public class AuthActivity extends BaseActivity implements AuthFragment.AuthCallbacks,
        AuthAfterCreateAccountFragment.AuthAfterCreateAccountCallbacks,
        CreateAccountFragment.CreateAccountFragmentCallback,
        CreateAccountStep01Fragment.CreateAccountStep01Callbacks,
        CreateAccountStep03Fragment.CreateAccountStep03Callbacks {
    public static final String TAG = AuthActivity.class.getCanonicalName();

    @InjectView(R.id.toolbarAuth)
    View toolbarAuth;

    @InjectView(R.id.RelativeContainer)
    RelativeLayout RelativeContainer;

    @InjectView(R.id.back_image)
    ImageView backImage;

    @InjectView(R.id.notice_image)
    ImageView noticeImage;

    @InjectView(R.id.check_image)
    ImageView checkImage;

    /**
     * Registered by ForgotPasswdFragment; the toolbar check image calls it.
     */
    public interface ForgotPasswdlListener {
        void onClickPasswdCheck();
    }

    /**
     * Stays null until a fragment sets it; OnClickCheckImage tests for null, so the check icon
     * does nothing without a listener.
     */
    private ForgotPasswdlListener forgotPasswdlListener;

    /**
     * Created with the activity and shared by the Facebook button callback and onActivityResult,
     * which feeds it the login result.
     */
    private CallbackManager callbackManager = CallbackManager.Factory.create();

    public ForgotPasswdlListener getForgotPasswdlListener() {
        return forgotPasswdlListener;
    }

    public void setForgotPasswdlListener(ForgotPasswdlListener forgotPasswdlListener) {
        this.forgotPasswdlListener = forgotPasswdlListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
        // Must follow setContentView so the injector finds the views in the layout just set.
        ButterKnife.inject(this);

        // The cast assumes the toolbarAuth view is a support Toolbar.
        setSupportActionBar((Toolbar) toolbarAuth);
        // Every screen starts with all icons hidden; screens that need icons show them later.
        showAuthDefaultToolbar();

        // A missing or unknown extra matches neither branch below, so the container stays empty.
        String authType = getIntent().getStringExtra("authType");
        Log.d(TAG, "[onCreate:authType  " + authType);

        // TextUtils.equals accepts a null authType without throwing.
        if (TextUtils.equals(authType, "authNormal")) {
            Common.getInstance().goAuthFragment(this);
        }

        if (TextUtils.equals(authType, "authAfterCreateAccount")) {
            Common.getInstance().goAuthAfterCreateAccountFragment(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields, so nothing may touch the icons after this point.
        ButterKnife.reset(this);
    }

    /**
     * Shows or hides a toolbar icon together with the word laid over it.
     */
    private void setIconVisibility(ImageView icon, int visibility) {
        icon.setVisibility(visibility);
        ((View) icon.getParent()).setVisibility(visibility);
    }

    /**
     * Login and sign-up: no toolbar icons.
     */
    public void showAuthDefaultToolbar() {
        // INVISIBLE keeps each icon's space, so the toolbar layout does not shift when icons
        // reappear.
        setIconVisibility(backImage, View.INVISIBLE);
        setIconVisibility(noticeImage, View.INVISIBLE);
        setIconVisibility(checkImage, View.INVISIBLE);
    }

    /**
     * Back to the login screen.
     */
    public void goLoginView() {
        // The shared exit for the create-account back, the fragment back button and the toolbar
        // back image.
        Common.getInstance().goAuthFragment(this);
        showAuthDefaultToolbar();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding the LoginButton's FacebookCallback never runs, because the SDK
        // returns its login through the activity result.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Facebook sign-in, then the person's e-mail and names from the graph.
     */
    @Override
    public void onClickFacebookLogin(LoginButton button) {
        Log.d(TAG, "[onClickFacebookLogin]");
        // Set before the person taps the button. optString later turns any field the graph leaves
        // out into an empty string.
        button.setReadPermissions(Arrays.asList("public_profile", "email"));
        button.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // Second step: the login's access token fetches the person's profile
                // asynchronously, and onCompleted then hands e-mail and names to
                // requestFacebookLogin.
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        Log.d(TAG, "[onCompleted:email  " + object.optString("email"));
                        // A profile without an e-mail still goes on, with an empty e-mail sent to
                        // the server.
                        requestFacebookLogin(object.optString("email"), object.optString("first_name"), object.optString("last_name"));
                    }
                });
                Bundle parameters = new Bundle();
                // Only these fields are requested; onCompleted reads three of them.
                parameters.putString("fields", "id,email,first_name,last_name");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                // Cancel and error only log, and the login screen stays as it is.
                Log.d(TAG, "[onClickFacebookLogin:cancel]");
            }

            @Override
            public void onError(FacebookException e) {
                Log.d(TAG, "[onClickFacebookLogin:error  " + e.toString());
            }
        });
    }

    /**
     * The app server answers for the Facebook e-mail: a Facebook account's login, or "nouser".
     */
    public void requestFacebookLogin(final String email, final String firstName, final String lastName) {
        // The registered deserializer maps the response body onto FacebookLoginResult; the date
        // format applies to Date fields only.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .registerTypeAdapter(FacebookLoginResult.class, new FacebookLoginDeserializer())
                .create();

        try {
            // The adapter is built on every call. The try catches exceptions thrown while building
            // the client, while failures of the request itself arrive in failure.
            RestAdapter restAdapter = new RestAdapter.Builder()
                    .setLogLevel(RestAdapter.LogLevel.BASIC)
                    .setEndpoint(" https://api.service.example/")
                    .setConverter(new GsonConverter(gson))
                    .setClient(new OkClient(NetworkUtils.getInstance(this).trustcert()))
                    .build();

            // The server is asked by e-mail only; the names are final so this callback can pass
            // them on for a new person.
            restAdapter.create(AuthService.class).requestFacebookLogin("application/json", email, new Callback<FacebookLoginResult>() {
                @Override
                public void success(FacebookLoginResult result, Response response) {
                    goSnsLogin("facebook", result.getResult(), result.getCode(), result.getType(), result.getToken(),
                            result.getUserType(), result.getMembers(), email, firstName, lastName);
                }

                @Override
                public void failure(RetrofitError retrofitError) {
                    // Network or parse failures are only logged; the person sees no message.
                    Log.d(TAG, "[failure:requestFacebookLogin  " + retrofitError.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * LinkedIn sign-in through the app server: a LinkedIn account's login, or "nouser" with the
     * person's e-mail and names.
     */
    @Override
    public void onClickLinkedInLogin() {
        Log.d(TAG, "[onClickLinkedInLogin]");
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .registerTypeAdapter(LinkedInLoginResult.class, new LinkedInLoginDeserializer())
                .create();

        try {
            RestAdapter restAdapter = new RestAdapter.Builder()
                    .setLogLevel(RestAdapter.LogLevel.BASIC)
                    .setEndpoint(" https://api.service.example/")
                    .setConverter(new GsonConverter(gson))
                    .setClient(new OkClient(NetworkUtils.getInstance(this).trustcert()))
                    .build();

            // No sign-in happens on the device. The request carries only the type "linkedin", and
            // the server's answer supplies the e-mail and names.
            restAdapter.create(AuthService.class).requestLinkedInLogin("application/json", "linkedin", new Callback<LinkedInLoginResult>() {
                @Override
                public void success(LinkedInLoginResult result, Response response) {
                    // Handled the same way as Facebook, except that e-mail and names come from the
                    // server result.
                    goSnsLogin("linkedin", result.getResult(), result.getCode(), result.getType(), result.getToken(),
                            result.getUserType(), result.getMembers(), result.getEmail(), result.getFirstName(), result.getLastName());
                }

                @Override
                public void failure(RetrofitError retrofitError) {
                    Log.d(TAG, "[failure:requestLinkedInLogin  " + retrofitError.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A known account logs in as e-mail login does; a new person goes on to the profile sign-up
     * with what the service gave.
     */
    private void goSnsLogin(String loginType, String result, String code, String type, String token,
                            String userType, String members, String email, String firstName, String lastName) {
        Log.d(TAG, "[goSnsLogin:" + loginType + "  " + result + "  " + code);

        // Checks run in order: result "success" comes first, then code "nouser", then code "type".
        // Any other answer does nothing visible. For example, result "fail" with code "nouser"
        // leads to profile step 01.
        if (TextUtils.equals(result, "success")) {
            try {
                // replaceAll removes any line breaks in the encrypted strings before they are
                // stored.
                String encUserId = CryptoHandler.getInstance().encrypt(email).replaceAll("\n", "");
                String encType = CryptoHandler.getInstance().encrypt(loginType).replaceAll("\n", "");
                // The saved authorization is built by transformString from the encrypted e-mail
                // and the server token; the encrypted login type is saved next to it.
                Preferences.getInstance(this).saveAuthorization(CryptoHandler.getInstance().transformString(encUserId, token).replaceAll("\n", ""));
                Preferences.getInstance(this).saveSnsType(encType);
            } catch (Exception e) {
                // Encryption errors are only printed; the flow still goes on to the register
                // screen.
                e.printStackTrace();
            }
            Common.getInstance().goWorkRegisterActivity(this, userType, members);
            // finish takes the login screen off the back stack, so Back from the register screen
            // cannot return here.
            finish();
        } else if (TextUtils.equals(code, "nouser")) {
            // Here the login type is saved as plain text, while the success branch saves it
            // encrypted.
            Preferences.getInstance(this).saveSnsType(loginType);
            Preferences.getInstance(this).saveEmail(email);
            Preferences.getInstance(this).saveFirstName(firstName);
            Preferences.getInstance(this).saveLastName(lastName);
            // The flow stays in this activity, and the step fragments call back through the
            // CreateAccountStep interfaces.
            Common.getInstance().goCreateAccountStep01(this);
        } else if (TextUtils.equals(code, "type")) {
            // The server's type value is put in front of the registered-already message.
            AlertManager.getInstance().showAlert(this, type + " " + getString(R.string.registered_already_modhello));
        }
    }

    @Override
    public void onReplaceCreateAccountFragment() {
        Log.d(TAG, "[onReplaceCreateAccountFragment]");
        Common.getInstance().goCreateAccountFragment(this);
        showAuthDefaultToolbar();
    }

    @Override
    public void onReplaceForgotPasswd() {
        Log.d(TAG, "[onReplaceForgotPasswd]");

        // Replaced directly, not through Common. commitAllowingStateLoss lets the swap happen even
        // after the state is saved, but then the swap is not kept if the activity is restored.
        ForgotPasswdFragment fragment = ForgotPasswdFragment.newInstance();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.RelativeContainer, fragment);
        ft.commitAllowingStateLoss();

        // Forgot password shows back and check and hides notice; check sends the form through the
        // listener.
        setIconVisibility(backImage, View.VISIBLE);
        setIconVisibility(noticeImage, View.INVISIBLE);
        setIconVisibility(checkImage, View.VISIBLE);
    }

    @Override
    public void onShowBackAndNoticeImageAfterAuthCreateAccount() {
        Log.d(TAG, "[onShowBackAndNoticeImageAfterAuthCreateAccount]");
        // The after-sign-up screen shows back and notice and hides check.
        setIconVisibility(backImage, View.VISIBLE);
        setIconVisibility(noticeImage, View.VISIBLE);
        setIconVisibility(checkImage, View.INVISIBLE);
    }

    @Override
    public void onClickCreatAccountBack() {
        Log.d(TAG, "[onClickCreatAccountBack]");
        goLoginView();
    }

    @Override
    public void onClickBackButton() {
        Log.d(TAG, "[onClickBackButton]");
        goLoginView();
    }

    @Override
    public void onClickPrivacy() {
        Log.d(TAG, "[onClickPrivacy]");
        Intent intent = new Intent(this, PrivacyActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClickTerms() {
        Log.d(TAG, "[onClickTerms]");
        Intent intent = new Intent(this, TermsActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.back_image)
    public void OnClickBackImage() {
        Log.d(TAG, "[OnClickBackImage]");
        goLoginView();
    }

    /**
     * Forgot password check: runs the listener when online.
     */
    @OnClick(R.id.check_image)
    public void OnClickCheckImage() {
        Log.d(TAG, "[OnClickCheckImage]");

        // The connection is checked before the listener is looked up, so offline taps always show
        // the disconnect alert.
        if (Utils.getInstance(this).isOnline(this)) {
            if (getForgotPasswdlListener() != null) {
                getForgotPasswdlListener().onClickPasswdCheck();
            }
        } else {
            AlertManager.getInstance().showCommonAlert(this, getString(R.string.network_state_disconnect));
        }
    }

    /**
     * Back key: the app end alert.
     */
    @Override
    public void onBackPressed() {
        // super is never called, so Back never pops a fragment or closes the activity directly; it
        // only shows the app end alert.
        AlertManager.getInstance().showAppEndAlert(this);
    }
}
