/*
 * Lets the user choose a role by tapping one of two images, each confirmed through a
 * RoleAlertDialog. Confirming the judge image stores "public"/"single" in the static userType and
 * members fields, then sends a registration request through Retrofit; on success it opens the work
 * register activity. Confirming the designer image clears both fields to "notEntry" and opens
 * designer selection. The static fields are shared by every instance: newInstance writes them, the
 * dialog callbacks overwrite them, and onCreateView and requestRegistentry read them.
 */
package com.valvolin.fam.register.fragment.user;

import android.content.Intent;
import android.os.Bundle;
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
import com.valvolin.fam.register.custom.CustomProgressDialog;
import com.valvolin.fam.register.dailog.RoleAlertDialog;
import com.valvolin.fam.register.deserializer.RegistentryDeserializer;
import com.valvolin.fam.register.network.NetworkUtils;
import com.valvolin.fam.register.result.RegistentryResult;
import com.valvolin.fam.register.service.RegisterEntryService;
import com.valvolin.fam.register.utils.AlertManager;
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

public class UserSelectFragment extends BaseFragment {

    public static final String TAG = UserSelectFragment.class.getCanonicalName();
    /**
     * Static, so the last value written by newInstance or a dialog callback applies to every
     * instance and lasts as long as the class stays loaded.
     */
    public static String userType;
    public static String members;
    /**
     * Created in onCreateView, so requestRegistentry only works after the view exists; it is shown
     * before the request and ended in both callbacks.
     */
    public CustomProgressDialog dialog;

    @InjectView(R.id.designer_image)ImageView designerImage;
    @InjectView(R.id.judge_image)ImageView judgeImage;

    /**
     * The arguments go into the static fields rather than a Bundle, so the returned fragment
     * itself carries no state.
     */
    public static UserSelectFragment newInstance(String newUserType, String newMembers){
        UserSelectFragment fragment = new UserSelectFragment();
        userType = newUserType;
        members = newMembers;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_select, container, false);
        ButterKnife.inject(this, view);
        dialog = new CustomProgressDialog(getActivity());
        Log.d(TAG,"[userType:   "+ UserSelectFragment.userType);
        Log.d(TAG,"[members:   "+ UserSelectFragment.members);
        // A "public" user skips the choice and goes straight to the work register activity with an
        // empty third argument, though the view is still inflated and returned.
        if(TextUtils.equals(userType, "public")) {
            Common.getInstance().goWorkRegisterActivity(getActivity(), "public", "");
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the references to the image views so the destroyed view hierarchy is not held by
        // this fragment.
        ButterKnife.reset(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.judge_image)
    public void OnClickJudgeImage(){
        // This local dialog shadows the dialog field; the progress dialog that requestRegistentry
        // shows is the field.
        final RoleAlertDialog dialog = new RoleAlertDialog(getActivity(), "public", "");
        dialog.show();
        dialog.setVerifierListener(new RoleAlertDialog.OnVerifyListener() {
            @Override
            public void onVerify(Boolean isYes) {
                Log.d(TAG,"[onVerify:isYes  "+ isYes);
                if(isYes){
                    userType = "public";
                    members = "single";
                    // Any checked exception is only printed, so the user gets no message and no
                    // navigation.
                    try {
                        requestRegistentry();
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

                } else{
                    // A declined judge choice leaves "notEntry" in both shared fields, so a later
                    // onCreateView will not forward to the work register activity.
                    userType = "notEntry";
                    members = "notEntry";
                }
            }
        });
    }

    @OnClick(R.id.designer_image)
    public void OnClickDesignerImage(){
        final RoleAlertDialog dialog = new RoleAlertDialog(getActivity(), "designer", "");
        dialog.show();
        dialog.setVerifierListener(new RoleAlertDialog.OnVerifyListener() {
            @Override
            public void onVerify(Boolean isYes) {
                Log.d(TAG,"[onVerify:isYes  "+ isYes);
                // Both fields are cleared before the answer is checked, so a yes and a no both end
                // the judge role.
                userType = "notEntry";
                members = "notEntry";
                if(isYes){
                    Common.getInstance().goDesignerSelectFragment(getActivity());
                }
            }
        });
    }

    public void requestRegistentry() throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException, KeyManagementException {
        // An empty userType skips the request without any message; a null userType is not equal to
        // "" and so goes ahead.
        if (!TextUtils.equals(userType,"")) {
            // When offline, the request is skipped and the disconnect alert is shown instead.
            if (Utils.getInstance(getActivity()).isOnline(getActivity())) {
                dialog.show();
                Gson gson = new GsonBuilder()
                        .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                        .registerTypeAdapter(RegistentryResult.class, new RegistentryDeserializer())
                        .create();
                // If trustcert throws, the exception is only printed and client is still null when
                // it reaches OkClient.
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
                // BASIC keeps the authorization header out of the request log
                RestAdapter restAdapter = new RestAdapter.Builder()
                        .setLogLevel(RestAdapter.LogLevel.BASIC)
                        .setEndpoint(" https://api.example-service.example/")
                        .setConverter(new GsonConverter(gson))
                        .setClient(new OkClient(client))
                        .build();
                // Stored values are used with newlines removed, so a stored "abc\n" is sent as
                // "abc".
                String authorization = Preferences.getInstance(getActivity()).getAuthorization().replaceAll("\n", "");
                String snsType = Preferences.getInstance(getActivity()).getSnsType().replaceAll("\n", "");

                Log.d(TAG,"[requestRegistentry:userType >>   "+userType);
                Log.d(TAG,"[requestRegistentry:members >>   "+members);
                Log.d(TAG,"[requestRegistentry:snsType >>   "+snsType);

                RegisterEntryService registerEntryService = restAdapter.create(RegisterEntryService.class);
                // Arguments go in the order content type, authorization, sns type, userType,
                // members; the callback runs later, after this method has returned.
                registerEntryService.requestRegistentry("application/json",authorization,snsType,userType,members,new Callback<RegistentryResult>() {
                    @Override
                    public void success(RegistentryResult registentryResult, Response response) {
                        // The response can arrive after the fragment is detached, when getActivity
                        // would return null, so the callback does nothing in that case.
                        if (!isAdded()) return;
                        Log.d(TAG, "[success >>   " + registentryResult.getResult());
                        // Navigation happens whatever value getResult holds; only a transport or
                        // HTTP failure reaches failure instead.
                        Common.getInstance().goWorkRegisterActivity(getActivity(), "public","");
                        dialog.end();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        if (!isAdded()) return;
                        Log.d(TAG,"[failure:uploadVimeo > getUrl  "+ error.getUrl());
                        Log.d(TAG,"[failure:uploadVimeo > message  "+ error.getMessage());
                        // A failure is only logged, and ending the dialog leaves the user on this
                        // screen with no message.
                        dialog.end();
                    }
                });

            } else {
                // getString needs the fragment to be attached, which holds here because this runs
                // straight from a click callback.
                AlertManager.getInstance().showAlert(getActivity(), getString(R.string.network_state_disconnect));
            }
        }
    }
}
