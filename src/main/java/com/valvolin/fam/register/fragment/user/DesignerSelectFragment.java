/*
 * Lets a designer choose to enter alone or as a team. Each image opens a RoleAlertDialog, and a
 * yes answer stores the choice in members, then posts a registration entry through Retrofit using
 * the stored authorization and SNS type. The response sends a single entrant to the work
 * registration activity and a team to the team registration fragment. Failure codes map to an
 * alert message. members and the progress dialog are shared between the click handlers and the
 * asynchronous callbacks, which read them again when the response arrives.
 */
package com.valvolin.fam.register.fragment.user;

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

/**
 * Designer select single or team in activity
 */

public class DesignerSelectFragment extends BaseFragment {

    public static final String TAG = DesignerSelectFragment.class.getCanonicalName();

    /**
     * Created in onCreateView and shown when a request starts. Either callback ends it, so it must
     * exist before requestRegistentry runs.
     */
    public CustomProgressDialog dialog;
    @InjectView(R.id.indivisual_image)
    ImageView indivisualImage;
    @InjectView(R.id.team_image)
    ImageView teamImage;

    /**
     * Fixed to "designer" in onCreateView. It is passed to RoleAlertDialog and sent as the user
     * type of the entry.
     */
    String userType;

    /**
     * Holds "single", "team" or "notEntry" once a dialog has been answered, and null before that.
     * The success callback reads it again to choose the next screen.
     */
    String members;

    public static DesignerSelectFragment newInstance() {
        return new DesignerSelectFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        final View view = inflater.inflate(R.layout.fragment_designer_select, container, false);
        // Fills indivisualImage and teamImage and wires their clicks to the two handlers below. It
        // has to come before anything uses those fields.
        ButterKnife.inject(this, view);

        dialog = new CustomProgressDialog(getActivity());

        userType = "designer";

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the references to the destroyed view so the fragment does not hold it across a
        // view rebuild.
        ButterKnife.reset(this);
    }

    @OnClick(R.id.indivisual_image)
    public void OnClickIndivisualImage() {
        // Inside this method the local RoleAlertDialog hides the progress-dialog field of the same
        // name. requestRegistentry still uses the field.
        RoleAlertDialog dialog = new RoleAlertDialog(getActivity(), userType, "single");
        dialog.show();
        // The listener is attached after show(). onVerify receives the user's yes or no answer.
        dialog.setVerifierListener(new RoleAlertDialog.OnVerifyListener() {
            @Override
            public void onVerify(Boolean isYes) {
                Log.d(TAG, "[onVerify:isYes  " + isYes);
                if (isYes) {
                    members = "single";
                    // The checked exceptions come from building the HTTP client in
                    // requestRegistentry. Here they are only printed.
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
                } else {
                    // No request is sent. members just records the refusal.
                    members = "notEntry";
                }

            }
        });
    }

    @OnClick(R.id.team_image)
    public void onClickTeamImage() {
        RoleAlertDialog dialog = new RoleAlertDialog(getActivity(), userType, "team");
        dialog.show();
        dialog.setVerifierListener(new RoleAlertDialog.OnVerifyListener() {
            @Override
            public void onVerify(Boolean isYes) {
                Log.d(TAG, "[onVerify:isYes  " + isYes);
                if (isYes) {
                    members = "team";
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
                } else {
                    members = "notEntry";
                }
            }
        });
    }

    /**
     * Sends the entry only when members is not the empty string and the device is online. Offline,
     * it shows a disconnect alert instead. It builds the Gson converter, the HTTP client and the
     * RestAdapter on every call, and the checked exceptions it declares come from
     * NetworkUtils.trustcert.
     */
    public void requestRegistentry() throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException, KeyManagementException {
        if (!TextUtils.equals(members, "")) {
            if (Utils.getInstance(getActivity()).isOnline(getActivity())) {
                // Shown before the client is built. It is closed in success or failure.
                dialog.show();
                // The date format and the RegistentryDeserializer turn the response body into a
                // RegistentryResult.
                Gson gson = new GsonBuilder()
                        .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                        .registerTypeAdapter(RegistentryResult.class, new RegistentryDeserializer())
                        .create();

                OkHttpClient client = NetworkUtils.getInstance(getActivity()).trustcert();
                RestAdapter restAdapter = new RestAdapter.Builder()
                        .setLogLevel(RestAdapter.LogLevel.BASIC)
                        .setEndpoint(" https://api.registry.example/")
                        .setConverter(new GsonConverter(gson))
                        .setClient(new OkClient(client))
                        .build();


                // Line breaks are stripped from the stored values before they go into the request.
                // For example, "abc\n" becomes "abc".
                String authorization = Preferences.getInstance(getActivity()).getAuthorization().replaceAll("\n", "");
                String snsType = Preferences.getInstance(getActivity()).getSnsType().replaceAll("\n", "");

                Log.d(TAG, "[snsType:  " + snsType);

                RegisterEntryService apiService = restAdapter.create(RegisterEntryService.class);
                // The call is asynchronous, and this method returns before either callback runs.
                apiService.requestRegistentry("application/json", authorization, snsType, userType, members, new Callback<RegistentryResult>() {
                    @Override
                    public void success(RegistentryResult registentryResult, Response response) {
                        // The fragment may be detached by the time the response arrives. Returning
                        // early avoids using a null activity and leaves the dialog untouched.
                        if (!isAdded()) return;
                        Log.d(TAG, "[success  <<<<<  " + registentryResult.getResult());

                        if (TextUtils.equals(registentryResult.getResult(), "success")) {
                            // Only "single" and "team" lead anywhere. For any other value of
                            // members, only the dialog is closed.
                            if (TextUtils.equals(members, "single")) {
                                // Opens work registration as a single designer and finishes the
                                // host activity, so back does not return to this choice.
                                Common.getInstance().goWorkRegisterActivity(getActivity(), "designer", "single");
                                getActivity().finish();
                            }
                            if (TextUtils.equals(members, "team")) {
                                // The activity stays open, and the team registration fragment
                                // takes over from here.
                                Common.getInstance().goDesignerTeamRegisterFragment(getActivity());

                            }
                        } else {
                            String message = new String();
                            // "noChallenge" and any unrecognised code both give
                            // challenge_cannot_submit. Only "add" gives work_register_fail.
                            if (TextUtils.equals(registentryResult.getCode(), "noChallenge")) {
                                message = getString(R.string.challenge_cannot_submit);
                            } else if (TextUtils.equals(registentryResult.getCode(), "add")) {
                                message = getString(R.string.work_register_fail);
                            } else {
                                message = getString(R.string.challenge_cannot_submit);
                            }
                            Log.d(TAG, "[requestRegistentry:code  >>>  " + registentryResult.getCode());
                            Log.d(TAG, "[requestRegistentry:message  >>>  " + registentryResult.getMessage());
                            AlertManager.getInstance().showAlert(getActivity(), message);
                        }
                        // Closes the progress dialog after navigation or the alert on every
                        // attached success path.
                        dialog.end();
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        if (!isAdded()) return;
                        // Network or conversion errors are only logged before the dialog is
                        // closed. The user sees no alert.
                        Log.d(TAG, "[failure:uploadVimeo > getUrl  " + retrofitError.getUrl());
                        Log.d(TAG, "[failure:uploadVimeo > message  " + retrofitError.getMessage());
                        dialog.end();
                    }
                });
            } else {
                // Offline, no progress dialog is shown and nothing is sent.
                AlertManager.getInstance().showAlert(getActivity(), getString(R.string.network_state_disconnect));
            }
        }
    }
}
