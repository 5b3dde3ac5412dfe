package com.valvolin.fam.register.drawer;

import android.app.Activity;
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
import com.valvolin.fam.register.utils.Preferences;

/**
 * The designer's drawer: the judge drawer's rows plus a notice row, in its own layout. The host
 * must implement NavigationDrawerDesignerCallbacks.
 */
public class NavigationDrawerDesignerFragment extends NavigationDrawerJudgeFragment {

    public static final String TAG = NavigationDrawerDesignerFragment.class.getCanonicalName();

    @InjectView(R.id.notice_text)       TextView            noticeText;
    @InjectView(R.id.Relative_notice)   RelativeLayout      RelativeNotice;

    private NavigationDrawerDesignerCallbacks mCallbacks;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_navigation_drawer_designer, container, false);
        // Binds the judge rows too (the injector calls the judge injector first).
        ButterKnife.inject(this, rootView);

        String dday = Preferences.getInstance(getActivity()).getDday();
        ddayText.setText("D"+ dday);

        Log.d(TAG, "dday:  " + dday);
        return rootView;
    }

    @OnClick(R.id.Relative_notice)
    public void OnClickRelativeNotice(){
        if(mCallbacks !=null){
            mCallbacks.onClickNotice();
        }

        // closes the drawer, as every row does
        OnCloseImage();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mCallbacks = (NavigationDrawerDesignerCallbacks) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationDrawerDesignerCallbacks.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCallbacks = null;
    }

    /**
     * The judge drawer's callbacks plus the notice row.
     */
    public static interface NavigationDrawerDesignerCallbacks extends NavigationDrawerJudgeCallbacks {
        void onClickNotice();
    }
}
