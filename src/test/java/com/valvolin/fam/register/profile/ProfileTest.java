/*
 * Robolectric tests for the profile screens inside the work screen: the individual profile with
 * its photo upload, the team profile with its member form, password changes that are accepted or
 * refused, a cancelled or refused upload, and leaving a screen before its server answer arrives.
 * Each account is made by logIn, which signs up, logs in and posts a designer entry alone or as a
 * team. openProfile opens the profile through TestSupport.profileFrom and waits until the email
 * shows. The click helper idles the main looper after each tap, and the tests wait on views, the
 * latest alert or the latest toast, while TestSupport.call checks what the server holds. pickPhoto
 * and runGallery feed chosen bytes through GalleryActivity, which must finish with result code
 * 1200 and an image URL.
 */
package com.valvolin.fam.register.profile;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valvolin.fam.R;
import com.valvolin.fam.register.TestSupport;
import com.valvolin.fam.register.activity.GalleryActivity;
import com.valvolin.fam.register.activity.WorkRegisterActivity;
import com.valvolin.fam.register.base.BaseFragment;
import com.valvolin.fam.register.deserializer.UploadProfileDeserializer;
import com.valvolin.fam.register.fragment.profile.ChangePasswdFragment;
import com.valvolin.fam.register.fragment.profile.ProfileIndividualFragment;
import com.valvolin.fam.register.fragment.profile.ProfileTeamEditFragment;
import com.valvolin.fam.register.fragment.profile.ProfileTeamMainFragment;
import com.valvolin.fam.register.result.UploadProfileResult;
import com.valvolin.fam.register.utils.CountryCodes;
import com.valvolin.fam.register.utils.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Individual profile, team profile and change password. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * The one password used for every account made here, which the login and password change
     * checks compare against.
     */
    private static final String PASSWORD = "abcd1234";
    private Application app;

    @Before
    public void setUp() {
        TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void designerEditsTheProfileFromTheDrawerAndAReloadShowsIt() throws Exception {
        String email = logIn(TestSupport.newEmail(), "single");
        WorkRegisterActivity a = openProfile("single", ProfileIndividualFragment.class, email);
        // The individual toolbar must be visible before its edit and save icons are used.
        assertEquals(View.VISIBLE, a.findViewById(R.id.profileIndivisualToolbar).getVisibility());

        click(a, R.id.edit_profile_indi_image);
        ((TextView) a.findViewById(R.id.firstname_edit)).setText("Mina");
        ((TextView) a.findViewById(R.id.city_edit)).setText("Lyon");
        // France is chosen by its index in CountryCodes' list, and the reload must show "France".
        pick(a, R.id.country_select_image_trans, CountryCodes.getInstance().countryList.indexOf("France"));
        // Language entry 1 is the one the reload shows as "Korean".
        pick(a, R.id.lang_select_image_trans, 1);
        String url = pickPhoto(a, "profile-photo".getBytes(StandardCharsets.UTF_8));
        click(a, R.id.save_profile_indi_image);
        // The save must show the profile update alert before the server is checked.
        assertAlert(a.getString(R.string.profile_info_update));

        // the photo is the one picked, served back by the URL the server gave
        assertEquals("profile-photo", TestSupport.call("GET", new URL(url).getPath(), null, null, null));
        // Clearing the static photo URL makes the check after the reload prove that the reload set
        // it again.
        BaseFragment.photoUrl = "";
        // Tapping the profile row reloads the profile from the server.
        click(a, R.id.Relative_profile);
        assertTrue(TestSupport.waitFor(() -> "Mina".equals(text(a, R.id.firstname_edit))));
        assertEquals("Lyon", text(a, R.id.city_edit));
        assertEquals("France", text(a, R.id.country_text));
        assertEquals("Korean", text(a, R.id.lang_text));
        assertEquals(url, BaseFragment.photoUrl);
        // The authorization used for these requests is checked with TestSupport.assertNotLogged.
        TestSupport.assertNotLogged(Preferences.getInstance(app).getAuthorization());
    }

    @Test
    public void teamMemberEditsTheSecondMemberAndAReloadShowsIt() throws Exception {
        String second = TestSupport.newEmail();
        // The second member is signed up on the server only; this device logs in as the first
        // member.
        TestSupport.call("POST", "/auth/signUp", TestSupport.form("type", "normal", "email", second,
                "password", PASSWORD), null, null);
        String me = logIn(TestSupport.newEmail(), "team");
        Preferences prefs = Preferences.getInstance(app);
        // Members are sent as indexed form keys, members[0][...] for this account and
        // members[1][...] for the second.
        TestSupport.call("POST", "/challenge/registteam", TestSupport.form("team_name", "Blue",
                "members[0][first_name]", "Ann", "members[0][last_name]", "Lee", "members[0][email]", me,
                "members[1][first_name]", "Bo", "members[1][last_name]", "Kim", "members[1][email]", second),
                prefs.getAuthorization(), prefs.getSnsType());

        WorkRegisterActivity a = openProfile("team", ProfileTeamMainFragment.class, me);
        assertEquals("Blue", text(a, R.id.team_name_text));
        assertEquals(View.VISIBLE, a.findViewById(R.id.profileIndivisualToolbar).getVisibility());
        // edit reloads the profile (a toast on arrival), save sends it
        ShadowToast.reset();
        click(a, R.id.edit_profile_indi_image);
        // The save is tapped as soon as the edit tap has been handled, without waiting for the
        // reload.
        click(a, R.id.save_profile_indi_image);
        assertAlert(a.getString(R.string.profile_info_update));
        // The toast confirms that the reload started by the edit tap has arrived.
        assertTrue(TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));

        // The team name row opens the member form, which is ready once the second email shows.
        click(a, R.id.Relative_teamname);
        assertTrue(TestSupport.waitFor(() -> second.equals(text(a, R.id.email_02_edit))));
        assertEquals(View.VISIBLE, a.findViewById(R.id.profileTeamToolbar).getVisibility());
        click(a, R.id.edit_team_profile_image);
        // Edits must wait until the progress dialog of the edit reload has closed.
        assertTrue(TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));
        ((TextView) a.findViewById(R.id.firstname_02_edit)).setText("Bora");
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        click(a, R.id.save_team_profile_image);
        // Waiting for a new alert first is needed because the earlier save left an alert with the
        // same message, which assertAlert alone would accept.
        assertTrue(TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before));
        assertAlert(a.getString(R.string.profile_info_update));
        // a member without a last name is refused, and the server keeps the stored one
        ShadowToast.reset();
        ((TextView) a.findViewById(R.id.lastname_02_edit)).setText("");
        click(a, R.id.save_team_profile_image);
        assertTrue(TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        // The refusal is a toast, not an alert, with the full name and email message.
        assertEquals(a.getString(R.string.team_enter_fullname_email), ShadowToast.getTextOfLatestToast());

        // back to the team profile, then the team row again reloads the team info
        click(a, R.id.back_teaminfo_image);
        assertTrue(current(a) instanceof ProfileTeamMainFragment);
        assertEquals(View.VISIBLE, a.findViewById(R.id.profileIndivisualToolbar).getVisibility());
        // the restored fields show the old values at once; the reload's progress dialog closes when it lands
        assertTrue(TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));
        assertEquals(me, text(a, R.id.email_edit));
        click(a, R.id.Relative_teamname);
        // The reload shows "Bora" from the accepted save, and "Kim" is kept because the save with
        // no last name was refused.
        assertTrue(TestSupport.waitFor(() -> "Bora".equals(text(a, R.id.firstname_02_edit))));
        assertEquals("Kim", text(a, R.id.lastname_02_edit));
        assertEquals(second, text(a, R.id.email_02_edit));
    }

    @Test
    public void changingThePasswordFromTheProfileLeavesOnlyTheNewOne() throws Exception {
        String email = logIn(TestSupport.newEmail(), "single");
        WorkRegisterActivity a = openProfile("single", ProfileIndividualFragment.class, email);
        openChangePasswd(a);

        // The success message comes back as the latest toast read by changePasswd.
        assertEquals(a.getString(R.string.your_passwd_changed), changePasswd(a, PASSWORD, "Zq8wX5mp"));
        // A refused login names the reason in "code"; the old password now gives "password".
        assertEquals("password", login(email, PASSWORD).get("code").getAsString());
        assertEquals("success", login(email, "Zq8wX5mp").get("result").getAsString());

        // Back from the password form returns to the individual profile, with its toolbar and edit
        // icon shown again.
        click(a, R.id.back_change_passwd_image);
        assertTrue(current(a) instanceof ProfileIndividualFragment);
        assertEquals(View.VISIBLE, a.findViewById(R.id.profileIndivisualToolbar).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.edit_profile_indi_image).getVisibility());
    }

    @Test
    public void aRefusedPasswordChangeShowsWhyAndKeepsTheOldPassword() throws Exception {
        // a short local part, so that a password holding it can keep to the length rule
        String local = "p" + Long.toString(System.nanoTime() % 1000000000L, 36);
        String email = logIn(local + "@example.com", "single");
        WorkRegisterActivity a = openProfile("single", ProfileIndividualFragment.class, email);
        openChangePasswd(a);

        // Every refusal is checked in turn on the same form, and each starts from a fresh toast.
        assertEquals(a.getString(R.string.passwd_incorrect), changePasswd(a, "wrong999x", "Zq8wX5mp"));
        assertEquals(a.getString(R.string.passwd_character_must_be_length), changePasswd(a, PASSWORD, "Zq8w"));
        assertEquals(a.getString(R.string.passwd_include_english_letters), changePasswd(a, PASSWORD, "97319713"));
        assertEquals(a.getString(R.string.passwd_same_email), changePasswd(a, PASSWORD, local + "Q7"));
        assertEquals(a.getString(R.string.passwd_contain_sequential), changePasswd(a, PASSWORD, "Zq8abcmp"));
        // The four-argument form types a confirmation that differs from the new password.
        assertEquals(a.getString(R.string.passwd_confirm_mismatch), changePasswd(a, PASSWORD, "Zq8wX5mp", "Zq8wX5mq"));
        // After all the refusals the original password still logs in.
        assertEquals("success", login(email, PASSWORD).get("result").getAsString());
    }

    @Test
    public void aCancelledPickOrARefusedUploadGivesNoPhoto() {
        GalleryActivity cancelled = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        // GalleryActivity starts a GET_CONTENT picker for a result as soon as it is created.
        Intent pick = shadowOf(cancelled).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(cancelled).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertTrue(cancelled.isFinishing());
        // A cancelled pick finishes the gallery without the success code 1200.
        assertNotEquals(1200, shadowOf(cancelled).getResultCode());

        // an empty image: the server answers no URL, the alert's OK closes the picker
        GalleryActivity refused = runGallery(new Intent(), new byte[0]);
        assertTrue(TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && app.getString(R.string.gallery_upload_fail).equals(
                        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString())));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(refused.isFinishing());
        // The gallery also finishes without 1200 when the upload fails.
        assertNotEquals(1200, shadowOf(refused).getResultCode());

        // an answer with no "data" reads as no result
        assertNull(new UploadProfileDeserializer().deserialize(
                new JsonParser().parse("{\"result\":\"fail\",\"code\":\"error\"}"), UploadProfileResult.class, null));
    }

    @Test
    public void leavingAProfileScreenBeforeItsAnswerCrashesNothing() throws Exception {
        String me = logIn(TestSupport.newEmail(), "team");
        Preferences prefs = Preferences.getInstance(app);
        TestSupport.call("POST", "/challenge/registteam", TestSupport.form("team_name", "Blue",
                "members[0][first_name]", "Ann", "members[0][last_name]", "Lee", "members[0][email]", me),
                prefs.getAuthorization(), prefs.getSnsType());
        // the team profile's load
        ActivityController<WorkRegisterActivity> work = startWork("team");
        TestSupport.holdAnswers();
        click(work.get(), R.id.Relative_profile);
        TestSupport.leaveThenSettle(work);
        // the team info's load
        work = loadedProfile("team");
        TestSupport.holdAnswers();
        click(work.get(), R.id.Relative_teamname);
        TestSupport.leaveThenSettle(work);

        // Logs the device in as a new single designer, replacing the team account for the
        // remaining cases.
        logIn(TestSupport.newEmail(), "single");
        // the individual profile's load
        work = startWork("single");
        TestSupport.holdAnswers();
        click(work.get(), R.id.Relative_profile);
        TestSupport.leaveThenSettle(work);
        // a password change
        work = loadedProfile("single");
        WorkRegisterActivity single = work.get();
        openChangePasswd(single);
        ((TextView) single.findViewById(R.id.cur_passwd_edit)).setText(PASSWORD);
        ((TextView) single.findViewById(R.id.new_passwd_edit)).setText("Zq8wX5mp");
        ((TextView) single.findViewById(R.id.confirm_passwd_edit)).setText("Zq8wX5mp");
        click(single, R.id.check_image);
        // The check tap only opens the confirm alert; the OK below sends the change, so answers
        // are held only after that tap.
        TestSupport.holdAnswers();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.leaveThenSettle(work);
    }

    // ---- helpers

    /** A new account, logged in on this device, entered as a designer alone or as a team. */
    private String logIn(String email, String members) throws Exception {
        // Leaves the new account's credentials in Preferences, which the entry post on the next
        // line sends.
        TestSupport.signUpAndLogIn(app, email, PASSWORD);
        Preferences prefs = Preferences.getInstance(app);
        TestSupport.call("POST", "/challenge/registentry", TestSupport.form("userType", "designer", "members", members),
                prefs.getAuthorization(), prefs.getSnsType());
        return email;
    }

    /** The work screen as the launch opens it, then the drawer's profile row, until it has loaded. */
    private WorkRegisterActivity openProfile(String members, Class<? extends Fragment> screen, String email) {
        Intent intent = new Intent(app, WorkRegisterActivity.class)
                .putExtra("userType", "designer").putExtra("members", members);
        // The intent carries the extras that the launch gives the work screen, and profileFrom
        // returns the fragment that the profile row showed.
        Fragment shown = TestSupport.profileFrom(intent);
        WorkRegisterActivity a = (WorkRegisterActivity) shown.getActivity();
        assertTrue(screen.isInstance(shown));
        // The profile must show its edit icon once opened.
        assertEquals(View.VISIBLE, a.findViewById(R.id.edit_profile_indi_image).getVisibility());
        // The email field shows the account's email only after the profile load has arrived.
        assertTrue(TestSupport.waitFor(() -> email.equals(text(a, R.id.email_edit))));
        return a;
    }

    /** The work screen as the launch opens it, once its form has loaded. */
    private ActivityController<WorkRegisterActivity> startWork(String members) {
        Intent intent = new Intent(app, WorkRegisterActivity.class)
                .putExtra("userType", "designer").putExtra("members", members);
        ActivityController<WorkRegisterActivity> work = Robolectric.buildActivity(WorkRegisterActivity.class, intent).setup();
        // TestSupport.settle is called after setup, so the returned screen's form has loaded.
        TestSupport.settle();
        return work;
    }

    /** The same, then the drawer's profile row, once the profile has loaded. */
    private ActivityController<WorkRegisterActivity> loadedProfile(String members) {
        ActivityController<WorkRegisterActivity> work = startWork(members);
        click(work.get(), R.id.Relative_profile);
        assertTrue(TestSupport.waitFor(() -> {
            // text returns null while the field is absent, so both null and empty count as not
            // loaded yet.
            String email = text(work.get(), R.id.email_edit);
            return email != null && !email.isEmpty();
        }));
        return work;
    }

    private void openChangePasswd(WorkRegisterActivity a) {
        // This row of the profile opens ChangePasswdFragment in the container.
        click(a, R.id.create_new_passwd_back);
        assertTrue(current(a) instanceof ChangePasswdFragment);
        assertEquals(View.VISIBLE, a.findViewById(R.id.changePasswdToolbar).getVisibility());
    }

    /** Fills the form, taps the check icon and OK, and returns the message shown. */
    private String changePasswd(WorkRegisterActivity a, String current, String next) {
        // The confirmation is the new password itself, so only the four-argument form can test a
        // mismatch.
        return changePasswd(a, current, next, next);
    }

    private String changePasswd(WorkRegisterActivity a, String current, String next, String confirmation) {
        // Resetting first makes the wait below see only this attempt's toast.
        ShadowToast.reset();
        ((TextView) a.findViewById(R.id.cur_passwd_edit)).setText(current);
        ((TextView) a.findViewById(R.id.new_passwd_edit)).setText(next);
        ((TextView) a.findViewById(R.id.confirm_passwd_edit)).setText(confirmation);
        click(a, R.id.check_image);
        // The check tap must open a confirm alert asking to change the password; its OK sends the
        // change.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.change_your_passwd), shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens a picker (once its list has arrived) and taps an entry. */
    private static void pick(Activity a, int id, int position) {
        // The tap is repeated inside the wait until a new alert opens, because the picker shows
        // nothing until its list has arrived.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(TestSupport.waitFor(() -> {
            click(a, id);
            return ShadowAlertDialog.getLatestAlertDialog() != before;
        }));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(position);
        // Runs the work that the item tap posts, so the chosen value shows before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The photo icon starts GalleryActivity; its result goes back to the profile. */
    private String pickPhoto(WorkRegisterActivity a, byte[] image) {
        click(a, R.id.photo_icon_image);
        // The photo icon must start GalleryActivity for a result.
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(GalleryActivity.class.getName(), started.intent.getComponent().getClassName());
        GalleryActivity gallery = runGallery(started.intent, image);
        assertTrue(TestSupport.waitFor(gallery::isFinishing));
        // 1200 is the result code for a successful upload, and the result intent carries the image
        // URL.
        assertEquals(1200, shadowOf(gallery).getResultCode());
        Intent result = shadowOf(gallery).getResultIntent();
        // Hands the gallery's result back to the work screen for the same request it started.
        shadowOf(a).receiveResult(started.intent, 1200, result);
        return result.getStringExtra("keyGaleryImagerUrl");
    }

    /** GalleryActivity, given a picked content Uri holding these bytes. */
    private GalleryActivity runGallery(Intent intent, byte[] image) {
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        // The gallery starts its own picker at creation, and that request is answered below.
        Intent pick = shadowOf(gallery).getNextStartedActivityForResult().intent;
        // nanoTime makes each call's Uri distinct, so the bytes registered for one call do not
        // answer another.
        Uri uri = Uri.parse("content://media/external/images/media/" + System.nanoTime());
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(image));
        // RESULT_OK with the registered Uri lets the gallery read the given bytes as the chosen
        // image.
        shadowOf(gallery).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        return gallery;
    }

    private static void assertAlert(String message) {
        // Waits for the latest alert to show exactly this message; any earlier alert with the same
        // message also passes.
        assertTrue(TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString())));
    }

    private static JsonObject login(String email, String password) throws Exception {
        // A normal-type login straight to the server; the tests read "result" on success and
        // "code" on refusal.
        return new JsonParser().parse(TestSupport.call("POST", "/auth/login",
                TestSupport.form("email", email, "password", password, "type", "normal"), null, null))
                .getAsJsonObject();
    }

    private static void click(Activity a, int id) {
        // Each tap is followed by an idle of the main looper, so the work it posts has run on
        // return.
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        View v = a.findViewById(id);
        // Returns null when the view is absent, which lets waits poll before a screen has loaded.
        return v == null ? null : ((TextView) v).getText().toString();
    }

    private static Fragment current(WorkRegisterActivity a) {
        // The fragment currently shown in RelativeContainer, or null if none is attached.
        return a.getSupportFragmentManager().findFragmentById(R.id.RelativeContainer);
    }
}
