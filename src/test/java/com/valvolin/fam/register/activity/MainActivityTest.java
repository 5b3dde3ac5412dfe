/*
 * Launches MainActivity under Robolectric against the test server and checks where it sends the
 * user. It goes to login when no authorization is stored, to the work screen or role selection
 * depending on whether a challenge runs, and to the market page when the server reports a newer
 * version. It closes with a message on an empty version answer or with no network, and shows a
 * message when the challenge info fails. Server behaviour is switched per test through system
 * properties, and the tests also cover push registration on resume and late answers after the
 * screen is destroyed.
 */
package com.valvolin.fam.register.activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.valvolin.fam.R;
import com.valvolin.fam.register.TestSupport;
import com.valvolin.fam.register.gcm.RegistrationIntentService;
import com.valvolin.fam.register.utils.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launch and push registration through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Application app;

    @Before
    public void setUp() {
        TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        // Blanking the authorization makes each test start logged out unless it logs in itself.
        Preferences.getInstance(app).saveAuthorization("");
    }

    @After
    public void tearDown() {
        // These are cleared after each test because system properties last for the whole JVM and
        // would leak into the next test.
        System.clearProperty("server.version");
        System.clearProperty("server.challenge");
        System.clearProperty("server.challenge.end");
    }

    private static Intent nextStarted(MainActivity activity) {
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it polled, because
        // getNextStartedActivity takes it off the queue. On timeout this returns null, and the
        // caller's getComponent then throws.
        TestSupport.waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void launchWithoutAuthorizationOpensLogin() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = nextStarted(activity);
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("authNormal", next.getStringExtra("authType"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void launchWithAccountAndRunningChallengeOpensWorkScreenWithEntryType() throws Exception {
        String email = TestSupport.newEmail();
        TestSupport.signUpAndLogIn(app, email, "abcd1234");
        Preferences prefs = Preferences.getInstance(app);
        // The entry is registered on the server directly. MainActivity must read it back and pass
        // userType and members on as extras.
        TestSupport.call("POST", "/challenge/registentry", TestSupport.form("userType", "designer", "members", "team"),
                         prefs.getAuthorization(), prefs.getSnsType());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = nextStarted(activity);
        assertEquals(WorkRegisterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("designer", next.getStringExtra("userType"));
        assertEquals("team", next.getStringExtra("members"));
        // The saved dDay must be neither the empty default nor the text "null".
        assertTrue(!prefs.getDday().isEmpty() && !prefs.getDday().equals("null"));
        TestSupport.assertNotLogged(prefs.getAuthorization());
    }

    @Test
    public void launchWithAccountButNoRunningChallengeOpensRoleSelection() throws Exception {
        // With server.challenge set to "n", the launch must end in role selection with userType
        // "public".
        System.setProperty("server.challenge", "n");
        TestSupport.signUpAndLogIn(app, TestSupport.newEmail(), "abcd1234");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = nextStarted(activity);
        assertEquals(UserSelectActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("public", next.getStringExtra("userType"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedChallengeInfoShowsAMessage() throws Exception {
        System.setProperty("server.challenge.end", "unknown");   // the server fails to answer the challenge
        TestSupport.signUpAndLogIn(app, TestSupport.newEmail(), "abcd1234");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // waitFor returns false after 10 s if the toast never appears, and assertTrue turns that
        // into a failure.
        assertTrue(TestSupport.waitFor(() -> app.getString(R.string.challenge_info_fail).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.GONE, activity.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void leavingBeforeTheVersionAnswerCrashesNothing() throws Exception {
        // The empty version answer is held until the activity is destroyed, and the test passes as
        // long as nothing throws.
        System.setProperty("server.version", "");
        TestSupport.holdAnswers();
        TestSupport.leaveThenSettle(Robolectric.buildActivity(MainActivity.class).setup());
    }

    @Test
    public void newerServerVersionOpensTheMarketPage() {
        System.setProperty("server.version", "99.0");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("market://details?id=com.valvolin.fam", next.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void versionsAreComparedPartByPart() {
        // The installed version becomes 1.9. Compared as strings, "1.9" sorts above "1.10";
        // reaching the market page therefore shows that the parts are compared as numbers. The
        // next case, 1.9.1, checks that an extra trailing part counts as newer.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.9";
        System.setProperty("server.version", "1.10");
        assertEquals("market://details?id=com.valvolin.fam",
                     nextStarted(Robolectric.buildActivity(MainActivity.class).setup().get()).getDataString());
        System.setProperty("server.version", "1.9.1");
        assertEquals("market://details?id=com.valvolin.fam",
                     nextStarted(Robolectric.buildActivity(MainActivity.class).setup().get()).getDataString());
    }

    @Test
    public void emptyServerVersionShowsFailureAndCloses() {
        System.setProperty("server.version", "");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Closing happens after the version answer arrives, so the test waits for isFinishing
        // before reading the toast.
        assertTrue(TestSupport.waitFor(activity::isFinishing));
        assertEquals(app.getString(R.string.check_app_version_fail), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineShowsDisconnectMessageAndCloses() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means offline. The checks follow setup without waitFor, so
        // finishing and the toast must happen during setup itself.
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(app.getString(R.string.network_state_disconnect), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resumeRegistersForPushAndSavesTheToken() {
        Preferences.getInstance(app).saveRegId("");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Robolectric only records a started service, so the test runs the intent service by hand
        // below.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), service.getComponent().getClassName());

        Robolectric.buildIntentService(RegistrationIntentService.class, service).create().handleIntent();
        // The token is stored asynchronously, so the test waits until regId is no longer empty.
        assertTrue(TestSupport.waitFor(() -> !Preferences.getInstance(app).getRegId().isEmpty()));
        controller.pause();
    }
}
