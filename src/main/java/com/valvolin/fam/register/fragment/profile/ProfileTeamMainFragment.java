/*
 * Shows and edits a user's profile: name, email, birth date, gender, country, city, language,
 * phone, photo and team name. The form starts read-only, and onCreateView fills it in one of two
 * ways chosen by the static flag set in newInstance: either from the profile service or from
 * values saved in Preferences. In both cases it also fetches the language list for the picker. The
 * host's edit and save events enable the form and reload it, or post it back to the service and
 * report the outcome in an alert. Country and language pickers, gender taps and the gallery result
 * write into countryCode, language_id, gender and photoUrl, which this class uses but does not
 * declare. The save request sends these together with the text read from the views.
 */
package com.valvolin.fam.register.fragment.profile;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.valvolin.fam.R;
import com.valvolin.fam.register.activity.GalleryActivity;
import com.valvolin.fam.register.activity.WorkRegisterActivity;
import com.valvolin.fam.register.base.BaseFragment;
import com.valvolin.fam.register.common.Common;
import com.valvolin.fam.register.custom.CustomProgressDialog;
import com.valvolin.fam.register.data.Lang;
import com.valvolin.fam.register.deserializer.LangDeserializer;
import com.valvolin.fam.register.deserializer.ProfileDeserializer;
import com.valvolin.fam.register.deserializer.ProfileEditDeserializer;
import com.valvolin.fam.register.network.NetworkUtils;
import com.valvolin.fam.register.result.LangResult;
import com.valvolin.fam.register.result.ProfileEditResult;
import com.valvolin.fam.register.result.ProfileResult;
import com.valvolin.fam.register.service.ProfileService;
import com.valvolin.fam.register.utils.AlertManager;
import com.valvolin.fam.register.utils.CountryCodes;
import com.valvolin.fam.register.utils.CountryPickerDialog;
import com.valvolin.fam.register.utils.LangPickerDialog;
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
 * Implements both picker listener interfaces so the country and language dialogs, given this
 * fragment through setListener(this), report the chosen entry straight back to it.
 */
public class ProfileTeamMainFragment extends BaseFragment implements CountryPickerDialog.OnClickListener, LangPickerDialog.OnClickListener {

    /**
     * Widget fields filled by the generated injector from the matching layout ids. They are null
     * before onCreateView injects them and again after onDestroyView resets them, so every use of
     * them, including the network callbacks, depends on that window.
     */
    @InjectView(R.id.Relative_teamname)
    RelativeLayout relativeTeamname;
    /**
     * Placeholder photo, visible only while no photo URL is known.
     */
    @InjectView(R.id.photo_default_image)
    ImageView photoDefaultImage;
    @InjectView(R.id.photo_icon_image)
    ImageView photoIconImage;
    @InjectView(R.id.firstname_edit)
    EditText firstnameEdit;
    @InjectView(R.id.lastname_edit)
    EditText lastnameEdit;
    @InjectView(R.id.email_edit)
    EditText emailEdit;
    @InjectView(R.id.birth_text)
    TextView birthText;
    @InjectView(R.id.birth_select_image)
    ImageView birthSelectImage;
    /**
     * Each gender has a pair of images: the *Nom view takes the tap, and the matching *Sel view is
     * made visible to mark the current choice; after any gender tap exactly one *Sel view is
     * visible.
     */
    @InjectView(R.id.female_image_nom)
    ImageView femaleImageNom;
    @InjectView(R.id.male_image_nom)
    ImageView maleImageNom;
    @InjectView(R.id.another_image_nom)
    ImageView anotherImageNom;
    @InjectView(R.id.female_image_sel)
    ImageView femaleImageSel;
    @InjectView(R.id.male_image_sel)
    ImageView maleImageSel;
    @InjectView(R.id.another_image_sel)
    ImageView anotherImageSel;
    @InjectView(R.id.city_edit)
    EditText cityEdit;
    /**
     * Shows the country name; the save request sends countryCode instead, which is kept
     * separately.
     */
    @InjectView(R.id.country_text)
    TextView countryText;
    @InjectView(R.id.country_select_image)
    ImageView countrySelectImage;
    @InjectView(R.id.country_select_image_trans)
    ImageView countrySelectImageTrans;
    /**
     * Shows the language name; the save request sends language_id instead.
     */
    @InjectView(R.id.lang_text)
    TextView langText;
    @InjectView(R.id.lang_select_image)
    ImageView langSelectImage;
    @InjectView(R.id.lang_select_image_trans)
    ImageView langSelectImageTrans;
    @InjectView(R.id.phone_number_edit)
    EditText phoneNumberEdit;
    @InjectView(R.id.create_new_passwd_back)
    ImageView createNewPasswdBack;

    /**
     * Used as the log tag and as the fragment-manager tag of both picker dialogs.
     */
    public static final String TAG = ProfileTeamMainFragment.class.getCanonicalName();

    /**
     * Static, so one value is shared by every instance. newInstance writes it, and each later
     * onCreateView reads it to choose between loading from the server and filling from
     * Preferences; creating another instance with a different flag changes what an existing one
     * does the next time its view is created.
     */
    public static boolean isProfileLoad;

    /**
     * Host activity seen as its callback interface; set in onAttach and cleared in onDetach, which
     * is why the click handlers test it for null.
     */
    private ProfileTeamMainCallbacks mCallbacks;
    /**
     * Progress dialog shown before each profile request and ended in both callbacks of that
     * request.
     */
    CustomProgressDialog dialog;
    /**
     * Language entries from requestLangCodeList. It stays null until that request succeeds, and
     * its order defines the picker positions that onClickLang turns into language_id.
     */
    Lang [] langList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View v = inflater.inflate(R.layout.fragment_profile_team_main, container, false);

        // Fields must be bound before anything below touches them; setViewClickable and the hide
        // calls would throw NullPointerException otherwise.
        ButterKnife.inject(this, v);

        // The listener registered next lets the host's edit and save actions drive this fragment;
        // the cast it needs throws ClassCastException for any host that is not a
        // WorkRegisterActivity.
        dialog = new CustomProgressDialog(getActivity());

        ((WorkRegisterActivity)getActivity()).setProfileIndivisualListener(new WorkRegisterActivity.ProfileIndivisualListener() {
            @Override
            public void onEditProfile() {
                // Edit mode enables the form and reloads the profile, so editing starts from the
                // server's current values.
                Log.d(TAG, "[onEditProfile]");
                dialog.show();
                setViewClickable(true);
                // Each checked exception is only printed, and the caller carries on as if the
                // request had been started.
                try {
                    requestUsersProfile();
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

            @Override
            public void onSaveProfile() {
                // Save sends the form as it currently stands; the request's callback reports the
                // outcome in an alert.
                Log.d(TAG, "[onSaveProfile]");
                dialog.show();
                try {
                    requestEditProfileForUser();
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


        // Clears all gender markers first so the starting state is "none selected"; both loading
        // paths rely on this for a gender value that matches no case.
        hideFemaleImageSel();
        hideMaleImageSel();
        hideAnotherImageSel();

        // Keeps the soft keyboard closed when the screen opens, even though the form contains
        // EditTexts.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Read-only until onEditProfile enables the form.
        setViewClickable(false );

        // The language list is requested in both modes so the language picker has entries; until
        // it arrives, tapping the language row does nothing.
        try {
            requestLangCodeList();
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

       // True fetches the profile from the server, and the dialog shown here is ended in that
       // request's callback. False fills the form from Preferences without any network call.
       if ( isProfileLoad )
       {
           dialog.show();
           try {
               requestUsersProfile();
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
           // profile file 을 가져오는 등의 로직이 필요.
           Log.d(TAG, "firstName:   " + Preferences.getInstance(getActivity()).getFirstName());
           Log.d(TAG, "lastName:   " + Preferences.getInstance(getActivity()).getLastName());
           Log.d(TAG, "lang:   " + Preferences.getInstance(getActivity()).getLang());

           firstnameEdit.setText(Preferences.getInstance(getActivity()).getFirstName());
           lastnameEdit.setText(Preferences.getInstance(getActivity()).getLastName());
           emailEdit.setText(Preferences.getInstance(getActivity()).getEmail());
           birthText.setText(Preferences.getInstance(getActivity()).getBirthDay());

           Log.d(TAG, "gender   " + Preferences.getInstance(getActivity()).getGender());

           // These four checks are separate ifs, so at most one matches. A value matching none of
           // them, for example null, keeps the markers hidden as set at the start of onCreateView.
           if (TextUtils.equals(Preferences.getInstance(getActivity()).getGender(),"female"))
           {
               showFemaleImageSel();
               hideMaleImageSel();
               hideAnotherImageSel();
               Log.d(TAG, "111111");
           }
           if (TextUtils.equals(Preferences.getInstance(getActivity()).getGender(),"male"))
           {
               hideFemaleImageSel();
               showMaleImageSel();
               hideAnotherImageSel();
               Log.d(TAG, "2222222");
           }

           if (TextUtils.equals(Preferences.getInstance(getActivity()).getGender(),"another"))
           {
               hideFemaleImageSel();
               hideMaleImageSel();
               showAnotherImageSel();

               Log.d(TAG, "3333333");
           }

           // TextUtils.equals treats null and the empty string as different, so this case covers
           // only an empty stored value, not a missing one.
           if (TextUtils.equals(Preferences.getInstance(getActivity()).getGender(),""))
           {
               hideFemaleImageSel();
               hideMaleImageSel();
               hideAnotherImageSel();
           }

           // A null or empty saved URL shows the placeholder; otherwise the placeholder is hidden,
           // though no image is loaded into the photo view here.
           if ( TextUtils.isEmpty(Preferences.getInstance(getActivity()).getPhotoUrl()) )
           {
               showPhotoDefaultImage();
           } else {
               hidePhotoDefaultImage();
           }

           // Only the visible texts are filled in this branch; the countryCode, language_id,
           // gender and photoUrl fields that the save request sends are not set from Preferences
           // here.
           countryText.setText(Preferences.getInstance(getActivity()).getCountry());
           cityEdit.setText(Preferences.getInstance(getActivity()).getCity());
           langText.setText(Preferences.getInstance(getActivity()).getLang());
           phoneNumberEdit.setText(Preferences.getInstance(getActivity()).getPhoneNumber());
       }

        return v;
    }

    /**
     * Handles the result of the gallery screen opened by OnClickPhotoIconImage. The switch tests
     * resultCode, not requestCode, so it reacts to any result returned with code 1200.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @NonNull Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (resultCode) {
            case 1200:
            {
                // The URL is only stored in photoUrl for the next save and the placeholder hidden;
                // the picture itself is not displayed here.
                String url = data.getStringExtra("keyGaleryImagerUrl");
                photoUrl = url;
                Log.d(TAG, "[onActivityResult:url   " + url);
                hidePhotoDefaultImage();
            }
            break;
            default:
                break;
        }
    }



    /**
     * Implemented by the host activity, as onAttach enforces. The first method is called by the
     * back image handler; the second is called after the team-name row has started the team edit
     * flow.
     */
    public interface ProfileTeamMainCallbacks {
        public void onReplaceChangePasswdForTeamMainFragment( );
        public void onClickProfileTeamMainInfo( );
    }

    /**
     * Writes the static isProfileLoad rather than an argument Bundle, so the choice is not stored
     * with this fragment and applies to every instance whose view is created afterwards.
     */
    public static ProfileTeamMainFragment newInstance(boolean isProfile )
    {
        ProfileTeamMainFragment f = new ProfileTeamMainFragment();

       isProfileLoad = isProfile;

        return f;
    }

    /**
     * Fails at attach time with a clear message when the host does not implement
     * ProfileTeamMainCallbacks; the original exception is replaced, not chained.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mCallbacks = (ProfileTeamMainFragment.ProfileTeamMainCallbacks) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement ProfileTeamMainCallbacks.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCallbacks = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls all injected view fields through the generated reset.
        ButterKnife.reset(this);
    }

    /**
     * Turns editing on or off for the text fields, the birth date, country and language tap
     * targets, the photo and team rows, and the three gender tap images. The *Sel markers,
     * countryText, langText and the two non-trans select images keep whatever state they have.
     */
    public void setViewClickable(boolean isEnable) {
        photoIconImage.setEnabled(isEnable);
        relativeTeamname.setEnabled(isEnable);
        teamNameText.setEnabled(isEnable);
        firstnameEdit.setEnabled(isEnable);
        lastnameEdit.setEnabled(isEnable);
        emailEdit.setEnabled(isEnable);
        birthText.setEnabled(isEnable);
        birthSelectImage.setEnabled(isEnable);
        countrySelectImageTrans.setEnabled(isEnable);
        cityEdit.setEnabled(isEnable);
        langSelectImageTrans.setEnabled(isEnable);
        phoneNumberEdit.setEnabled(isEnable);
        femaleImageNom.setEnabled(isEnable);
        maleImageNom.setEnabled(isEnable);
        anotherImageNom.setEnabled(isEnable);
    }

    /////////////////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////
    /*
    OnClick
     */
    @OnClick(R.id.photo_icon_image)
    public void OnClickPhotoIconImage( )
    {

        // 1200 is the request code; onActivityResult matches the same number against the result
        // code.
        Intent intent = new Intent(getActivity(),GalleryActivity.class);
        startActivityForResult(intent, 1200);
    }

    /**
     * Loads the signed-in user's profile asynchronously. Each call builds a new Gson with
     * ProfileDeserializer and a RestAdapter over the client from NetworkUtils, and stores the
     * adapter in the shared restAdapter field. Credentials are read from Preferences. The callback
     * fills the form and the shared fields, shows a success or failure message, and ends the
     * progress dialog.
     */
    public void requestUsersProfile() throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException, KeyManagementException {

        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .registerTypeAdapter(ProfileResult.class, new ProfileDeserializer())
                .create();

        OkHttpClient okHttpClient = NetworkUtils.getInstance(getActivity()).trustcert();
        restAdapter = new RestAdapter.Builder()
                .setLogLevel(RestAdapter.LogLevel.BASIC)
                .setEndpoint( " https://api.profile-service.example/" )
                .setConverter(new GsonConverter(gson))
                .setClient(new OkClient(okHttpClient))
                .build();

        /*
        accept: "application/json",
        Authorization :  로그인에서 응답받은 authorization,
        snstype : 로그인에서 응답받은 snstype,
         */
        String authorization = Preferences.getInstance(getActivity()).getAuthorization();
        String snsType = Preferences.getInstance(getActivity()).getSnsType();

        // Only whether an authorization value exists is logged, as "****", never the value itself.
        Log.d(TAG, "[requestUsersProfile:authorization   " + (TextUtils.isEmpty(authorization) ? "" : "****"));
        Log.d(TAG, "[requestUsersProfile:snsType   " + snsType);

        ProfileService profileService = restAdapter.create(ProfileService.class);

        profileService.requestUserProfile("application/json", authorization, snsType, new Callback<ProfileResult>() {
            @Override
            public void success(ProfileResult profileResult, Response response) {
                // Callbacks can arrive after the fragment is detached; returning early avoids
                // getString, which throws on a detached fragment, and any view access.
                if (!isAdded()) return;

                Log.d(TAG, "[success]");

              // Only a result of "success" touches the form; any other result leaves the fields as
              // they were and shows the failure message.
              if ( TextUtils.equals(profileResult.getResult(), "success" ))
              {
                  Uri.parse(profileResult.getImageUrl());

                  firstnameEdit.setText(profileResult.getFirstName());
                  lastnameEdit.setText(profileResult.getLastName());
                  emailEdit.setText(profileResult.getEmail());

                  birthText.setText(profileResult.getBirthDate() );
                  Log.d(TAG, "gender:   "+ profileResult.getGender());

                  // Unlike the Preferences branch this is an else-if chain; an unknown gender
                  // leaves the markers as they were, which after onEditProfile can be a previous
                  // selection.
                  if ( TextUtils.equals(profileResult.getGender(), "female" ))
                  {
                      showFemaleImageSel();
                      hideMaleImageSel();
                      hideAnotherImageSel();
                  } else if ( TextUtils.equals(profileResult.getGender(), "male" ))
                  {
                      hideFemaleImageSel();
                      showMaleImageSel();
                      hideAnotherImageSel();
                  } else if ( TextUtils.equals(profileResult.getGender(), "another" ))
                  {
                      hideFemaleImageSel();
                      hideMaleImageSel();
                      showAnotherImageSel();
                  }

                  countryText.setText(profileResult.getRegion());
                  cityEdit.setText(profileResult.getCity());
                  langText.setText(profileResult.getLanguage());

                  // Plus signs are stripped before display, e.g. "+15550100" becomes "15550100";
                  // getContact() must be non-null here.
                  phoneNumberEdit.setText(profileResult.getContact().replace("+","") );

                  /*
                  전역 변수 불러 오기
                   */
                  country = profileResult.getRegion();
                  // These fields mirror the server values, so a save made without touching the
                  // pickers sends the same region code, gender, language code and photo URL back.
                  // country and language hold display names, while countryCode and language_id
                  // hold codes.
                  countryCode= profileResult.getRegionCode();
                  gender= profileResult.getGender();
                  language= profileResult.getLanguage();
                  language_id= profileResult.getLanguageCode();
                  photoUrl = profileResult.getImageUrl();


                  /*
                  team name
                   */
                  teamNameText.setText(profileResult.getTeamName());
                  Utils.getInstance(getActivity()).showMessage(getActivity(), getString(R.string.check_profile_success));
              } else {
                  Utils.getInstance(getActivity()).showMessage(getActivity(), getString(R.string.check_profile_fail));
              }

                // Reached on both branches of the result check, so the dialog closes after every
                // response that arrives while the fragment is attached.
                dialog.end();
            }

            @Override
            public void failure(RetrofitError error) {
                if (!isAdded()) return;
                Log.d(TAG, "[failure:url   " + error.getUrl());
                Log.d(TAG, "[failure:message]   " + error.getMessage());
                // Transport or HTTP errors only log and close the dialog; no message is shown and
                // the form keeps its values.
                dialog.end();
            }
        });

    }


    /**
     * Posts the form asynchronously and reports the outcome in an alert. Name, city, phone and
     * birth date are read from the views at call time. Country code, gender, language id and photo
     * URL come from the shared fields, set by the pickers, gender taps, gallery result or last
     * profile load. Like requestUsersProfile, it rebuilds Gson and the adapter on every call and
     * stores the adapter in the shared field.
     */
    public void requestEditProfileForUser() throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException, KeyManagementException {

        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .registerTypeAdapter(ProfileEditResult.class, new ProfileEditDeserializer())
                .create();

        OkHttpClient okHttpClient = NetworkUtils.getInstance(getActivity()).trustcert();
        restAdapter = new RestAdapter.Builder()
                .setLogLevel(RestAdapter.LogLevel.BASIC)
                .setEndpoint( " https://api.profile-service.example/" )
                .setConverter(new GsonConverter(gson))
                .setClient(new OkClient(okHttpClient))
                .build();

        String authorization = Preferences.getInstance(getActivity()).getAuthorization();
        String snsType = Preferences.getInstance(getActivity()).getSnsType();

        Log.d(TAG, "[requestUsersProfile:authorization   " + (TextUtils.isEmpty(authorization) ? "" : "****"));
        Log.d(TAG, "[requestUsersProfile:snsType   " + snsType);
        Log.d(TAG, "[requestUsersProfile:firstName   " + firstnameEdit.getText().toString() );
        Log.d(TAG, "[requestUsersProfile:lastName   " + lastnameEdit.getText().toString() );
        Log.d(TAG, "[requestUsersProfile:countryCode   " + countryCode );
        Log.d(TAG, "[requestUsersProfile:city  " + cityEdit.getText().toString() );
        Log.d(TAG, "[requestUsersProfile:gender  " + gender );
        Log.d(TAG, "[requestUsersProfile:phoneNumberEdit  " + phoneNumberEdit.getText().toString() );
        Log.d(TAG, "[requestUsersProfile:language_id  " + language_id );

        Log.d(TAG, "[requestUsersProfile:birthText  " + birthText.getText().toString() );
        Log.d(TAG, "[requestUsersProfile:photoUrl   " + photoUrl );

        ProfileService profileService = restAdapter.create(ProfileService.class);
        // Argument order must match the ProfileService.requestProfileEdit declaration. The sixth
        // value is always an empty string, and birthText is sent in whatever format it shows, e.g.
        // "1980.11.10" after using the date picker.
        profileService.requestProfileEdit("application/json", authorization, snsType, firstnameEdit.getText().toString(), lastnameEdit.getText().toString(),
                "", countryCode, cityEdit.getText().toString(), gender, phoneNumberEdit.getText().toString(),
                language_id, birthText.getText().toString(), photoUrl, new Callback<ProfileEditResult>() {
            @Override
            public void success(ProfileEditResult profileResult, Response response) {
                if (!isAdded()) return;
                Log.d(TAG, "[success]  profile edit !!");
                // Stays empty for any code other than the three checked below.
                String contents = new String();

                // "success" and the two known failure codes supply alert text; the alert below is
                // shown for every code.
                if ( TextUtils.equals(profileResult.getCode(), "success" ))
                {
                    contents = getString(R.string.profile_info_update);
                }else {
                    if ( TextUtils.equals(profileResult.getCode(), "nouser"))
                    {
                        contents = getString(R.string.profile_info_update_fail);
                    }
                    if ( TextUtils.equals(profileResult.getCode(), "nullTeamName"))
                    {
                        contents = getString(R.string.team_enter_team_name);
                    }
                }


                AlertManager.getInstance().showAlert(getActivity(), contents);


                dialog.end();
            }

            @Override
            public void failure(RetrofitError error) {
                if (!isAdded()) return;
                Log.d(TAG, "[failure:url   " + error.getUrl());
                Log.d(TAG, "[failure:message]   " + error.getMessage());

                // Any transport failure uses the same text as the "nouser" code.
                String contents = getString(R.string.profile_info_update_fail);
                AlertManager.getInstance().showAlert(getActivity(), contents);

                dialog.end();
            }
        });

    }

    @OnClick(R.id.birth_select_image)
    public void OnClickBirthSelectImage( )
    {
        // The picker always opens on 10 November 1980, not on the date already shown, because
        // DatePickerDialog months are zero-based and 10 means November.
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
            {
                // Adds 1 to the zero-based month and does not zero-pad, e.g. year 1990,
                // monthOfYear 0, day 5 gives "1990.1.5".
                String birth = String.valueOf(year) + "." + String.valueOf(monthOfYear+1) + "." + String.valueOf(dayOfMonth);
                birthText.setText(birth);
            }
        }, 1980, 10, 10);
        datePickerDialog.show();
    }

    /**
     * Gender taps update both the markers and the shared gender field that the save request sends;
     * "female", "male" and "another" are the same strings the loading code compares against.
     */
    @OnClick(R.id.female_image_nom)
    public void OnClickFemaleImageNom( )
    {
        showFemaleImageSel();
        hideMaleImageSel();
        hideAnotherImageSel();

        gender  = "female";
    }

    @OnClick(R.id.male_image_nom)
    public void OnClickMaleImageNom( )
    {
        showMaleImageSel();
        hideFemaleImageSel();
        hideAnotherImageSel();

        gender  = "male";
    }

    @OnClick(R.id.another_image_nom)
    public void OnClickAnotherImageNom( )
    {
        showAnotherImageSel();
        hideFemaleImageSel();
        hideMaleImageSel();

        gender  = "another";
    }

    @OnClick(R.id.female_image_sel)
    public void OnClickFemaleImageSel( )
    {

    }

    @OnClick(R.id.male_image_sel)
    public void OnClickMaleImageSel( )
    {

    }

    @OnClick(R.id.another_image_sel)
    public void OnClickAnotherImageSel( )
    {

    }

    @OnClick(R.id.country_select_image_trans)
    public void OnClickCountrySelectImageTrans( )
    {
        showCountryPickerDialog();
    }

    @OnClick(R.id.lang_select_image_trans)
    public void OnClickLanguageSelectImageTrans( )
    {
        showLangPickerDialog();

    }

    /*
   Override Listener of CountryPickerDialog.
    */
    @Override
    public void onClickCountry(String value) {
        Log.d(TAG, "VALUE:   " + value);
        countryText.setText(value);

        // Maps the chosen display name back to the code the save request sends; the displayed name
        // and countryCode are kept in step only by this method and by the profile load.
        countryCode = CountryCodes.getInstance().getCode(value);

        Log.d(TAG, "countryCode:   " + countryCode);

    }

    @Override
    public void onClickLang(String value, int position) {
        Log.d(TAG, "value:  " + value);
        Log.d(TAG, "id:  " + position );

        langText.setText(value);
        // position is the index in lang_list, which follows langList order. The stored id is one
        // higher, e.g. position 2 is sent as "3".
        language_id = String.valueOf(position + 1) ;
    }

    @OnClick(R.id.create_new_passwd_back)
    public void OnCreateNewPasswdBack( )
    {
        // mCallbacks is null after onDetach, so a tap is then ignored.
        if ( mCallbacks != null )
        {
            mCallbacks.onReplaceChangePasswdForTeamMainFragment();
        }
    }

    /**
     * Declared apart from the other bound views but injected in the same pass; setViewClickable
     * and the profile load both use it.
     */
    @InjectView(R.id.team_name_text)
    TextView teamNameText;
    @OnClick(R.id.Relative_teamname)
    public void OnClickRelativeTeamName( )
    {
        Log.d(TAG, "[OnClickRelativeTeamName]  ");
        // Navigation goes through Common first, and the host is notified afterwards only if it is
        // still attached.
        Common.getInstance().goProfileTeamEditFragment(getActivity());
        if ( mCallbacks != null )
        {
            mCallbacks.onClickProfileTeamMainInfo();
        }
    }

    public void showCountryPickerDialog( )
    {
        // The picker receives an array copy of the CountryCodes list; onClickCountry later gets
        // back the chosen string and maps it to a code.
        int cnt = CountryCodes.getInstance().countryList.size();
        String [] countries = CountryCodes.getInstance().countryList.toArray(new String[cnt]);

        Bundle args = new Bundle();
        args.putStringArray(getString(R.string.string_picker_dialog_values), countries);
        CountryPickerDialog pickerDialog = new CountryPickerDialog();
        pickerDialog.setArguments(args);
        pickerDialog.setListener(this);
        // Both pickers use TAG as their fragment-manager tag.
        pickerDialog.show(getActivity().getSupportFragmentManager(), TAG);
    }

    public void showLangPickerDialog( )
    {
        // language list not loaded yet (or the request failed)
        if ( langList == null )
        {
            return;
        }

        // Names are copied in langList order, so the position the picker reports indexes langList
        // directly.
        int cnt = langList.length;

        String [] lang_list = new String[cnt];

        for ( int i = 0 ; i < cnt ; i ++)
        {
            lang_list[i] = langList[i].getLang();
        }

        Bundle args = new Bundle();
        args.putStringArray(getString(R.string.string_picker_dialog_values), lang_list);
        LangPickerDialog pickerDialog = new LangPickerDialog();
        pickerDialog.setArguments(args);
        pickerDialog.setListener(this);
        pickerDialog.show(getActivity().getSupportFragmentManager(), TAG);
    }

    /**
     * Fetches the language list without credentials and stores it in langList. Unlike the profile
     * requests, it keeps its adapter in a local variable, leaving the shared restAdapter field
     * untouched. It logs at FULL level, which includes request and response bodies.
     */
    public void requestLangCodeList() throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException, KeyManagementException {

        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .registerTypeAdapter(LangResult.class, new LangDeserializer())
                .create();

        OkHttpClient okHttpClient = NetworkUtils.getInstance(getActivity()).trustcert();
        RestAdapter restAdapter ;
        restAdapter = new RestAdapter.Builder()
                .setLogLevel(RestAdapter.LogLevel.FULL)
                .setEndpoint( " https://api.profile-service.example/" )
                .setConverter(new GsonConverter(gson))
                .setClient(new OkClient(okHttpClient))
                .build();

        ProfileService profileService = restAdapter.create(ProfileService.class);

        profileService.requestCodeLang("application/json", new Callback<LangResult>() {
            @Override
            public void success(LangResult langResult, Response response) {
                if (!isAdded()) return;
                Log.d(TAG, "[success+signUp ######  " + langResult.getMessage());
                Log.d(TAG, "[success+signUp ######  " + langResult.getUrl());
                // langList is replaced only on success; the picker reads it on each open, so later
                // opens see the new list.
                langList = langResult.getCodeList();
            }

            @Override
            public void failure(RetrofitError error) {
                if (!isAdded()) return;
                Log.d(TAG, "[failure:signUp ######  " + error.toString());
                Log.d(TAG, "[failure:getUrl  " + error.getUrl());
                Log.d(TAG, "[failure:message  " + error.getMessage());

            }
        });
    }

    /////////////////////////////////////////////
    /////////////////////////////////////////////
    //Visibility
    /////////////////////////////////////////////
    /////////////////////////////////////////////
    public void showFemaleImageNom( )
    {
        // The visibility helpers switch between VISIBLE and GONE. GONE also removes the view from
        // layout, so neighbouring views can shift when a marker is hidden.
        femaleImageNom.setVisibility(View.VISIBLE);
    }

    public void showMaleImageNom( )
    {
        maleImageNom.setVisibility(View.VISIBLE);
    }

    public void showAnotherImageNom( )
    {
        anotherImageNom.setVisibility(View.VISIBLE);
    }

    public void showFemaleImageSel( )
    {
        femaleImageSel.setVisibility(View.VISIBLE);
    }

    public void showMaleImageSel( )
    {
        maleImageSel.setVisibility(View.VISIBLE);
    }

    public void showAnotherImageSel( )
    {
        anotherImageSel.setVisibility(View.VISIBLE);
    }

    public void hideFemaleImageNom( )
    {
        femaleImageNom.setVisibility(View.GONE);
    }

    public void hideMaleImageNom( )
    {
        maleImageNom.setVisibility(View.GONE);
    }

    public void hideAnotherImageNom( )
    {
        anotherImageNom.setVisibility(View.GONE);
    }

    public void hideFemaleImageSel( )
    {
        femaleImageSel.setVisibility(View.GONE);
    }

    public void hideMaleImageSel( )
    {
        maleImageSel.setVisibility(View.GONE);
    }

    public void hideAnotherImageSel( )
    {
        anotherImageSel.setVisibility(View.GONE);
    }

    public void showPhotoDefaultImage( )
    {
        // Shown when no photo URL is known; hidden from onActivityResult and from the Preferences
        // branch when a URL exists.
        photoDefaultImage.setVisibility(View.VISIBLE);
    }

    public void hidePhotoDefaultImage( )
    {
        photoDefaultImage.setVisibility(View.GONE);
    }
}
