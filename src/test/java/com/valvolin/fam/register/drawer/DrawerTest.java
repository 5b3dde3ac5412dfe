/*
 * Robolectric tests for the navigation drawer of the work screen and the screens it opens.
 * launchWorkScreen signs up a new account, posts a challenge entry with the given user type,
 * launches MainActivity and builds WorkRegisterActivity from the intent that MainActivity starts.
 * Robolectric draws no frames, so drawFrames idles the main looper and draws the decor view to
 * make the drawer slide, and openDrawer then asserts that it ended open. answerAlert checks an
 * alert's message before pressing a button, which the logout and exit tests rely on.
 */
package com.valvolin.fam.register.drawer;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.Process;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.valvolin.fam.R;
import com.valvolin.fam.register.TestSupport;
import com.valvolin.fam.register.activity.AuthActivity;
import com.valvolin.fam.register.activity.MainActivity;
import com.valvolin.fam.register.activity.NoticeActivity;
import com.valvolin.fam.register.activity.PrivacyActivity;
import com.valvolin.fam.register.activity.TermsActivity;
import com.valvolin.fam.register.activity.WorkRegisterActivity;
import com.valvolin.fam.register.fragment.auth.AuthFragment;
import com.valvolin.fam.register.utils.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Drawer and main view, notice/privacy/terms, logout and exit. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    /**
     * Both fields are set again in setUp for each test; prefs holds the authorization and SNS type
     * that the server calls send.
     */
    private Application app;
    private Preferences prefs;

    @Before
    public void setUp() {
        TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        prefs = Preferences.getInstance(app);
    }

    /** A new account with this entry, launched from MainActivity to the work screen it opens. */
    private WorkRegisterActivity launchWorkScreen(String userType) throws Exception {
        // signUpAndLogIn leaves the new account's credentials in prefs, and the entry post on the
        // next line sends them.
        TestSupport.signUpAndLogIn(app, TestSupport.newEmail(), "abcd1234");
        TestSupport.call("POST", "/challenge/registentry", TestSupport.form("userType", userType, "members", "single"),
                         prefs.getAuthorization(), prefs.getSnsType());
        // For a logged-in account with an entry, MainActivity's launch must start the work screen,
        // which the next line asserts.
        Intent next = nextStarted(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(WorkRegisterActivity.class.getName(), next.getComponent().getClassName());
        // Building from the started intent hands its extras on to the work screen as MainActivity
        // set them.
        return Robolectric.buildActivity(WorkRegisterActivity.class, next).setup().get();
    }

    private static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        // The result of the wait is not checked, so the return is null when no activity was
        // started before TestSupport.waitFor stopped.
        TestSupport.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Robolectric draws no frames, and the drawer slides only as frames are drawn. */
    private static void drawFrames(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out with a nonzero size, because Bitmap.createBitmap
        // rejects a width or height of 0.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        // Ten rounds of 100 ms move the looper clock one second in all, with a draw after each
        // step.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            root.draw(canvas);
        }
    }

    /** Opens the drawer with the menu icon, the way a user does. */
    private static DrawerLayout openDrawer(WorkRegisterActivity work) {
        DrawerLayout drawer = (DrawerLayout) work.findViewById(R.id.drawer_layout);
        // The tap goes through the menu icon's click handler rather than calling
        // DrawerLayout.openDrawer directly.
        work.findViewById(R.id.slide_menu_image).performClick();
        drawFrames(work);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        return drawer;
    }

    /** The latest alert shows this message; the button is pressed. */
    private static void answerAlert(int message, int button) {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // The message is checked first, so an unexpected alert fails the test instead of being
        // answered.
        assertEquals(RuntimeEnvironment.getApplication().getString(message), shadowOf(alert).getMessage().toString());
        alert.getButton(button).performClick();
        // Runs the work that the button click posts to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row closes the drawer and opens its screen; the screen shows its text and its back closes it. */
    private void rowOpensScreen(WorkRegisterActivity work, int row, Class<? extends Activity> screen, int back,
                                int text, String shown) {
        DrawerLayout drawer = openDrawer(work);
        work.findViewById(row).performClick();
        drawFrames(work);
        // isDrawerVisible is false only once the drawer is fully closed, not while it is still
        // sliding shut.
        assertFalse(drawer.isDrawerVisible(GravityCompat.START));

        Intent next = shadowOf(work).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The opened screen is built from the started intent, so it receives the same extras.
        Activity opened = Robolectric.buildActivity(screen, next).setup().get();
        assertTrue(((TextView) opened.findViewById(text)).getText().toString().contains(shown));
        opened.findViewById(back).performClick();
        // Tapping the screen's back control must finish it.
        assertTrue(opened.isFinishing());
    }

    @Test
    public void menuOpensDrawerWithTheDdayAndItsRowsOpenNoticePrivacyAndTerms() throws Exception {
        WorkRegisterActivity work = launchWorkScreen("designer");
        // The day count is read from the server without credentials; a value of "-3" would have to
        // show as "D-3".
        String dDay = new JsonParser().parse(TestSupport.call("GET", "/challenge/info", null, null, null))
                .getAsJsonObject().get("dDay").getAsString();

        openDrawer(work);
        assertEquals("D" + dDay, ((TextView) work.findViewById(R.id.dday_text)).getText().toString());

        // Each row is checked in turn from the same work screen, since rowOpensScreen opens the
        // drawer again every time.
        rowOpensScreen(work, R.id.Relative_notice, NoticeActivity.class, R.id.back_notice_image, R.id.notice_text,
                       app.getString(R.string.notice_challenge_entry));
        rowOpensScreen(work, R.id.Relative_privacy, PrivacyActivity.class, R.id.back_privacy_image, R.id.textView,
                       "This privacy policy is for the website");
        rowOpensScreen(work, R.id.Relative_term, TermsActivity.class, R.id.back_terms_image, R.id.textView,
                       "These Terms and Conditions for Competition");
    }

    @Test
    public void mainViewListsTheDesignersWhoEntered() throws Exception {
        List<String> designers = new ArrayList<>();
        // Two designers are entered, each with a last name made unique by System.nanoTime, such as
        // "Designer L123456".
        for (int i = 0; i < 2; i++) {
            String lastName = "L" + System.nanoTime();
            designers.add("Designer " + lastName);
            TestSupport.signUpAndLogIn(app, TestSupport.newEmail(), "abcd1234");
            TestSupport.call("POST", "/challenge/registentry", TestSupport.form("userType", "designer", "members", "single"),
                             prefs.getAuthorization(), prefs.getSnsType());
            // Sets the names that the judge's list is expected to show.
            TestSupport.call("POST", "/users/profile/edit", TestSupport.form("firstName", "Designer", "lastName", lastName),
                             prefs.getAuthorization(), prefs.getSnsType());
        }
        // A judge looks at them from the work form.
        WorkRegisterActivity work = launchWorkScreen("public");
        openDrawer(work);
        openMainView(work);

        ListView list = (ListView) work.findViewById(R.id.designer_list_view);
        // The list gets its adapter only after the designers' data has arrived.
        assertTrue(TestSupport.waitFor(() -> list.getAdapter() != null));
        List<String> names = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Rows are compared as the strings their items produce.
            names.add(String.valueOf(adapter.getItem(i)));
        }
        // containsAll is used because designers entered by other tests may also be listed.
        assertTrue(names.containsAll(designers));

        // The list's menu icon opens the drawer; its profile row works, and main view from the profile
        // again drops the profile's edit icon.
        openDrawer(work);
        work.findViewById(R.id.Relative_profile).performClick();
        // The profile has loaded once its email field is no longer empty.
        assertTrue(TestSupport.waitFor(() -> ((TextView) work.findViewById(R.id.email_edit)).length() > 0));
        assertTrue(work.findViewById(R.id.edit_profile_indi_image).isShown());
        // The profile's own menu icon opens the drawer again before the main view row is tapped.
        work.findViewById(R.id.slide_menu_profile_indi_image).performClick();
        drawFrames(work);
        openMainView(work);
    }

    /** The drawer's main view row: the list shows under the menu icon alone, with no title, save or edit. */
    private static void openMainView(WorkRegisterActivity work) {
        // Tapping the row and idling lets the fragment change finish before the visibility checks.
        work.findViewById(R.id.Relative_mainview).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(work.findViewById(R.id.designer_list_view).isShown());
        assertTrue(work.findViewById(R.id.slide_menu_image).isShown());
        for (int id : new int[]{R.id.save_image, R.id.edit_for_register_image, R.id.edit_for_view_image,
                                R.id.edit_profile_indi_image, R.id.save_profile_indi_image, R.id.edit_team_profile_image,
                                R.id.back_image, R.id.header_title_submit_text, R.id.header_title_view_text,
                                R.id.header_title_profile_image}) {
            // Each of the ten header controls must be hidden, and its resource entry name is the
            // failure message, so a failure names the view.
            assertFalse(work.getResources().getResourceEntryName(id), work.findViewById(id).isShown());
        }
    }

    @Test
    public void logoutOkOpensTheLoginScreenAndTheNextLaunchStaysThere() throws Exception {
        WorkRegisterActivity work = launchWorkScreen("designer");
        openDrawer(work);
        work.findViewById(R.id.logout_image).performClick();
        answerAlert(R.string.logout_really, DialogInterface.BUTTON_POSITIVE);

        assertEquals("", prefs.getAuthorization());
        assertTrue(work.isFinishing());
        Intent login = shadowOf(work).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("authNormal", login.getStringExtra("authType"));
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class, login).setup().get();
        // The login screen opened after logout holds AuthFragment in its container.
        assertTrue(auth.getSupportFragmentManager().findFragmentById(R.id.RelativeContainer) instanceof AuthFragment);

        // With no authorization stored, a fresh MainActivity launch goes to the login screen
        // rather than the work screen.
        Intent next = nextStarted(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("authNormal", next.getStringExtra("authType"));
    }

    @Test
    public void backThenOkEndsTheApp() throws Exception {
        WorkRegisterActivity work = launchWorkScreen("designer");
        work.onBackPressed();
        answerAlert(R.string.alert_app_end, DialogInterface.BUTTON_POSITIVE);

        assertTrue(work.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void cancelOnTheLogoutAndExitAlertsKeepsTheWorkScreen() throws Exception {
        WorkRegisterActivity work = launchWorkScreen("designer");
        String authorization = prefs.getAuthorization();
        openDrawer(work);
        work.findViewById(R.id.logout_image).performClick();
        answerAlert(R.string.logout_really, DialogInterface.BUTTON_NEGATIVE);
        work.onBackPressed();
        answerAlert(R.string.alert_app_end, DialogInterface.BUTTON_NEGATIVE);

        assertFalse(work.isFinishing());
        assertEquals(authorization, prefs.getAuthorization());
        assertNull(shadowOf(work).getNextStartedActivity());
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
    }
}
