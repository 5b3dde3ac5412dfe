/*
 * Runs the email-and-password step of sign-up: it saves both fields to Preferences and sends an
 * asynchronous create-account request built from the stored values. onCreateView inflates and
 * binds the layout, restores previously saved input and creates the progress dialog. The hosting
 * Activity must implement CreateAccountFragmentCallback, and the back, privacy and terms clicks
 * are forwarded to it. Tapping done saves the fields, checks connectivity, shows the dialog and
 * calls requestCreateAccount, which validates the stored values and then either shows an alert or
 * issues the Retrofit call. On success, an authorization value derived from the encrypted email
 * and the returned token is saved before navigation continues; on failure a message is shown and
 * the Activity is finished.
 */
package com.valvolin.fam.register.fragment.create_account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.valvolin.fam.R;
import com.valvolin.fam.register.base.BaseFragment;
import com.valvolin.fam.register.common.Common;
import com.valvolin.fam.register.custom.BackPressEditText;
import com.valvolin.fam.register.custom.CustomProgressDialog;
import com.valvolin.fam.register.deserializer.SignUpDeserializer;
import com.valvolin.fam.register.network.NetworkUtils;
import com.valvolin.fam.register.result.SignUpResult;
import com.valvolin.fam.register.service.AuthService;
import com.valvolin.fam.register.test.TestModhello;
import com.valvolin.fam.register.utils.AlertManager;
import com.valvolin.fam.register.utils.CryptoHandler;
import com.valvolin.fam.register.utils.Preferences;
import com.valvolin.fam.register.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.okhttp.OkHttpClient;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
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

/**
 * CreateAccountFragment
 * <p/>
 * CreateAccountFragment는 회원가입 시 email과 password를 입력받는 view.
 */
public class CreateAccountFragment extends BaseFragment {
    /**
     * Implemented by the hosting Activity. onAttach enforces this with a cast, and the click
     * handlers call it only while mCallbacks is non-null.
     */
    public interface CreateAccountFragmentCallback {
        void onClickCreatAccountBack();

        void onClickPrivacy();

        void onClickTerms();
    }

    /**
     * These are set by ButterKnife.inject in onCreateView and nulled by ButterKnife.reset in
     * onDestroyView, so they are valid only while the fragment's view exists.
     */
    @InjectView(R.id.privacy_image) ImageView privacyImage = null;
    @InjectView(R.id.terms_image) ImageView termsImage = null;
    @InjectView(R.id.email_edit) EditText emailEdit = null;
    @InjectView(R.id.passwd_edit) BackPressEditText passwdEdit = null;
    @InjectView(R.id.back_button) ImageView backButton = null;
    @InjectView(R.id.done_button) ImageView doneButton = null;
    @InjectView(R.id.by_creating_image) ImageView byCreatingImage = null;
    @InjectView(R.id.and_image) ImageView andImage = null;


    public static final String TAG = CreateAccountFragment.class.getCanonicalName();

    /**
     * Set in onAttach and cleared in onDetach. Each forwarding click handler checks it for null,
     * so a click that arrives after detach does nothing.
     */
    CreateAccountFragmentCallback mCallbacks = null;
    /**
     * Captured in onCreateView and passed to showMessage in the failure callback.
     */
    Activity currentActivity = null;

    /**
     * Created in onCreateView. It is shown before a request is started and ended when validation
     * fails, or when the success or failure callback runs while the fragment is added.
     */
    public CustomProgressDialog dialog = null;

    public static CreateAccountFragment newInstance() {
        return new CreateAccountFragment();
    }

    public CreateAccountFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_create_account, container, false);

        ButterKnife.inject(this, view);

        currentActivity = getActivity();

        // Restores the values the done handler last saved, so earlier input reappears when this
        // view is recreated.
        emailEdit.setText(Preferences.getInstance(getActivity()).getEmail());
        passwdEdit.setText(Preferences.getInstance(getActivity()).getPasswd());

        Log.d(TAG, "[onCreateView:email  " + Preferences.getInstance(getActivity()).getEmail());

        // Receives both bound edit fields, so it must run after ButterKnife.inject has filled
        // them.
        TestModhello.getInstance(getActivity()).requestCreateAccount(getActivity(), emailEdit, passwdEdit);

        dialog = new CustomProgressDialog(getActivity());

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Calls the generated reset, which nulls all eight injected fields.
        ButterKnife.reset(this);
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // A host that does not implement the callback fails here at attach time, with an
            // explicit message, rather than later at the first click.
            mCallbacks = (CreateAccountFragmentCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement CreateAccountFragmentCallback.");
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();

        // Cleared so the click handlers stop forwarding to an Activity the fragment has left.
        mCallbacks = null;
    }


    /**
     * The privacy, terms and back handlers do no work of their own; each one only forwards to the
     * Activity when it is attached.
     */
    @OnClick(R.id.privacy_image)
    public void OnClickPrivacyImage() {
        if (mCallbacks != null) {
            mCallbacks.onClickPrivacy();
        }
    }


    @OnClick(R.id.terms_image)
    public void OnClickTermImage() {
        if (mCallbacks != null) {
            mCallbacks.onClickTerms();
        }
    }


    @OnClick(R.id.back_button)
    public void OnClickBackButton() {
        if (mCallbacks != null) {
            mCallbacks.onClickCreatAccountBack();
        }
    }


    /**
     * Both fields are saved before anything else, even when offline. requestCreateAccount reads
     * the email and password back from Preferences rather than from the views.
     */
    @OnClick(R.id.done_button)
    public void OnClickDoenButton() {

        Preferences.getInstance(getActivity()).saveEmail(emailEdit.getText().toString());
        Preferences.getInstance(getActivity()).savePasswd(passwdEdit.getText().toString());

        if (Utils.getInstance(getActivity()).isOnline(getActivity())) {
            // Each checked exception thrown while the request is being built or validated is
            // printed and otherwise ignored. The dialog has already been shown when any of them
            // occurs.
            try {
                dialog.show();
                requestCreateAccount();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (CertificateException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (InvalidKeyException e) {
                e.printStackTrace();
            } catch (InvalidAlgorithmParameterException e) {
                e.printStackTrace();
            } catch (NoSuchPaddingException e) {
                e.printStackTrace();
            } catch (BadPaddingException e) {
                e.printStackTrace();
            } catch (KeyStoreException e) {
                e.printStackTrace();
            } catch (IllegalBlockSizeException e) {
                e.printStackTrace();
            } catch (KeyManagementException e) {
                e.printStackTrace();
            }
        } else {
            // When offline, no request is made and the progress dialog is never shown.
            AlertManager.getInstance().showAlert(getActivity(), getString(R.string.network_state_disconnect));
        }
    }


    public void requestCreateAccount() throws IOException, CertificateException, NoSuchAlgorithmException, InvalidKeyException, InvalidAlgorithmParameterException, NoSuchPaddingException, BadPaddingException, KeyStoreException, IllegalBlockSizeException, KeyManagementException {
        Log.d(TAG, "[requestCreateAccount:lastName  " + Preferences.getInstance(getActivity()).getLastName());
        Log.d(TAG, "[requestCreateAccount:firstName  " + Preferences.getInstance(getActivity()).getFirstName());
        Log.d(TAG, "[requestCreateAccount:emailAddress  " + Preferences.getInstance(getActivity()).getEmail());
        Log.d(TAG, "[requestCreateAccount:birthDay  " + Preferences.getInstance(getActivity()).getBirthDay());
        Log.d(TAG, "[requestCreateAccount:gender  " + Preferences.getInstance(getActivity()).getGender());
        Log.d(TAG, "[requestCreateAccount:country  " + Preferences.getInstance(getActivity()).getCountry());
        Log.d(TAG, "[requestCreateAccount:countryCode  " + Preferences.getInstance(getActivity()).getCountryCode());
        Log.d(TAG, "[requestCreateAccount:city  " + Preferences.getInstance(getActivity()).getCity());
        Log.d(TAG, "[requestCreateAccount:lang  " + Preferences.getInstance(getActivity()).getLang());
        Log.d(TAG, "[requestCreateAccount:language_id  " + Preferences.getInstance(getActivity()).getLangCode());
        Log.d(TAG, "[requestCreateAccount:phoneNumber  " + Preferences.getInstance(getActivity()).getPhoneNumber());
        // The password is masked in the log; the other profile values are logged as they are
        // stored.
        Log.d(TAG, "[requestCreateAccount:password  ****");
        Log.d(TAG, "[requestCreateAccount:photoUrl  " + Preferences.getInstance(getActivity()).getPhotoUrl());

        String message = "";

        if (TextUtils.isEmpty(Preferences.getInstance(getActivity()).getEmail()) == true) {
            message = getString(R.string.create_account_value_email_no);
        } else if (TextUtils.isEmpty(Preferences.getInstance(getActivity()).getPasswd()) == true) {
            message = getString(R.string.create_account_value_password_no);
        }

        // Sends an empty image URL and the fixed device value "android" along with the stored
        // credentials.
        if (TextUtils.equals(message, "")) {
            requestCreateAccount(Preferences.getInstance(getActivity()).getEmail(),
                    Preferences.getInstance(getActivity()).getPasswd(),
                    "",
                    "android");
        } else {

            // The alert is shown and the dialog ended here, because the asynchronous callbacks
            // that normally end it never run on this path.
            showEndAlert(getActivity(), message);

            dialog.end();

        }
    }


    protected void requestCreateAccount(String email,
                                        String passwd,
                                        String imageUrl,
                                        String divice) throws NoSuchPaddingException,
                                                                IOException,
                                                                InvalidAlgorithmParameterException,
                                                                NoSuchAlgorithmException,
                                                                IllegalBlockSizeException,
                                                                BadPaddingException,
                                                                InvalidKeyException,
                                                                CertificateException,
                                                                KeyStoreException,
                                                                KeyManagementException {
        // A new Gson, HTTP client and RestAdapter are built on every call. SignUpDeserializer
        // turns the response body into SignUpResult.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .registerTypeAdapter(SignUpResult.class, new SignUpDeserializer())
                .create();

        // The OkHttp client comes from NetworkUtils.trustcert(), which defines how certificates
        // are handled for this call.
        OkHttpClient client = NetworkUtils.getInstance(getActivity()).trustcert();

        RestAdapter restAdapter = new RestAdapter.Builder()
                .setLogLevel(RestAdapter.LogLevel.BASIC)
                .setEndpoint(" https://api.signup-service.example/")
                .setConverter(new GsonConverter(gson))
                .setClient(new OkClient(client))
                .build();

        // The stored push registration id and the sign-up type are sent with the request.
        // loginType is captured again by the success callback, which encrypts it.
        String pushtoken = Preferences.getInstance(getActivity()).getRegId();

        String loginType = Preferences.getInstance(getActivity()).getSnsType();

        // The call is asynchronous. Retrofit queues it and later runs success or failure on the
        // main thread, so this method returns before any result arrives.
        restAdapter.create(AuthService.class).createAccount("application/json",
                loginType,
                email,
                passwd,
                imageUrl,
                pushtoken,
                divice,
                new Callback<SignUpResult>() {
            @Override
            public void success(SignUpResult signUpResult, Response response) {
                // A callback can arrive after the fragment has been removed. Returning early
                // avoids calling getString and getActivity on a detached fragment.
                if (!isAdded()) return;
                Log.d(TAG, "[success+create account : result >>  " + signUpResult.getResult());
                // Only the literal result "success" takes this branch. Any other value, including
                // null, takes the error branch.
                if (TextUtils.equals(signUpResult.getResult(), "success") == true) {
                    String encUserId = "";
                    try {
                        // Line breaks are stripped from the encrypted output. If encryption
                        // throws, encUserId stays empty and that empty value is used below.
                        encUserId = CryptoHandler.getInstance().encrypt(Preferences.getInstance(getActivity()).getEmail()).replaceAll("\n", "");
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    } catch (NoSuchPaddingException e) {
                        e.printStackTrace();
                    } catch (IllegalBlockSizeException e) {
                        e.printStackTrace();
                    } catch (BadPaddingException e) {
                        e.printStackTrace();
                    } catch (InvalidKeyException e) {
                        e.printStackTrace();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    } catch (InvalidAlgorithmParameterException e) {
                        e.printStackTrace();
                    }

                    String encType = "";
                    try {
                        encType = CryptoHandler.getInstance().encrypt(loginType).replaceAll("\n", "");
                    } catch (NoSuchAlgorithmException e) {
                        e.printStackTrace();
                    } catch (NoSuchPaddingException e) {
                        e.printStackTrace();
                    } catch (IllegalBlockSizeException e) {
                        e.printStackTrace();
                    } catch (BadPaddingException e) {
                        e.printStackTrace();
                    } catch (InvalidKeyException e) {
                        e.printStackTrace();
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    } catch (InvalidAlgorithmParameterException e) {
                        e.printStackTrace();
                    }

                    // The push token is read again only so it can be logged.
                    String pushtoken = Preferences.getInstance(getActivity()).getRegId();

                    Log.d(TAG, "[create:token   ****");
                    Log.d(TAG, "[create:pushtoken   " + pushtoken);

                    String authorization = null;
                    try {
                        // The authorization value is produced by CryptoHandler.transformString
                        // from the encrypted email and the token the server returned. Its line
                        // breaks are stripped before it is saved.
                        authorization = CryptoHandler.getInstance().transformString(encUserId, signUpResult.getToken());
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    authorization = authorization.replaceAll("\n", "");

                    Preferences.getInstance(getActivity()).saveAuthorization(authorization);
                    // The sns type is overwritten with its encrypted form, so later reads of
                    // getSnsType return the encrypted string, not the plain type.
                    Preferences.getInstance(getActivity()).saveSnsType(encType);



                    //create account 성공하면
                    Common.getInstance().goAuthAfterCreateAccountFragment(getActivity());


                } else {
                    // This default message is kept unless a code below replaces it. A "character"
                    // code sets the password-length text. A "type" code can set the
                    // already-registered text. The codes "emailSize", "emailCheck", "series",
                    // "match" and "length" leave the default unchanged.
                    String message = "Please complete all fields.";
                    if (TextUtils.equals(signUpResult.getCode(), "emailSize") == true) {

                    }
                    if (TextUtils.equals(signUpResult.getCode(), "type") == true) {
                        // Only the four listed types produce the already-registered message, with
                        // the type as prefix; for example, "facebook" followed by that string. Any
                        // other type keeps the default.
                        if (TextUtils.equals(signUpResult.getType(), "normal") == true
                                ||
                                TextUtils.equals(signUpResult.getType(), "facebook") == true
                                        ||
                                TextUtils.equals(signUpResult.getType(), "linkedin") == true
                                        ||
                                TextUtils.equals(signUpResult.getType(), "weibo") == true
                                ) {
                            message = signUpResult.getType() + getString(R.string.registered_already_modhello) ;
                        }
                    }
                    if (TextUtils.equals(signUpResult.getCode(), "emailCheck") == true) {

                    }
                    if (TextUtils.equals(signUpResult.getCode(), "series") == true) {

                    }
                    if (TextUtils.equals(signUpResult.getCode(), "match") == true) {

                    }
                    if (TextUtils.equals(signUpResult.getCode(), "character") == true) {
                        message = "Password must be between 8~20 characters and must contain English letters.";
                    }
                    if (TextUtils.equals(signUpResult.getCode(), "length") == true) {

                    }
                    sendMessage(3, message, 8);
                }

                // Ends the dialog for both the success and the error branch of a completed
                // response.
                dialog.end();

            }

            @Override
            public void failure(RetrofitError retrofitError) {
                if (!isAdded()) return;
                Log.d(TAG, "[failure:signUp ######  " + retrofitError.toString());
                Log.d(TAG, "[failure:getUrl  " + retrofitError.getUrl());
                Log.d(TAG, "[failure:message  " + retrofitError.getMessage());
                // A transport or HTTP error shows a generic failure message and then finishes the
                // hosting Activity. The message uses the Activity captured in onCreateView.
                String message = getString(R.string.create_account_fail);
                Utils.getInstance(getActivity()).showMessage(currentActivity, message);

                //현재 activity 종료 후 닫음
                getActivity().finish();
                dialog.end();
            }
        });
    }


    /**
     * Builds a non-cancelable alert titled with the app name and a single OK button whose listener
     * does nothing beyond the dialog's default dismissal. The currentActivity parameter shadows
     * the field of the same name.
     */
    public void showEndAlert(Activity currentActivity, String message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(currentActivity);

        // 타이틀설정
        alertDialogBuilder.setTitle(getString(R.string.app_name));

        // 메세지 설정
        alertDialogBuilder
                .setMessage(
                        message)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.alert_app_ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        // Alert 다이얼로그 생성
        AlertDialog alertDialog = alertDialogBuilder.create();

        // Alert 보여주기
        alertDialog.show();
    }

}
