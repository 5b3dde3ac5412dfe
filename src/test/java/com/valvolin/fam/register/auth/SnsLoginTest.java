/*
 * Robolectric tests drive AuthActivity's Facebook and LinkedIn buttons for a person whose email
 * and names are set as system properties by person(), and tearDown clears them after each test.
 * openLogin builds the login screen and click performs a tap, then lets queued work run through
 * TestSupport.waitFor. A first login with an unknown email must land on sign-up step 1 with the
 * fields filled, while accounts made straight on the server through TestSupport.call make the same
 * email known, so that the next login starts the work screen. fillSteps1And2 walks the date,
 * country and language dialogs that a full sign-up needs.
 */
package com.valvolin.fam.register.auth;

import android.app.AlertDialog;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valvolin.fam.R;
import com.valvolin.fam.register.TestSupport;
import com.valvolin.fam.register.activity.AuthActivity;
import com.valvolin.fam.register.activity.UserSelectActivity;
import com.valvolin.fam.register.activity.WorkRegisterActivity;
import com.valvolin.fam.register.fragment.create_account.CreateAccountStep01Fragment;
import com.valvolin.fam.register.fragment.create_account.NoticeFragment;
import com.valvolin.fam.register.fragment.profile.ProfileIndividualFragment;
import com.valvolin.fam.register.fragment.profile.ProfileTeamMainFragment;
import com.valvolin.fam.register.utils.CountryCodes;
import com.valvolin.fam.register.utils.CryptoHandler;
import com.valvolin.fam.register.utils.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Facebook and LinkedIn login and the profile sign-up steps 1 to 3. */
@RunWith(RobolectricTestRunner.class)
public class SnsLoginTest {
    /**
     * Taken fresh from Robolectric in setUp for each test and used to read Preferences and string
     * resources.
     */
    private Application app;

    @Before
    public void setUp() {
        TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        // Stores an empty authorization so that a login saved by an earlier test does not carry
        // over into this one.
        Preferences.getInstance(app).saveAuthorization("");
    }

    @After
    public void tearDown() {
        // Clears all six properties that person() can set, for both services, whether or not the
        // test set them.
        for (String p : new String[]{"facebook.email", "facebook.firstName", "facebook.lastName",
                                     "linkedin.email", "linkedin.firstName", "linkedin.lastName"}) {
            System.clearProperty(p);
        }
    }

    /**
     * Writes three properties under the service prefix; for example person("facebook", e, "Ana",
     * "Lima") sets facebook.email to e, facebook.firstName to Ana and facebook.lastName to Lima,
     * which the tests then expect to see on step 1.
     */
    private static void person(String service, String email, String firstName, String lastName) {
        System.setProperty(service + ".email", email);
        System.setProperty(service + ".firstName", firstName);
        System.setProperty(service + ".lastName", lastName);
    }

    private static AuthActivity openLogin() {
        // The same "authNormal" authType extra that DrawerTest expects on the login intent started
        // after logout.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthActivity.class).putExtra("authType", "authNormal");
        AuthActivity activity = Robolectric.buildActivity(AuthActivity.class, intent).setup().get();
        // Clicks must wait until this view exists, because performClick on a missing view would
        // throw.
        TestSupport.waitFor(() -> activity.findViewById(R.id.login_normal_button) != null);
        return activity;
    }

    private static void click(AuthActivity activity, int id) {
        activity.findViewById(id).performClick();
        // The condition is already true, so the call is made only for the queued work that
        // TestSupport.waitFor lets run before it returns.
        TestSupport.waitFor(() -> true);
    }

    private static String text(AuthActivity activity, int id) {
        // Throws if the view is absent or is not a TextView, so call it only once the screen
        // holding the id is shown.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(AuthActivity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /** Clicks the button and waits for step 1. */
    private static AuthActivity toStep1(int button) {
        // Starts from a fresh login screen on every call, so one test can log in several times.
        AuthActivity activity = openLogin();
        click(activity, button);
        // Both checks are needed: the fragment in RelativeContainer must be step 1, and its first
        // name field must exist before text() reads it.
        assertTrue(TestSupport.waitFor(() -> activity.getSupportFragmentManager()
                .findFragmentById(R.id.RelativeContainer) instanceof CreateAccountStep01Fragment
                && activity.findViewById(R.id.firstname_edit) != null));
        return activity;
    }

    /** Clicks the button and returns the screen started. */
    private static Intent loginStarts(int button) {
        AuthActivity activity = openLogin();
        click(activity, button);
        // A one-element array lets the lambda store the intent, since a lambda cannot assign a
        // local variable.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the first non-null one is kept
        // here rather than read a second time.
        assertTrue(TestSupport.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null));
        // A login that opens the next screen also finishes the login activity.
        assertTrue(activity.isFinishing());
        return next[0];
    }

    private static void createAccount(String email, String loginType) throws Exception {
        // Signs the email up on the server directly, with type set to the login type, so that the
        // next login with this service finds a known account.
        TestSupport.call("POST", "/auth/signUp", TestSupport.form("type", loginType, "email", email, "password", "abcd1234",
                "imageUrl", "", "pushtoken", "", "divice", "android"), null, null);
    }

    /** Step 1 with a birth date (and a gender when given), step 2 with country, city, language, phone. */
    private static void fillSteps1And2(AuthActivity activity, int gender) throws Exception {
        // Opens the birth date picker, sets 12 May 1990 and confirms it; Calendar.MAY is
        // zero-based, while the stored date later reads "1990.5.12".
        click(activity, R.id.birth_select_image);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(1990, Calendar.MAY, 12);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> true); // the dialog hands the button on through its handler
        // A gender of 0 skips the choice, which is how the step 3 test gets its missing-gender
        // alert.
        if (gender != 0) {
            click(activity, gender);
        }
        click(activity, R.id.next_button);

        assertTrue(TestSupport.waitFor(() -> activity.findViewById(R.id.country_text) != null));
        click(activity, R.id.country_text);
        // Japan is tapped by its index in CountryCodes' list, and the saved profile later holds
        // regionCode "JP".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(CountryCodes.getInstance().countryList.indexOf("Japan"));
        type(activity, R.id.city_edit, "Osaka");
        // The country dialog is kept so that the loop can tell when the language dialog has
        // replaced it as the latest alert.
        AlertDialog countryDialog = ShadowAlertDialog.getLatestAlertDialog();
        // The loop gives up after 10 seconds; if it does, clickOnItem below acts on whichever
        // dialog is then the latest.
        long end = System.currentTimeMillis() + 10000;
        while (ShadowAlertDialog.getLatestAlertDialog() == countryDialog && System.currentTimeMillis() < end) {
            click(activity, R.id.lang_select_image_trans); // nothing opens until /Lang has answered
            Thread.sleep(20);
        }
        // Language entry 1 is the one the saved profile later reports as "Korean".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        type(activity, R.id.phone_number_edit, "81612345678");
        click(activity, R.id.next_button);
        // The done button exists only on step 3, so its presence shows that step 2 was accepted.
        assertTrue(TestSupport.waitFor(() -> activity.findViewById(R.id.done_button) != null));
    }

    @Test
    public void facebookLeadsANewPersonToStep1FilledAndAKnownOneToTheWorkScreen() throws Exception {
        // A new email on each run keeps the person unknown to the server until createAccount is
        // called.
        String email = TestSupport.newEmail();
        person("facebook", email, "Ana", "Lima");
        AuthActivity activity = toStep1(R.id.facebook_login_button);
        assertEquals("Ana", text(activity, R.id.firstname_edit));
        assertEquals("Lima", text(activity, R.id.lastname_edit));
        assertEquals(email, text(activity, R.id.email_edit));

        // From here on the email is known as a Facebook account, so the same button now logs in
        // instead of starting sign-up.
        createAccount(email, "facebook");
        Intent next = loginStarts(R.id.facebook_login_button);
        assertEquals(WorkRegisterActivity.class.getName(), next.getComponent().getClassName());
        // The stored SNS type must equal CryptoHandler's output for "facebook" with its newline
        // characters removed.
        assertEquals(CryptoHandler.getInstance().encrypt("facebook").replaceAll("\n", ""),
                     Preferences.getInstance(app).getSnsType());
        // once the account leads a team, the next login's profile row opens the team profile
        TestSupport.enter(app, email, "team");
        assertTrue(TestSupport.profileFrom(loginStarts(R.id.facebook_login_button)) instanceof ProfileTeamMainFragment);
    }

    @Test
    public void linkedInLeadsANewPersonToStep1FilledAndAKnownOneToTheWorkScreen() throws Exception {
        String email = TestSupport.newEmail();
        person("linkedin", email, "Li", "Park");
        AuthActivity activity = toStep1(R.id.linkedin_login_button);
        assertEquals("Li", text(activity, R.id.firstname_edit));
        assertEquals("Park", text(activity, R.id.lastname_edit));
        assertEquals(email, text(activity, R.id.email_edit));

        // As in the Facebook test, creating the account turns the next LinkedIn login into a login
        // to the work screen.
        createAccount(email, "linkedin");
        Intent next = loginStarts(R.id.linkedin_login_button);
        assertEquals(WorkRegisterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(CryptoHandler.getInstance().encrypt("linkedin").replaceAll("\n", ""),
                     Preferences.getInstance(app).getSnsType());
        // a designer alone gets the individual profile
        TestSupport.enter(app, email, "single");
        assertTrue(TestSupport.profileFrom(loginStarts(R.id.linkedin_login_button)) instanceof ProfileIndividualFragment);
    }

    @Test
    public void profileSignUpCreatesTheAccountWithItsProfileAndLogsInNextTime() throws Exception {
        String email = TestSupport.newEmail();
        person("facebook", email, "Ana", "Lima");
        AuthActivity activity = toStep1(R.id.facebook_login_button);
        // Chooses female on step 1, which the profile check below reads back as "female".
        fillSteps1And2(activity, R.id.female_image_nom);
        type(activity, R.id.passwd_edit, "abcd1234");
        click(activity, R.id.done_button);

        // After the done tap, a sign-up that was accepted shows NoticeFragment, and its next row
        // must exist before it can be tapped.
        assertTrue(TestSupport.waitFor(() -> activity.getSupportFragmentManager()
                .findFragmentById(R.id.RelativeContainer) instanceof NoticeFragment
                && activity.findViewById(R.id.Relative_next) != null));
        click(activity, R.id.Relative_next);
        assertEquals(UserSelectActivity.class.getName(),
                     shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Preferences prefs = Preferences.getInstance(app);
        // Reads the profile with the authorization and SNS type that sign-up stored, so a
        // successful read also shows that both were saved.
        JsonObject profile = new JsonParser().parse(TestSupport.call("GET", "/users/profile", null,
                prefs.getAuthorization(), prefs.getSnsType())).getAsJsonObject().getAsJsonObject("data");
        assertEquals("facebook", profile.get("type").getAsString());
        assertEquals("Ana", profile.get("firstName").getAsString());
        assertEquals("Lima", profile.get("lastName").getAsString());
        assertEquals("1990.5.12", profile.get("birthDate").getAsString());
        assertEquals("female", profile.get("gender").getAsString());
        assertEquals("JP", profile.get("regionCode").getAsString());
        assertEquals("Osaka", profile.get("city").getAsString());
        assertEquals("Korean", profile.get("language").getAsString());
        // Any plus sign is removed before the number typed on step 2 is compared.
        assertEquals("81612345678", profile.get("contact").getAsString().replace("+", ""));

        // Once the account exists, the same Facebook button leads straight to the work screen.
        assertEquals(WorkRegisterActivity.class.getName(),
                     loginStarts(R.id.facebook_login_button).getComponent().getClassName());
        // The password, the stored authorization and the token the server holds for the account
        // are each checked with TestSupport.assertNotLogged.
        TestSupport.assertNotLogged("abcd1234");
        TestSupport.assertNotLogged(prefs.getAuthorization());
        TestSupport.assertNotLogged(TestSupport.state(email).getAsJsonObject("account").get("token").getAsString());
    }

    /** Waits for a new alert and returns its message. */
    private static String alertAfter(AlertDialog before) {
        // Passing the alert that was latest before the tap makes this wait for a new one instead
        // of returning an old message.
        assertTrue(TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before));
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void step3SaysWhatIsMissingOrRefusedAndBackKeepsTheValues() throws Exception {
        String email = TestSupport.newEmail();
        person("linkedin", email, "Li", "Park");
        AuthActivity activity = toStep1(R.id.linkedin_login_button);
        // No gender is chosen, so the done tap on step 3 must be refused with the gender message.
        fillSteps1And2(activity, 0);
        type(activity, R.id.passwd_edit, "abcd1234");
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        click(activity, R.id.done_button);
        assertEquals(app.getString(R.string.create_account_value_gender_no), alertAfter(before));

        // Two back taps return from step 3 to step 1, where the birth date picked earlier must
        // still be shown.
        click(activity, R.id.back_button);
        click(activity, R.id.back_button);
        assertEquals("1990.5.12", text(activity, R.id.birth_text));
        click(activity, R.id.male_image_nom);
        click(activity, R.id.next_button);
        assertEquals("Osaka", text(activity, R.id.city_edit));
        click(activity, R.id.next_button);
        // "abcdefgh" is eight letters with no digit, and the alert below is the message this
        // refusal must show.
        type(activity, R.id.passwd_edit, "abcdefgh");
        before = ShadowAlertDialog.getLatestAlertDialog();
        click(activity, R.id.done_button);
        assertEquals("Password must be between 8~20 characters and must contain English letters.", alertAfter(before));
        // The server state for the email has no account entry, so neither refused attempt created
        // one.
        assertTrue(!TestSupport.state(email).has("account"));
    }

    @Test
    public void facebookEmailOfAnotherAccountTypeSaysWhichTypeHasIt() throws Exception {
        String email = TestSupport.newEmail();
        // The email already belongs to a "normal" account, so the Facebook login must name that
        // type in its alert.
        createAccount(email, "normal");
        person("facebook", email, "Ana", "Lima");
        AuthActivity activity = openLogin();
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        click(activity, R.id.facebook_login_button);
        assertTrue(TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before));
        assertEquals("normal " + app.getString(R.string.registered_already_modhello),
                     shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
