/*
 * Collects a team name and three members' last names, first names and emails, then posts them to a
 * team registration service. OnClickDoneButton checks connectivity and a non-empty team name
 * before requestRegisterTeam builds the Retrofit client and sends every field. The response either
 * opens work registration as a designer team or maps a failure code to a message. setEditTextEvent
 * hides the done button while the third member's email is being edited and shows it again on the
 * IME done action or a back press. The progress dialog is shared between the click handler and the
 * callbacks.
 */
package com.valvolin.fam.register.fragment.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.valvolin.fam.R;
import com.valvolin.fam.register.base.BaseFragment;
import com.valvolin.fam.register.common.Common;
import com.valvolin.fam.register.custom.BackPressEditText;
import com.valvolin.fam.register.custom.CustomProgressDialog;
import com.valvolin.fam.register.deserializer.TeamRegisterDeserializer;
import com.valvolin.fam.register.network.NetworkUtils;
import com.valvolin.fam.register.result.TeamRegisgerResult;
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

public class DesignerTeamRegisterFragment extends BaseFragment {

    public static final String TAG = DesignerTeamRegisterFragment.class.getCanonicalName();

    /**
     * Created in onCreateView and shown by OnClickDoneButton. It is ended by the empty-name check
     * or by either callback.
     */
    public CustomProgressDialog dialog;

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
     * These three are typed BackPressEditText, but only email03Edit gets a back-press listener in
     * setEditTextEvent.
     */
    @InjectView(R.id.lastname_03_edit)
    BackPressEditText lastname03Edit;
    @InjectView(R.id.firstname_03_edit)
    BackPressEditText firstname03Edit;
    @InjectView(R.id.email_03_edit)
    BackPressEditText email03Edit;
    @InjectView(R.id.done_button)
    ImageView doneButton;

    public static DesignerTeamRegisterFragment newInstance() {
        return new DesignerTeamRegisterFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_designer_team, container, false);
        ButterKnife.inject(this, view);

        // Keeps the soft keyboard closed when the window gains focus. The mode is set on the whole
        // activity window, not just this fragment.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        dialog = new CustomProgressDialog(getActivity());

        // Has to run after inject, because it attaches listeners to email03Edit and reads
        // doneButton.
        setEditTextEvent();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @OnClick(R.id.done_button)
    public void OnClickDoneButton() {
        // The connectivity check comes first, so offline the progress dialog is never shown.
        if (Utils.getInstance(getActivity()).isOnline(getActivity())) {
            // Shown before validation, which is why the empty-name branch ends it right away.
            dialog.show();
            // Only the team name is checked here. Member fields go out as typed, and the server
            // reports problems through codes such as "nomember" or "nullData".
            if(TextUtils.isEmpty(teamNameEdit.getText().toString())) {
                String message = getString(R.string.team_enter_team_name);
                Utils.getInstance(getActivity()).showMessage(getActivity(), message);
                dialog.end();
            } else {
                // Exceptions thrown while building the converter or sending the request are only
                // printed.
                try {
                    requestRegisterTeam();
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
        } else {
            AlertManager.getInstance().showAlert(getActivity(), getString(R.string.network_state_disconnect));
        }
    }

    /**
     * Builds the converter and the RestAdapter on each call, then sends the team name and all nine
     * member fields as they currently read. The result comes back in the callback below.
     */
    public void requestRegisterTeam() throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException, KeyManagementException {
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .registerTypeAdapter(TeamRegisgerResult.class, new TeamRegisterDeserializer())
                .create();

        // Exceptions from trustcert are caught and printed here, not thrown. In that case client
        // stays null and the adapter below is still built.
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
        RestAdapter restAdapter = new RestAdapter.Builder()
                .setLogLevel(RestAdapter.LogLevel.BASIC)
                .setEndpoint(" https://api.registry.example/")
                .setConverter(new GsonConverter(gson))
                .setClient(new OkClient(client))
                .build();

        // Line breaks are removed from the stored values before sending. For example, "token\n"
        // becomes "token".
        String authorization = Preferences.getInstance(getActivity()).getAuthorization().replaceAll("\n", "");
        String snsType = Preferences.getInstance(getActivity()).getSnsType().replaceAll("\n", "");

        RegisterTeamService apiService = restAdapter.create(RegisterTeamService.class);
        // For each member the order is first name, last name, email, matching the service's
        // parameter order. Swapping two of these would put values in the wrong slots. Empty fields
        // are sent as empty strings.
        apiService.requestTeamRegister("application/json",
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
                new Callback<TeamRegisgerResult>() {
                    @Override
                    public void success(TeamRegisgerResult teamRegisgerResult, Response response) {
                        // Skips all handling if the fragment was detached while the request was in
                        // flight, since getActivity would then be null.
                        if (!isAdded()) return;
                        Log.d(TAG, "[success+result  " + teamRegisgerResult.getResult());

                        if (TextUtils.equals(teamRegisgerResult.getResult(), "success")) {
                            // Opens work registration as a designer team and finishes the host
                            // activity.
                            Common.getInstance().goWorkRegisterActivity(getActivity(), "designer", "team");
                            getActivity().finish();
                        } else {
                            String message;
                            // "array", "add" and any unrecognised code all give
                            // team_registration_fail. The other four codes each have their own
                            // message, shown through Utils.showMessage.
                            if (TextUtils.equals(teamRegisgerResult.getCode(), "array")) {
                                message = getString(R.string.team_registration_fail);
                            } else if (TextUtils.equals(teamRegisgerResult.getCode(), "memberEmail")) {
                                message = getString(R.string.team_already_registered);
                            } else if (TextUtils.equals(teamRegisgerResult.getCode(), "nomember")) {
                                message = getString(R.string.team_enter_member_least_one);
                            } else if (TextUtils.equals(teamRegisgerResult.getCode(), "nullData")) {
                                message = getString(R.string.team_enter_fullname_email);
                            } else if (TextUtils.equals(teamRegisgerResult.getCode(), "add")) {
                                message = getString(R.string.team_registration_fail);
                            } else if (TextUtils.equals(teamRegisgerResult.getCode(), "emailCheck")) {
                                message = getString(R.string.auth_cannot_find_email);
                            } else {
                                message = getString(R.string.team_registration_fail);
                            }
                            Utils.getInstance(getActivity()).showMessage(getActivity(), message);
                        }
                        // Ends the progress dialog on every attached success path.
                        dialog.end();
                    }

                    @Override
                    public void failure(RetrofitError retrofitError) {
                        // Network or conversion failures are only logged before the dialog closes.
                        // No message is shown.
                        if (!isAdded()) return;
                        Log.d(TAG, "[failure:getUrl  " + retrofitError.getUrl());
                        Log.d(TAG, "[failure:getMessage  " + retrofitError.getMessage());
                        dialog.end();
                    }
                });
    }

    /**
     * Attaches three listeners to email03Edit that toggle doneButton. Both views must already be
     * bound.
     */
    public void setEditTextEvent() {
        // hide the done button while the keyboard is open on the last field

        email03Edit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_UP is consumed by returning true. Other actions return false so the
                // field still handles them.
                boolean isPressed = false;

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    Log.d(TAG, "[onTouch  ");
                    doneButton.setVisibility(View.GONE);
                    isPressed = true;

                    // Opens the keyboard directly, because the UP event was consumed above instead
                    // of being left to the field.
                    showKeyboard();
                }
                return isPressed;
            }
        });

        // show the done button again once input is finished

        email03Edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Other IME actions return false, so the default editor handling still applies to
                // them.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Log.d(TAG, "[IME_ACTION_DONE]");
                    // The keyboard is hidden before the button is shown again, so the button
                    // reappears as input ends.
                    hideKeyboard(email03Edit);
                    doneButton.setVisibility(View.VISIBLE);
                    handled = true;
                }
                return handled;
            }
        });

        // Restores the done button when the user leaves the field with back instead of the IME
        // done action.
        BackPressEditText.OnBackPressListener onEmail03EditBackPressListener = new BackPressEditText.OnBackPressListener() {
            @Override
            public void onBackPress() {
                Log.d(TAG, "[onBackKey]  emailEdit");
                doneButton.setVisibility(View.VISIBLE);
            }
        };
        email03Edit.setOnBackPressListener(onEmail03EditBackPressListener);
    }
}
