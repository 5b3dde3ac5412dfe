/*
 * Drives AuthActivity through login, sign-up and forgot-password against the test server. Each
 * test checks the screen it moves to, or the alert message it shows for a given server answer. The
 * helpers open the login screen with the authNormal extra, fill the e-mail and password fields,
 * click a button, then pump the main looper. An alert counts only if it differs from the latest
 * alert seen before the action. When a test needs an account to exist already, it creates it
 * directly on the server.
 */
package com.valvolin.fam.register.auth;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.valvolin.fam.R;
import com.valvolin.fam.register.TestSupport;
import com.valvolin.fam.register.activity.AuthActivity;
import com.valvolin.fam.register.activity.MainActivity;
import com.valvolin.fam.register.activity.UserSelectActivity;
import com.valvolin.fam.register.activity.WorkRegisterActivity;
import com.valvolin.fam.register.fragment.create_account.NoticeFragment;
import com.valvolin.fam.register.fragment.profile.ProfileTeamMainFragment;
import com.valvolin.fam.register.utils.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** E-mail login, sign-up and forgot password through AuthActivity. */
@RunWith(RobolectricTestRunner.class)
public class AuthActivityTest {
    private Application app;

    @Before
    public void setUp() {
        TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        // Starting logged out means a later MainActivity launch depends only on the login done
        // inside the test.
        Preferences.getInstance(app).saveAuthorization("");
    }

    private static ActivityController<AuthActivity> startLogin() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthActivity.class).putExtra("authType", "authNormal");
        ActivityController<AuthActivity> controller = Robolectric.buildActivity(AuthActivity.class, intent).setup();
        // The login layout counts as shown once login_normal_button exists. A timeout is not
        // asserted here, so a missing button shows up later as a failed lookup.
        TestSupport.waitFor(() -> controller.get().findViewById(R.id.login_normal_button) != null);
        return controller;
    }

    private static AuthActivity openLogin() {
        return startLogin().get();
    }

    private static void type(AuthActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(AuthActivity activity, int id) {
        activity.findViewById(id).performClick();
        // A condition that is always true makes waitFor run exactly one idle pass and return,
        // flushing the work the click posted.
        TestSupport.waitFor(() -> true);
    }

    private static Fragment shown(AuthActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.RelativeContainer);
    }

    /** Waits for a new alert and returns its message. */
    private static String alertAfter(AlertDialog before) {
        // The comparison is by identity, so an alert that was already showing before the action
        // does not count.
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The check is repeated because waitFor does not fail on timeout.
        assertTrue(dialog != before);
        return shadowOf(dialog).getMessage().toString();
    }

    private static String logIn(AuthActivity activity, String email, String password) {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        type(activity, R.id.email_edit, email);
        type(activity, R.id.passwd_edit, password);
        click(activity, R.id.login_normal_button);
        return alertAfter(before);
    }

    private static AuthActivity openSignUp() {
        AuthActivity activity = openLogin();
        click(activity, R.id.sign_up_image);
        // Sign-up reuses the email_edit and passwd_edit ids, with done_button as its submit
        // button.
        TestSupport.waitFor(() -> activity.findViewById(R.id.done_button) != null);
        return activity;
    }

    private static String signUp(AuthActivity activity, String email, String password) {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        type(activity, R.id.email_edit, email);
        type(activity, R.id.passwd_edit, password);
        click(activity, R.id.done_button);
        return alertAfter(before);
    }

    private static String forgot(String email) {
        AuthActivity activity = openLogin();
        click(activity, R.id.forgot_passwd_image);
        // before is taken after the forgot screen opens, so only an alert produced by check_image
        // counts.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        type(activity, R.id.email_edit, email);
        click(activity, R.id.check_image);
        return alertAfter(before);
    }

    /**
     * This goes straight to the server, leaving screens and Preferences untouched; loginType sets
     * the account's login type, such as "facebook".
     */
    private static void createAccount(String email, String password, String loginType) throws Exception {
        TestSupport.call("POST", "/auth/signUp", TestSupport.form("type", loginType, "email", email, "password", password,
                "imageUrl", "", "pushtoken", "", "divice", "android"), null, null);
    }

    @Test
    public void signUpShowsTheNoticeThenRoleSelection() {
        AuthActivity activity = openSignUp();
        type(activity, R.id.email_edit, TestSupport.newEmail());
        type(activity, R.id.passwd_edit, "abcd1234");
        click(activity, R.id.done_button);

        // The notice counts as shown only once NoticeFragment is in the container and its
        // Relative_next view exists.
        assertTrue(TestSupport.waitFor(() -> shown(activity) instanceof NoticeFragment
                && activity.findViewById(R.id.Relative_next) != null));
        assertTrue(activity.findViewById(R.id.notice_image).isShown());
        click(activity, R.id.Relative_next);
        // This is read without waiting, so the click itself must start the next activity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserSelectActivity.class.getName(), next.getComponent().getClassName());
        // A newly created account goes to role selection with "notEntry" for both userType and
        // members.
        assertEquals("notEntry", next.getStringExtra("userType"));
        assertEquals("notEntry", next.getStringExtra("members"));
    }

    @Test
    public void loginOpensTheWorkScreenWithTheTeamProfileAndTheNextLaunchSkipsLogin() throws Exception {
        String email = TestSupport.newEmail();
        TestSupport.signUpAndLogIn(app, email, "abcd1234");
        // The account is entered as a team designer on the server. The stored authorization is
        // then blanked, so the login screen has to produce it again.
        TestSupport.enter(app, email, "team");
        Preferences.getInstance(app).saveAuthorization("");
        AuthActivity activity = openLogin();
        type(activity, R.id.email_edit, email);
        type(activity, R.id.passwd_edit, "abcd1234");
        click(activity, R.id.login_normal_button);

        Intent[] next = new Intent[1];
        assertTrue(TestSupport.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null));
        assertEquals(WorkRegisterActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The started intent is replayed in a new WorkRegisterActivity, where a team entry must
        // lead to the team version of the profile.
        assertTrue(TestSupport.profileFrom(next[0]) instanceof ProfileTeamMainFragment);
        TestSupport.assertNotLogged("abcd1234");
        // The server's token for this account is read from the debug endpoint, and it must not
        // appear in any log line either.
        TestSupport.assertNotLogged(TestSupport.state(email).getAsJsonObject("account").get("token").getAsString());

        // A fresh MainActivity with no further setup must go straight to the work screen, which
        // shows that the login stored an authorization.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(TestSupport.waitFor(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null));
        assertEquals(WorkRegisterActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void forgotPasswordSendsTheResetMailForAKnownEmail() throws Exception {
        String email = TestSupport.newEmail();
        createAccount(email, "abcd1234", "normal");
        assertEquals(app.getString(R.string.send_email_success), forgot(email));
        JsonArray mails = TestSupport.state(email).getAsJsonArray("mails");
        // Only the latest mail for this e-mail is checked, so earlier mails do not affect the
        // result.
        assertEquals("resetPassword", mails.get(mails.size() - 1).getAsJsonObject().get("kind").getAsString());
    }

    @Test
    public void loginShowsTheMessageOfEachServerCode() throws Exception {
        String email = TestSupport.newEmail();
        createAccount(email, "abcd1234", "normal");
        String facebookEmail = TestSupport.newEmail();
        createAccount(facebookEmail, "abcd1234", "facebook");

        // Each case opens a fresh login screen, so fields typed in an earlier case cannot carry
        // over.
        assertEquals(app.getString(R.string.passwd_incorrect), logIn(openLogin(), email, "wrong1234"));
        assertEquals(app.getString(R.string.auth_cannot_find_email), logIn(openLogin(), TestSupport.newEmail(), "abcd1234"));
        assertEquals(app.getString(R.string.id_requiredKey_check), logIn(openLogin(), email, ""));
        // For an account of another login type, the message starts with that type followed by a
        // space.
        assertEquals("facebook " + app.getString(R.string.registered_already_modhello),
                     logIn(openLogin(), facebookEmail, "abcd1234"));
    }

    @Test
    public void signUpShowsWhatIsMissingOrRefused() throws Exception {
        String used = TestSupport.newEmail();
        createAccount(used, "abcd1234", "normal");

        assertEquals(app.getString(R.string.create_account_value_email_no), signUp(openSignUp(), "", "abcd1234"));
        assertEquals(app.getString(R.string.create_account_value_password_no), signUp(openSignUp(), TestSupport.newEmail(), ""));
        // Here the type comes first with no space before the message.
        assertEquals("normal" + app.getString(R.string.registered_already_modhello), signUp(openSignUp(), used, "abcd1234"));
        // abcdefgh is 8 letters, within the stated length, yet it is refused while abcd1234 passes
        // elsewhere. So the rule asks for more than length and letters.
        assertEquals("Password must be between 8~20 characters and must contain English letters.",
                     signUp(openSignUp(), TestSupport.newEmail(), "abcdefgh"));
    }

    @Test
    public void forgotPasswordForAnUnknownEmailSaysSo() {
        assertEquals(app.getString(R.string.registered_user_not_have), forgot(TestSupport.newEmail()));
    }

    @Test
    public void leavingBeforeTheAnswerOfLoginForgotPasswordOrSignUpCrashesNothing() throws Exception {
        String email = TestSupport.newEmail();
        createAccount(email, "abcd1234", "normal");
        ActivityController<AuthActivity> login = startLogin();
        type(login.get(), R.id.email_edit, email);
        type(login.get(), R.id.passwd_edit, "abcd1234");
        // The hold starts after typing and before the click, so only the request this click sends
        // is kept waiting.
        TestSupport.holdAnswers();
        click(login.get(), R.id.login_normal_button);
        // Each of the three flows uses its own controller and its own hold, so every holdAnswers
        // is released before the next one starts.
        TestSupport.leaveThenSettle(login);

        ActivityController<AuthActivity> forgot = startLogin();
        // The forgot-password input uses the same email_edit id as login.
        click(forgot.get(), R.id.forgot_passwd_image);
        type(forgot.get(), R.id.email_edit, email);
        TestSupport.holdAnswers();
        click(forgot.get(), R.id.check_image);
        TestSupport.leaveThenSettle(forgot);

        ActivityController<AuthActivity> signUp = startLogin();
        click(signUp.get(), R.id.sign_up_image);
        type(signUp.get(), R.id.email_edit, TestSupport.newEmail());
        type(signUp.get(), R.id.passwd_edit, "abcd1234");
        TestSupport.holdAnswers();
        click(signUp.get(), R.id.done_button);
        TestSupport.leaveThenSettle(signUp);
    }
}
