/*
 * Shared base for the app's fragments. It defines argument key names and keeps sign-up profile
 * values in static fields, so every fragment reads and writes the same copy. It also offers
 * keyboard and handler-message helpers. onCreate must run before the keyboard helpers, since it
 * fetches the input method manager from the host activity, and the static handler must be set
 * before sendMessage.
 */
package com.valvolin.fam.register.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import retrofit.RestAdapter;

/**
 * This is base fragment for others
 */
public class BaseFragment extends Fragment {
    public static final String TAG = BaseFragment.class.getCanonicalName();

    /**
     * Key strings for fragment arguments carrying profile values; teamName, photoUrl and
     * language_id have no key here.
     */
    public static final String ARG_FIRST_NAME = "firstName";
    public static final String ARG_LAST_NAME = "lastName";
    public static final String ARG_EMAIL_ADDRESS = "emailAddress";
    public static final String ARG_BIRTH_DAY = "birthDay";
    public static final String ARG_GENDER = "gender";
    public static final String ARG_COUNTRY = "country";
    public static final String ARG_COUNTRY_CODE = "countryCode";
    public static final String ARG_CITY = "city";
    public static final String ARG_LANGUAGE = "language";
    public static final String ARG_PHONE_NUMBER = "phoneNumber";
    public static final String ARG_PASSWORD = "password";

    /**
     * Static, so these values outlive any single fragment and are shared by every BaseFragment
     * subclass; each starts as an empty string rather than null.
     */
    public static String teamName = new String();
    public static String photoUrl = new String();
    public static String firstName = new String();
    public static String lastName = new String();
    public static String emailAddress = new String();
    public static String birthDay = new String();
    public static String gender = new String();
    public static String country = new String();
    public static String countryCode = new String();
    public static String city = new String();
    public static String language = new String();
    public static String language_id = new String();
    public static String phoneNumber = new String();
    public static String password = new String();
    
    /**
     * One handler for all fragments; whichever code assigns it last receives every sendMessage
     * from any fragment.
     */
    public static Handler handler;

    private InputMethodManager imm;

    // 비동기 처리에 사용되는 네트워크
    protected RestAdapter restAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() must be non-null here, which holds while the fragment is attached during
        // onCreate.
        imm = (InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE);
    }

    public void showKeyboard() {
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    public void showKeyboard(View view) {
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    public void hideKeyboard(View view) {
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * An EditText argument picks this overload; it does the same as the View version.
     */
    public void hideKeyboard(EditText view) {
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // create message for handler
    public void sendMessage(int msgId, String message, int error) {

        Message msg = handler.obtainMessage();
        msg.what = msgId;
        msg.obj = message;
        msg.arg1 = error;

        handler.sendMessage(msg);
    }
}
