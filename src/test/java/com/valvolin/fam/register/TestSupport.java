/*
 * Supports Robolectric tests that drive the app against the AppServer started here, whose store
 * lives in this JVM. Tests create accounts through call and form, and copy a login into
 * Preferences the same way the app's login does. They then drive activities and pump the main
 * looper with waitFor until a condition holds. holdAnswers and leaveThenSettle work as a pair: the
 * first blocks the server by holding its store lock on a helper thread, and the second destroys
 * the activity and then lifts the block. state reads back what the server holds for an e-mail.
 */
package com.valvolin.fam.register;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valvolin.fam.R;
import com.valvolin.fam.register.activity.WorkRegisterActivity;
import com.valvolin.fam.register.utils.CryptoHandler;
import com.valvolin.fam.register.utils.Preferences;
import com.valvolin.fam.server.AppServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Test helpers: the server replacement, waiting on the main looper, and direct server calls. */
public final class TestSupport {
    /**
     * Gives each newEmail call a distinct suffix even when two calls land on the same nanoTime
     * value.
     */
    private static final AtomicInteger COUNTER = new AtomicInteger();
    /**
     * The latch the latest holdAnswers gave its blocking thread, which leaveThenSettle counts
     * down. Each holdAnswers must be followed by leaveThenSettle before the next one, since a
     * newer latch replaces this one.
     */
    private static CountDownLatch release;

    private TestSupport() {
    }

    public static void startServer() {
        AppServer.start();
    }

    /** A new e-mail for each call, since the server keeps its accounts for the whole run. */
    public static String newEmail() {
        return "user" + System.nanoTime() + "_" + COUNTER.incrementAndGet() + "@example.com";
    }

    /** Runs the main looper until the condition holds (Retrofit posts its callbacks there). */
    public static boolean waitFor(BooleanSupplier condition) {
        // The wait is capped at 10 seconds. On timeout the method returns false rather than
        // failing, so callers that need the condition wrap it in assertTrue.
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            // Idling runs every task already posted to the main looper. The condition is checked
            // after idling, so results delivered in this pass are seen.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                // Sleeping 10 ms gives other threads time to post work before the next idle pass.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return false;
    }

    /** Lets the pending calls run for a while, for checks that something did NOT happen. */
    public static void settle() {
        long end = System.currentTimeMillis() + 1500;
        // This condition turns true only after 1.5 s, so waitFor keeps pumping the looper that
        // whole time and the 10-second cap never applies.
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** The server keeps its next answers until leaveThenSettle: it answers under the lock of its store. */
    public static void holdAnswers() throws Exception {
        // Reflection reaches the server's private static store. While a thread owns that object's
        // monitor, the server can give no answer.
        Field field = AppServer.class.getDeclaredField("store");
        field.setAccessible(true);
        Object store = field.get(null);
        // held tells this thread that the helper owns the lock; hold is the latch the helper waits
        // on until leaveThenSettle releases it.
        CountDownLatch held = new CountDownLatch(1);
        CountDownLatch hold = new CountDownLatch(1);
        release = hold;
        new Thread(() -> {
            synchronized (store) {
                held.countDown();
                try {
                    hold.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }).start();
        // The method returns only once the lock is owned, so a request sent right after cannot be
        // answered before the hold starts.
        held.await();
    }

    /** The screen is left (its activity destroyed), then the answers it was waiting for arrive. */
    public static void leaveThenSettle(ActivityController<?> controller) {
        // The activity goes through pause, stop and destroy before the release, so the held
        // answers reach a destroyed screen. settle then lets their callbacks run on the main
        // looper.
        controller.pause().stop().destroy();
        release.countDown();
        settle();
    }

    /** Fails when a log line holds this text (a password, token or authorization). */
    public static void assertNotLogged(String secret) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // String.valueOf keeps a null message from throwing, and the failure text shows the
            // tag and the offending line.
            assertFalse(item.tag + ": " + item.msg, String.valueOf(item.msg).contains(secret));
        }
    }

    public static String call(String method, String path, String form, String authorization, String type) {
        try {
            // This is a plain HttpsURLConnection, separate from the app's own client, so accounts
            // can be set up without any activity.
            HttpsURLConnection c = (HttpsURLConnection) new URL("https://api.service.example" + path).openConnection();
            // The socket factory trusts only the certificate loaded by sslContext, which is built
            // anew on each call.
            c.setSSLSocketFactory(sslContext().getSocketFactory());
            c.setRequestMethod(method);
            c.setRequestProperty("Accept", "application/json");
            // The Authorization and type headers are sent together. A null authorization sends
            // neither, which is how signUp and the debug endpoint are called.
            if (authorization != null) {
                c.setRequestProperty("Authorization", authorization);
                c.setRequestProperty("type", type);
            }
            // A null form sends a request with no body, as the GET to /debug/state does.
            if (form != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            // Responses with code 400 or above carry their body on the error stream, so the
            // server's error JSON is still returned as text.
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            in.transferTo(body);
            return body.toString("UTF-8");
        } catch (Exception e) {
            // Any failure becomes an unchecked exception, so the helpers built on call need no
            // throws clause for it.
            throw new RuntimeException(e);
        }
    }

    /**
     * pairs alternate key and value, and an odd count throws at the last key. For example,
     * form("a","1","b","x y") gives a=1&b=x+y, with URLEncoder turning the space into +.
     */
    public static String form(String... pairs) throws Exception {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < pairs.length; i += 2) {
            b.append(i == 0 ? "" : "&").append(URLEncoder.encode(pairs[i], "UTF-8")).append('=')
                    .append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
        }
        return b.toString();
    }

    /** Creates an e-mail account on the server and stores its login in Preferences, as login does. */
    public static void signUpAndLogIn(Context context, String email, String password) throws Exception {
        // This skips the app's screens entirely: the data object of the signUp answer carries the
        // token used below.
        JsonObject data = new JsonParser().parse(call("POST", "/auth/signUp",
                form("type", "normal", "email", email, "password", password, "imageUrl", "", "pushtoken", "",
                     "divice", "android"), null, null)).getAsJsonObject().getAsJsonObject("data");
        // Newlines from the Base64.DEFAULT output are removed from each encrypted part, and again
        // from the joined value before it is stored.
        String encUserId = CryptoHandler.getInstance().encrypt(email).replaceAll("\n", "");
        String encType = CryptoHandler.getInstance().encrypt("normal").replaceAll("\n", "");
        Preferences.getInstance(context).saveAuthorization(
                CryptoHandler.getInstance().transformString(encUserId, data.get("token").getAsString()).replaceAll("\n", ""));
        // The stored sns type is the encrypted "normal", not the plain word, and call later sends
        // it as the type header.
        Preferences.getInstance(context).saveSnsType(encType);
    }

    /** Enters the account logged in on this device as a designer, alone or leading a team. */
    public static void enter(Context context, String email, String members) throws Exception {
        Preferences prefs = Preferences.getInstance(context);
        call("POST", "/challenge/registentry", form("userType", "designer", "members", members),
             prefs.getAuthorization(), prefs.getSnsType());
        // A members value other than "team" only registers the entry. "team" also registers a
        // one-member team named Blue whose member carries this e-mail.
        if ("team".equals(members)) {
            call("POST", "/challenge/registteam", form("team_name", "Blue", "members[0][first_name]", "Ann",
                 "members[0][last_name]", "Lee", "members[0][email]", email), prefs.getAuthorization(), prefs.getSnsType());
        }
    }

    /** The work screen this intent starts, then the drawer's profile row: the profile screen shown once loaded. */
    public static Fragment profileFrom(Intent work) {
        // setup runs create, start and resume, so the drawer views exist before the click.
        WorkRegisterActivity a = Robolectric.buildActivity(WorkRegisterActivity.class, work).setup().get();
        a.findViewById(R.id.Relative_profile).performClick();
        // The profile counts as loaded once email_edit exists and holds text. A timeout is not
        // asserted, so the caller gets whatever fragment is in the container.
        waitFor(() -> {
            TextView email = (TextView) a.findViewById(R.id.email_edit);
            return email != null && email.length() > 0;
        });
        return a.getSupportFragmentManager().findFragmentById(R.id.RelativeContainer);
    }

    /** What the server holds for an e-mail (its debug endpoint). */
    public static JsonObject state(String email) throws Exception {
        return new JsonParser().parse(call("GET", "/debug/state?email=" + URLEncoder.encode(email, "UTF-8"),
                                           null, null, null)).getAsJsonObject();
    }

    /**
     * The key store is built empty in memory (load with nulls), and the generated certificate
     * becomes its only trust anchor. The file path is relative to the directory the tests run in.
     */
    private static SSLContext sslContext() throws Exception {
        KeyStore trust = KeyStore.getInstance(KeyStore.getDefaultType());
        trust.load(null, null);
        try (InputStream in = new FileInputStream("target/generated-res/raw/api_cert.crt")) {
            trust.setCertificateEntry("api", CertificateFactory.getInstance("X.509").generateCertificate(in));
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trust);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, tmf.getTrustManagers(), null);
        return context;
    }
}
