/*
 * Resolves the launcher activity from the package manager's answer to a MAIN/LAUNCHER intent for
 * the app's package, so the start follows the manifest rather than a fixed class. It then sets the
 * activity up, idles, gives it window focus, waits until it is finishing, follows the activity it
 * started, lets that settle for 3000 ms, and prints and screenshots it.
 */
package com.eltetor.app;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The README's start command: launches the app from its launcher activity against the stub
 * server, lets the splash finish, prints the texts of the main screen and saves target/start.png.
 */
public class Start extends AppTestCase {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.eltetor.app");
        String name = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0).get(0).activityInfo.name;
        @SuppressWarnings("unchecked")
        ActivityController<? extends Activity> splash = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(name), launcher).setup();
        idle(100);
        splash.windowFocusChanged(true);
        waitFor("the splash to finish", () -> splash.get().isFinishing());
        Activity main = follow(splash.get());
        idle(3000);
        System.out.println("Screen " + main.getClass().getSimpleName() + ": " + texts(main));
        screenshot(main, "target/start.png");
        System.out.println("Saved target/start.png");
    }
}
