/*
 * Shows the first create-account step: name, email, birth date, gender and profile photo. Each
 * time its view is built it fills the inputs from Preferences and sets the gender and photo images
 * from saved values. Gender and photo choices are written back to Preferences at once, while the
 * text fields and birth date are saved only when next is pressed, just before moving to step 02.
 * The hosting activity must implement the callbacks interface, which receives the back press, and
 * the view fields are usable only between onCreateView and onDestroyView.
 */
package com.valvolin.fam.register.fragment.create_account;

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
import com.valvolin.fam.register.base.BaseFragment;
import com.valvolin.fam.register.common.Common;
import com.valvolin.fam.register.custom.BackPressEditText;
import com.valvolin.fam.register.utils.Preferences;

public class CreateAccountStep01Fragment extends BaseFragment {

    public final static String TAG           = CreateAccountStep01Fragment.class.getCanonicalName();
    /**
     * Set in onAttach and cleared in onDetach, so it is null whenever the fragment is not
     * attached.
     */
    CreateAccountStep01Callbacks mCallbacks;

    @InjectView(R.id.photo_default_image)
    ImageView photoDefaultImage;

    @InjectView(R.id.photo_icon_image)
    ImageView photoIconImage;

    @InjectView(R.id.firstname_edit)
    EditText firstnameEdit;

    @InjectView(R.id.lastname_edit)
    EditText lastnameEdit;

    @InjectView(R.id.email_edit)
    BackPressEditText       emailEdit;

    @InjectView(R.id.birth_text)
    TextView birthText;

    @InjectView(R.id.birth_select_image)
    ImageView birthSelectImage;

    /**
     * Gender widgets come in pairs: the nom image is the tappable option and the sel image marks
     * the chosen one.
     */
    @InjectView(R.id.female_image_nom)
    ImageView femaleImageNom;

    @InjectView(R.id.female_image_sel)
    ImageView femaleImageSel;

    @InjectView(R.id.male_image_nom)
    ImageView maleImageNom;

    @InjectView(R.id.male_image_sel)
    ImageView maleImageSel;

    @InjectView(R.id.another_image_nom)
    ImageView       anotherImageNom;

    @InjectView(R.id.another_image_sel)
    ImageView       anotherImageSel;

    @InjectView(R.id.back_button)
    ImageView       backButton;

    @InjectView(R.id.next_button)
    ImageView       nextButton;

    /**
     * Takes no arguments; all initial values come from Preferences in onCreateView.
     */
    public static CreateAccountStep01Fragment newInstance() {
        return new CreateAccountStep01Fragment();
    }

    public CreateAccountStep01Fragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_create_account_step01, container, false);
        // Must run before any field access below; until then every view field is null.
        ButterKnife.inject(this, view);

        // Keeps the soft keyboard hidden when the screen opens, even though text fields are
        // present.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        Log.d(TAG, "[onCreateView:firstName " + Preferences.getInstance(getActivity()).getFirstName());
        Log.d(TAG, "[onCreateView:lastnameEdit " + Preferences.getInstance(getActivity()).getLastName());
        Log.d(TAG, "[onCreateView:email " + Preferences.getInstance(getActivity()).getEmail());

        // Values come from Preferences rather than saved instance state, so a rebuilt view shows
        // whatever next, the gender handlers and the photo result last saved.
        firstnameEdit.setText(Preferences.getInstance(getActivity()).getFirstName());
        lastnameEdit.setText(Preferences.getInstance(getActivity()).getLastName());
        emailEdit.setText(Preferences.getInstance(getActivity()).getEmail());
        birthText.setText(Preferences.getInstance(getActivity()).getBirthDay());

        Log.d(TAG, "gender   " + Preferences.getInstance(getActivity()).getGender());

        // The four checks are separate ifs but the values are exclusive, so at most one branch
        // runs. TextUtils.equals treats two nulls as equal, so a null gender matches none of them
        // and the sel images keep their layout visibility.
        if(TextUtils.equals(Preferences.getInstance(getActivity()).getGender(), "female")){
            showFemaleImageSel();
            hideMaleImageSel();
            hideAnotherImageSel();
            Log.d(TAG, "111111");
        }

        if(TextUtils.equals(Preferences.getInstance(getActivity()).getGender(), "male")){
            hideFemaleImageSel();
            showMaleImageSel();
            hideAnotherImageSel();
            Log.d(TAG, "2222222");
        }

        if(TextUtils.equals(Preferences.getInstance(getActivity()).getGender(), "another")){
            hideFemaleImageSel();
            hideMaleImageSel();
            showAnotherImageSel();
            Log.d(TAG, "3333333");
        }

        // An empty stored gender hides every marker, as when nothing has been chosen yet.
        if(TextUtils.equals(Preferences.getInstance(getActivity()).getGender(), "")){
            hideFemaleImageSel();
            hideMaleImageSel();
            hideAnotherImageSel();
        }

        // isEmpty is true for null as well as for an empty string, so either shows the default
        // photo.
        if(TextUtils.isEmpty(Preferences.getInstance(getActivity()).getPhotoUrl())){
            showPhotoDefaultImage();
        }
        else {
            hidePhotoDefaultImage();
        }

        setEditTextEvent();

        return view;
    }


    /**
     * An empty string leaves the field as it is and still editable; any other value is written in
     * and the field is made unfocusable and unclickable, so the user cannot change it.
     */
    public void setEditText(EditText editText, String editString) {
        if(editString.length() != 0){
            editText.setText(editString);
            editText.setFocusable(false);
            editText.setClickable(false);
        }
    }



    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast fails for any activity not implementing the interface; the rethrown
            // exception carries a message naming it.
            mCallbacks = (CreateAccountStep01Callbacks) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement CreateAccountStep01Callbacks.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCallbacks = null;
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        // Clears the injected view fields so the fragment keeps none of the destroyed views; the
        // next onCreateView sets them again.
        ButterKnife.reset(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @NonNull Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The switch is on the result code and only 1200 is handled; any other result leaves the
        // photo state unchanged.
        switch(resultCode){

            case 1200 :
            {
                photoUrl = data.getStringExtra("keyGaleryImagerUrl");
                Log.d(TAG, "[onActivityResult:url   " + photoUrl);
                // Hiding the default image and saving the URL keeps the screen consistent with
                // onCreateView, which hides it whenever a photo URL is stored.
                hidePhotoDefaultImage();
                Preferences.getInstance(getActivity()).savePhotoUrl(photoUrl);
            }
                break;
        }

    }


    /**
     * Fragment Callbacks
     */
    public interface CreateAccountStep01Callbacks {

        public void onClickBackButton();
    }


    @OnClick(R.id.photo_icon_image)
    public void OnClickPhotoIconImage(){
        Intent intent = new Intent(getActivity(), GalleryActivity.class);
        // Opens the gallery; the picked image comes back through onActivityResult.
        startActivityForResult(intent, 1200);
    }

    @OnClick(R.id.birth_select_image)
    public void OnClickBirthSelectImage(){
        DatePickerDialog datePickerDialog =
                new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, hence the +1: the initial date 1980, 10, 10
                        // is shown as November 10, and confirming it sets the text to 1980.11.10.
                        // No zero padding is added, so January 5, 2001 becomes 2001.1.5. The text
                        // is not saved until next is pressed.
                        String birth = String.valueOf(year) + "." + String.valueOf(monthOfYear + 1) + "." + String.valueOf(dayOfMonth) ;
                        birthText.setText(birth);
                    }
                }, 1980, 10, 10);
        datePickerDialog.show();
    }

    @OnClick(R.id.back_button)
    public void OnClickBackButton(){
        // mCallbacks is null after onDetach, so a click arriving then skips the callback but still
        // clears the SNS type.
        if(mCallbacks != null){
            mCallbacks.onClickBackButton();
        }

        // Clears the stored SNS type on every back press, after the activity has been told.
        Preferences.getInstance(getActivity()).saveSnsType("");
    }

    @OnClick(R.id.next_button)
    public void OnClickNextButton(){

        // Values are taken as they stand, empty strings included, and written to Preferences,
        // where step 3 reads them.
        firstName = firstnameEdit.getText().toString();
        lastName = lastnameEdit.getText().toString();
        emailAddress = emailEdit.getText().toString();
        birthDay = birthText.getText().toString();
        Preferences.getInstance(getActivity()).saveFirstName(firstName);
        Preferences.getInstance(getActivity()).saveLastName(lastName);
        Preferences.getInstance(getActivity()).saveEmail(emailAddress);
        Preferences.getInstance(getActivity()).saveBirthDay(birthDay);
        // Navigation follows the four saves, so the next steps read the current input.
        Common.getInstance().goCreateAccountStep02(getActivity());
    }

    @OnClick(R.id.female_image_nom)
    public void OnClickFemaleImageNom(){
        showFemaleImageSel();
        hideMaleImageSel();
        hideAnotherImageSel();
        // Gender is kept in the field and in Preferences. Only the "sel" images toggle, and the
        // "nom" images stay visible.
        gender = "female";
        Preferences.getInstance(getActivity()).saveGender(gender);
    }

    /**
     * Tapping a marker does nothing; the selection changes only through the nom images.
     */
    @OnClick(R.id.female_image_sel)
    public void OnClickFemaleImageSel(){

    }


    @OnClick(R.id.male_image_nom)
    public void OnClickMaleImageNom(){
        // Same show-one, hide-two pattern as the female option, so afterwards only the male marker
        // is visible.
        showMaleImageSel();
        hideFemaleImageSel();
        hideAnotherImageSel();
        gender = "male";
        Preferences.getInstance(getActivity()).saveGender(gender);
    }

    @OnClick(R.id.male_image_sel)
    public void OnClickMaleImageSel(){

    }


    @OnClick(R.id.another_image_nom)
    public void OnClickAnotherImageNom(){
        showAnotherImageSel();
        hideFemaleImageSel();
        hideMaleImageSel();
        gender = "another";
        Preferences.getInstance(getActivity()).saveGender(gender);
    }

    @OnClick(R.id.another_image_sel)
    public void OnClickAnotherImageSel(){

    }


    public void setEditTextEvent(){
    }



    public void showFemaleImageNom(){
        femaleImageNom.setVisibility(View.VISIBLE);
    }

    public void showMaleImageNom(){
        maleImageNom.setVisibility(View.VISIBLE);
    }

    public void showAnotherImageNom(){
        anotherImageNom.setVisibility(View.VISIBLE);
    }

    public void showFemaleImageSel(){
        femaleImageSel.setVisibility(View.VISIBLE);
    }

    public void showMaleImageSel(){
        maleImageSel.setVisibility(View.VISIBLE);
    }

    public void showAnotherImageSel(){
        anotherImageSel.setVisibility(View.VISIBLE);
    }

    public void hideFemaleImageNom(){
        // GONE also removes the view from layout, unlike INVISIBLE, so neighbouring views can
        // shift when it is applied.
        femaleImageNom.setVisibility(View.GONE);
    }

    public void hideMaleImageNom(){
        maleImageNom.setVisibility(View.GONE);
    }

    public void hideAnotherImageNom(){
        anotherImageNom.setVisibility(View.GONE);
    }

    public void hideFemaleImageSel(){
        femaleImageSel.setVisibility(View.GONE);
    }

    public void hideMaleImageSel(){
        maleImageSel.setVisibility(View.GONE);
    }

    public void hideAnotherImageSel(){
        anotherImageSel.setVisibility(View.GONE);
    }


    /**
     * The default photo is shown only while no photo URL is stored; onCreateView and
     * onActivityResult choose between these two helpers.
     */
    public void showPhotoDefaultImage(){
        photoDefaultImage.setVisibility(View.VISIBLE);
    }

    public void hidePhotoDefaultImage(){
        photoDefaultImage.setVisibility(View.GONE);
    }
}
