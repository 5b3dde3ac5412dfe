/*
 * Shows the credentials saved in Preferences in two edit fields after an account is created. It
 * also tells the host activity to show its back and notice images as soon as the fragment
 * attaches. The host must implement AuthAfterCreateAccountCallbacks, or onAttach fails. During
 * view creation the fields are bound, filled from Preferences, and Common's notice fragment call
 * is made; onDestroyView clears the bindings.
 */
package com.valvolin.fam.register.fragment.auth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valvolin.fam.R;
import com.valvolin.fam.register.base.BaseFragment;
import com.valvolin.fam.register.common.Common;
import com.valvolin.fam.register.utils.Preferences;

public class AuthAfterCreateAccountFragment extends BaseFragment {
    public static final String TAG = AuthAfterCreateAccountFragment.class.getCanonicalName();
    /**
     * Host activity, set in onAttach and cleared in onDetach, so it is null while detached.
     */
    AuthAfterCreateAccountCallbacks mCallbacks;

    public static AuthAfterCreateAccountFragment newInstance() {
        return new AuthAfterCreateAccountFragment();
    }

    public AuthAfterCreateAccountFragment() {

    }

    @InjectView(R.id.email_edit) EditText emailEdit;
    @InjectView(R.id.passwd_edit) EditText passwdEdit;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_auth_after_create_account, container, false);

        // Binding must come before the setText calls below, which would otherwise hit null fields.
        ButterKnife.inject(this, view);

        Context ctx = getActivity();

        emailEdit.setText(Preferences.getInstance(ctx).getEmail()); //ID(email)
        passwdEdit.setText(Preferences.getInstance(ctx).getPasswd());  //password

        Log.d(TAG,"[onCreateView:emailEdit   " + emailEdit.getText().toString());
        Log.d(TAG,"[onCreateView:passwdEdit   ***");

        // Called on every view creation, including recreation after onDestroyView.
        Common.getInstance().goNoticeFragment(getActivity(),true);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mCallbacks = (AuthAfterCreateAccountCallbacks) activity;
            // The callback fires from onAttach, before onCreateView, so the host is told as soon
            // as the fragment is added.
            mCallbacks.onShowBackAndNoticeImageAfterAuthCreateAccount();
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AuthAfterCreateAccountCallbacks.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCallbacks = null;
    }

    public interface AuthAfterCreateAccountCallbacks{
        void onShowBackAndNoticeImageAfterAuthCreateAccount();
    }



}
