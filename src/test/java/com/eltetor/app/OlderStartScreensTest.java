/*
 * Drives the start screens that only an explicit intent now opens: the splash screen that reads a
 * cached ad file and routes to an ad countdown or straight to the main screen, the two ad
 * countdown screens, the welcome pager, the bare ad screen and the older main screen. Each test
 * builds an activity through Robolectric and reads its shadow's next started intent to learn where
 * it went. Countdowns are stepped exactly by advancing the main looper's clock with tick. The
 * splash and AdvertisementService share the cached ad file, so tests delete or rewrite it before
 * opening the splash.
 */
package com.eltetor.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltetor.app.entity.AdvertisementInfo;
import com.eltetor.app.mvp.ui.activity.AdActivity;
import com.eltetor.app.mvp.ui.activity.FirstDisplayActivity;
import com.eltetor.app.mvp.ui.activity.FirstDisplayActivity_2;
import com.eltetor.app.mvp.ui.activity.MainActivity;
import com.eltetor.app.mvp.ui.activity.NewMainActivity;
import com.eltetor.app.mvp.ui.activity.SplashActivity;
import com.eltetor.app.mvp.ui.activity.WelcomeActivity;
import com.eltetor.app.utils.FileUtils;
import com.eltetor.app.utils.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The start screens kept from older versions, each from its own intent. */
public class OlderStartScreensTest extends AppTestCase {

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so a repeated call yields the
     * following start or null; tests rely on this when they assert that nothing new was started.
     */
    private static String started(Activity from) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Moves the main looper's clock exactly. */
    private static void tick(long millis) {
        // idleFor runs every task due within the interval, so tick(1000) fires exactly one step of
        // a one-second countdown.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The server's splash ad, cached the way AdvertisementService caches it. */
    private static AdvertisementInfo cacheServerAd() {
        // Deleting first means the wait below can only succeed on a file written by this service
        // call, not on one left by an earlier test.
        FileUtils.deleteFile(app(), AdvertisementService.NAME_ADVERT);
        ServiceController<AdvertisementService> service = Robolectric.buildService(AdvertisementService.class).create();
        service.get().getAdvertisementInfo();
        // Polls until the file can be read back, so the test holds whether the service writes it
        // on this thread or later.
        waitFor("the ad to be cached", () -> FileUtils.fileToBean(app(), AdvertisementInfo.class, AdvertisementService.NAME_ADVERT) != null);
        return FileUtils.fileToBean(app(), AdvertisementInfo.class, AdvertisementService.NAME_ADVERT);
    }

    @Test
    public void splashWithCachedAdCountsDownToMainScreen() throws Exception {
        AdvertisementInfo ad = cacheServerAd();
        assertEquals("8101", ad.getAid());

        Activity splash = open(SplashActivity.class, new Intent());
        waitFor("the splash to finish", splash::isFinishing);
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(FirstDisplayActivity.class.getName(), next.getComponent().getClassName());
        Activity first = Robolectric.buildActivity(FirstDisplayActivity.class, next).setup().get();
        TextView skip = first.findViewById(R.id.first_display_tv);
        // Trace: left = 3 shows 3 and nothing is started, then one tick; this repeats down to left
        // = 0, which still starts nothing; the tick that follows finishes the screen and starts
        // NewMainActivity, so four ticks (4000 ms) in all.
        for (int left = 3; left >= 0; left--) {
            assertEquals("跳过 " + left + " s", skip.getText().toString());
            assertNull(started(first));
            tick(1000);
        }
        assertTrue(first.isFinishing());
        assertEquals(NewMainActivity.class.getName(), started(first));
    }

    @Test
    public void splashWithoutAdPictureGoesToMainAndSkipLeavesAtOnce() {
        // No cached ad, then a cached ad without a picture: both lead straight to the main screen.
        FileUtils.deleteFile(app(), AdvertisementService.NAME_ADVERT);
        Activity splash = open(SplashActivity.class, new Intent());
        waitFor("the splash to finish", splash::isFinishing);
        assertEquals(NewMainActivity.class.getName(), started(splash));
        AdvertisementInfo noPicture = new AdvertisementInfo();
        // An ad whose picture URL is empty is handled like no ad at all: the splash goes straight
        // to the main screen.
        noPicture.setPicUrl("");
        FileUtils.beanToFile(app(), AdvertisementService.NAME_ADVERT, noPicture);
        splash = open(SplashActivity.class, new Intent());
        waitFor("the splash to finish", splash::isFinishing);
        assertEquals(NewMainActivity.class.getName(), started(splash));

        // A skip tap leaves at once, and the stopped countdown opens nothing more.
        AdvertisementInfo ad = new AdvertisementInfo();
        // The picture comes from the test server; a three-second countdown would fire well within
        // the tick(5000) below if the skip had not stopped it.
        ad.setPicUrl(server.url() + "files/splash.png");
        ad.setTimelong(3);
        Intent intent = new Intent(app(), FirstDisplayActivity.class).putExtra("result", ad);
        Activity first = Robolectric.buildActivity(FirstDisplayActivity.class, intent).setup().get();
        first.findViewById(R.id.first_display_tv).performClick();
        assertTrue(first.isFinishing());
        assertEquals(NewMainActivity.class.getName(), Shadows.shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        // Had the countdown kept running, it would have started the main screen a second time
        // here.
        tick(5000);
        assertNull(started(first));
    }

    private static Activity openAd(int btype) {
        // These are static fields on MyApplication, so the values stay set for any later test in
        // the same process.
        MyApplication.windowWidth = 1080;
        MyApplication.windowHeight = 1920;
        AdvertisementInfo ad = new AdvertisementInfo();
        ad.setId("8101");
        // btype selects the ad kind, timelong the countdown length in seconds, and bhref the link
        // that a tap on the ad passes to the main screen.
        ad.setBtype(btype);
        ad.setTimelong(2);
        ad.setPicUrl(server.url() + "files/splash.png");
        ad.setBhref(server.url() + "files/ad8101.html");
        Intent intent = new Intent(app(), FirstDisplayActivity_2.class).putExtra("result", ad);
        return Robolectric.buildActivity(FirstDisplayActivity_2.class, intent).setup().get();
    }

    @Test
    public void imageAndVideoAdsCountDownAndAnAdTapOpensItsLink() {
        for (int btype : new int[]{0, 1}) {
            Activity screen = openAd(btype);
            // The content frame's first child is the layout root; the first child of its first
            // child is the picture or video view.
            ViewGroup root = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
            View top = ((ViewGroup) root.getChildAt(0)).getChildAt(0);
            assertTrue(btype == 0 ? top instanceof ImageView : top instanceof SurfaceView);
            // With timelong 2 the labels show 2 and then 1; the tick after 1 already starts the
            // main screen, so no 0 label is checked here.
            for (int left = 2; left >= 1; left--) {
                assertTrue(texts(screen), texts(screen).contains("[" + left + "秒 跳过]"));
                assertNull(started(screen));
                tick(1000);
            }
            Intent main = Shadows.shadowOf(screen).getNextStartedActivity();
            assertEquals(NewMainActivity.class.getName(), main.getComponent().getClassName());
            // A default of true makes this pass only if the extra was explicitly set to false.
            assertFalse(main.getBooleanExtra("isShowAdvertisement", true));
            assertNull(main.getStringExtra("netUrl"));
        }

        Activity screen = openAd(0);
        ViewGroup root = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        // A tap on the ad container starts the main screen at once with the link, the ad id and
        // isShowAdvertisement set; a default of false below likewise demands the extra.
        root.getChildAt(0).performClick();
        Intent main = Shadows.shadowOf(screen).getNextStartedActivity();
        assertTrue(main.getBooleanExtra("isShowAdvertisement", false));
        assertEquals(server.url() + "files/ad8101.html", main.getStringExtra("netUrl"));
        assertEquals("8101", main.getStringExtra("id"));
        // Three seconds outlasts the two-second countdown, so a second start here would mean the
        // tap did not stop it.
        tick(3000);
        assertNull(started(screen));
    }

    @Test
    public void welcomePagesAdAndOlderMainScreenOpen() throws Exception {
        Activity welcome = open(WelcomeActivity.class, new Intent());
        ViewPager pager = welcome.findViewById(R.id.viewPager);
        assertEquals(4, pager.getAdapter().getCount());
        // The default of true means this passes only if opening the welcome screen wrote false
        // under WELCOMETAG.
        assertFalse(SpUtil.getInstance(app()).getBoolean("WELCOMETAG", true));
        pager.setCurrentItem(3, false);
        idle(100);
        // Only the last page's image leads on.
        int tappable = 0;
        // Only pages the pager has attached are its children, so the count covers the last page
        // and its neighbour; exactly one of them has a tap handler.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View image = pager.getChildAt(i).findViewById(R.id.welcome_iv);
            if (image.hasOnClickListeners()) {
                tappable++;
                image.performClick();
            }
        }
        assertEquals(1, tappable);
        assertEquals(NewMainActivity.class.getName(), started(welcome));
        assertTrue(welcome.isFinishing());

        Activity ad = open(AdActivity.class, new Intent());
        // The ad screen lays out one content view and stays open without any tick.
        assertEquals(1, ((ViewGroup) ad.findViewById(android.R.id.content)).getChildCount());
        assertFalse(ad.isFinishing());

        Activity main = open(MainActivity.class, new Intent());
        // The first topNews id of the data file names the story whose title must appear on the
        // older main screen's recommended page.
        String topNews = newsTitle(data().getAsJsonArray("topNews").get(0).getAsString());
        waitFor("the recommended page of the older main screen", () -> texts(main).contains(topNews));
        assertEquals("登陆/注册", ((TextView) main.findViewById(R.id.tv_login)).getText().toString());
        View prompt = main.findViewById(R.id.prompt_iv);
        assertEquals(View.VISIBLE, prompt.getVisibility());
        // A tap on the prompt image hides it with GONE, not INVISIBLE.
        prompt.performClick();
        assertEquals(View.GONE, prompt.getVisibility());
    }
}
