/*
 * Runs the work-registration, profile and change-password screens in one activity with a slide-out
 * drawer. Fragments are swapped through Common, and five stacked toolbar views are shown or hidden
 * by hand, with the visible one set as the support action bar. Fragments report back through the
 * callback interfaces this class implements. The activity in turn reaches them through listener
 * fields filled by public setters, and its click handlers skip any call while the listener is
 * still null. onCreate must call setContentView and then ButterKnife.inject before any bound field
 * is used, and onDestroy resets those fields.
 */
package com.valvolin.fam.register.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.valvolin.fam.R;
import com.valvolin.fam.register.base.BaseActivity;
import com.valvolin.fam.register.common.Common;
import com.valvolin.fam.register.drawer.NavigationDrawerDesignerFragment;
import com.valvolin.fam.register.drawer.NavigationDrawerJudgeFragment;
import com.valvolin.fam.register.fragment.profile.ProfileIndividualFragment;
import com.valvolin.fam.register.fragment.profile.ProfileTeamMainFragment;
import com.valvolin.fam.register.fragment.work.WorkEditFragment;
import com.valvolin.fam.register.utils.AlertManager;
import com.valvolin.fam.register.utils.Utils;

public class WorkRegisterActivity extends BaseActivity implements NavigationDrawerDesignerFragment.NavigationDrawerDesignerCallbacks, NavigationDrawerJudgeFragment.NavigationDrawerJudgeCallbacks, ProfileTeamMainFragment.ProfileTeamMainCallbacks, WorkEditFragment.WorkEditCallbacks , ProfileIndividualFragment.ProfileIndividualFragmentCallbacks {
    /**
     * Log tag: the class's canonical name, used in every Log.d call in this class.
     */
    public static final String TAG = WorkRegisterActivity.class.getCanonicalName();

    /**
     * Each field annotated with InjectView is assigned by
     * WorkRegisterActivity$$ViewInjector.inject. It stays null before ButterKnife.inject in
     * onCreate and again after ButterKnife.reset in onDestroy.
     */
    @InjectView(R.id.RelativeContainer)
    RelativeLayout RelativeContainer;

    /**
     * Typed as View but always cast to Toolbar before setSupportActionBar, so the layout element
     * must really be a Toolbar. The same holds for the other four toolbar fields.
     */
    @InjectView(R.id.workRegisterToolbar)
    View workRegisterToolbar;

    @InjectView(R.id.profileIndivisualToolbar)
    View profileIndivisualToolbar;

    @InjectView(R.id.profileTeamToolbar)
    View profileTeamToolbar;

    @InjectView(R.id.judgeToolbar)
    View judgeToolbar;

    @InjectView(R.id.changePasswdToolbar)
    View changePasswdToolbar;

    @InjectView(R.id.slide_menu_image)
    ImageView slideMenuImage;

    @InjectView(R.id.Relative_menu)
    RelativeLayout relative_menu;

    @InjectView(R.id.slide_menu_profile_indi_image)
    ImageView slide_menu_profile_indi_image;

    @InjectView(R.id.header_title_submit_text)
    TextView headerTitleSubmitText;

    @InjectView(R.id.header_title_view_text)
    TextView headerTitleViewText;

    @InjectView(R.id.header_title_notice_text)
    TextView headerTitleNoticeText;

    @InjectView(R.id.header_title_privacy_text)
    TextView headerTitlePrivacyText;

    @InjectView(R.id.header_title_terms_text)
    TextView headerTitleTermsText;

    @InjectView(R.id.header_title_profile_image)
    ImageView headerTitleProfileImage;

    @InjectView(R.id.edit_for_register_image)
    ImageView editForRegisterImage;

    @InjectView(R.id.edit_for_view_image)
    ImageView editForViewImage;

    @InjectView(R.id.save_image)
    ImageView saveImage;

    @InjectView(R.id.edit_team_profile_image)
    ImageView editTeamProfileImage;

    @InjectView(R.id.save_team_profile_image)
    ImageView saveTeamProfileImage;

    @InjectView(R.id.edit_profile_indi_image)
    ImageView editProfileIndiImage;

    @InjectView(R.id.save_profile_indi_image)
    ImageView saveProfileIndiImage;

    @InjectView(R.id.back_teaminfo_image)
    ImageView backTeamInfoImage;

    @InjectView(R.id.back_image)
    ImageView backImage;

    @InjectView(R.id.back_judge_image)
    ImageView backJudgeImage;

    @InjectView(R.id.check_image)
    ImageView checkImage;

    @InjectView(R.id.back_change_passwd_image)
    ImageView backChangePasswdImage;

    Activity currentActivity;

    /**
     * Found in the layout during onCreate and given mDrawerLayout so it can work with the drawer
     * it sits in.
     */
    NavigationDrawerDesignerFragment mNavigationDrawerDesignerFragment;
    NavigationDrawerJudgeFragment mNavigationDrawerJudgeFragment;
    DrawerLayout mDrawerLayout;
    /**
     * Built in onCreate and registered as the drawer's listener; the deferred syncState call also
     * reads this field.
     */
    private ActionBarDrawerToggle mDrawerToggle;
    /**
     * Holds the same manager that getSupportFragmentManager() returns; the methods below call that
     * getter directly instead of this field.
     */
    FragmentManager fragmentManager;

    /**
     * Both values come from the launching Intent and are null when the extra was absent.
     * members picks the profile screen in onClickProfile.
     */
    String userType;
    String members;

    /**
     * Set to true by onClickProfile and to false by onClickMainView.
     */
    boolean isClickProfile = false;

    private WorkEditForRegisterListener workEditForRegisterListener;
    private WorkEditForViewListener workEditForViewListener;
    /**
     * Used by the work edit and save icons; stays null until setWorkSaveListener is called, and
     * both handlers check for null first.
     */
    private WorkSaveListener workSaveListener;
    private ProfileIndivisualListener profileIndivisualListener;
    private ProfileTeamInfolListener profileTeamInfolListener;
    private ChangePasswdlListener changePasswdlListener;

    /**
     * The order matters. The extras are read first, then the layout is set and the views are
     * bound. The drawer fragment, the first fragment and the toolbar are set up next, and the
     * drawer toggle comes last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.fragmentManager = this.getSupportFragmentManager();

        // getStringExtra returns null when the extra was not put on the Intent, so both fields may
        // be null from here on.
        this.userType = getIntent().getStringExtra("userType");
        this.members = getIntent().getStringExtra("members");

        currentActivity = this;

        Log.d(TAG,"[onCreate:userType >>>>  "+userType);
        Log.d(TAG,"[onCreate:members >>>>  "+members);

            // inject can only find views once the content view exists, so it must follow
            // setContentView. The layout must contain every id that the injector looks up, or
            // inject throws.
            setContentView(R.layout.activity_work_register_designer);
            ButterKnife.inject(this);

            mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
            // The fragment declared under navigation_drawer_designer must be a
            // NavigationDrawerDesignerFragment, or this cast fails.
            mNavigationDrawerDesignerFragment = (NavigationDrawerDesignerFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.navigation_drawer_designer);
            mNavigationDrawerDesignerFragment.setmDrawerLayout(mDrawerLayout);

            // onCreate passes false here, while OnClickEditForViewImage passes true when it
            // reopens the same fragment.
            Common.getInstance().goWorkEditFragment(this, false);
            // This call sets workRegisterToolbar as the support action bar. The
            // getSupportActionBar() calls that follow act on that toolbar, so this step has to
            // come before them.
            showWorkRegisterDefaultToolbar();

            getSupportActionBar().setDisplayShowHomeEnabled(false); //Default program icon, hide
            getSupportActionBar().setDisplayShowCustomEnabled(true); //Custom layout usable

            // Set up the drawer.
            getSupportActionBar().setDisplayShowTitleEnabled(false); //Turn off the title (otherwise placed in the top screen)
            // The toolbar shows the drawer icon given by R.mipmap.ic_drawer. Both overridden
            // callbacks keep the default behaviour and then invalidate the options menu, so it is
            // rebuilt each time the drawer opens or closes.
            mDrawerToggle = new ActionBarDrawerToggle(
                    this,                    /* host Activity */
                    mDrawerLayout,                    /* DrawerLayout object */
                    R.mipmap.ic_drawer,             /* nav drawer image to replace 'Up' caret */
                    R.string.navigation_drawer_open,  /* "open drawer" description for accessibility */
                    R.string.navigation_drawer_close  /* "close drawer" description for accessibility */
            ) {
                @Override
                public void onDrawerClosed(View drawerView) {
                    super.onDrawerClosed(drawerView);
                    Log.d(TAG, "[onDrawerClosed]");
                    supportInvalidateOptionsMenu();
                }

                @Override
                public void onDrawerOpened(View drawerView) {
                    super.onDrawerOpened(drawerView);
                    Log.d(TAG, "[onDrawerOpened]");
                    supportInvalidateOptionsMenu();
                }
            };

        // Posting defers syncState until the drawer's queued work has run. The indicator then
        // matches the drawer's actual open or closed state rather than the state during onCreate.
        mDrawerLayout.post(new Runnable() {
                @Override
                public void run() {
                    mDrawerToggle.syncState();
                }
            });
            // Without this registration the toggle would receive no drawer events, so its icon
            // would not follow the drawer and the overridden callbacks would never run.
            mDrawerLayout.setDrawerListener(mDrawerToggle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // After this, every bound field is null, so no code may touch those views once the
        // activity is destroyed.
        ButterKnife.reset(this);
    }


    /**
     * Sets the editable-work state. The work toolbar is the action bar with the submit title and
     * the save icon showing, and the other titles, edit icons and back icons hidden. INVISIBLE
     * keeps the hidden views' space in the layout. slideMenuImage is not changed here and keeps
     * its current visibility.
     */
    public void showWorkRegisterDefaultToolbar(){
        setSupportActionBar((Toolbar)workRegisterToolbar);

        workRegisterToolbar.setVisibility(View.VISIBLE);
        profileIndivisualToolbar.setVisibility(View.INVISIBLE);
        profileTeamToolbar.setVisibility(View.INVISIBLE);
        judgeToolbar.setVisibility(View.INVISIBLE);
        changePasswdToolbar.setVisibility(View.INVISIBLE);

        headerTitleSubmitText.setVisibility(View.VISIBLE);
        headerTitleViewText.setVisibility(View.INVISIBLE);
        headerTitleProfileImage.setVisibility(View.INVISIBLE);
        headerTitlePrivacyText.setVisibility(View.INVISIBLE);
        headerTitleTermsText.setVisibility(View.INVISIBLE);
        headerTitleNoticeText.setVisibility(View.INVISIBLE);

        editForRegisterImage.setVisibility(View.INVISIBLE);
        editForViewImage.setVisibility(View.INVISIBLE);
        saveImage.setVisibility(View.VISIBLE);
        editProfileIndiImage.setVisibility(View.INVISIBLE);
        backImage.setVisibility(View.INVISIBLE);
        backJudgeImage.setVisibility(View.INVISIBLE);
    }

    /**
     * Drawer callback. It starts a separate activity on top of this one, which stays on the back
     * stack underneath, and onClickPrivacy and onClickTerms work the same way.
     */
    @Override
    public void onClickNotice() {
        Log.d(TAG,"[onClickNotice] ");
        Intent intent = new Intent(this,NoticeActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClickPrivacy() {
        Log.d(TAG,"[onClickPrivacy] ");
        Intent intent = new Intent(this,PrivacyActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClickTerms() {
        Log.d(TAG,"[onClickTerms] ");
        Intent intent = new Intent(this,TermsActivity.class);
        startActivity(intent);
    }

    @Override
    public void onClickLogOut() {
        // Logging out is left entirely to the alert shown by AlertManager; nothing in this
        // activity changes state here.
        AlertManager.getInstance().showLogoutAlert(this);
    }


    /**
     * A minimal fragment that shows fragment_work_register. newInstance stores the section number
     * in its argument bundle under ARG_SECTION_NUMBER.
     */
    public static class PlaceholderFragment extends Fragment {
        private static final String ARG_SECTION_NUMBER = "section_number";

        /**
         * The framework needs a public no-argument constructor to re-create the fragment. Values
         * must therefore go through setArguments in newInstance rather than through constructor
         * parameters.
         */
        public PlaceholderFragment() {
        }

        public static PlaceholderFragment newInstance(int sectionNumber) {
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself; passing true would add it twice.
            return inflater.inflate(R.layout.fragment_work_register, container, false);
        }

        @Override
        public void onAttach(Activity activity) {
            super.onAttach(activity);

        }
    }

    /**
     * Three different views open the same drawer. Gravity.START means the left edge in
     * left-to-right layouts and the right edge in right-to-left ones.
     */
    @OnClick(R.id.slide_menu_profile_indi_image)
    public void OnClickSlideMenuProfileIndiImage(){
        mDrawerLayout.openDrawer(Gravity.START);
    }


    @OnClick(R.id.slide_menu_image)
    public void OnClickSlideMenuImage(){
        mDrawerLayout.openDrawer(Gravity.START);
    }

    @OnClick(R.id.Relative_menu)
    public void OnClickRelativeMenu(){
        mDrawerLayout.openDrawer(Gravity.START);
    }


    /**
     * When online, it reopens the work edit fragment and sets the editing state: the submit title,
     * the save and back icons showing, and the menu icon hidden. Save or back are then the ways
     * out. When offline it only shows the disconnect alert and changes nothing.
     */
    @OnClick(R.id.edit_for_view_image)
    public void OnClickEditForViewImage(){

        Log.d(TAG,"[OnClick]   edit for view");

        if(Utils.getInstance(this).isOnline(this)){
            Common.getInstance().goWorkEditFragment(this,true);

            setSupportActionBar((Toolbar)workRegisterToolbar);

            headerTitleSubmitText.setVisibility(View.VISIBLE);
            headerTitleViewText.setVisibility(View.INVISIBLE);
            headerTitleProfileImage.setVisibility(View.INVISIBLE);
            headerTitlePrivacyText.setVisibility(View.INVISIBLE);
            headerTitleTermsText.setVisibility(View.INVISIBLE);
            headerTitleNoticeText.setVisibility(View.INVISIBLE);
            editForRegisterImage.setVisibility(View.INVISIBLE);
            editForViewImage.setVisibility(View.INVISIBLE);
            saveImage.setVisibility(View.VISIBLE);
            backImage.setVisibility(View.VISIBLE);
            slideMenuImage.setVisibility(View.INVISIBLE);
        }else{
            AlertManager.getInstance().showCommonAlert(this, getString(R.string.network_state_disconnect));
        }
    }

    /**
     * Uses GONE rather than INVISIBLE for the two edit icons, so they give up their layout space
     * while the save icon shows.
     */
    @Override
    public void onCheckValidationWorkSave() {

        Log.d(TAG, "[onCheckValidationWorkSave]");

        editForRegisterImage.setVisibility(View.GONE);
        editForViewImage.setVisibility(View.GONE);
        saveImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDeleteVimeo(String vimeoId, String vimeoImageUrl, ImageView videoDeleteImage, ImageView playVideoImage, WorkEditFragment.WorkEditCallbacks workEditCallbacks, ImageView videoSetupImage) {

    }

    /**
     * Changes only the header titles: the view title shows and the other five are hidden. Toolbars
     * and icons keep their current state.
     */
    @Override
    public void onShowTitleView() {

        Log.d(TAG, "[onShowTitleView]");
        headerTitleSubmitText.setVisibility(View.INVISIBLE);
        headerTitleViewText.setVisibility(View.VISIBLE);
        headerTitleProfileImage.setVisibility(View.INVISIBLE);
        headerTitlePrivacyText.setVisibility(View.INVISIBLE);
        headerTitleTermsText.setVisibility(View.INVISIBLE);
        headerTitleNoticeText.setVisibility(View.INVISIBLE);
    }

    /**
     * Sets the read-only work state, the mirror of showWorkRegisterDefaultToolbar. The view title,
     * the edit-for-view icon and the menu icon show, while save and both back icons are hidden.
     */
    @Override
    public void onShowWorkSaveToolbar() {

        Log.d(TAG, "[onShowWorkSaveToolbar]");

        setSupportActionBar((Toolbar)workRegisterToolbar);

        workRegisterToolbar.setVisibility(View.VISIBLE);
        profileIndivisualToolbar.setVisibility(View.INVISIBLE);
        profileTeamToolbar.setVisibility(View.INVISIBLE);
        judgeToolbar.setVisibility(View.INVISIBLE);
        changePasswdToolbar.setVisibility(View.INVISIBLE);

        headerTitleSubmitText.setVisibility(View.INVISIBLE);
        headerTitleViewText.setVisibility(View.VISIBLE);
        headerTitleProfileImage.setVisibility(View.INVISIBLE);
        headerTitlePrivacyText.setVisibility(View.INVISIBLE);
        headerTitleTermsText.setVisibility(View.INVISIBLE);
        headerTitleNoticeText.setVisibility(View.INVISIBLE);

        editForRegisterImage.setVisibility(View.INVISIBLE);
        editForViewImage.setVisibility(View.VISIBLE);
        saveImage.setVisibility(View.INVISIBLE);
        slideMenuImage.setVisibility(View.VISIBLE);

        backImage.setVisibility(View.INVISIBLE);
        backJudgeImage.setVisibility(View.INVISIBLE);
    }

    /**
     * When online, it forwards to the WorkSaveListener's onEditWork, not to
     * workEditForRegisterListener, and then switches the icons to edit mode. When offline it only
     * shows the alert.
     */
    @OnClick(R.id.edit_for_register_image)
    public void OnClickEditForRegisterImage(){
        Log.d(TAG, "[OnClick]  for register edit");

        if(Utils.getInstance(this).isOnline(this)){
            if(getWorkSaveListener() != null){
                getWorkSaveListener().onEditWork();
            }

            editForRegisterImage.setVisibility(View.GONE);
            editForViewImage.setVisibility(View.GONE);
            saveImage.setVisibility(View.VISIBLE);

        }else{
            AlertManager.getInstance().showCommonAlert(this, getString(R.string.network_state_disconnect));
        }
    }

    /**
     * When online, the icons switch to the read-only state (edit-for-view and menu showing, save
     * gone, back hidden) before onSaveWork is called on the listener.
     */
    @OnClick(R.id.save_image)
    public void OnClickSaveImage(){

        Log.d(TAG, "[OnClickSaveImage]  ");

        if(Utils.getInstance(this).isOnline(this)){

            editForRegisterImage.setVisibility(View.GONE);
            editForViewImage.setVisibility(View.VISIBLE);
            saveImage.setVisibility(View.GONE);
            backImage.setVisibility(View.INVISIBLE);
            slideMenuImage.setVisibility(View.VISIBLE);

            if(getWorkSaveListener() != null){
                getWorkSaveListener().onSaveWork();
            }

        }else{
            AlertManager.getInstance().showCommonAlert(this, getString(R.string.network_state_disconnect));
        }
    }

    /**
     * Notifies the listener first and then swaps the icons. Because save is set to GONE, only one
     * of the edit and save icons occupies the slot at a time.
     */
    @OnClick(R.id.save_profile_indi_image)
    public void OnClickSaveProfileIndiImage(){
        if(getProfileIndivisualListener() != null){
            getProfileIndivisualListener().onSaveProfile();
        }

        editProfileIndiImage.setVisibility(View.VISIBLE);
        saveProfileIndiImage.setVisibility(View.GONE);
    }

    @OnClick(R.id.edit_profile_indi_image)
    public void OnClickEditProfileIndiImage(){
        if(getProfileIndivisualListener() != null){
            getProfileIndivisualListener().onEditProfile();
        }

        editProfileIndiImage.setVisibility(View.GONE);
        saveProfileIndiImage.setVisibility(View.VISIBLE);
    }

    /**
     * Notifies the team listener, hides the three work icons and the team edit icon, and shows the
     * team save icon in its place.
     */
    @OnClick(R.id.edit_team_profile_image)
    public void OnClickEditTeamProfileImage(){

        if(getProfileTeamInfolListener() != null){
            getProfileTeamInfolListener().onEditProfileTeamInfo();
        }

        editForRegisterImage.setVisibility(View.INVISIBLE);
        editForViewImage.setVisibility(View.INVISIBLE);
        saveImage.setVisibility(View.INVISIBLE);
        editTeamProfileImage.setVisibility(View.INVISIBLE);
        saveTeamProfileImage.setVisibility(View.VISIBLE);
    }

    /**
     * Only notifies the listener; no icon visibility changes in this handler.
     */
    @OnClick(R.id.save_team_profile_image)
    public void OnClickSaveProfileImage(){
        if(getProfileTeamInfolListener() != null){
            getProfileTeamInfolListener().onSaveProfileTeamInfo();
        }
    }

    /**
     * The team edit screen was put on the back stack over the team profile; popping returns there.
     */
    @OnClick(R.id.back_teaminfo_image)
    public void OnClickBackTeamInfoImage(){
        // popBackStack only queues the pop and it runs later, so the toolbar is switched right
        // away, before the previous fragment is back on screen.
        getSupportFragmentManager().popBackStack();
        showProfileToolbar();
    }

    /**
     * The check icon sends the change-password request to the registered listener; nothing happens
     * while none is set.
     */
    @OnClick(R.id.check_image)
    public void OnClickCheckImage(){
        Log.d(TAG, "[OnClickCheckImage]  ");

        if(getChangePasswdlListener() != null){
            getChangePasswdlListener().onChangePasswd();
        }
    }

    @OnClick(R.id.back_change_passwd_image)
    public void onClickBackChangePasswdImage(){
        Log.d(TAG, "[onClickBackChangePasswdImage]  ");
        // back to the profile screen the change-password screen was opened from
        getSupportFragmentManager().popBackStack();
        showProfileToolbar();
    }


    @OnClick(R.id.back_image)
    public void onClickBackImage(){
        Log.d(TAG, "[onClickBackImage]");
        // Goes back to the work view fragment and then applies the same header and icon state as
        // onShowWorkSaveToolbar. Unlike that method, it leaves the visibility of the other four
        // toolbars unchanged.
        Common.getInstance().goWorkViewFragment(getSupportFragmentManager());

        setSupportActionBar((Toolbar)workRegisterToolbar);

        headerTitleSubmitText.setVisibility(View.INVISIBLE);
        headerTitleViewText.setVisibility(View.VISIBLE);
        headerTitleProfileImage.setVisibility(View.INVISIBLE);
        headerTitlePrivacyText.setVisibility(View.INVISIBLE);
        headerTitleTermsText.setVisibility(View.INVISIBLE);
        headerTitleNoticeText.setVisibility(View.INVISIBLE);
        editForRegisterImage.setVisibility(View.INVISIBLE);
        editForViewImage.setVisibility(View.VISIBLE);
        saveImage.setVisibility(View.INVISIBLE);
        slideMenuImage.setVisibility(View.VISIBLE);
        backImage.setVisibility(View.INVISIBLE);
        backJudgeImage.setVisibility(View.INVISIBLE);
    }

    /**
     * goJudgeFragment is called first, and then the menu icon is shown while both back icons are
     * hidden. The toolbar and header titles keep whatever state they had.
     */
    @OnClick(R.id.back_judge_image)
    public void OnClickBackJudgeImage(){
        goJudgeFragment();
        slideMenuImage.setVisibility(View.VISIBLE);
        backImage.setVisibility(View.INVISIBLE);
        backJudgeImage.setVisibility(View.INVISIBLE);
    }

    /**
     * isClickProfile is cleared before the fragment switch. The list keeps only the work toolbar's
     * menu icon: the default work toolbar without its submit title and save icon.
     */
    @Override
    public void onClickMainView() {

        Log.d(TAG,"[onClickMainView] ");

        isClickProfile = false;

        goJudgeFragment();

        showWorkRegisterDefaultToolbar();
        headerTitleSubmitText.setVisibility(View.INVISIBLE);
        saveImage.setVisibility(View.INVISIBLE);
        slideMenuImage.setVisibility(View.VISIBLE);
    }

    /**
     * A team entry opens the team profile, any other the individual one.
     */
    @Override
    public void onClickProfile() {
        Log.d(TAG,"[onClickProfile] ");
        isClickProfile = true;
        // equals is called on the literal, so a null members value (extra absent) goes to the
        // individual profile without an exception. For example, "team" opens the team screen,
        // while "Team" or null opens the individual one.
        if ("team".equals(members)) {
            Common.getInstance().goProfileTeamMainFragment(this);
        } else {
            Common.getInstance().goProfileIndividualFragment(this, true);
        }
        showProfileToolbar();
    }

    /**
     * Both profile screens use the individual profile toolbar; they open read-only, so edit is
     * shown and save hidden.
     */
    public void showProfileToolbar(){
        // Touches only the five toolbar views and the two individual-profile icons. Header titles
        // and work icons keep whatever state they had before.
        setSupportActionBar((Toolbar)profileIndivisualToolbar);
        workRegisterToolbar.setVisibility(View.INVISIBLE);
        profileIndivisualToolbar.setVisibility(View.VISIBLE);
        profileTeamToolbar.setVisibility(View.INVISIBLE);
        judgeToolbar.setVisibility(View.INVISIBLE);
        changePasswdToolbar.setVisibility(View.INVISIBLE);
        editProfileIndiImage.setVisibility(View.VISIBLE);
        saveProfileIndiImage.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so the back key never pops fragments or finishes
        // the activity here; it only shows the app-end alert.
        AlertManager.getInstance().showAppEndAlert(this);
    }

    /**
     * Makes the team toolbar the action bar and shows the team edit icon with save hidden.
     * judgeToolbar's visibility is not changed in this method.
     */
    @Override
    public void onClickProfileTeamMainInfo() {
        Log.d(TAG, "[onClickProfileTeamMainInfo]");

        setSupportActionBar((Toolbar)profileTeamToolbar);
        workRegisterToolbar.setVisibility(View.INVISIBLE);
        profileIndivisualToolbar.setVisibility(View.INVISIBLE);
        profileTeamToolbar.setVisibility(View.VISIBLE);
        changePasswdToolbar.setVisibility(View.INVISIBLE);

        headerTitleSubmitText.setVisibility(View.INVISIBLE);
        headerTitleViewText.setVisibility(View.INVISIBLE);
        headerTitleProfileImage.setVisibility(View.INVISIBLE);
        editProfileIndiImage.setVisibility(View.INVISIBLE);
        editForRegisterImage.setVisibility(View.INVISIBLE);
        editForViewImage.setVisibility(View.INVISIBLE);
        saveImage.setVisibility(View.INVISIBLE);
        editTeamProfileImage.setVisibility(View.VISIBLE);
        saveTeamProfileImage.setVisibility(View.INVISIBLE);
    }

    /**
     * Replaces the content with the change-password fragment and makes its toolbar the action bar,
     * showing the check icon. The body is identical to onReplaceChangePasswdFragment, so any
     * change must be made in both places.
     */
    @Override
    public void onReplaceChangePasswdForTeamMainFragment() {

        Log.d(TAG, "[onReplaceChangePasswdForTeamMainFragment]");

        Common.getInstance().goChangePasswdFragment(this);

        setSupportActionBar((Toolbar)changePasswdToolbar);
        workRegisterToolbar.setVisibility(View.INVISIBLE);
        profileIndivisualToolbar.setVisibility(View.INVISIBLE);
        profileTeamToolbar.setVisibility(View.INVISIBLE);
        changePasswdToolbar.setVisibility(View.VISIBLE);

        headerTitleSubmitText.setVisibility(View.INVISIBLE);
        headerTitleViewText.setVisibility(View.INVISIBLE);
        headerTitleProfileImage.setVisibility(View.INVISIBLE);
        editProfileIndiImage.setVisibility(View.INVISIBLE);
        editForRegisterImage.setVisibility(View.INVISIBLE);
        editForViewImage.setVisibility(View.INVISIBLE);
        saveImage.setVisibility(View.INVISIBLE);
        editTeamProfileImage.setVisibility(View.VISIBLE);
        saveTeamProfileImage.setVisibility(View.INVISIBLE);
        checkImage.setVisibility(View.VISIBLE);

    }

    /**
     * Second entry point to the change-password screen. Both paths return through
     * onClickBackChangePasswdImage, which pops the back stack.
     */
    @Override
    public void onReplaceChangePasswdFragment() {
        Log.d(TAG, "[onReplaceChangePasswdFragment]");

        Common.getInstance().goChangePasswdFragment(this);

        setSupportActionBar((Toolbar)changePasswdToolbar);
        workRegisterToolbar.setVisibility(View.INVISIBLE);
        profileIndivisualToolbar.setVisibility(View.INVISIBLE);
        profileTeamToolbar.setVisibility(View.INVISIBLE);
        changePasswdToolbar.setVisibility(View.VISIBLE);

        headerTitleSubmitText.setVisibility(View.INVISIBLE);
        headerTitleViewText.setVisibility(View.INVISIBLE);
        headerTitleProfileImage.setVisibility(View.INVISIBLE);
        editProfileIndiImage.setVisibility(View.INVISIBLE);
        editForRegisterImage.setVisibility(View.INVISIBLE);
        editForViewImage.setVisibility(View.INVISIBLE);
        saveImage.setVisibility(View.INVISIBLE);
        editTeamProfileImage.setVisibility(View.VISIBLE);
        saveTeamProfileImage.setVisibility(View.INVISIBLE);
        checkImage.setVisibility(View.VISIBLE);
    }


    /**
     * Declares a single onEditWork; this activity stores a listener of this type but does not call
     * it from any handler in this class.
     */
    public interface WorkEditForRegisterListener {
        void onEditWork();
    }

    /**
     * Despite its name, this getter returns workEditForRegisterListener, the field filled by
     * setWorkEditForRegisterListener.
     */
    public WorkEditForRegisterListener getWorkEditListener() {
        return workEditForRegisterListener;
    }

    public void setWorkEditForRegisterListener(WorkEditForRegisterListener workEditForRegisterListener) {
        this.workEditForRegisterListener = workEditForRegisterListener;
    }

    public interface WorkEditForViewListener {
        void onEditWork();
    }

    public WorkEditForViewListener getWorkEditForViewListener() {
        return workEditForViewListener;
    }

    public void setWorkEditForViewListener(WorkEditForViewListener registListener) {
        this.workEditForViewListener = registListener;
    }

    /**
     * Of its four methods, this activity calls only onSaveWork (from the save icon) and onEditWork
     * (from the edit-for-register icon).
     */
    public interface WorkSaveListener {
        void onSaveWork();
        void onDeleteVimeo();
        void onEditWorkForView();
        void onEditWork();
    }

    public WorkSaveListener getWorkSaveListener() {
        return workSaveListener;
    }

    /**
     * Replaces any earlier listener; passing null turns the work save and edit icons into
     * toolbar-only changes.
     */
    public void setWorkSaveListener(WorkSaveListener workSaveListener) {
        this.workSaveListener = workSaveListener;
    }


    /**
     * onEditProfile is called from edit_profile_indi_image and onSaveProfile from
     * save_profile_indi_image, each before the icons swap.
     */
    public interface ProfileIndivisualListener {
        void onSaveProfile();
        void onEditProfile();
    }


    public ProfileIndivisualListener getProfileIndivisualListener() {
        return profileIndivisualListener;
    }

    public void setProfileIndivisualListener(ProfileIndivisualListener saveListener) {
        this.profileIndivisualListener = saveListener;
    }

    /**
     * onEditProfileTeamInfo is called from edit_team_profile_image and onSaveProfileTeamInfo from
     * save_team_profile_image.
     */
    public interface ProfileTeamInfolListener {
        void onSaveProfileTeamInfo();
        void onEditProfileTeamInfo();
    }


    public ProfileTeamInfolListener getProfileTeamInfolListener() {
        return profileTeamInfolListener;
    }

    public void setProfileTeamInfolListener(ProfileTeamInfolListener profileTeamInfolListener) {
        this.profileTeamInfolListener = profileTeamInfolListener;
    }

    /**
     * Called only from the check icon on the change-password toolbar.
     */
    public interface ChangePasswdlListener {
        void onChangePasswd();
    }

    public ChangePasswdlListener getChangePasswdlListener() {
        return changePasswdlListener;
    }

    public void setChangePasswdlListener(ChangePasswdlListener changePasswdlListener) {
        this.changePasswdlListener = changePasswdlListener;
    }

}
