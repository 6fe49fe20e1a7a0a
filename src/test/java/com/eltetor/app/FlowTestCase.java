/*
 * Multi-screen test helpers built on AppTestCase's server, idle and waitFor. They read and seed
 * the server's shared store under its lock, tap views and then let the main looper run, and open
 * the activity that the previous screen started. show() must wrap every activity setup, because it
 * holds the server's lock so the first layout comes before any server answer.
 */
package com.eltetor.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonArray;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Steps shared by the tests that walk through several screens (red packets, mall, payment, share). */
public abstract class FlowTestCase extends AppTestCase {

    /** A collection of the server's state, created empty when absent. */
    protected static JsonArray list(String key) {
        // The server's lock keeps this from reading the store while the server is answering a
        // request.
        synchronized (server) {
            // Creating the array on first use lets callers take size(), get() or remove() without
            // a null check on a fresh store.
            if (!server.store().has(key)) server.store().add(key, new JsonArray());
            return server.store().getAsJsonArray(key);
        }
    }

    /** Taps the view and lets the tap settle (ButterKnife drops a second tap until the next frame). */
    protected static void click(View view) {
        view.performClick();
        idle(100);
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** The first visible view under root showing exactly this text. */
    protected static View withText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Fills found in view-tree traversal order, so the first match is the one nearest the top
        // of the tree.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertFalse("no view shows " + text, found.isEmpty());
        return found.get(0);
    }

    /** Waits out the screens' one-second guard against repeated taps (it reads the wall clock). */
    protected static void pastClickGuard() {
        idle(1050);
    }

    /** Shows the activity that the given one started last, as the app's own intent. */
    protected static ActivityController<Activity> next(Activity from) throws Exception {
        // Robolectric removes the intent from the shadow's queue, so a second call on the same
        // activity gets the start after it.
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertTrue("nothing was started from " + from, intent != null);
        @SuppressWarnings("unchecked")
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        // Building with the started intent carries its extras into the new screen.
        return show(Robolectric.buildActivity(type, intent));
    }

    /**
     * Sets the activity up and lets its first frames come before the server answers, as on a
     * device (the paused main looper would otherwise run the answers before the first layout, when
     * the view pagers have not made their fragments yet): the server is held meanwhile.
     */
    protected static <T extends Activity> ActivityController<T> show(ActivityController<T> controller) {
        synchronized (server) {
            // Lifecycle setup runs inside the lock, so server replies queued meanwhile cannot be
            // handled yet.
            controller.setup();
            // Advancing the paused main looper by 100 ms lets the first frames and fragment
            // creation happen while the server is still held.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Only after the lock is released does this idle let the answers arrive and be drawn.
        idle(300);
        return controller;
    }
}
