/*
 * Runs the second create-account step, where the user enters country, city, language and phone
 * number. onCreateView binds the views, fills them from Preferences and starts an asynchronous
 * request for the language list, and the picker dialogs report choices back through onClickCountry
 * and onClickLang. Displayed names and their codes are kept apart: names live in the views, while
 * countryCode and language_id live in fields that the picker callbacks update. OnClickNextButton
 * copies both into Preferences and moves to step three, whereas Back goes to step one without
 * saving.
 */
package com.valvolin.fam.register.fragment.create_account;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.valvolin.fam.register.data.Lang;
import com.valvolin.fam.register.deserializer.LangDeserializer;
import com.valvolin.fam.register.network.NetworkUtils;
import com.valvolin.fam.register.result.LangResult;
import com.valvolin.fam.register.service.ProfileService;
import com.valvolin.fam.register.utils.CountryCodes;
import com.valvolin.fam.register.utils.CountryPickerDialog;
import com.valvolin.fam.register.utils.LangPickerDialog;
import com.valvolin.fam.register.utils.Preferences;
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

public class CreateAccountStep02Fragment extends BaseFragment
												implements 
                        CountryPickerDialog.OnClickListener,
                        LangPickerDialog.OnClickListener,
                        View.OnKeyListener {

  /**
   * Serves as the log tag and as the fragment-manager tag for both picker dialogs.
   */
  public static final String TAG = CreateAccountStep02Fragment.class.getCanonicalName();

  /**
   * Set in onCreateView and reused for every Preferences call, including on Next, so it is only
   * valid once the view has been created.
   */
  Activity currentActivity;

  /**
   * View fields are package-private so ButterKnife's injector can assign them; they are non-null
   * between inject in onCreateView and reset in onDestroyView.
   */
  @InjectView(R.id.country_text)
  TextView countryText;

  @InjectView(R.id.country_select_image)
  ImageView countrySelectImage;

  @InjectView(R.id.country_select_image_trans)
  ImageView countrySelectImageTrans;

  @InjectView(R.id.city_edit)
  EditText cityEdit;

  @InjectView(R.id.lang_text)
  TextView langText;

  @InjectView(R.id.lang_select_image)
  ImageView langSelectImage;

  @InjectView(R.id.lang_select_image_trans)
  ImageView langSelectImageTrans;

  @InjectView(R.id.phone_number_edit)
  BackPressEditText phoneNumberEdit;

  @InjectView(R.id.back_button)
  ImageView backButton;

  @InjectView(R.id.next_button)
  ImageView nextButton;


  /**
   * country, city, language and phoneNumber are only filled when Next is pressed; countryCode and
   * language_id are loaded from Preferences and then overwritten by the picker callbacks.
   */
  String country;
  String countryCode;
  String city;
  String language;
  String language_id;
  String phoneNumber;

  /**
   * Null until the language request succeeds, and it stays null after a failure, in which case the
   * language picker does not open.
   */
  Lang[] langList;



	/**
	 * Creates the fragment with no argument bundle; all initial values come from Preferences
	 * instead.
	 */
	public static CreateAccountStep02Fragment newInstance() {
	  return new CreateAccountStep02Fragment();
	}
	
	public CreateAccountStep02Fragment() {}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
	  View view = inflater.inflate(R.layout.fragment_create_account_step02, container, false);
	  // Must run before the setText calls below, since the bound fields are null until then.
	  ButterKnife.inject(this, view);

    currentActivity = getActivity();

    // The saved codes are restored along with the names, so pressing Next without picking anything
    // writes back the same name and code pairs.
    countryText.setText(Preferences.getInstance(currentActivity).getCountry());
    countryCode = Preferences.getInstance(currentActivity).getCountryCode();
    cityEdit.setText(Preferences.getInstance(currentActivity).getCity());
    langText.setText(Preferences.getInstance(currentActivity).getLang());
    language_id = Preferences.getInstance(currentActivity).getLangCode();
    phoneNumberEdit.setText(Preferences.getInstance(currentActivity).getPhoneNumber());

    // Errors from building the HTTPS client are only printed; the screen still opens, but langList
    // stays null and the language picker will not show.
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

    // Keep the soft keyboard hidden when the screen opens
    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

    setEditTextEvent();

	  return view;
	}

	@Override
	public void onAttach(Activity activity) {
	  super.onAttach(activity);
	}

	@Override
	public void onDetach() {
	  super.onDetach();
	}

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears the bound view fields after the view is torn down so the fragment does not keep the
    // destroyed views.
    ButterKnife.reset(this);
  }

  /**
   * Returns false for every key, so no key event is consumed and default handling proceeds.
   */
  @Override
  public boolean onKey(View v, int keyCode, KeyEvent event) {
    if (event.getAction() == KeyEvent.ACTION_DOWN) {
      if (keyCode == KeyEvent.KEYCODE_ENTER) {

      }
    }
    return false;
  }

  @OnClick(R.id.back_button)
  public void OnClickBackButton() {
    // Navigates back without writing this screen's edits to Preferences.
    Common.getInstance().goCreateAccountStep01(getActivity());

  }


  @OnClick(R.id.next_button)
  public void OnClickNextButton() {
    // Names are read from the views at click time; the two codes come from fields set either from
    // Preferences or by the last picker choice.
    country = countryText.getText().toString();
    city = cityEdit.getText().toString();
    language = langText.getText().toString();
    phoneNumber = phoneNumberEdit.getText().toString();

    Preferences.getInstance(currentActivity).saveCountry(country);
    Preferences.getInstance(currentActivity).saveCountryCode(countryCode);
    Preferences.getInstance(currentActivity).saveCity(city);
    Preferences.getInstance(currentActivity).saveLang(language);
    Preferences.getInstance(currentActivity).saveLangCode(language_id);
    Preferences.getInstance(currentActivity).savePhoneNumber(phoneNumber);

    // Navigation happens only after all six values are written.
    Common.getInstance().goCreateAccountStep03(getActivity());

  }

  @OnClick(R.id.country_text)
  public void OnClickCountryText() {
    showCountryPickerDialog();
  }


  @OnClick(R.id.country_select_image_trans)
  public void OnClickCountrySelectImageTrans() {
    showCountryPickerDialog();
  }

  @OnClick(R.id.lang_select_image_trans)
  public void OnClickLanguageSelectImageTrans() {
    showLangPickerDialog();
  }

  /**
   * Looks up the code for the chosen country name via CountryCodes, so the display text and
   * countryCode change together.
   */
  @Override
  public void onClickCountry(String value) {
    Log.d(TAG, "VALUE:   " + value);
    countryText.setText(value);
    countryCode = CountryCodes.getInstance().getCode(value);
    Log.d(TAG, "countryCode:   " + countryCode);
  }

  /**
   * id is treated as a zero-based position in the list shown by showLangPickerDialog; picking id 2
   * stores "3".
   */
  @Override
  public void onClickLang(String value, int id) {
    Log.d(TAG, "value:  " + value);
    Log.d(TAG, "id:  " + id);
    langText.setText(value);
    // Language codes on the server start at 1
    language_id = String.valueOf((id + 1));
  }

  public interface OnFragmentInteractionListener {
    public void onFragmentInteraction(Uri uri);
  }

  public void setEditTextEvent() {
  }

  /**
   * Passes the full country list as a string array under the same resource-defined key the
   * language picker uses; choices come back through onClickCountry because this fragment is set as
   * the dialog's listener.
   */
  public void showCountryPickerDialog() {
    CountryPickerDialog dlg = new CountryPickerDialog();

    // toArray gets an array of exactly the list size, so that array is filled and returned.
    int listSize = CountryCodes.getInstance().countryList.size();
    String[] list = CountryCodes.getInstance().countryList.toArray(new String[listSize]);

    Bundle args = new Bundle();
            args.putStringArray(getString(R.string.string_picker_dialog_values), list);
          dlg.setArguments(args);
          dlg.setListener(this);
          dlg.show(getActivity().getSupportFragmentManager(), TAG);

  }


  public void showLangPickerDialog() {
    // The language list arrives asynchronously and may not be loaded yet
    if (langList == null) {
      return;
    }

    LangPickerDialog dlg = new LangPickerDialog();

    // Copies each Lang's display name into a same-length array, so entry i in the dialog is
    // langList[i], which is the position onClickLang converts to a code.
    int listSize = langList.length;
    String[] list = new String[listSize];

    for(int i = 0; i < list.length; i++){
      list[i] = langList[i].getLang();
    }

    Bundle args = new Bundle();
    args.putStringArray(getString(R.string.string_picker_dialog_values), list);
    dlg.setArguments(args);

    dlg.setListener(this);
    dlg.show(getActivity().getSupportFragmentManager(), TAG);

  }



	/**
	 * Builds a Gson converter with LangDeserializer for LangResult, an OkHttp client from
	 * NetworkUtils and a Retrofit RestAdapter, then sends requestCodeLang without waiting. The
	 * checked exceptions come from creating the client, and the result arrives later in the
	 * callback.
	 */
	public void requestLangCodeList() throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException, KeyManagementException {

    Gson gson;
    gson = new GsonBuilder()
        .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
        .registerTypeAdapter(LangResult.class, new LangDeserializer())
        .create();

    OkHttpClient client;
    client = NetworkUtils.getInstance(getActivity()).trustcert();


    // LogLevel.FULL writes the headers and bodies of the request and response to the log.
    RestAdapter restAdapter = new RestAdapter.Builder()
        .setLogLevel(RestAdapter.LogLevel.FULL)
        .setEndpoint(" https://api.sample-service.example/")
        .setConverter(new GsonConverter(gson))
        .setClient(new OkClient(client))
        .build();
    ProfileService profileService = restAdapter.create(ProfileService.class);
    profileService.requestCodeLang("application/json", new Callback<LangResult>() {
      @Override
      public void success(LangResult langResult, Response response) {
        // The callback can arrive after the fragment was removed; isAdded drops the result in that
        // case.
        if (!isAdded()) return;
        Log.d(TAG, "[success+signUp ######  " + langResult.getMessage());
        Log.d(TAG, "[success+signUp ######  " + langResult.getUrl());

        // From here on showLangPickerDialog can open; the new array replaces any earlier one.
        langList = langResult.getCodeList();
      }

      @Override
      public void failure(RetrofitError retrofitError) {
        // A failure only logs the error: langList keeps its previous value, null on first load,
        // and nothing retries.
        if (!isAdded()) return;
        Log.d(TAG, "[failure:signUp ######  " + retrofitError.toString());
        Log.d(TAG, "[failure:getUrl  " + retrofitError.getUrl());
        Log.d(TAG, "[failure:message  " + retrofitError.getMessage());
      }
    });

  }




}
