/*
 * Sends a password-reset request for the email typed on the screen and reports the outcome in an
 * alert. onCreateView binds the view, hides the soft keyboard and registers a listener on the host
 * AuthActivity. When the activity fires onClickPasswdCheck, the fragment shows the progress dialog
 * and calls requestForgotPasswd. That method reads the email, builds a Retrofit adapter with its
 * own deserializer and sends the request. The callback maps the server's result and code to a
 * string resource, shows it and ends the dialog.
 */
package com.valvolin.fam.register.fragment.create_account;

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
import com.valvolin.fam.register.activity.AuthActivity;
import com.valvolin.fam.register.base.BaseFragment;
import com.valvolin.fam.register.custom.CustomProgressDialog;
import com.valvolin.fam.register.deserializer.ForgotPasswdDeserializer;
import com.valvolin.fam.register.network.NetworkUtils;
import com.valvolin.fam.register.result.ForgotPasswdResult;
import com.valvolin.fam.register.service.AuthService;
import com.valvolin.fam.register.utils.AlertManager;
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

public class ForgotPasswdFragment extends BaseFragment {

    public static final String TAG = ForgotPasswdFragment.class.getCanonicalName();

    @InjectView(R.id.email_edit)
    EditText emailEdit;

    /**
     * Built in onCreateView; it is opened by the activity's listener and ended by both request
     * callbacks.
     */
    CustomProgressDialog dialog;

    /**
     * コンストラクタ
     */
    public static ForgotPasswdFragment newInstance() {
        return new ForgotPasswdFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forgot_passwd, container, false);

        ButterKnife.inject(this, view);

        dialog = new CustomProgressDialog(ForgotPasswdFragment.this.getActivity());

        // Keeps the soft keyboard hidden when the screen appears.
        this.getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        ((AuthActivity) getActivity()).setForgotPasswdlListener(new AuthActivity.ForgotPasswdlListener(){
            // Casting getActivity() to AuthActivity means this fragment works only inside that
            // activity. The request is started from there, since no button on this screen is
            // bound.
            @Override
            public void onClickPasswdCheck() {
                Log.d(TAG, "[onClickPasswdCheck]");

                try {
                    dialog.show();
                    requestForgotPasswd();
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


            }
        });

        return view;
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();

        ButterKnife.reset(this);
    }

    public void setEditTextEvent(){

    }

    /**
     * The email is read from emailEdit at call time, so the view must still be bound. An empty
     * email is sent unchanged.
     */
    public void requestForgotPasswd() throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException, KeyManagementException {

        GsonBuilder gsonBuilder = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .registerTypeAdapter(ForgotPasswdResult.class, new ForgotPasswdDeserializer());

        Gson gson = gsonBuilder.create();

        OkHttpClient client  = NetworkUtils.getInstance(getActivity()).trustcert();


        RestAdapter restAdapter = new RestAdapter.Builder()
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setEndpoint(" https://api.service.example/")
                .setConverter(new GsonConverter(gson))
                .setClient(new OkClient(client))
                .build();

        restAdapter.create(AuthService.class).requestForgotPasswd(
                "application/json",
                emailEdit.getText().toString(),

                new Callback<ForgotPasswdResult>() {
                    @Override
                    public void success(ForgotPasswdResult forgotPasswdResult, Response response) {
                        // Returns if the fragment is detached, because getString needs an attached
                        // activity.
                        if (!isAdded()) return;
                        Log.d(TAG, "[success:result  "       + forgotPasswdResult.getResult());
                        Log.d(TAG, "[success:messaeg  "      + forgotPasswdResult.getMessage());

                        // Starts from the generic failure text. The result "success" gives
                        // send_email_success, the code "sendFail" gives send_passwd_email, the
                        // code "notFound" gives registered_user_not_have, and any other code keeps
                        // send_email_fail.
                        String message = getString(R.string.send_email_fail);

                        if(TextUtils.equals(forgotPasswdResult.getResult(), "success") == true){
                            message = getString(R.string.send_email_success);
                        }else{
                            // sendFailなら送信に失敗したメッセージを返す
                            if(TextUtils.equals(forgotPasswdResult.getCode(), "sendFail") == true){
                                message = getString(R.string.send_passwd_email);
                            }

                            // notFoundなら登録されていないユーザーなのでメッセージを出す
                            if(TextUtils.equals(forgotPasswdResult.getCode(), "notFound") == true){
                                message = getString(R.string.registered_user_not_have);
                            }

                        }

                        AlertManager.getInstance().showAlert(
                                ForgotPasswdFragment.this.getActivity(),
                                message
                        );

                        // The dialog is ended after the alert on this path and on the failure
                        // path.
                        dialog.end();
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        if (!isAdded()) return;

                        Log.d(TAG, "[failure:getUrl  "      + retrofitError.getUrl());
                        Log.d(TAG, "[failure:message  "     + retrofitError.getMessage());

                        // Any transport or HTTP failure shows the same generic failure text.
                        String message = getString(R.string.send_email_fail);


                        AlertManager.getInstance().showAlert(
                                ForgotPasswdFragment.this.getActivity(),
                                message
                        );

                        dialog.end();
                    }
                }
        );
    }

}
