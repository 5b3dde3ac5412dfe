/*
 * Drives a navigation drawer panel. onCreateView inflates its layout, binds the views through
 * ButterKnife and shows a D-day label read from Preferences. Every click handler closes the
 * drawer, and the main view, profile, privacy, terms and logout handlers first notify the host
 * activity through NavigationDrawerJudgeCallbacks. The host must implement that interface, which
 * onAttach enforces, and must pass in its DrawerLayout through setmDrawerLayout before any click
 * arrives. The selected position survives recreation through the saved-state bundle.
 */
package com.valvolin.fam.register.drawer;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.valvolin.fam.R;
import com.valvolin.fam.register.base.BaseFragment;
import com.valvolin.fam.register.utils.Preferences;

public class NavigationDrawerJudgeFragment extends BaseFragment {

    public static final String TAG = NavigationDrawerJudgeFragment.class.getCanonicalName();

    /**
     * These fields stay package-visible because the view injector in the same package assigns them
     * directly; they are null before onCreateView and after onDestroyView.
     */
    @InjectView(R.id.close_image) ImageView closeImage;
    @InjectView(R.id.dday_text) TextView ddayText;

    @InjectView(R.id.mainview_text)     TextView mainViewText;

    @InjectView(R.id.profile_text)      TextView profileText;

    @InjectView(R.id.privacy_text)      TextView privacyText;

    @InjectView(R.id.term_text)         TextView termText;

    @InjectView(R.id.Relative_mainview)     RelativeLayout 	    RelativeMainview;
    @InjectView(R.id.Relative_profile)      RelativeLayout      RelativeProfile;
    @InjectView(R.id.Relative_privacy)      RelativeLayout      RelativePrivacy;
    @InjectView(R.id.Relative_term)         RelativeLayout      RelativeTerm;
    @InjectView(R.id.logout_image)          ImageView           logoutImage;
    @InjectView(R.id.link_image)            ImageView           linkImage;


    /**
     * Bundle key under which the selected position is saved in onSaveInstanceState and read back
     * in onCreate.
     */
    private static final String STATE_SELECTED_POSITION = "selected_navigation_drawer_position";
    /**
     * Default shared-preferences key read in onCreate, falling back to false when it was never
     * stored.
     */
    private static final String PREF_USER_LEARNED_DRAWER = "navigation_drawer_learned";


    /**
     * Set to the host activity in onAttach and cleared in onDetach, which is why the click
     * handlers check it for null.
     */
    private NavigationDrawerJudgeCallbacks mCallbacks;
    private ActionBarDrawerToggle mDrawerToggle;

    /**
     * Supplied by the host through setmDrawerLayout; all click handlers and isDrawerOpen depend on
     * it.
     */
    private DrawerLayout mDrawerLayout;
    private ListView mDrawerListView;

    private View mFragmentContainerView;
    /**
     * Starts at 0, is replaced only by a restored value in onCreate, and is written back on save.
     */
    private int mCurrentSelectedPosition = 0;
    private boolean mFromSavedInstanceState;
    private boolean mUserLearnedDrawer;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getActivity is already available here because onAttach runs before onCreate.
        mUserLearnedDrawer = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean(PREF_USER_LEARNED_DRAWER, false);

        // A non-null bundle means the fragment is being recreated; getInt returns 0 if the key was
        // never written.
        if (savedInstanceState != null) {
            mCurrentSelectedPosition = savedInstanceState.getInt(STATE_SELECTED_POSITION);
            mFromSavedInstanceState = true;
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Registers this fragment for options-menu callbacks once its activity has been created.
        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false, so the container adds the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_navigation_drawer_judge, container, false);
        // Injection must come before the ddayText use below, because the fields are null until
        // then.
        ButterKnife.inject(this, rootView);

        String dday = Preferences.getInstance(getActivity()).getDday();
        // If getDday returns "12", the label reads "D12"; the stored value is shown exactly as
        // kept in Preferences.
        ddayText.setText("D"+ dday);

        Log.d(TAG, "dday:  " + dday);
        return rootView;
    }

    public boolean isDrawerOpen() {
        // Returns false, rather than throwing, while no DrawerLayout has been supplied.
        return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mFragmentContainerView);
    }

    @OnClick(R.id.close_image)
    public void  OnCloseImage(){
        // Requires setmDrawerLayout to have run, since mDrawerLayout is dereferenced without a
        // null check.
        mDrawerLayout.closeDrawers();
    }

    @OnClick(R.id.Relative_mainview)
    public void OnClickMainViewImage(){
        // The null check covers clicks that arrive after onDetach has cleared the callbacks, and
        // the drawer still closes either way.
        if(mCallbacks !=null){
            mCallbacks.onClickMainView();
        }

        mDrawerLayout.closeDrawers();
    }

    @OnClick(R.id.Relative_profile)
    public void OnClickRelativeProfile(){
        // Same pattern as the other rows: notify the host if it is attached, then close the
        // drawer.
        if(mCallbacks !=null){
            mCallbacks.onClickProfile();
        }

        mDrawerLayout.closeDrawers();
    }

    @OnClick(R.id.Relative_privacy)
    public void OnClickRelativePrivacy(){
        if(mCallbacks !=null){
            mCallbacks.onClickPrivacy();
        }

        mDrawerLayout.closeDrawers();
    }

    @OnClick(R.id.Relative_term)
    public void OnClickTermsImage(){
        if(mCallbacks != null){
            mCallbacks.onClickTerms();
        }
        mDrawerLayout.closeDrawers();
    }

    @OnClick(R.id.logout_image)
    public void OnClickLogoutImage(){
        // The host decides what logout does; this fragment only forwards the click and closes the
        // drawer.
        if(mCallbacks !=null){
            mCallbacks.onClickLogOut();
        }
        mDrawerLayout.closeDrawers();
    }

    @OnClick(R.id.link_image)
    public void OnClickLinkImage(){
        // Only closes the drawer, since the callbacks interface has no method for this image.
        mDrawerLayout.closeDrawers();
    }


    /**
     * The fragment holds the host's layout but does not create it, so the host must call this
     * before the first click.
     */
    public void setmDrawerLayout(DrawerLayout drawerLayout){
        this.mDrawerLayout = drawerLayout;
    }



    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast turns the host's type into a precondition of attaching.
            mCallbacks = (NavigationDrawerJudgeCallbacks) activity;
        } catch (ClassCastException e) {
            // Rethrown with a message that names the interface the host must implement.
            throw new ClassCastException("Activity must implement NavigationDrawerJudgeCallbacks.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference here stops the handlers from calling into an activity the
        // fragment no longer belongs to.
        mCallbacks = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same key that onCreate reads on recreation.
        outState.putInt(STATE_SELECTED_POSITION, mCurrentSelectedPosition);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // the toggle is never assigned in this fragment
        if (mDrawerToggle != null) {
            mDrawerToggle.onConfigurationChanged(newConfig);
        }
    }

    private ActionBar getActionBar() {
        // The cast requires an AppCompatActivity host and throws ClassCastException otherwise.
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }

    /**
     * Implemented by the host activity; the fragment calls one method per drawer row, and none for
     * the close or link images.
     */
    public static interface NavigationDrawerJudgeCallbacks {
        void onClickLogOut();
        void onClickMainView();
        void onClickProfile();
        void onClickPrivacy();
        void onClickTerms();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the fields bound in onCreateView so the fragment holds no references to the
        // destroyed views.
        ButterKnife.reset(this);
    }
}
