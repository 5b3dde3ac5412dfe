/*
 * Built through newInstance, which stores the flag in the arguments; onCreateView reads it back
 * after binding the views, and onDestroyView releases the bindings.
 */
package com.valvolin.fam.register.fragment.create_account;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.valvolin.fam.R;
import com.valvolin.fam.register.base.BaseFragment;
import com.valvolin.fam.register.common.Common;

/**
 * The challenge entry notice. After sign-up (isCreateAccount) its next button leads on to role
 * selection; from NoticeActivity it is shown without the button.
 */
public class NoticeFragment extends BaseFragment {
    public static final String TAG = NoticeFragment.class.getCanonicalName();

    private static final String ARG_IS_CREATE_ACCOUNT = "isCreateAccount";

    @InjectView(R.id.notice_text) TextView noticeText;
    @InjectView(R.id.Relative_next) RelativeLayout RelativeNext;

    /**
     * The flag goes in the arguments bundle, not a field, because the system re-creates fragments
     * with the empty constructor and restores only the saved arguments.
     */
    public static NoticeFragment newInstance(boolean isCreateAccount) {
        NoticeFragment fragment = new NoticeFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_CREATE_ACCOUNT, isCreateAccount);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Kept public and empty for that re-creation.
     */
    public NoticeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notice, container, false);
        ButterKnife.inject(this, view);

        // getArguments is null when the fragment was made with the constructor instead of
        // newInstance, and this line then throws.
        boolean isCreateAccount = getArguments().getBoolean(ARG_IS_CREATE_ACCOUNT);
        Log.d(TAG, "[onCreateView:isCreateAccount  " + isCreateAccount);

        // GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
        RelativeNext.setVisibility(isCreateAccount ? View.VISIBLE : View.GONE);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views so the fragment does not keep the destroyed view tree while it
        // stays alive, for example on the back stack.
        ButterKnife.reset(this);
    }

    /**
     * After sign-up: on to role selection, and this screen closes.
     */
    @OnClick(R.id.Relative_next)
    public void OnClickRelativeNext() {
        Log.d(TAG, "[OnClickRelativeNext]");
        Common.getInstance().goUserSelectActivity(getActivity(), "notEntry", "notEntry");
        getActivity().finish();
    }
}
