/*
 * Sends a password-change request to the server after the user confirms it in a dialog. When the
 * view is built, ButterKnife binds three password fields through the generated
 * ChangePasswdFragment$$ViewInjector, and the fragment registers a listener with the hosting
 * WorkRegisterActivity; that listener calls showConfirmAlert. Confirming checks that the new and
 * repeated passwords match, then shows a progress dialog. It next builds a Retrofit adapter with a
 * Gson converter and sends the current and new passwords together with stored authorization
 * values. The asynchronous callback turns the server's result and error code into a user-facing
 * message and closes the progress dialog, as long as the fragment is still attached.
 */
package com.valvolin.fam.register.fragment.profile;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valvolin.fam.R;
import com.valvolin.fam.register.activity.ChangePasswdActivity;
import com.valvolin.fam.register.activity.WorkRegisterActivity;
import com.valvolin.fam.register.base.BaseFragment;
import com.valvolin.fam.register.custom.CustomProgressDialog;
import com.valvolin.fam.register.deserializer.ChangePwDeserializer;
import com.valvolin.fam.register.network.NetworkUtils;
import com.valvolin.fam.register.result.ChangePwResult;
import com.valvolin.fam.register.service.ProfileService;
import com.valvolin.fam.register.utils.Preferences;
import com.valvolin.fam.register.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.okhttp.OkHttpClient;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.OkClient;
import retrofit.client.Response;
import retrofit.converter.GsonConverter;

/**
 * Lets the user change the account password.
 */
public class ChangePasswdFragment extends BaseFragment {

    /**
     * The tag is built from ChangePasswdActivity rather than this class, so this fragment's log
     * lines appear under the activity's canonical name.
     */
    public static final String TAG = ChangePasswdActivity.class.getCanonicalName();

    /**
     * The three fields are assigned by ChangePasswdFragment$$ViewInjector.inject and nulled by
     * reset in onDestroyView. showConfirmAlert reads them when the positive button is clicked, so
     * they must still be bound at that moment.
     */
    @InjectView(R.id.cur_passwd_edit)
    EditText curPasswdEdit;
    @InjectView(R.id.new_passwd_edit)
    EditText newPasswdEdit;
    @InjectView(R.id.confirm_passwd_edit)
    EditText confirmPasswdEdit;

    /**
     * Created once per view in onCreateView. It is shown just before the request and ended in
     * either Retrofit callback.
     */
    public CustomProgressDialog dialog;


    public static ChangePasswdFragment newInstance() {
        return new ChangePasswdFragment();
    }


    /**
     * Android recreates fragments through this public no-argument constructor via reflection, so
     * it must remain.
     */
    public ChangePasswdFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_change_passwd, container, false);
        // Uses findRequiredView for each of the three ids, so a layout missing any of them fails
        // here with an exception.
        ButterKnife.inject(this, view);

        // Keeps the soft keyboard hidden when the screen opens; it appears only after the user
        // taps a field.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Built here rather than at click time, so both callbacks of a request end the same dialog
        // instance that was shown.
        dialog = new CustomProgressDialog(getActivity());

        ((WorkRegisterActivity) getActivity()).setChangePasswdlListener(new WorkRegisterActivity.ChangePasswdlListener() {
            // The host activity invokes this when its change-password action fires. The cast above
            // means this fragment works only inside WorkRegisterActivity; under any other host,
            // onCreateView throws ClassCastException.
            @Override
            public void onChangePasswd() {
                Log.d(TAG, "[onChangePasswd] ");

                // Each trigger opens a new confirmation dialog; nothing is sent until its positive
                // button is pressed.
                showConfirmAlert();
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Nulls all three password fields through the generated reset method, so they are unusable
        // until the next onCreateView.
        ButterKnife.reset(this);
    }


    /** Asks for confirmation, then sends the password change request. */
    public void showConfirmAlert(){

        // Built on the current activity, so this method needs the fragment to be attached when it
        // is called.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

        alertDialogBuilder.setTitle(getString(R.string.app_name));

        alertDialogBuilder
                .setMessage(getString(R.string.change_your_passwd))
                .setPositiveButton(getString(R.string.alert_app_ok),new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dlg, int which) {

                        // TextUtils.equals compares contents and tolerates null. For example,
                        // "abc123" against "abc124" fails here, shows the mismatch message and
                        // returns before the progress dialog or any network work starts.
                        if (!TextUtils.equals(newPasswdEdit.getText().toString(), confirmPasswdEdit.getText().toString())) {
                            Utils.getInstance(getActivity()).showMessage(getActivity(), getString(R.string.passwd_confirm_mismatch));
                            return;
                        }
                        // Shown before the request is built so it covers the whole round trip;
                        // only the callbacks below end it.
                        dialog.show();

                        // ChangePwResult is parsed by ChangePwDeserializer instead of Gson's
                        // default field mapping. Any dates elsewhere are read with the given
                        // pattern, which includes a zone offset.
                        Gson gson = new GsonBuilder()
                                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                                .registerTypeAdapter(ChangePwResult.class, new ChangePwDeserializer())
                                .create();

                        OkHttpClient client = null;
                        try {
                            client = NetworkUtils.getInstance(getActivity()).trustcert();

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

                        // Authorization and SNS type are read from Preferences on each click and
                        // passed as arguments to requestChangePasswd.
                        String authorization = Preferences.getInstance(getActivity()).getAuthorization();
                        String snsType = Preferences.getInstance(getActivity()).getSnsType();

                        // A new adapter is built per click. BASIC logging records only the request
                        // method, URL and response status, not bodies.
                        RestAdapter restAdapter = new RestAdapter.Builder()
                                .setLogLevel(RestAdapter.LogLevel.BASIC)
                                .setEndpoint(" https://api.contest-portal.example/")
                                .setConverter(new GsonConverter(gson))
                                .setClient(new OkClient(client))
                                .build();

                        // Only the lengths of the fields are logged, not the typed text.
                        Log.d(TAG, "[showConfirmAlert:curPasswdEdit  " + curPasswdEdit.getText().length());
                        Log.d(TAG, "[showConfirmAlert:newPasswdEdit  " + newPasswdEdit.getText().length());
                        Log.d(TAG, "[showConfirmAlert:confirmPasswdEdit  " + confirmPasswdEdit.getText().length());

                        // Retrofit runs the request asynchronously and delivers success or failure
                        // on the main thread. The current and new passwords are read from the
                        // fields at this moment; confirmPasswdEdit serves only the match check
                        // above.
                        restAdapter.create(ProfileService.class).requestChangePasswd("application/json", authorization, snsType,
                                curPasswdEdit.getText().toString(), newPasswdEdit.getText().toString(), new Callback<ChangePwResult>() {
                                    @Override
                                    public void success(ChangePwResult changePwResult, Response response) {
                                        // The reply can arrive after the user has left the screen.
                                        // Without this check, getString and getActivity would run
                                        // on a detached fragment, and getString throws there.
                                        if (!isAdded()) return;
                                        Log.d(TAG, "[success:result  " + changePwResult.getResult());
                                        Log.d(TAG, "[success:message  " + changePwResult.getMessage());

                                        String message = null;
                                        // Only the exact, case-sensitive result "success" counts
                                        // as success. Any other value, including null, goes to the
                                        // error-code lookup.
                                        if (TextUtils.equals(changePwResult.getResult(), "success")){
                                            message = getString(R.string.your_passwd_changed);
                                        }else{

                                            // Maps the server's error code to a message. For
                                            // example, code "samePW" selects passwd_same_current,
                                            // while an unrecognised or null code falls through to
                                            // change_passwd_fail.
                                            if (TextUtils.equals(changePwResult.getCode(), "length")){
                                                message = getString(R.string.passwd_character_must_be_length);
                                            }else if (TextUtils.equals(changePwResult.getCode(), "character")){
                                                message = getString(R.string.passwd_include_english_letters);
                                            }else if (TextUtils.equals(changePwResult.getCode(), "match")){
                                                message = getString(R.string.passwd_same_email);
                                            }else if (TextUtils.equals(changePwResult.getCode(), "series")){
                                                message = getString(R.string.passwd_contain_sequential);
                                            } else if (TextUtils.equals(changePwResult.getCode(), "samePW")) {
                                                message = getString(R.string.passwd_same_current);
                                            }else if (TextUtils.equals(changePwResult.getCode(), "currentPW")) {
                                                message = getString(R.string.passwd_incorrect);
                                            }else{
                                                message = getString(R.string.change_passwd_fail);
                                            }
                                        }

                                        // The same showMessage call reports success and every
                                        // failure code.
                                        Utils.getInstance(getActivity()).showMessage(getActivity(), message);

                                        // Ends the progress dialog that was shown before the
                                        // request.
                                        dialog.end();

                                    }

                                    @Override
                                    public void failure(RetrofitError retrofitError) {
                                        if (!isAdded()) return;

                                        // Network or HTTP failures only log the URL and message;
                                        // the user sees the progress dialog close with no message.
                                        Log.d(TAG, "[failure:getUrl  " + retrofitError.getUrl());
                                        Log.d(TAG, "[failure:message  " + retrofitError.getMessage());

                                        dialog.end();
                                    }
                                });

                    }
                })
                .setNegativeButton(getString(R.string.alert_app_cancel), new DialogInterface.OnClickListener() {
                    // Empty handler: AlertDialog dismisses itself on any button click, so
                    // cancelling needs no code.
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                }).create();

        // Builds the dialog from the builder's title, message and buttons; show then displays it
        // over the activity.
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
}
