/*
 * Third step of account creation: it takes the password, checks the profile data saved by earlier
 * steps and signs the user up with the server. A tap on the done button saves the password to
 * Preferences, checks the network, shows the progress dialog and calls requestCreateAccount. That
 * method checks the stored fields in a fixed order and then calls the twelve-argument overload.
 * The overload chains two Retrofit calls: createAccount, then, on success, requestProfileEdit with
 * an authorization built from the returned token, before moving to the authentication screen.
 * Server-side sign-up errors reach an alert through a handler message, and the host activity
 * supplies the privacy and terms actions through CreateAccountStep03Callbacks.
 */
package com.valvolin.fam.register.fragment.create_account;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.valvolin.fam.R;
import com.valvolin.fam.register.base.BaseFragment;
import com.valvolin.fam.register.common.Common;
import com.valvolin.fam.register.custom.BackPressEditText;
import com.valvolin.fam.register.custom.CustomProgressDialog;
import com.valvolin.fam.register.deserializer.ProfileEditDeserializer;
import com.valvolin.fam.register.deserializer.SignUpDeserializer;
import com.valvolin.fam.register.network.NetworkUtils;
import com.valvolin.fam.register.result.ProfileEditResult;
import com.valvolin.fam.register.result.SignUpResult;
import com.valvolin.fam.register.service.AuthService;
import com.valvolin.fam.register.service.ProfileService;
import com.valvolin.fam.register.utils.AlertManager;
import com.valvolin.fam.register.utils.CryptoHandler;
import com.valvolin.fam.register.utils.Preferences;
import com.valvolin.fam.register.utils.Utils;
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

public class CreateAccountStep03Fragment extends BaseFragment {

    public static final String TAG = CreateAccountStep03Fragment.class.getCanonicalName();

    /**
     * コールバックリスナ
     */
    public interface CreateAccountStep03Callbacks {
        /**
         * Implemented by the host activity, which onAttach requires; taps on the privacy and terms
         * images are forwarded here.
         */
        public void onClickPrivacy();
        public void onClickTerms();
    }

    /**
     * Set in onCreateView; showEndAlert takes its activity as a parameter instead of reading this
     * field.
     */
    Activity currentActivity;

    /**
     * Holds the attached activity from onAttach until onDetach sets it to null, which is why both
     * forwarding click handlers check it for null.
     */
    CreateAccountStep03Callbacks mCallbacks;

    /**
     * Created in onCreateView and shown by the done click before a request; it is ended in the
     * validation-failure branch and in each callback of the request chain.
     */
    public CustomProgressDialog dialog;

    @InjectView(R.id.passwd_edit)
    BackPressEditText passwdEdit;

    @InjectView(R.id.privacy_text)
    ImageView privacyImage;

    @InjectView(R.id.terms_image)
    ImageView termsImage;

    @InjectView(R.id.back_button)
    ImageView backButton;

    @InjectView(R.id.done_button)
    ImageView doneButton;

    @InjectView(R.id.by_creating_image)
    ImageView byCreatingImage;

    @InjectView(R.id.and_image)
    ImageView andImage;


    /**
     * コンストラクタ
     */
    public static CreateAccountStep03Fragment newInstance() {
        return new CreateAccountStep03Fragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Replaces the inherited handler with one that turns what 3 into a send-message alert and
        // ignores every other value. It returns false, so the Handler's own handleMessage also
        // runs.
        handler = new android.os.Handler(new android.os.Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {

                switch (message.what){
                    // The value 3 is the one passed to sendMessage in the sign-up callback. obj
                    // must be the message String and arg1 an int code, or the cast fails or the
                    // alert gets wrong input.
                    case 3:

                        String errorMsg = (String) message.obj;
                        int error = message.arg1;

                        Log.d(TAG, "[CreateAccountStep03Fragment]    MSG_SHOW_ALERT");
                        AlertManager.getInstance().showSendMessageAlert(
                                CreateAccountStep03Fragment.this.getActivity(),
                                errorMsg,
                                error, Preferences.getInstance(CreateAccountStep03Fragment.this.getActivity()).getSnsType(),
                                BaseFragment.handler);
                        break;
                    default:
                        break;
                }

                return false;
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_account_step03, container, false);

        // Binds the annotated view fields and click methods to the inflated view; those fields are
        // null before this call and again after onDestroyView.
        ButterKnife.inject(this, view);

        currentActivity = getActivity();

        // A new dialog is built each time the view is created.
        dialog = new CustomProgressDialog(this.getActivity());

        // initForcusEvent
        setEditTextEvent();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Clears the bound views so the fragment does not hold the destroyed layout. Request
        // callbacks that arrive later use only dialog, not these fields.
        ButterKnife.reset(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails at attach time, with a clearer message, when the host activity does not implement
        // the callbacks.
        try {
            mCallbacks = (CreateAccountStep03Callbacks) activity;
        }catch (ClassCastException e){
            throw new ClassCastException("Activity must implement CreateAccountStep03Callbacks.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCallbacks = null;
    }

    @OnClick(R.id.privacy_text)
    public void OnClickPrivacyImage()
    {
        if(mCallbacks != null)
            mCallbacks.onClickPrivacy();
    }

    @OnClick(R.id.terms_image)
    public void OnClickTermImage()
    {
        if(mCallbacks != null)
            mCallbacks.onClickTerms();
    }

    @OnClick(R.id.back_button)
    public void OnClickBackButton()
    {
        // Goes back to step 02 through Common; the password typed on this screen is not saved on
        // this path.
        Common.getInstance().goCreateAccountStep02(getActivity());
    }

    @OnClick(R.id.done_button)
    public void OnClickDoenButton()
    {
        // The password is saved before the network check and before validation, because
        // requestCreateAccount reads it back from Preferences, not from the edit text.
        Preferences.getInstance(getActivity()).savePasswd(passwdEdit.getText().toString());

        // インターネットの状態を確認する
        if (Utils.getInstance(getActivity()).isOnline(getActivity()) == true){

            try {
                // The dialog is shown before the request so that the validation branch or a
                // callback can end it. The checked exceptions declared by the request are only
                // printed here.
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

        }else{
            AlertManager.getInstance().showAlert(
                    CreateAccountStep03Fragment.this.getActivity(),
                    getString(R.string.network_state_disconnect)
            );
        }

    }

    /**
     * Logs the stored profile, then checks the required fields in a fixed order and reports only
     * the first empty one. Example: with first name and email both empty, the chain stops at the
     * first-name check and only create_account_value_firstname_no is shown. Phone number and photo
     * URL are not checked, so they may be empty.
     */
    public void requestCreateAccount() throws IOException, CertificateException, NoSuchAlgorithmException, InvalidKeyException, InvalidAlgorithmParameterException, NoSuchPaddingException, BadPaddingException, KeyStoreException, IllegalBlockSizeException, KeyManagementException {

        Log.d(TAG, "[requestCreateAccount:lastName  "                           + Preferences.getInstance(this.getActivity()).getLastName());
        Log.d(TAG, "[requestCreateAccount:firstName  "                          + Preferences.getInstance(this.getActivity()).getFirstName());
        Log.d(TAG, "[requestCreateAccount:emailAddress  "                       + Preferences.getInstance(this.getActivity()).getEmail());
        Log.d(TAG, "[requestCreateAccount:birthDay  "                           + Preferences.getInstance(this.getActivity()).getBirthDay());
        Log.d(TAG, "[requestCreateAccount:gender  "                             + Preferences.getInstance(this.getActivity()).getGender());
        Log.d(TAG, "[requestCreateAccount:country  "                            + Preferences.getInstance(this.getActivity()).getCountry());
        Log.d(TAG, "[requestCreateAccount:countryCode  "                        + Preferences.getInstance(this.getActivity()).getCountryCode());
        Log.d(TAG, "[requestCreateAccount:city  "                               + Preferences.getInstance(this.getActivity()).getCity());
        Log.d(TAG, "[requestCreateAccount:lang  "                               + Preferences.getInstance(this.getActivity()).getLang());
        Log.d(TAG, "[requestCreateAccount:language_id  "                        + Preferences.getInstance(this.getActivity()).getLangCode());
        Log.d(TAG, "[requestCreateAccount:phoneNumber  "                        + Preferences.getInstance(this.getActivity()).getPhoneNumber());
        Log.d(TAG, "[requestCreateAccount:photoUrl  "                           + Preferences.getInstance(this.getActivity()).getPhotoUrl());

        String alertMessage = "";


        if(TextUtils.isEmpty(Preferences.getInstance(getActivity()).getFirstName()) == true){
            alertMessage = getString(R.string.create_account_value_firstname_no);
        }else if(TextUtils.isEmpty(Preferences.getInstance(getActivity()).getLastName()) == true){
            alertMessage = getString(R.string.create_account_value_lastname_no);
        }else if(TextUtils.isEmpty(Preferences.getInstance(getActivity()).getEmail()) == true){
            alertMessage = getString(R.string.create_account_value_email_no);
        }else if(TextUtils.isEmpty(Preferences.getInstance(getActivity()).getBirthDay()) == true){
            alertMessage = getString(R.string.create_account_value_birthday_no);
        }else if(TextUtils.isEmpty(Preferences.getInstance(getActivity()).getGender()) == true){
            alertMessage = getString(R.string.create_account_value_gender_no);
        }else if(TextUtils.isEmpty(Preferences.getInstance(getActivity()).getCountry()) == true){
            alertMessage = getString(R.string.create_account_value_country);
        }else if(TextUtils.isEmpty(Preferences.getInstance(getActivity()).getCountryCode()) == true){
            alertMessage = getString(R.string.create_account_value_country_code);
        }else if(TextUtils.isEmpty(Preferences.getInstance(getActivity()).getCity()) == true){
            alertMessage = getString(R.string.create_account_value_city_no);
        }else if(TextUtils.isEmpty(Preferences.getInstance(getActivity()).getLang()) == true){
            alertMessage = getString(R.string.create_account_value_language);
        }else if(TextUtils.isEmpty(Preferences.getInstance(getActivity()).getLangCode()) == true){
            alertMessage = getString(R.string.create_account_value_language_code);
        }else if(TextUtils.isEmpty(Preferences.getInstance(getActivity()).getPasswd()) == true){
            alertMessage = getString(R.string.create_account_value_password_no);
        }


        // An empty alertMessage means every check passed. The values are then read again from
        // Preferences and sent along with the device string "android".
        if(TextUtils.equals(alertMessage, "") == true){

            requestCreateAccount(  Preferences.getInstance(this.getActivity()).getFirstName(),
                    Preferences.getInstance(this.getActivity()).getLastName(),
                    Preferences.getInstance(this.getActivity()).getEmail(),
                    Preferences.getInstance(this.getActivity()).getPasswd(),
                    Preferences.getInstance(this.getActivity()).getPhoneNumber(),
                    Preferences.getInstance(this.getActivity()).getCountryCode(),
                    Preferences.getInstance(this.getActivity()).getCity(),
                    Preferences.getInstance(this.getActivity()).getBirthDay(),
                    Preferences.getInstance(this.getActivity()).getGender(),
                    Preferences.getInstance(this.getActivity()).getLangCode(),
                    Preferences.getInstance(this.getActivity()).getPhotoUrl(),
                    "android");

        }else{
            // On a validation failure the alert is shown, and the dialog opened by the done click
            // is closed here.
            showEndAlert(CreateAccountStep03Fragment.this.getActivity(), alertMessage);
            dialog.end();
        }
    }

    /**
     * Creates the account with the login type (facebook or linkedin), then sends the profile and
     * goes on as e-mail sign-up does.
     */
    protected void requestCreateAccount(final String firstName,
                                        final String lastName,
                                        String email,
                                        String passwd,
                                        String contact,
                                        final String countryCode,
                                        final String city,
                                        final String birth,
                                        final String sex,
                                        final String langId,
                                        final String imageUrl,
                                        String divice
                                        ) throws NoSuchPaddingException, IOException, InvalidAlgorithmParameterException, NoSuchAlgorithmException, IllegalBlockSizeException, BadPaddingException, InvalidKeyException, CertificateException, KeyStoreException, KeyManagementException {

        // The date format and the two deserializers set how Gson reads the sign-up and
        // profile-edit responses; both chained calls share this adapter.
        GsonBuilder gsonBuilder = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .registerTypeAdapter(SignUpResult.class, new SignUpDeserializer())
                .registerTypeAdapter(ProfileEditResult.class, new ProfileEditDeserializer());

        Gson gson = gsonBuilder.create();

        // The HTTP client comes from NetworkUtils.trustcert. Its checked exceptions are passed up
        // through both requestCreateAccount methods to the done click.
        OkHttpClient client  = NetworkUtils.getInstance(getActivity()).trustcert();

        final RestAdapter restAdapter = new RestAdapter.Builder()
                .setLogLevel(RestAdapter.LogLevel.BASIC)
                .setEndpoint(" https://api.service.example/")
                .setConverter(new GsonConverter(gson))
                .setClient(new OkClient(client))
                .build();

        // The push registration id and the login type come from Preferences; loginType is final
        // because the success callback encrypts it.
        String pushtoken = Preferences.getInstance(getActivity()).getRegId();
        final String loginType = Preferences.getInstance(getActivity()).getSnsType();
        String phone = new String();

        // A non-empty contact gets a leading plus, e.g. "819012345678" becomes "+819012345678". An
        // empty or null contact gives the empty string.
        if(TextUtils.isEmpty(contact) == false){
            phone = "+" + contact;
        }else{
            phone = "";
        }

        Log.d(TAG, "[requestCreateAccount:phone  "                      + phone);
        Log.d(TAG, "[requestCreateAccount:countryCode  "                + countryCode);

        // Copied to a final local so that the nested profile-edit callback can capture it.
        final String contactPhone = phone;

        restAdapter.create(AuthService.class).createAccount("application/json", loginType, email, passwd, imageUrl,
                pushtoken, divice, new Callback<SignUpResult>() {
            @Override
            public void success(SignUpResult signUpResult, Response response) {
                // Each callback returns at once if the fragment is no longer added, because
                // getActivity() would be null and getString would throw.
                if (!isAdded()) return;
                Log.d(TAG, "[success+create account : result >>  " + signUpResult.getResult());
                // Only the exact result "success" goes on to the profile edit; any other result
                // value goes to the error branch.
                if (TextUtils.equals(signUpResult.getResult(), "success") == true) {
                    String authorization = "";
                    String encType = "";
                    try {
                        // Builds the authorization from the encrypted email and the returned
                        // token, stripping newlines from each encrypted string. If any step
                        // throws, authorization and encType stay empty and are still saved and
                        // sent.
                        String encUserId = CryptoHandler.getInstance().encrypt(Preferences.getInstance(getActivity()).getEmail()).replaceAll("\n", "");
                        encType = CryptoHandler.getInstance().encrypt(loginType).replaceAll("\n", "");
                        authorization = CryptoHandler.getInstance().transformString(encUserId, signUpResult.getToken()).replaceAll("\n", "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Saves the authorization and replaces the stored SNS type with its encrypted
                    // form, so later reads of getSnsType return the encrypted value.
                    Preferences.getInstance(getActivity()).saveAuthorization(authorization);
                    Preferences.getInstance(getActivity()).saveSnsType(encType);

                    // then the profile, first and last name in their own fields
                    restAdapter.create(ProfileService.class).requestProfileEdit("application/json", authorization, encType,
                            firstName, lastName, "", countryCode, city, sex, contactPhone, langId, birth, imageUrl,
                            new Callback<ProfileEditResult>() {
                        // Success and failure of the profile edit both end the dialog and move on
                        // to the authentication screen, because the account already exists at this
                        // point.
                        @Override
                        public void success(ProfileEditResult profileEditResult, Response response) {
                            if (!isAdded()) return;
                            Log.d(TAG, "[success:profileEdit  " + profileEditResult.getResult());
                            dialog.end();
                            Common.getInstance().goAuthAfterCreateAccountFragment(getActivity());
                        }

                        @Override
                        public void failure(RetrofitError retrofitError) {
                            if (!isAdded()) return;
                            Log.d(TAG, "[failure:profileEdit  " + retrofitError.toString());
                            dialog.end();
                            Common.getInstance().goAuthAfterCreateAccountFragment(getActivity());
                        }
                    });
                } else {
                    // Default text for any other code. The code "type" puts the returned type in
                    // front of the already-registered string, and "character" gives the
                    // password-rule text.
                    String message = "Please complete all fields.";
                    if (TextUtils.equals(signUpResult.getCode(), "type") == true) {
                        message = signUpResult.getType() + getString(R.string.registered_already_modhello);
                    }
                    if (TextUtils.equals(signUpResult.getCode(), "character") == true) {
                        message = "Password must be between 8~20 characters and must contain English letters.";
                    }
                    // 3 is the what value that the onCreate handler turns into an alert, and 8 is
                    // passed as its int argument.
                    sendMessage(3, message, 8);
                    dialog.end();
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                if (!isAdded()) return;
                Log.d(TAG, "[failure:signUp ######  " + retrofitError.toString());
                // A transport or HTTP failure of sign-up only logs and closes the dialog; no alert
                // is shown.
                dialog.end();
            }
        });
    }

    /**
     * Shows a non-cancelable dialog titled with the app name. The OK listener is empty, so the
     * button only closes it. The currentActivity parameter hides the field of the same name.
     */
    public void showEndAlert(Activity currentActivity, String message){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(currentActivity);

        // 且つ メッセージを表示する
        alertDialogBuilder.setTitle(getString(R.string.app_name));
        alertDialogBuilder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton(getString(R.string.alert_app_ok),new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {

                    }

                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    public void setEditTextEvent(){


    }

}
