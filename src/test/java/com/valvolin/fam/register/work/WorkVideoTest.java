/*
 * Robolectric tests for a work's video on the work register screen, run against the test server
 * that TestSupport starts. setUp starts the server, signs up and logs in a fresh account, and
 * enters the screen with "single" before any test calls open(). Each test picks VIDEO through the
 * video setup icon and waits until the upload fills the form's vimeoThumbUrl. It then checks the
 * form, the server's stored work for this account, the host's player page, the delete confirmation
 * and the play icon that starts VimeoPlayActivity.
 */
package com.valvolin.fam.register.work;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.valvolin.fam.R;
import com.valvolin.fam.register.TestSupport;
import com.valvolin.fam.register.activity.VimeoPlayActivity;
import com.valvolin.fam.register.activity.WorkRegisterActivity;
import com.valvolin.fam.register.fragment.work.WorkEditFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.charset.StandardCharsets;

import static com.valvolin.fam.register.work.WorkRegisterActivityTest.current;
import static com.valvolin.fam.register.work.WorkRegisterActivityTest.fillForm;
import static com.valvolin.fam.register.work.WorkRegisterActivityTest.open;
import static com.valvolin.fam.register.work.WorkRegisterActivityTest.pick;
import static com.valvolin.fam.register.work.WorkRegisterActivityTest.saveAndWaitForView;
import static com.valvolin.fam.register.work.WorkRegisterActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The work's video: attach, delete, play. */
@RunWith(RobolectricTestRunner.class)
public class WorkVideoTest {
    /**
     * Uploaded as the picked file and later compared, decoded as UTF-8, with what the host serves
     * back, so the bytes must stay valid UTF-8.
     */
    private static final byte[] VIDEO = "a small video file".getBytes(StandardCharsets.UTF_8);

    private Context app;
    /**
     * A new address for each test, so TestSupport.state(email) reads only the work this test
     * saved.
     */
    private String email;

    @Before
    public void setUp() throws Exception {
        // The server must be up before signUpAndLogIn, which calls it.
        TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        email = TestSupport.newEmail();
        TestSupport.signUpAndLogIn(app, email, "abcd1234");
        WorkRegisterActivityTest.enter(app, "single");
    }

    /** A work with a main image and a video, saved; the view is shown. */
    private WorkEditFragment saveWorkWithVideo(WorkRegisterActivity a) throws Exception {
        WorkEditFragment form = fillForm(a, "Blue chair");
        a.findViewById(R.id.video_setup_image).performClick();
        pick(a, "video/*", VIDEO);
        // The upload finishes asynchronously; vimeoThumbUrl stays empty until it does, and saving
        // earlier would store the work without its video.
        assertTrue(WorkRegisterActivityTest.waitWithClock(() -> !form.vimeoThumbUrl.isEmpty()));
        saveAndWaitForView(a);
        return form;
    }

    /** The video host's player page of that id. */
    private static String playerPage(String vimeoId) {
        // Gives the page text; tests look in it for "<video" while the video exists and "not
        // found" once it is deleted.
        return TestSupport.call("GET", "/video/" + vimeoId, null, null, null);
    }

    @Test
    public void attachedVideoIsSavedWithTheWork() throws Exception {
        WorkRegisterActivity a = open();
        WorkEditFragment form = fillForm(a, "Blue chair");
        a.findViewById(R.id.video_setup_image).performClick();
        pick(a, "video/*", VIDEO);
        assertTrue(WorkRegisterActivityTest.waitWithClock(() -> !form.vimeoThumbUrl.isEmpty()));
        // Attaching a video makes both the delete and the play icons of the form visible.
        assertEquals(View.VISIBLE, a.findViewById(R.id.video_delete_image).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.play_video_image).getVisibility());
        saveAndWaitForView(a);

        // The saved work on the server keeps the id as vimeoId and the thumbnail URL as
        // vimeoImage.
        JsonObject work = TestSupport.state(email).getAsJsonObject("work");
        assertEquals(form.vimeoId, work.get("vimeoId").getAsString());
        assertEquals(form.vimeoThumbUrl, work.get("vimeoImage").getAsString());
        // the video host keeps the file; the thumbnail is a page of the view
        String file = playerPage(form.vimeoId).replaceAll("(?s).*<video src=\"([^\"]*)\".*", "$1");
        assertEquals(new String(VIDEO, StandardCharsets.UTF_8), TestSupport.call("GET", file, null, null, null));
        // The view counts the main image and the video thumbnail as two pages.
        assertEquals("1/2", text(a, R.id.cnt_text));
    }

    @Test
    public void deleteAsksThenRemovesTheVideoFromHostAndWork() throws Exception {
        WorkRegisterActivity a = open();
        String vimeoId = saveWorkWithVideo(a).vimeoId;
        a.findViewById(R.id.edit_for_view_image).performClick();
        // The edit form loads asynchronously, so the test waits until the edit fragment is current
        // and holds the saved id.
        assertTrue(TestSupport.waitFor(() -> current(a) instanceof WorkEditFragment
                && vimeoId.equals(((WorkEditFragment) current(a)).vimeoId)));
        WorkEditFragment form = (WorkEditFragment) current(a);

        // No keeps it
        a.findViewById(R.id.video_delete_image).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.video_delete_confirm), shadowOf(ask).getMessage());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Lets pending work run first, so an unchanged id shows that "No" kept the video rather
        // than that the deletion has not run yet.
        TestSupport.settle();
        assertEquals(vimeoId, form.vimeoId);
        assertTrue(playerPage(vimeoId).contains("<video"));

        a.findViewById(R.id.video_delete_image).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // "Yes" clears vimeoId on the form, hides the delete icon and removes the video from the
        // host.
        assertTrue(TestSupport.waitFor(() -> form.vimeoId.isEmpty()));
        assertEquals(View.GONE, a.findViewById(R.id.video_delete_image).getVisibility());
        assertTrue(playerPage(vimeoId).contains("not found"));

        saveAndWaitForView(a);
        JsonObject work = TestSupport.state(email).getAsJsonObject("work");
        // After deletion the work is saved with empty strings in both fields, and the view drops
        // back to one page.
        assertEquals("", work.get("vimeoId").getAsString());
        assertEquals("", work.get("vimeoImage").getAsString());
        assertEquals("1/1", text(a, R.id.cnt_text));
    }

    @Test
    public void playOnTheVideoPageOpensItsPlayerPage() throws Exception {
        WorkRegisterActivity a = open();
        String vimeoId = saveWorkWithVideo(a).vimeoId;
        // play shows on the last page, the video's thumbnail
        assertEquals(View.GONE, a.findViewById(R.id.play_vimeo_image).getVisibility());
        a.findViewById(R.id.next_move_image).performClick();
        assertEquals("2/2", text(a, R.id.cnt_text));
        assertEquals(View.VISIBLE, a.findViewById(R.id.play_vimeo_image).getVisibility());
        a.findViewById(R.id.prev_move_image).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.play_vimeo_image).getVisibility());
        a.findViewById(R.id.next_move_image).performClick();

        a.findViewById(R.id.play_vimeo_image).performClick();
        // Robolectric records the intent without launching it, so the test builds the player
        // itself from that intent.
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(VimeoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(vimeoId, play.getStringExtra("vimeoId"));

        VimeoPlayActivity player = Robolectric.buildActivity(VimeoPlayActivity.class, play).setup().get();
        // The player's WebView loads the host's player page for the id passed in the intent.
        String url = shadowOf((WebView) player.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals("https://api.video-host.example/video/" + vimeoId, url);
        assertTrue(playerPage(vimeoId).contains("Video " + vimeoId));
        assertFalse(vimeoId.isEmpty());
    }
}
