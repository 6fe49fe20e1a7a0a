package com.eltetor.app;

import android.app.Activity;
import android.content.Intent;

import com.eltetor.app.mvp.ui.activity.NewMainActivity;
import com.eltetor.app.mvp.ui.activity.NewSplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 1: from the launcher through the splash to the main screen with the first tab's data. */
public class StartAppTest extends AppTestCase {

    @Test
    public void splashLeadsToMainScreenWithServerData() throws Exception {
        ActivityController<NewSplashActivity> splash = Robolectric.buildActivity(NewSplashActivity.class).setup();
        idle(100);
        splash.windowFocusChanged(true);
        waitFor("the splash to finish", () -> splash.get().isFinishing());
        Intent service = Shadows.shadowOf(splash.get()).getNextStartedService();
        assertEquals(AdvertisementService.class.getName(), service.getComponent().getClassName());
        assertEquals(5, service.getIntExtra("timelong", 0));

        Activity main = follow(splash.get());
        assertTrue(main instanceof NewMainActivity);
        String topNews = newsTitle(data().getAsJsonArray("topNews").get(0).getAsString());
        waitFor("the top news of the first tab", () -> texts(main).contains(topNews));
        assertTrue(texts(main).contains("[推荐] [资讯] [发现] [视频] [我的]"));
    }
}
