/*
 * Starts AppServer, builds MainActivity under Robolectric, then keeps idling the main looper,
 * printing each new toast and building each activity the current one starts. It stops on an intent
 * with no component, or after 10 quiet seconds (cut to 1 once the current activity is finishing).
 */
package com.valvolin.fam.start;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.valvolin.fam.R;
import com.valvolin.fam.register.activity.MainActivity;
import com.valvolin.fam.server.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (not a test): starts the server replacement, launches MainActivity in Robolectric
 * (the Android host) and follows the screens it opens, printing each one.
 * Run: mvn -B -q test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() throws Exception {
        AppServer.start();
        Activity current = Robolectric.buildActivity(MainActivity.class).setup().get();
        print(current);
        String toast = null;
        long quietUntil = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < quietUntil) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            String t = ShadowToast.getTextOfLatestToast();
            if (t != null && !t.equals(toast)) {
                toast = t;
                System.out.println("[start] message: " + t);
            }
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next == null) {
                if (current.isFinishing()) {
                    quietUntil = Math.min(quietUntil, System.currentTimeMillis() + 1000);
                }
                continue;
            }
            if (next.getComponent() == null) {
                System.out.println("[start] outside the app: " + next.getAction() + " " + next.getData());
                break;
            }
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            current = Robolectric.buildActivity(cls, next).setup().get();
            print(current);
            quietUntil = System.currentTimeMillis() + 10000;
        }
        System.out.println("[start] done: " + current.getClass().getSimpleName()
                + (current.isFinishing() ? " (closed)" : " (shown)"));
    }

    private static void print(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        String fragment = "";
        if (activity instanceof FragmentActivity && activity.findViewById(R.id.RelativeContainer) != null) {
            Fragment f = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.RelativeContainer);
            fragment = f == null ? "" : " with " + f.getClass().getSimpleName();
        }
        System.out.println("[start] screen: " + activity.getClass().getSimpleName() + fragment
                + (activity.getIntent().getExtras() == null ? "" : " " + activity.getIntent().getExtras()));
    }
}
