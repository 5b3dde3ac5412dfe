/*
 * Shows and edits the signed-in user's profile. When the view is created it binds the widgets,
 * registers edit and save handlers with the hosting WorkRegisterActivity, disables the inputs, and
 * starts two asynchronous requests: one for the language list and one for the profile. The profile
 * callback fills the widgets and the inherited BaseFragment state (countryCode, gender,
 * language_id, photoUrl and others), which the gender taps, date, country and language pickers and
 * the gallery result then change. Saving reads the widget text plus that state and sends it back;
 * each request callback returns early once the fragment is no longer added.
 */
package com.valvolin.fam.register.fragment.profile;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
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
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.valvolin.fam.R;
import com.valvolin.fam.register.activity.GalleryActivity;
import com.valvolin.fam.register.activity.WorkRegisterActivity;
import com.valvolin.fam.register.base.BaseFragment;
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

public class ProfileIndividualFragment extends BaseFragment
		implements CountryPickerDialog.OnClickListener, LangPickerDialog.OnClickListener {

	/**
	 * Used as the log tag and as the tag under which the picker dialogs are shown.
	 */
	public static final String TAG = ProfileIndividualFragment.class.getCanonicalName();

	/**
	 * Static, so the value written by newInstance is shared by every instance instead of being
	 * stored per fragment.
	 */
	public static boolean isProfileLoad = false;

	/**
	 * Set from the host activity in onAttach and cleared in onDetach, so it is null whenever the
	 * fragment is detached.
	 */
	ProfileIndividualFragmentCallbacks mCallbacks;

	/**
	 * The view fields below are filled by ButterKnife in onCreateView and nulled in onDestroyView;
	 * they must not be touched outside that window.
	 */
	@InjectView(R.id.photo_icon_image)
	ImageView photoIconImage;
	@InjectView(R.id.photo_default_image)
	ImageView photoDefaultImage;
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
	@InjectView(R.id.female_image_nom)
	ImageView femaleImageNom;
	@InjectView(R.id.female_image_sel)
	ImageView femaleImageSel;
	@InjectView(R.id.male_image_nom)
	ImageView maleImageNom;
	@InjectView(R.id.male_image_sel)
	ImageView maleImageSel;
	@InjectView(R.id.another_image_nom)
	ImageView anotherImageNom;
	@InjectView(R.id.another_image_sel)
	ImageView anotherImageSel;
	@InjectView(R.id.city_edit)
	EditText cityEdit;
	@InjectView(R.id.country_text)
	TextView countryText;
	@InjectView(R.id.country_select_image)
	ImageView countrySelectImage;
	@InjectView(R.id.country_select_image_trans)
	ImageView countrySelectImageTrans;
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
	 * Null until the language request succeeds; showLangPickerDialog does nothing while it is
	 * null, and a picked row's index plus one becomes language_id.
	 */
	Lang[] langList;

	/**
	 * Shared by the profile load and the save; each of their callbacks ends it.
	 */
	CustomProgressDialog dialog;

	public static ProfileIndividualFragment newInstance(boolean isProfile) {
		ProfileIndividualFragment fragment = new ProfileIndividualFragment();
		isProfileLoad = isProfile;
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Passing false leaves attaching the view to the container to the fragment framework.
		View view = inflater.inflate(R.layout.fragment_profile_individual, container, false);
		// Must run before any widget below is used, since every field is null until injected.
		ButterKnife.inject(this, view);

		// Created before the listener below, whose save handler shows it.
		dialog = new CustomProgressDialog(getActivity());
		((WorkRegisterActivity) getActivity()).setProfileIndivisualListener(new WorkRegisterActivity.ProfileIndivisualListener() {
			@Override
			public void onEditProfile() {
				Log.d(TAG, "[onEditProfile]");
				// Edit mode only unlocks the inputs; nothing is sent until onSaveProfile.
				setViewClickable(true);

			}

			@Override
			public void onSaveProfile() {
				Log.d(TAG, "[onSaveProfile]");
				// Shown before the request starts and ended by its success or failure callback.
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

		// All three selected-gender markers start hidden; the profile response or a gender tap
		// shows one of them.
		hideFemaleImageSel();
		hideMaleImageSel();
		hideAnotherImageSel();

		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		// Inputs stay read-only until the activity calls onEditProfile.
		setViewClickable(false);

		try {
			// Runs without the progress dialog; its result only fills langList for the language
			// picker.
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

		dialog.show();
		try {
			// Starts asynchronously, so the method returns the view before the profile data
			// arrives.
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

		return view;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @NonNull Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Branches on resultCode rather than requestCode, so the URL is read only when
		// GalleryActivity finishes with result code 1200; any other result is ignored.
		switch (resultCode) {
			case 1200:
				// Stored in the inherited photoUrl, which the next save sends.
				photoUrl = data.getStringExtra("keyGaleryImagerUrl");
				Log.d(TAG, "[onActivityResult:url   " + photoUrl);
				hidePhotoDefaultImage();
				break;
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		try {
			// Fails fast with a clear message if the host activity does not implement the callback
			// interface.
			mCallbacks = (ProfileIndividualFragmentCallbacks) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException("Activity must implement ProfileIndividualFragmentCallbacks.");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();

		// Cleared so OnCreateNewPasswdBack skips the call after detach.
		mCallbacks = null;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();

		// Nulls the injected view fields; callbacks arriving later are stopped by their isAdded
		// checks.
		ButterKnife.reset(this);
	}

	/**
	 * set ImageView, EditView clickable TRUE(activate) or FALSE(inactivate)
	 * EditView - TRUE : editable,  FALSE : non-editable(inactivate)
	 * ====================================================
	 * @param isEnable
	 */
	public void setViewClickable(boolean isEnable) {

		// Toggles only the inputs and the unselected gender buttons; the selected-gender markers
		// and the plain country and language arrows are left as they are, because taps on those
		// areas go to the overlay views enabled here.
		photoIconImage.setEnabled(isEnable);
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

	@OnClick(R.id.photo_icon_image)
	public void OnClickPhotoIconImage() {
		// Request code 1200 matches the result code that onActivityResult checks.
		Intent intent = new Intent(getActivity(), GalleryActivity.class);
		startActivityForResult(intent, 1200);
	}

	/**
	 * Web Service Request for 'USER PROFILE' ***************************************************
	 */
	public void requestUsersProfile() throws CertificateException,
			NoSuchAlgorithmException, KeyStoreException,
			IOException, KeyManagementException {
		// The custom deserializer builds ProfileResult from the response body; the date format
		// applies only to Date fields Gson itself parses.
		Gson gson = new GsonBuilder()
				.setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
				.registerTypeAdapter(ProfileResult.class, new ProfileDeserializer())
				.create();

		// Assigns the inherited restAdapter, so each request method replaces the adapter built by
		// the one before.
		OkHttpClient client = NetworkUtils.getInstance(getActivity()).trustcert();
		restAdapter = new RestAdapter.Builder()
				.setLogLevel(RestAdapter.LogLevel.BASIC)
				.setEndpoint(" https://api.service.example/")
				.setConverter(new GsonConverter(gson))
				.setClient(new OkClient(client))
				.build();

		// Both values come from stored preferences; the authorization is logged only as empty or
		// set so the token itself stays out of the log.
		String authorization = Preferences.getInstance(getActivity()).getAuthorization();
		String snsType = Preferences.getInstance(getActivity()).getSnsType();

		Log.d(TAG, "[requestUsersProfile:authorization   " + (TextUtils.isEmpty(authorization) ? "empty" : "set"));
		Log.d(TAG, "[requestUsersProfile:snsType   " + snsType);
		// Asynchronous; Retrofit delivers the callback on the Android main thread, which is why it
		// can update widgets directly.
		restAdapter.create(ProfileService.class)
				.requestUserProfile(
						"application/json",
						authorization,
						snsType,
						new Callback<ProfileResult>() {
							@Override
							public void success(ProfileResult profileResult, Response response) {
								// After detach getActivity returns null and getString would throw,
								// so a late response is dropped.
								if (!isAdded()) return;
								Log.d(TAG, "[success]  requestUsersProfile !!");

								// Only the result text "success" fills the form; anything else
								// shows the failure message.
								if (TextUtils.equals(profileResult.getResult(), "success")) {
									Log.d(TAG, "[requestUsersProfile:result    RESULT_SUCCESS");

									Log.d(TAG, "[requestUsersProfile:firstnameEdit    " + firstnameEdit);

									firstnameEdit.setText(profileResult.getFirstName());
									Log.d(TAG, "[requestUsersProfile:firstnameEdit   " + profileResult.getFirstName());
									lastnameEdit.setText(profileResult.getLastName());
									emailEdit.setText(profileResult.getEmail());
									birthText.setText(profileResult.getBirthDate());

									Log.d(TAG, "gender:   " + profileResult.getGender());
									Log.d(TAG, "firstName:   " + profileResult.getFirstName());
									Log.d(TAG, "lang:   " + profileResult.getLanguage());

									// A gender value other than these three leaves the markers as
									// they were, all hidden on first load.
									if (TextUtils.equals(profileResult.getGender(), "female")) {
										showFemaleImageSel();
										hideMaleImageSel();
										hideAnotherImageSel();
									} else if (TextUtils.equals(profileResult.getGender(), "male")) {
										hideFemaleImageSel();
										showMaleImageSel();
										hideAnotherImageSel();
									} else if (TextUtils.equals(profileResult.getGender(), "another")) {
										hideFemaleImageSel();
										hideMaleImageSel();
										showAnotherImageSel();
									}
									countryText.setText(profileResult.getRegion());
									cityEdit.setText(profileResult.getCity());
									langText.setText(profileResult.getLanguage());

									// Strips any plus sign before display, so "+15550100" is shown
									// as "15550100"; the stripped text is what a later save sends.
									phoneNumberEdit.setText(profileResult.getContact().replace("+", ""));

									// CAUTION : below is 'BaseFragment.class'
									country = profileResult.getRegion();
									// These inherited fields, not the displayed text, supply
									// countryCode, gender, language_id and photoUrl to
									// requestEditProfileForUser.
									countryCode = profileResult.getRegionCode();
									gender = profileResult.getGender();
									language = profileResult.getLanguage();
									language_id = profileResult.getLanguageCode();
									photoUrl = profileResult.getImageUrl();
									Log.d(TAG, "photoUrl:   " + photoUrl);

								} else {
									Utils.getInstance(getActivity()).showMessage(
											getActivity(),
											getString(R.string.check_profile_fail));
								}
								// Ends the dialog on both the success and the non-success result.
								dialog.end();
							}

							@Override
							public void failure(RetrofitError error) {
								if (!isAdded()) return;
								Log.d(TAG, "[failure:url   " + error.getUrl());
								Log.d(TAG, "[failure:message]   " + error.getMessage());
								Utils.getInstance(getActivity()).showMessage(
										getActivity(),
										getString(R.string.check_profile_fail));
								dialog.end();
							}
						}
				);
	}

	/**
	 * Web Service Request for 'EDIT USER PROFILE' ***************************************************
	 */
	public void requestEditProfileForUser() throws CertificateException,
			NoSuchAlgorithmException, KeyStoreException,
			IOException, KeyManagementException {
		// Builds its own Gson with the edit-result deserializer, since the response shape differs
		// from the profile load.
		Gson gson = new GsonBuilder()
				.setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
				.registerTypeAdapter(ProfileEditResult.class, new ProfileEditDeserializer())
				.create();

		OkHttpClient client = NetworkUtils.getInstance(getActivity()).trustcert();
		restAdapter = new RestAdapter.Builder()
				.setLogLevel(RestAdapter.LogLevel.BASIC)
				.setEndpoint(" https://api.service.example/")
				.setConverter(new GsonConverter(gson))
				.setClient(new OkClient(client))
				.build();

		String authorization = Preferences.getInstance(getActivity()).getAuthorization();
		String snsType = Preferences.getInstance(getActivity()).getSnsType();

		Log.d(TAG, "[requestUsersProfile:authorization   " + (TextUtils.isEmpty(authorization) ? "empty" : "set"));
		Log.d(TAG, "[requestUsersProfile:snsType   " + snsType);
		Log.d(TAG, "[requestUsersProfile:firstName   " + firstnameEdit.getText().toString());
		Log.d(TAG, "[requestUsersProfile:lastName   " + lastnameEdit.getText().toString());
		Log.d(TAG, "[requestUsersProfile:countryCode   " + countryCode);
		Log.d(TAG, "[requestUsersProfile:city  " + cityEdit.getText().toString());
		Log.d(TAG, "[requestUsersProfile:gender  " + gender);
		Log.d(TAG, "[requestUsersProfile:phoneNumberEdit  " + phoneNumberEdit.getText().toString());
		Log.d(TAG, "[requestUsersProfile:language_id  " + language_id);
		Log.d(TAG, "[requestUsersProfile:birthText  " + birthText.getText().toString());
		Log.d(TAG, "[requestUsersProfile:photoUrl   " + photoUrl);
		// The text fields are read at call time, while country, gender, language and photo come
		// from the inherited state last set by the load, the pickers, gender taps or the gallery.
		restAdapter.create(ProfileService.class)
				.requestProfileEdit(
						"application/json",
						authorization,
						snsType,
						firstnameEdit.getText().toString(),
						lastnameEdit.getText().toString(),
						"",
						countryCode,
						cityEdit.getText().toString(),
						gender,
						phoneNumberEdit.getText().toString(),
						language_id,
						birthText.getText().toString(),
						photoUrl,
						new Callback<ProfileEditResult>() {
							@Override
							public void success(ProfileEditResult editResult, Response response) {
								// Same late-response guard as the profile load.
								if (!isAdded()) return;
								Log.d(TAG, "[success]  profile edit !!");
								String message;
								// Both outcomes are shown through AlertManager; only the message
								// text differs.
								if (TextUtils.equals(editResult.getResult(), "success")) {
									message = getString(R.string.profile_info_update);
								} else {
									message = getString(R.string.profile_info_update_fail);
								}
								AlertManager.getInstance().showAlert(getActivity(), message);
								dialog.end();
							}

							@Override
							public void failure(RetrofitError error) {
								if (!isAdded()) return;
								Log.d(TAG, "[failure:url   " + error.getUrl());
								Log.d(TAG, "[failure:message]   " + error.getMessage());
								String message = getString(R.string.profile_info_update_fail);
								AlertManager.getInstance().showAlert(getActivity(), message);
								dialog.end();
							}
						}
				);
	}

	@OnClick(R.id.birth_select_image)
	public void OnClickBirthSelectImage() {
		// The picker opens on 1980, month index 10, day 10; month indexes start at 0, so that is
		// November 10.
		DatePickerDialog datePickerDialog = new DatePickerDialog(
				getActivity(), new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				// Adds one to the zero-based month, so year 1980, monthOfYear 10 and day 10 give
				// "1980.11.10", with no zero padding.
				String birth = String.valueOf(year) + "." + String.valueOf(monthOfYear + 1)
						+ "." + String.valueOf(dayOfMonth);
				birthText.setText(birth);
			}
		} // set initial year, monthOfYear, dayOfMonth
				, 1980, 10, 10);

		datePickerDialog.show();
	}

	@OnClick(R.id.female_image_nom)
	public void OnClickFemaleImageNom() {
		// Each gender tap shows its own marker, hides the other two and sets the inherited gender
		// that the save sends.
		showFemaleImageSel();
		hideMaleImageSel();
		hideAnotherImageSel();
		gender = "female";
	}

	@OnClick(R.id.male_image_nom)
	public void OnClickMaleImageNom() {
		showMaleImageSel();
		hideFemaleImageSel();
		hideAnotherImageSel();
		gender = "male";
	}

	@OnClick(R.id.another_image_nom)
	public void OnClickAnotherImageNom() {
		showAnotherImageSel();
		hideFemaleImageSel();
		hideMaleImageSel();
		gender = "another";
	}

	/**
	 * The selected markers have handlers that do nothing, so tapping an already chosen gender
	 * changes nothing.
	 */
	@OnClick(R.id.female_image_sel)
	public void OnClickFemaleImageSel() {
	}

	@OnClick(R.id.male_image_sel)
	public void OnClickMaleImageSel() {
	}

	@OnClick(R.id.another_image_sel)
	public void OnClickAnotherImageSel() {
	}

	@OnClick(R.id.country_select_image_trans)
	public void OnClickCountrySelectImageTrans() {
		showCountryPickerDialog();
	}

	@OnClick(R.id.lang_select_image_trans)
	public void OnClickLanguageSelectImageTrans() {
		showLangPickerDialog();
	}

	@Override
	public void onClickCountry(String country) {
		Log.d(TAG, "VALUE:   " + country);
		countryText.setText(country);
		// Looks the code up by the display name chosen in the picker; the save sends this code,
		// not the name.
		countryCode = CountryCodes.getInstance().getCode(country);
		Log.d(TAG, "countryCode:   " + countryCode);
	}

	@Override
	public void onClickLang(String lang, int position) {
		Log.d(TAG, "value:  " + lang);
		Log.d(TAG, "id:  " + position);
		langText.setText(lang);
		// The list position plus one becomes the id, so the first row sends "1"; langText shows
		// the name only.
		language_id = String.valueOf(position + 1);
	}

	public void showCountryPickerDialog() {
		// Copies the shared country list into an array for the dialog's arguments.
		int size = CountryCodes.getInstance().countryList.size();
		String[] countries = CountryCodes.getInstance().countryList.toArray(new String[size]);

		Bundle bundle = new Bundle();
		// The dialog reads its values from arguments under the key held in this string resource.
		bundle.putStringArray(getString(R.string.string_picker_dialog_values), countries);
		CountryPickerDialog countryPickerDialog = new CountryPickerDialog();
		countryPickerDialog.setArguments(bundle);
		// The dialog reports the choice back through onClickCountry.
		countryPickerDialog.setListener(this);

		countryPickerDialog.show(getActivity().getSupportFragmentManager(), TAG);
	}

	public void showLangPickerDialog() {
		// language list has not been loaded (yet)
		if (langList == null) {
			return;
		}
		// Names keep langList's order, so the position reported to onClickLang indexes back into
		// the same list.
		int size = langList.length;
		String[] lang_list = new String[size];
		for (int pos = 0; pos < size; pos++) {
			lang_list[pos] = langList[pos].getLang();
		}

		Bundle bundle = new Bundle();
		bundle.putStringArray(getString(R.string.string_picker_dialog_values), lang_list);
		LangPickerDialog langPickerDialog = new LangPickerDialog();
		langPickerDialog.setArguments(bundle);
		langPickerDialog.setListener(this);

		langPickerDialog.show(getActivity().getSupportFragmentManager(), TAG);
	}

	/**
	 * Web Service Request for 'CODE LANG' ***************************************************
	 */
	public void requestLangCodeList() throws CertificateException,
			NoSuchAlgorithmException, KeyStoreException,
			IOException, KeyManagementException {
		Gson gson = new GsonBuilder()
				.setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
				.registerTypeAdapter(LangResult.class, new LangDeserializer())
				.create();

		OkHttpClient client = NetworkUtils.getInstance(getActivity()).trustcert();
		// Unlike the other two requests, it uses a local adapter and logs full request and
		// response bodies.
		RestAdapter restAdapter = new RestAdapter.Builder()
				.setLogLevel(RestAdapter.LogLevel.FULL)
				.setEndpoint(" https://api.service.example/")
				.setConverter(new GsonConverter(gson))
				.setClient(new OkClient(client))
				.build();

		restAdapter.create(ProfileService.class)
				.requestCodeLang(
						"application/json",
						new Callback<LangResult>() {
							@Override
							public void success(LangResult langResult, Response response) {
								if (!isAdded()) return;
								Log.d(TAG, "[success+LangCodeList ######  " + langResult.getMessage());
								Log.d(TAG, "[success+LangCodeList ######  " + langResult.getUrl());
								// A failure leaves langList unchanged, so while it is null the
								// language picker stays closed.
								langList = langResult.getCodeList();
							}

							@Override
							public void failure(RetrofitError error) {
								if (!isAdded()) return;
								Log.d(TAG, "[failure:LangCodeList ######  " + error.toString());
								Log.d(TAG, "[failure:getUrl  " + error.getUrl());
								Log.d(TAG, "[failure:message  " + error.getMessage());
							}
						}
				);
	}

	@OnClick(R.id.create_new_passwd_back)
	public void OnCreateNewPasswdBack() {
		// Does nothing while detached, since mCallbacks is then null.
		if (mCallbacks != null) {
			mCallbacks.onReplaceChangePasswdFragment();
		}
	}

	/**
	 * Implemented by the host activity, which swaps in the change-password screen.
	 */
	public interface ProfileIndividualFragmentCallbacks {
		public void onReplaceChangePasswdFragment();
	}

	/**
	 * Show helpers set VISIBLE and hide helpers set GONE, which also removes the view from layout
	 * rather than just making it transparent.
	 */
	public void showFemaleImageNom() {
		femaleImageNom.setVisibility(View.VISIBLE);
	}

	public void showMaleImageNom() {
		maleImageNom.setVisibility(View.VISIBLE);
	}

	public void showAnotherImageNom() {
		anotherImageNom.setVisibility(View.VISIBLE);
	}

	public void showFemaleImageSel() {
		femaleImageSel.setVisibility(View.VISIBLE);
	}

	public void showMaleImageSel() {
		maleImageSel.setVisibility(View.VISIBLE);
	}

	public void showAnotherImageSel() {
		anotherImageSel.setVisibility(View.VISIBLE);
	}

	public void hideFemaleImageNom() {
		femaleImageNom.setVisibility(View.GONE);
	}

	public void hideMaleImageNom() {
		maleImageNom.setVisibility(View.GONE);
	}

	public void hideAnotherImageNom() {
		anotherImageNom.setVisibility(View.GONE);
	}

	public void hideFemaleImageSel() {
		femaleImageSel.setVisibility(View.GONE);
	}

	public void hideMaleImageSel() {
		maleImageSel.setVisibility(View.GONE);
	}

	public void hideAnotherImageSel() {
		anotherImageSel.setVisibility(View.GONE);
	}

	/**
	 * The default placeholder is hidden once a gallery image URL arrives.
	 */
	public void showPhotoDefaultImage() {photoDefaultImage.setVisibility(View.VISIBLE); }

	public void hidePhotoDefaultImage() {photoDefaultImage.setVisibility(View.GONE); }
}
