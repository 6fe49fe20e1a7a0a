/*
 * Base of the app's Robolectric tests. It starts a StubServer once per class, points the app at it
 * through a system property, and resets app state before each test. Its helpers move the main
 * looper in small steps while real threads serve requests. Tests use open and follow to walk
 * between screens; texts, find and first to inspect view trees; waitFor and settle to wait on the
 * server; and signIn to act as a stored user.
 */
package com.eltetor.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.eltetor.app.entity.User;
import com.eltetor.app.entity.UserData;
import com.eltetor.mvp.base.App;
import com.eltetor.stub.StubServer;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;

/**
 * Runs the app under Robolectric against the stand-in of its server (stubs/server), started once
 * per test class from stubs/server/data.json; the setting "eltetor.server" points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /**
     * Shared by every test of one class; static because JUnit's class hooks must be static.
     */
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start("stubs/server/data.json");
        // Set before any test builds an activity, so the app reads this server's url when it first
        // makes requests.
        System.setProperty("eltetor.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signedOut() {
        // Frames come only as the test moves the clock, so endless animations (the news tickers)
        // cannot keep the main looper busy forever.
        ShadowChoreographer.setPaused(true);
        // Each test's clock starts again near zero, but the main thread's animation clock keeps the
        // last test's later time and would hold smooth scrolls still until the clock catches up.
        ((ThreadLocal<?>) ReflectionHelpers.getStaticField(AnimationUtils.class, "sAnimationState")).remove();
        // As on a device with an SD card; otherwise the app writes downloads under /system.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Each test starts signed out, and tests call signIn themselves.
        UserData.getInstance().loginOut();
        // The launcher stores the window size before any other screen opens.
        MyApplication.windowWidth = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
        MyApplication.windowHeight = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().heightPixels;
    }

    @After
    public void idleAfter() {
        // Lets requests a test left running deliver their answers before the next test's reset.
        idle(200);
    }

    /** Lets the main looper run for the given time while background requests go on. */
    protected static void idle(long millis) {
        // Real time bounds the loop, and the loop runs at least once: idle(300) makes at most 30
        // passes, moving the looper's clock by up to 1.5 seconds while 300 real milliseconds pass
        // for the network threads.
        long end = System.currentTimeMillis() + millis;
        do {
            // Advancing the paused clock runs due messages and frames; the sleep gives real time
            // to OkHttp's threads.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    /** Runs the main looper until the condition holds, failing after thirty seconds. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        // A wall-clock limit; a condition that already holds returns at once, without running the
        // looper.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            // Checked before each pass, so a condition that never holds fails with the given
            // description after thirty seconds.
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep(10);
        }
    }

    /** Runs the main looper until none of the app's requests is under way and their answers are in. */
    protected static void settle() {
        Object repository = ((App) RuntimeEnvironment.getApplication()).getAppComponent().repositoryManager();
        // Reads RepositoryManager's private mRetrofit by name, so renaming that field breaks this
        // helper. The field is null until the app has requested a service, so settle must come
        // after the first request. The call factory is the OkHttpClient given to the builder.
        OkHttpClient client = (OkHttpClient) ((Retrofit) ReflectionHelpers.getField(repository, "mRetrofit")).callFactory();
        // runningCallsCount counts the calls the dispatcher is executing on its threads.
        waitFor("the app's requests", () -> client.dispatcher().runningCallsCount() == 0);
        // Answers posted to the main thread by observeOn arrive during this idle.
        idle(200);
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Rethrown unchecked so the helpers need no throws clause.
            throw new RuntimeException(e);
        }
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs create, start and resume and makes the window visible; the idle lets the
        // first requests answer.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle(300);
        return controller.get();
    }

    /** Opens the activity that the given one started last. */
    protected static Activity follow(Activity from) throws Exception {
        // Each call takes the next intent from the activity's record of starts, so two calls
        // follow two different starts.
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertTrue("nothing was started from " + from, next != null);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return open(type, next);
    }

    /** The texts of the visible text views under the view, in layout order. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A non-visible view hides its whole subtree, as it would on screen.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Writes "[text] " for each view: views showing "QQ" and "A" give "[QQ] [A] ", so
            // tests can match neighbouring texts.
            out.append('[').append(((TextView) view).getText()).append("] ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The first view under view whose text is exactly the given one, or null. */
    protected static View find(View view, String text) {
        // contentEquals compares the exact characters of any CharSequence; unlike texts, this
        // search also covers hidden views.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = find(((ViewGroup) view).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** The first view under view of the given type, or null. */
    protected static <T extends View> T first(View view, Class<T> type) {
        // Pre-order: the view itself first, then its children depth-first, so the outermost match
        // in layout order wins.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T v = first(((ViewGroup) view).getChildAt(i), type);
                if (v != null) return v;
            }
        }
        return null;
    }

    protected static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The data file the server was started with. */
    protected static JsonObject data() throws Exception {
        // Reads the file as written on every call, not the server's live store that signIn uses,
        // so changes made during tests are not seen here.
        return new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), "UTF-8")).getAsJsonObject();
    }

    /** The title of a news item of the data file. */
    protected static String newsTitle(String id) throws Exception {
        for (JsonElement news : data().getAsJsonArray("news")) {
            if (id.equals(news.getAsJsonObject().get("id").getAsString())) {
                return news.getAsJsonObject().get("title").getAsString();
            }
        }
        // A missing id fails the test.
        throw new AssertionError("no news " + id);
    }

    /** Signs in one of the server's users the way the login screen does, by handing it to UserData. */
    protected static User signIn(int index) {
        // Takes the server's current record at that index and hands it to UserData without the
        // login screen.
        User user = new Gson().fromJson(server.store().getAsJsonArray("users").get(index), User.class);
        UserData.getInstance().setUser(user);
        return user;
    }

    /** Draws the activity's window into a PNG file. */
    protected static void screenshot(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The window must be laid out, because a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
