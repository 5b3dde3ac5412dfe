/*
 * Shows a team name and up to three members (last name, first name, email), loads them from the
 * server and sends edits back. onCreateView binds the views, registers save and edit callbacks
 * with the hosting WorkRegisterActivity, disables the fields, shows a progress dialog and fetches
 * the team. The edit callback re-enables the fields and fetches again; the save callback sends the
 * current text of every field. Each request builds a Retrofit adapter with a Gson converter and an
 * OkHttp client from NetworkUtils, and passes the authorization and SNS type stored in
 * Preferences. Each response ends the shared dialog, and responses that arrive after the fragment
 * is detached are ignored.
 */
package com.valvolin.fam.register.fragment.profile;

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

import com.valvolin.fam.R;
import com.valvolin.fam.register.activity.WorkRegisterActivity;
import com.valvolin.fam.register.base.BaseFragment;
import com.valvolin.fam.register.custom.BackPressEditText;
import com.valvolin.fam.register.custom.CustomProgressDialog;
import com.valvolin.fam.register.data.Member;
import com.valvolin.fam.register.deserializer.TeamEditDeserializer;
import com.valvolin.fam.register.deserializer.TeamInfoDeserializer;
import com.valvolin.fam.register.network.NetworkUtils;
import com.valvolin.fam.register.result.TeamEditResult;
import com.valvolin.fam.register.result.TeamInfoResult;
import com.valvolin.fam.register.service.RegisterTeamService;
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

public class ProfileTeamEditFragment extends BaseFragment {
    /**
     * Log tag; the canonical name includes the package.
     */
    public static final String TAG = ProfileTeamEditFragment.class.getCanonicalName();

    /**
     * Android recreates fragments through a public no-argument constructor, so this must stay.
     */
    public ProfileTeamEditFragment() {
        // Required empty public constructor
    }

    /**
     * Takes no arguments and sets no Bundle; all data comes from the network.
     */
    public static ProfileTeamEditFragment newInstance() {
        return new ProfileTeamEditFragment();
    }

    /**
     * Package-private so ProfileTeamEditFragment$$ViewInjector in the same package can assign it
     * directly; null after onDestroyView.
     */
    @InjectView(R.id.team_name_edit)
    EditText teamNameEdit;
    @InjectView(R.id.lastname_01_edit)
    EditText lastname01Edit;
    @InjectView(R.id.firstname_01_edit)
    EditText firstname01Edit;
    @InjectView(R.id.email_01_edit)
    EditText email01Edit;
    @InjectView(R.id.lastname_02_edit)
    EditText lastname02Edit;
    @InjectView(R.id.firstname_02_edit)
    EditText firstname02Edit;
    @InjectView(R.id.email_02_edit)
    EditText email02Edit;
    /**
     * Not touched by setViewClickable, unlike the ten text fields.
     */
    @InjectView(R.id.firstname_03_line_image)
    ImageView firstname03LineImage;
    @InjectView(R.id.lastname_03_edit)
    BackPressEditText lastname03Edit;
    @InjectView(R.id.firstname_03_edit)
    BackPressEditText firstname03Edit;
    @InjectView(R.id.email_03_edit)
    BackPressEditText email03Edit;
    /**
     * Created in onCreateView. Shown before each request and ended in each callback, except when a
     * callback returns early because the fragment is no longer added.
     */
    CustomProgressDialog dialog; // network progress bar

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_profile_team, container, false);
        // Must run before setViewClickable below, which dereferences the bound fields.
        ButterKnife.inject(this, view);

        ((WorkRegisterActivity) getActivity()).setProfileTeamInfolListener(new WorkRegisterActivity.ProfileTeamInfolListener() {

            @Override
            public void onSaveProfileTeamInfo() {
                Log.d(TAG, "[onSaveProfileTeamInfo]");
                dialog.show();
                requestTeamEdit();
            }

            @Override
            public void onEditProfileTeamInfo() {
                Log.d(TAG, "[onEditProfileTeamInfo]");
                setViewClickable(true);
                dialog.show();
                // The listener method cannot declare requestTeamInfo's checked exceptions, so they
                // are caught and printed here.
                try {
                    requestTeamInfo();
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


        // The fields start read-only and become editable only through the activity's edit
        // callback.
        setViewClickable(false);
        setEditTextEvent();
        // Created after the listener is registered; the listener's methods use it later.
        dialog = new CustomProgressDialog(getActivity());
        dialog.show();
        try {
            // Initial load, so the form shows stored data as soon as the view is created.
            requestTeamInfo();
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

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null. Pending network callbacks avoid them by checking
        // isAdded first.
        ButterKnife.reset(this);
    }

    /**
     * Toggles the ten text fields together; the divider image is left as is.
     */
    public void setViewClickable(boolean isEnable) {
        teamNameEdit.setEnabled(isEnable);
        lastname01Edit.setEnabled(isEnable);
        firstname01Edit.setEnabled(isEnable);
        email01Edit.setEnabled(isEnable);
        lastname02Edit.setEnabled(isEnable);
        firstname02Edit.setEnabled(isEnable);
        email02Edit.setEnabled(isEnable);
        lastname03Edit.setEnabled(isEnable);
        firstname03Edit.setEnabled(isEnable);
        email03Edit.setEnabled(isEnable);
    }

    public void setEditTextEvent() {
    }

    /**
     * Asynchronous. It returns right after queuing the call, and the Callback runs later. Unlike
     * requestTeamInfo, it handles client-setup exceptions itself and declares none.
     */
    public void requestTeamEdit() {
        // TeamEditDeserializer is registered only for TeamEditResult. The date pattern ends in Z,
        // an RFC 822 zone offset such as +0900.
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .registerTypeAdapter(TeamEditResult.class, new TeamEditDeserializer())
                .create();
        // If trustcert throws, the exception is printed and client remains null.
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


        // BASIC logging records the request line and the response status and time, not bodies.
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setLogLevel(RestAdapter.LogLevel.BASIC)
                .setEndpoint(" https://api.service.example/")
                .setConverter(new GsonConverter(gson))
                .setClient(new OkClient(client))
                .build();

        // Line breaks are stripped from the stored values before they are sent in the request; for
        // example "abc\n" becomes "abc".
        String authorization = Preferences.getInstance(getActivity()).getAuthorization().replaceAll("\n", "");
        String snsType = Preferences.getInstance(getActivity()).getSnsType().replaceAll("\n", "");
        RegisterTeamService teamService = restAdapter.create(RegisterTeamService.class);
        // Per member, the order is first name, last name, email, which differs from the field
        // order in the layout. Empty fields are sent as empty strings.
        teamService.requestTeamEdit("application/json",
                authorization,
                snsType,
                teamNameEdit.getText().toString(),
                firstname01Edit.getText().toString(),
                lastname01Edit.getText().toString(),
                email01Edit.getText().toString(),
                firstname02Edit.getText().toString(),
                lastname02Edit.getText().toString(),
                email02Edit.getText().toString(),
                firstname03Edit.getText().toString(),
                lastname03Edit.getText().toString(),
                email03Edit.getText().toString(),
                new Callback<TeamEditResult>() {
                    @Override
                    public void success(TeamEditResult result, Response response) {
                        // Once detached, getActivity and getString would fail and the views may
                        // already be null, so the response is dropped.
                        if (!isAdded()) return;
                        Log.d(TAG, "[success+result  " + result.getResult());
                        // "success" shows an alert. Otherwise each known code shows its own
                        // message, and an unrecognised code shows nothing. "array" and "add" both
                        // map to team_registration_fail.
                        if (TextUtils.equals(result.getResult(), "success")) {
                            AlertManager.getInstance().showAlert(getActivity(), getString(R.string.profile_info_update));
                        } else {
                            if (TextUtils.equals(result.getCode(), "array")) {
                                Utils.getInstance(getActivity()).showMessage(getActivity(), getString(R.string.team_registration_fail));
                            }
                            if (TextUtils.equals(result.getCode(), "memberEmail")) {
                                Utils.getInstance(getActivity()).showMessage(getActivity(), getString(R.string.team_already_registered));
                            }
                            if (TextUtils.equals(result.getCode(), "nomember")) {
                                Utils.getInstance(getActivity()).showMessage(getActivity(), getString(R.string.team_enter_member_least_one));
                            }
                            if (TextUtils.equals(result.getCode(), "nullData")) {
                                Utils.getInstance(getActivity()).showMessage(getActivity(), getString(R.string.team_enter_fullname_email));
                            }
                            if (TextUtils.equals(result.getCode(), "add")) {
                                Utils.getInstance(getActivity()).showMessage(getActivity(), getString(R.string.team_registration_fail));
                            }
                            if (TextUtils.equals(result.getCode(), "emailCheck")) {
                                Utils.getInstance(getActivity()).showMessage(getActivity(), getString(R.string.auth_cannot_find_email));
                            }
                        }
                        // Reached on both branches, so the dialog ends whatever the result.
                        dialog.end();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // A transport or HTTP failure is only logged; the user sees the dialog end
                        // with no message.
                        if (!isAdded()) return;
                        Log.d(TAG, "[failure:getUrl  " + error.getUrl());
                        Log.d(TAG, "[failure:getMessage  " + error.getMessage());
                        dialog.end();
                    }
                });
    }

    /**
     * Its checked exceptions are declared for callers, although the trustcert exceptions inside
     * are caught and printed here.
     */
    public void requestTeamInfo() throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException, KeyManagementException {
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .registerTypeAdapter(TeamInfoResult.class, new TeamInfoDeserializer())
                .create();


        OkHttpClient client = null;
        try {
            // As in requestTeamEdit, a failure here is printed and client remains null.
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

        RestAdapter restAdapter = new RestAdapter.Builder()
                .setLogLevel(RestAdapter.LogLevel.BASIC)
                .setEndpoint(" https://api.service.example/")
                .setConverter(new GsonConverter(gson))
                .setClient(new OkClient(client))
                .build();

        String authorization = Preferences.getInstance(getActivity()).getAuthorization().replaceAll("\n", "");
        String snsType = Preferences.getInstance(getActivity()).getSnsType().replaceAll("\n", "");
        RegisterTeamService teamService = restAdapter.create(RegisterTeamService.class);
        // Sends only the content type and credentials; the team comes back in TeamInfoResult.
        teamService.requestTeamInfo("application/json",
                authorization,
                snsType,
                new Callback<TeamInfoResult>() {
                    @Override
                    public void success(TeamInfoResult result, Response response) {
                        if (!isAdded()) return;
                        Log.d(TAG, "[success >> " + " teamInfo    " + result.getResult());
                        if (TextUtils.equals(result.getResult(), "success")) {
                            // A null member list leaves every field unchanged, including the team
                            // name.
                            if (result.getMembers() != null) {
                                teamNameEdit.setText(result.getTeam_name());
                                // Only indexes 0 to 2 map to rows. For example, two members fill
                                // rows 1 and 2 and leave row 3 as it was, and a fourth member is
                                // ignored.
                                for (int i = 0; i < result.getMembers().size(); i++) {
                                    Member member = result.getMembers().get(i);
                                    if (i == 0) {
                                        firstname01Edit.setText(member.getFirst_name());
                                        lastname01Edit.setText(member.getLast_name());
                                        email01Edit.setText(member.getEmail());
                                    }
                                    if (i == 1) {
                                        firstname02Edit.setText(member.getFirst_name());
                                        lastname02Edit.setText(member.getLast_name());
                                        email02Edit.setText(member.getEmail());
                                    }
                                    if (i == 2) {
                                        firstname03Edit.setText(member.getFirst_name());
                                        lastname03Edit.setText(member.getLast_name());
                                        email03Edit.setText(member.getEmail());
                                    }
                                }
                            }
                        } else {
                            // Any result other than "success" shows the same team_info_check_fail
                            // message.
                            Utils.getInstance(getActivity()).showMessage(getActivity(), getString(R.string.team_info_check_fail));
                        }
                        // Ends the dialog on both branches.
                        dialog.end();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        if (!isAdded()) return;
                        Log.d(TAG, "[failure:getUrl  " + error.getUrl());
                        Log.d(TAG, "[failure:getMessage  " + error.getMessage());
                        dialog.end();
                    }
                });
    }


}
