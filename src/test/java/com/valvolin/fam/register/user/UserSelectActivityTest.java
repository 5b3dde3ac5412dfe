/*
 * Drives UserSelectActivity under Robolectric against the server TestSupport starts, checking
 * which role answers store an entry, which screen opens next, and how the team form refuses bad
 * input. Each test signs up two fresh accounts. The one in member only serves as a team member's
 * address. The one in email, signed up last, is the account whose stored entry and team the tests
 * read back. The helpers open the screen with both extras set to "notEntry", tap a role view and
 * answer its dialog, then read back the next started intent, the latest toast or the stored entry.
 * Only noRunningChallengeShowsCannotSubmit sets the server.challenge property, and tearDown clears
 * it.
 */
package com.valvolin.fam.register.user;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.valvolin.fam.R;
import com.valvolin.fam.register.TestSupport;
import com.valvolin.fam.register.activity.MainActivity;
import com.valvolin.fam.register.activity.UserSelectActivity;
import com.valvolin.fam.register.activity.WorkRegisterActivity;
import com.valvolin.fam.register.dailog.RoleAlertDialog;
import com.valvolin.fam.register.utils.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Role selection and entry, and team registration, from UserSelectActivity as sign-up opens it. */
@RunWith(RobolectricTestRunner.class)
public class UserSelectActivityTest {
    /**
     * Robolectric's application, used to build intents, resolve string resources and reach
     * Preferences.
     */
    private Application app;
    private String email;
    /**
     * A second registered account whose address is typed into the team form; the form rejects an
     * unknown address with auth_cannot_find_email, so this one must exist.
     */
    private String member;

    /**
     * Both accounts are signed up here, and email goes second, so the screen then acts for email,
     * whose stored entry entry() reports.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        member = TestSupport.newEmail();
        TestSupport.signUpAndLogIn(app, member, "abcd1234");
        email = TestSupport.newEmail();
        TestSupport.signUpAndLogIn(app, email, "abcd1234");
    }

    @After
    public void tearDown() {
        // Without this, the "n" value set by one test would stay in the JVM's system properties
        // for every later test.
        System.clearProperty("server.challenge");
    }

    /**
     * Both extras are "notEntry", the same pair entry() reports for an account with no role
     * registered. setup() takes the activity through create, start and resume. The controller is
     * returned so leavingBeforeTheEntryOrTeamAnswerCrashesNothing can later take the screen down.
     */
    private ActivityController<UserSelectActivity> start() {
        Intent intent = new Intent(app, UserSelectActivity.class).putExtra("userType", "notEntry").putExtra("members", "notEntry");
        return Robolectric.buildActivity(UserSelectActivity.class, intent).setup();
    }

    private UserSelectActivity open() {
        return start().get();
    }

    // Taps a view of the screen, then answers the role dialog it opened (its text is checked).
    private void choose(UserSelectActivity activity, int viewId, int dialogText, int answerId) {
        activity.findViewById(viewId).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof RoleAlertDialog && d.isShowing());
        assertTrue(shadowOf(d.getWindow().getDecorView()).innerText().contains(app.getString(dialogText)));
        d.findViewById(answerId).performClick();
        // Runs queued main-thread work so the answer's effect, including closing the dialog, has
        // happened before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(d.isShowing());
    }

    /**
     * The next screen may start only after a network answer, so this polls. The one-element array
     * lets the lambda keep the intent it found, since a lambda cannot assign a local variable.
     * getNextStartedActivity consumes what it returns, so each intent is seen once.
     */
    private static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        TestSupport.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * Joins the account's stored userType and members with a slash: a designer entered alone gives
     * "designer/single", and an account with nothing registered gives "notEntry/notEntry".
     */
    private String entry() throws Exception {
        JsonObject a = TestSupport.state(email).getAsJsonObject("account");
        return a.get("userType").getAsString() + "/" + a.get("members").getAsString();
    }

    private void fill(UserSelectActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    // Presses done and waits for the toast it gives.
    private String done(UserSelectActivity activity) {
        // Clearing earlier toasts makes the wait end on this press's toast; otherwise it would
        // return at once with the text from the previous press.
        ShadowToast.reset();
        activity.findViewById(R.id.done_button).performClick();
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Opens a fresh screen; the overload below takes one already built from a kept controller.
     */
    private UserSelectActivity openTeamForm() {
        return openTeamForm(open());
    }

    /**
     * Designer then team, both answered yes. The form's fields exist only after the team answer
     * has been handled, so the name field is awaited before any field is filled.
     */
    private UserSelectActivity openTeamForm(UserSelectActivity activity) {
        choose(activity, R.id.designer_image, R.string.dialog_role_designer, R.id.yes_image);
        choose(activity, R.id.team_image, R.string.dialog_role_team, R.id.yes_image);
        assertTrue(TestSupport.waitFor(() -> activity.findViewById(R.id.team_name_edit) != null));
        return activity;
    }

    /**
     * Judge takes a single yes, with no second dialog, and is stored with "single" as its members
     * value.
     */
    @Test
    public void judgeYesRegistersPublicAndOpensWorkScreen() throws Exception {
        UserSelectActivity activity = open();
        choose(activity, R.id.judge_image, R.string.dialog_role_judge, R.id.yes_image);
        Intent next = nextStarted(activity);
        assertEquals(WorkRegisterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("public", next.getStringExtra("userType"));
        assertEquals("public/single", entry());
    }

    /**
     * Designer then individual. The screen finishes itself as it hands the designer/single pair to
     * the work screen.
     */
    @Test
    public void designerSingleRegistersAndOpensWorkScreen() throws Exception {
        UserSelectActivity activity = open();
        choose(activity, R.id.designer_image, R.string.dialog_role_designer, R.id.yes_image);
        choose(activity, R.id.indivisual_image, R.string.dialog_role_individual, R.id.yes_image);
        Intent next = nextStarted(activity);
        assertEquals(WorkRegisterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("designer", next.getStringExtra("userType"));
        assertEquals("single", next.getStringExtra("members"));
        assertTrue(activity.isFinishing());
        assertEquals("designer/single", entry());
        TestSupport.assertNotLogged(Preferences.getInstance(app).getAuthorization());
    }

    /**
     * The entry already reads designer/team once the team dialog is answered, before the form is
     * sent. Only row 01 is filled. A MainActivity built afterwards reaches the work screen with
     * the same extras, taken from what was stored.
     */
    @Test
    public void designerTeamRegistersTeamOpensWorkScreenAndNextLaunchRoutesThere() throws Exception {
        UserSelectActivity activity = openTeamForm();
        assertEquals("designer/team", entry());
        fill(activity, R.id.team_name_edit, "Blue");
        fill(activity, R.id.lastname_01_edit, "Kim");
        fill(activity, R.id.firstname_01_edit, "Ara");
        fill(activity, R.id.email_01_edit, member);
        activity.findViewById(R.id.done_button).performClick();

        Intent next = nextStarted(activity);
        assertEquals(WorkRegisterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("designer", next.getStringExtra("userType"));
        assertEquals("team", next.getStringExtra("members"));
        assertTrue(activity.isFinishing());
        JsonObject team = TestSupport.state(email).getAsJsonObject("team");
        assertEquals("Blue", team.get("team_name").getAsString());
        JsonObject row = team.getAsJsonArray("members").get(0).getAsJsonObject();
        // Joins first name, last name and address so one assertion checks the whole stored row,
        // here "Ara Kim " followed by member's address.
        assertEquals("Ara Kim " + member, row.get("first_name").getAsString() + " " + row.get("last_name").getAsString()
                + " " + row.get("email").getAsString());
        TestSupport.assertNotLogged(Preferences.getInstance(app).getAuthorization());
        TestSupport.assertNotLogged(member);

        Intent routed = nextStarted(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(WorkRegisterActivity.class.getName(), routed.getComponent().getClassName());
        assertEquals("designer", routed.getStringExtra("userType"));
        assertEquals("team", routed.getStringExtra("members"));
    }

    /**
     * Each press of done must give the next refusal toast in turn: no team name, no member, a
     * member row without a first name, an unknown address, and a member already on another team.
     * Row 03 is used to show that a row other than the first still counts. Nothing opens and no
     * team is stored.
     */
    @Test
    public void teamFormShowsEachRefusal() throws Exception {
        // another account already leads a team holding member
        Preferences prefs = Preferences.getInstance(app);
        // Saved because the sign-up below replaces the stored authorization with the new
        // account's. Restoring it afterwards makes the screen act for email again.
        String authorization = prefs.getAuthorization();
        TestSupport.signUpAndLogIn(app, TestSupport.newEmail(), "abcd1234");
        // The third account registers team Red with member in it, so member is already taken when
        // email's form names them.
        TestSupport.call("POST", "/challenge/registteam", TestSupport.form("team_name", "Red",
                "members[0][first_name]", "Bo", "members[0][last_name]", "Lee", "members[0][email]", member),
                prefs.getAuthorization(), prefs.getSnsType());
        prefs.saveAuthorization(authorization);
        UserSelectActivity activity = openTeamForm();

        assertEquals(app.getString(R.string.team_enter_team_name), done(activity));
        fill(activity, R.id.team_name_edit, "Blue");
        assertEquals(app.getString(R.string.team_enter_member_least_one), done(activity));
        fill(activity, R.id.lastname_03_edit, "Kim");
        fill(activity, R.id.email_03_edit, "nobody@example.com");
        assertEquals(app.getString(R.string.team_enter_fullname_email), done(activity));
        fill(activity, R.id.firstname_03_edit, "Ara");
        assertEquals(app.getString(R.string.auth_cannot_find_email), done(activity));
        fill(activity, R.id.email_03_edit, member);
        assertEquals(app.getString(R.string.team_already_registered), done(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(TestSupport.state(email).has("team"));
    }

    /**
     * A no on judge and a close on designer both leave the screen as it was: the team and
     * individual choice never appears. A no on the team question, even after a yes to designer,
     * stores nothing, so the entry stays notEntry/notEntry.
     */
    @Test
    public void noAndCloseRegisterNothing() throws Exception {
        UserSelectActivity activity = open();
        choose(activity, R.id.judge_image, R.string.dialog_role_judge, R.id.no_image);
        choose(activity, R.id.designer_image, R.string.dialog_role_designer, R.id.close_image);
        assertNull(activity.findViewById(R.id.team_image));
        choose(activity, R.id.designer_image, R.string.dialog_role_designer, R.id.yes_image);
        choose(activity, R.id.team_image, R.string.dialog_role_team, R.id.no_image);
        // Lets any outstanding answer arrive, so the check that nothing started is not made too
        // early.
        TestSupport.settle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("notEntry/notEntry", entry());
    }

    @Test
    public void noRunningChallengeShowsCannotSubmit() throws Exception {
        // With this value the team path ends in a challenge_cannot_submit alert, and the form
        // never appears.
        System.setProperty("server.challenge", "n");
        UserSelectActivity activity = open();
        choose(activity, R.id.designer_image, R.string.dialog_role_designer, R.id.yes_image);
        choose(activity, R.id.team_image, R.string.dialog_role_team, R.id.yes_image);
        assertTrue(TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        assertEquals(app.getString(R.string.challenge_cannot_submit),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(activity.findViewById(R.id.team_name_edit));
        assertEquals("notEntry/notEntry", entry());
    }

    /**
     * holdAnswers is called just before the action whose answer must still be pending when
     * leaveThenSettle takes the screen away. The test passes when nothing throws. In the team case
     * the team is still stored, so the request reached the server even though the screen left
     * first.
     */
    @Test
    public void leavingBeforeTheEntryOrTeamAnswerCrashesNothing() throws Exception {
        ActivityController<UserSelectActivity> single = start();
        choose(single.get(), R.id.designer_image, R.string.dialog_role_designer, R.id.yes_image);
        TestSupport.holdAnswers();
        choose(single.get(), R.id.indivisual_image, R.string.dialog_role_individual, R.id.yes_image);
        TestSupport.leaveThenSettle(single);

        ActivityController<UserSelectActivity> team = start();
        UserSelectActivity activity = openTeamForm(team.get());
        fill(activity, R.id.team_name_edit, "Blue");
        fill(activity, R.id.lastname_01_edit, "Kim");
        fill(activity, R.id.firstname_01_edit, "Ara");
        fill(activity, R.id.email_01_edit, member);
        TestSupport.holdAnswers();
        activity.findViewById(R.id.done_button).performClick();
        TestSupport.leaveThenSettle(team);
        assertEquals("Blue", TestSupport.state(email).getAsJsonObject("team").get("team_name").getAsString());
    }
}
