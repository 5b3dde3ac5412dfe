/*
 * Exercises WorkRegisterActivity from loading the work form, through picking images and saving, to
 * the work view and its entry status and entry e-mail. Pictures are "picked" by answering the
 * ACTION_GET_CONTENT request the screen starts with a temp file of fixed bytes. Each test signs up
 * a fresh account, and most first store a designer entry through enter, because the screen's load
 * and save answer differently without one. Results are checked on screen, in the fragment shown in
 * RelativeContainer, and in the account's server state from TestSupport.state.
 */
package com.valvolin.fam.register.work;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valvolin.fam.R;
import com.valvolin.fam.register.TestSupport;
import com.valvolin.fam.register.activity.WorkRegisterActivity;
import com.valvolin.fam.register.common.Common;
import com.valvolin.fam.register.fragment.work.WorkEditFragment;
import com.valvolin.fam.register.fragment.work.WorkViewFragment;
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

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The work form, save and the work view through WorkRegisterActivity. */
@RunWith(RobolectricTestRunner.class)
public class WorkRegisterActivityTest {
    /**
     * Decoded once at class load. pick writes these bytes to a new temp file each time an image is
     * chosen.
     */
    static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    private Context app;
    private String email;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        email = TestSupport.newEmail();
        TestSupport.signUpAndLogIn(app, email, "abcd1234");
    }

    // ---- helpers, also used by WorkVideoTest

    /** Registers the logged-in account's challenge entry as a designer, single or team. */
    static void enter(Context app, String members) throws Exception {
        // Posts straight to the server with the stored authorization and sns type, skipping
        // UserSelectActivity. With "team" it leaves a team entry with no team registered, which
        // the incomplete-status test relies on.
        Preferences p = Preferences.getInstance(app);
        TestSupport.call("POST", "/challenge/registentry", TestSupport.form("userType", "designer", "members", members),
                         p.getAuthorization(), p.getSnsType());
    }

    /**
     * Either WorkEditFragment or WorkViewFragment; tests poll this to see the screen switch.
     */
    static Fragment current(WorkRegisterActivity a) {
        return a.getSupportFragmentManager().findFragmentById(R.id.RelativeContainer);
    }

    /**
     * Null when no alert has appeared since the last ShadowAlertDialog.reset, so tests reset
     * before an action whose alert they await. String.valueOf turns the CharSequence message into
     * plain text.
     */
    static String alertMessage() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d == null ? null : String.valueOf(shadowOf(d).getMessage());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** waitFor with the clock moving: Picasso hands its images over after a delay. */
    static boolean waitWithClock(BooleanSupplier condition) {
        return TestSupport.waitFor(() -> {
            // Moves the paused main-looper clock on by 50 ms on each poll so delayed posts get to
            // run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    /** Opens the work screen and lets its load answer. */
    static WorkRegisterActivity open() {
        // Clears earlier alerts so alertMessage reports the one raised by this load.
        ShadowAlertDialog.reset();
        WorkRegisterActivity a = Robolectric.buildActivity(WorkRegisterActivity.class).setup().get();
        // Lets the load's answer fill the form before the caller reads it.
        TestSupport.settle();
        return a;
    }

    /** Answers the picker the last click started with a file of these bytes. */
    static void pick(WorkRegisterActivity a, String type, byte[] bytes) throws Exception {
        // The preceding click must have started an activity for a result. If it started none,
        // request is null and the test fails here. The request is then answered with RESULT_OK and
        // a file: URI, as a picker would answer.
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        assertEquals(type, request.intent.getType());
        File f = File.createTempFile("pick", null);
        try (FileOutputStream o = new FileOutputStream(f)) {
            o.write(bytes);
        }
        shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    /** Picks the main image and types every text of the form. */
    static WorkEditFragment fillForm(WorkRegisterActivity a, String title) throws Exception {
        // The texts are typed only after mainImageUrl is set, once the picked image has been
        // handled. An empty title is passed by saveIsRefusedWithAFieldMissing.
        WorkEditFragment form = (WorkEditFragment) current(a);
        a.findViewById(R.id.main_setup_image).performClick();
        pick(a, "image/*", PNG);
        assertTrue(TestSupport.waitFor(() -> !form.mainImageUrl.isEmpty()));
        ((EditText) a.findViewById(R.id.title_edit)).setText(title);
        ((EditText) a.findViewById(R.id.brief_edit)).setText("A chair");
        ((EditText) a.findViewById(R.id.description_edit)).setText("A blue chair of oak");
        ((EditText) a.findViewById(R.id.category_edit)).setText("Furniture");
        ((EditText) a.findViewById(R.id.target_edit)).setText("Everyone");
        return form;
    }

    /** Save in the toolbar, then the view's entry status. */
    static void saveAndWaitForView(WorkRegisterActivity a) {
        // Two waits, because the status text is filled by the view's own load, which answers after
        // the switch to the view.
        a.findViewById(R.id.save_image).performClick();
        assertTrue(TestSupport.waitFor(() -> current(a) instanceof WorkViewFragment));
        assertTrue(TestSupport.waitFor(() -> text(a, R.id.registry_state_text).length() > 0));
    }

    /**
     * Clicks the grid's last cell, the add tile, and picks an image. itemList holds the detail
     * images plus one entry for that tile, so it grows by one per added image: two details give a
     * size of 3.
     */
    private static void addDetailImage(WorkRegisterActivity a, WorkEditFragment form) throws Exception {
        GridView grid = (GridView) a.findViewById(R.id.gridView);
        int size = form.itemList.size();
        grid.performItemClick(null, grid.getCount() - 1, 0);
        pick(a, "image/*", PNG);
        assertTrue(TestSupport.waitFor(() -> form.itemList.size() == size + 1));
    }

    /**
     * The account's saved work on the server; absent until a save succeeds.
     */
    private JsonObject work() throws Exception {
        return TestSupport.state(email).getAsJsonObject("work");
    }

    // ---- the form, save, the view

    @Test
    public void saveWorkShowsItInTheView() throws Exception {
        // Before any save, the load reports that no work is registered.
        enter(app, "single");
        WorkRegisterActivity a = open();
        assertEquals(app.getString(R.string.work_info_error_work_no_register), alertMessage());
        assertEquals("", text(a, R.id.title_edit));

        WorkEditFragment form = fillForm(a, "Blue chair");
        addDetailImage(a, form);
        addDetailImage(a, form);
        // Two detail images out of a limit of 19.
        assertEquals("2/19", text(a, R.id.image_cnt_text));
        saveAndWaitForView(a);

        JsonObject work = work();
        assertEquals("Blue chair", work.get("title").getAsString());
        assertEquals("Everyone", work.get("target").getAsString());
        assertEquals(form.mainImageUrl, work.get("mainImage").getAsString());
        assertEquals(2, work.getAsJsonArray("detailImages").size());
        assertEquals("Blue chair", text(a, R.id.title_text));
        assertEquals("A blue chair of oak", text(a, R.id.description_text));
        // The view pages through the main image and both detail images, so 1 of 3 pages.
        assertEquals("1/3", text(a, R.id.cnt_text));
        a.findViewById(R.id.next_move_image).performClick();
        assertEquals("2/3", text(a, R.id.cnt_text));
        assertEquals(app.getString(R.string.entry_registration_complete), text(a, R.id.registry_state_text));
        // the images come from the server replacement through Picasso
        ImageView page = (ImageView) ((ViewGroup) a.findViewById(R.id.pager)).getChildAt(0).findViewById(R.id.work_image);
        assertTrue(waitWithClock(() -> page.getDrawable() instanceof BitmapDrawable));
        assertEquals(View.VISIBLE, a.findViewById(R.id.header_title_view_text).getVisibility());

        // Reopening refills the form from the server: itemList is 3, two details plus the add
        // tile.
        WorkRegisterActivity again = open();
        assertEquals("Blue chair", text(again, R.id.title_edit));
        assertEquals(3, ((WorkEditFragment) current(again)).itemList.size());
        assertEquals(form.mainImageUrl, ((WorkEditFragment) current(again)).mainImageUrl);
    }

    /**
     * The edit icon returns to the form already holding the saved title, and a second save
     * replaces the stored title.
     */
    @Test
    public void editFromTheViewSavesTheChangedWork() throws Exception {
        enter(app, "single");
        WorkRegisterActivity a = open();
        fillForm(a, "Blue chair");
        saveAndWaitForView(a);

        a.findViewById(R.id.edit_for_view_image).performClick();
        assertTrue(TestSupport.waitFor(() -> current(a) instanceof WorkEditFragment
                && text(a, R.id.title_edit).equals("Blue chair")));
        ((EditText) a.findViewById(R.id.title_edit)).setText("Red chair");
        saveAndWaitForView(a);
        assertEquals("Red chair", text(a, R.id.title_text));
        assertEquals("Red chair", work().get("title").getAsString());
    }

    /**
     * Left empty, the title is refused on the device: settle shows no request changed anything,
     * the form and its save icon stay, and no work is stored.
     */
    @Test
    public void saveIsRefusedWithAFieldMissing() throws Exception {
        enter(app, "single");
        WorkRegisterActivity a = open();
        fillForm(a, "");
        a.findViewById(R.id.save_image).performClick();
        TestSupport.settle();
        assertEquals(app.getString(R.string.work_save_value_empty), alertMessage());
        assertTrue(current(a) instanceof WorkEditFragment);
        assertEquals(View.VISIBLE, a.findViewById(R.id.save_image).getVisibility());
        assertTrue(!TestSupport.state(email).has("work"));
    }

    /**
     * With no entry, the load warns that no designer is registered, and the save is refused by the
     * server, so its alert is awaited rather than checked at once.
     */
    @Test
    public void accountWithNoDesignerEntryIsToldAndCannotSave() throws Exception {
        WorkRegisterActivity a = open();
        assertEquals(app.getString(R.string.work_info_error_designer_no_register), alertMessage());
        fillForm(a, "Blue chair");
        a.findViewById(R.id.save_image).performClick();
        assertTrue(TestSupport.waitFor(() -> app.getString(R.string.work_register_fail).equals(alertMessage())));
        assertTrue(current(a) instanceof WorkEditFragment);
        assertEquals(View.VISIBLE, a.findViewById(R.id.save_image).getVisibility());
    }

    /**
     * At 19 details, the add tile starts no picker. Deleting the first detail shifts the second
     * into index 0, and the view then counts the main image plus 18 details, 1 of 19.
     */
    @Test
    public void detailImagesCanBeDeletedAndStopAtNineteen() throws Exception {
        enter(app, "single");
        WorkRegisterActivity a = open();
        WorkEditFragment form = fillForm(a, "Blue chair");
        for (int i = 0; i < 19; i++) {
            addDetailImage(a, form);
        }
        assertEquals("19/19", text(a, R.id.image_cnt_text));
        GridView grid = (GridView) a.findViewById(R.id.gridView);
        grid.performItemClick(null, grid.getCount() - 1, 0);
        assertNull(shadowOf(a).getNextStartedActivityForResult());

        String second = form.itemList.get(1).getUrl();
        // The clock must move before the grid has cells whose delete icon can be tapped.
        assertTrue(waitWithClock(() -> grid.getChildCount() > 0));
        grid.getChildAt(0).findViewById(R.id.delete_image).performClick();
        assertEquals("18/19", text(a, R.id.image_cnt_text));
        assertEquals(second, form.itemList.get(0).getUrl());
        saveAndWaitForView(a);
        assertEquals(18, work().getAsJsonArray("detailImages").size());
        assertEquals("1/19", text(a, R.id.cnt_text));
    }

    /**
     * The profile replaces the form, and popping the back stack returns the same fragment instance
     * with a new view. Recreating the view must not add a second add tile: the count stays 2/19
     * and itemList stays 3.
     */
    @Test
    public void theFormShownAgainKeepsOnePlusTile() throws Exception {
        enter(app, "single");
        WorkRegisterActivity a = open();
        WorkEditFragment form = fillForm(a, "Blue chair");
        addDetailImage(a, form);
        addDetailImage(a, form);
        // the profile goes over the form, and the form comes back from the back stack
        a.findViewById(R.id.Relative_profile).performClick();
        assertTrue(TestSupport.waitFor(() -> !(current(a) instanceof WorkEditFragment)));
        TestSupport.settle();
        a.getSupportFragmentManager().popBackStack();
        assertTrue(TestSupport.waitFor(() -> current(a) == form && form.getView() != null));
        TestSupport.settle();
        assertEquals("2/19", text(a, R.id.image_cnt_text));
        assertEquals(3, form.itemList.size());
    }

    /**
     * The dialog shows as soon as replaceWorkSaveView is called and closes once the work has
     * loaded.
     */
    @Test
    public void replaceWorkSaveViewClosesItsDialogWhenTheWorkArrives() throws Exception {
        enter(app, "single");
        WorkRegisterActivity a = open();
        Common.getInstance().replaceWorkSaveView(a);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));
    }

    /**
     * Three screens are each left while an answer is held: the form's load, the resend of the
     * entry e-mail, and the view's load as goWorkViewFragment opens it. A team entry is used so
     * the resend icon is shown.
     */
    @Test
    public void leavingTheFormOrTheViewBeforeTheirAnswerCrashesNothing() throws Exception {
        enter(app, "team");
        // the form's load
        TestSupport.holdAnswers();
        TestSupport.leaveThenSettle(Robolectric.buildActivity(WorkRegisterActivity.class).setup());
        // the entry e-mail's answer
        ActivityController<WorkRegisterActivity> work = Robolectric.buildActivity(WorkRegisterActivity.class).setup();
        TestSupport.settle();
        fillForm(work.get(), "Blue chair");
        saveAndWaitForView(work.get());
        TestSupport.settle();
        TestSupport.holdAnswers();
        work.get().findViewById(R.id.resend_image).performClick();
        TestSupport.leaveThenSettle(work);
        // the view's load, as the form's back icon opens it
        work = Robolectric.buildActivity(WorkRegisterActivity.class).setup();
        TestSupport.settle();
        TestSupport.holdAnswers();
        Common.getInstance().goWorkViewFragment(work.get().getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        TestSupport.leaveThenSettle(work);
    }

    // ---- the entry status and the entry e-mail

    @Test
    public void incompleteEntryShowsItsStatusAndResendsTheEmail() throws Exception {
        // The first save sends one e-mail by itself. Each press of resend adds one more to the
        // account's mails, shown here going from 1 to 2.
        enter(app, "team");   // a team entry with no team registered is not complete
        WorkRegisterActivity a = open();
        fillForm(a, "Blue chair");
        saveAndWaitForView(a);
        assertEquals(app.getString(R.string.entry_registration_failed), text(a, R.id.registry_state_text));
        assertEquals(View.VISIBLE, a.findViewById(R.id.resend_image).getVisibility());
        // the first save sends the entry e-mail once by itself
        assertTrue(TestSupport.waitFor(() -> app.getString(R.string.entry_resend_email).equals(alertMessage())));
        assertEquals(1, TestSupport.state(email).getAsJsonArray("mails").size());

        ShadowAlertDialog.reset();
        a.findViewById(R.id.resend_image).performClick();
        assertTrue(TestSupport.waitFor(() -> app.getString(R.string.entry_resend_email).equals(alertMessage())));
        assertEquals(2, TestSupport.state(email).getAsJsonArray("mails").size());
    }

    /**
     * Opening the view with no work saved leads the server to refuse the entry e-mail, and the
     * alert must report the failure, not the resend message.
     */
    @Test
    public void aRefusedEntryEmailIsNotReportedAsSent() throws Exception {
        enter(app, "single");   // no work saved: the server refuses the entry e-mail
        WorkRegisterActivity a = open();
        ShadowAlertDialog.reset();
        Common.getInstance().goWorkViewFragment(a.getSupportFragmentManager());
        assertTrue(TestSupport.waitFor(() -> alertMessage() != null));
        assertEquals(app.getString(R.string.entry_email_send_failed), alertMessage());
    }
}
