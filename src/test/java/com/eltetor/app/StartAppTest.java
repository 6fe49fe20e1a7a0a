/*
 * Checks the start path against the stub server. splashToMain runs the splash until it finishes
 * and checks that it started AdvertisementService with a timelong extra of 5. It then runs that
 * service by hand so the ad gets stored, and returns the activity the splash started. The tests
 * use it to check the first tab's data and tab switching, a stored ad with no end time, and a
 * second server started with "{}". The last test points the shared server address back at the
 * usual server afterwards.
 */
package com.eltetor.app;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.eltetor.app.entity.AdvertisementInfo;
import com.eltetor.app.mvp.ui.activity.NewMainActivity;
import com.eltetor.app.mvp.ui.activity.NewSplashActivity;
import com.eltetor.app.mvp.ui.fragment.NewsFragment;
import com.eltetor.app.mvp.ui.fragment.RecommendNewsFragment;
import com.eltetor.app.mvp.ui.fragment.TabCommunityFragment;
import com.eltetor.app.mvp.ui.fragment.TabMyFragment;
import com.eltetor.app.mvp.ui.fragment.VideoFragment;
import com.eltetor.app.utils.FileUtils;
import com.eltetor.stub.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** From the launcher through the splash to the main screen with the first tab's data. */
public class StartAppTest extends AppTestCase {

    /**
     * The fragment class expected at each tab position, in pager order; the tab loop indexes both
     * this array and the fragment manager's list by that position.
     */
    private static final Class<?>[] TABS = {RecommendNewsFragment.class, NewsFragment.class,
            TabCommunityFragment.class, VideoFragment.class, TabMyFragment.class};

    private static Activity splashToMain() throws Exception {
        ActivityController<NewSplashActivity> splash = Robolectric.buildActivity(NewSplashActivity.class).setup();
        idle(100);
        splash.windowFocusChanged(true);
        waitFor("the splash to finish", () -> splash.get().isFinishing());
        // Robolectric records the started service rather than running it, which is why it is built
        // and started by hand below; a null here means no service was started, and the next line
        // would throw.
        Intent service = Shadows.shadowOf(splash.get()).getNextStartedService();
        assertEquals(AdvertisementService.class.getName(), service.getComponent().getClassName());
        assertEquals(5, service.getIntExtra("timelong", 0));
        // The service the splash started fetches the ad and stores it for the next start.
        Robolectric.buildService(AdvertisementService.class, service).create().startCommand(0, 1);
        Activity main = follow(splash.get());
        assertTrue(main instanceof NewMainActivity);
        return main;
    }

    @Test
    public void splashLeadsToMainScreenWithServerDataAndTabs() throws Exception {
        Activity main = splashToMain();
        // The expected text is the mapped title of the first id in the server data's topNews
        // array.
        String topNews = newsTitle(data().getAsJsonArray("topNews").get(0).getAsString());
        waitFor("the top news of the first tab", () -> texts(main).contains(topNews));
        // texts() gives the view texts as bracketed entries, so this substring also checks that
        // the five tab labels appear next to each other in this order.
        assertTrue(texts(main).contains("[推荐] [资讯] [发现] [视频] [我的]"));
        // Polls until the file named by NAME_ADVERT reads back as an AdvertisementInfo; it is read
        // once more for the id check.
        waitFor("the stored ad", () -> FileUtils.fileToBean(main, AdvertisementInfo.class, AdvertisementService.NAME_ADVERT) != null);
        AdvertisementInfo ad = FileUtils.fileToBean(main, AdvertisementInfo.class, AdvertisementService.NAME_ADVERT);
        assertEquals(data().getAsJsonObject("splashAd").get("id").getAsString(), ad.getId());

        // Each bottom tab shows its own page.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tablayout)).getChildAt(0);
        ViewPager pager = main.findViewById(R.id.viewPager);
        // Going from the last tab down to the first makes every click move the pager, including
        // the final one to tab 0, which is the current item at the start.
        for (int i = TABS.length - 1; i >= 0; i--) {
            tabs.getChildAt(i).performClick();
            // A short idle after each click lets the page change and the fragment's resume run
            // before the checks.
            idle(100);
            assertEquals(i, pager.getCurrentItem());
            // Relies on the fragment manager listing the pager's fragments in tab order, with no
            // other fragment ahead of them.
            Fragment shown = ((FragmentActivity) main).getSupportFragmentManager().getFragments().get(i);
            assertEquals(TABS[i], shown.getClass());
            assertTrue(shown.isResumed() && shown.getView().isShown());
        }

        // The next start shows the stored ad with its countdown.
        ActivityController<NewSplashActivity> second = Robolectric.buildActivity(NewSplashActivity.class).setup();
        idle(100);
        second.windowFocusChanged(true);
        idle(100);
        // The countdown is matched as a whole bracketed entry after the two short idles.
        assertTrue(texts(second.get()).contains("[3]"));
    }

    @Test
    public void storedAdWithoutEndTimeStillLeadsToMainScreen() throws Exception {
        // An AdvertisementInfo with no fields set is stored first, so the splash starts with an ad
        // that has no end time and must still reach the main screen.
        FileUtils.beanToFile(RuntimeEnvironment.getApplication(), AdvertisementService.NAME_ADVERT, new AdvertisementInfo());
        splashToMain();
    }

    @Test
    public void serverErrorsLeaveTheMainScreenEmpty() throws Exception {
        // A separate server started with "{}" gets the eltetor.server property before the splash
        // runs.
        StubServer failing = StubServer.start("{}");
        System.setProperty("eltetor.server", failing.url());
        try {
            Activity main = splashToMain();
            // The extra idle gives the failing requests time to complete; the main screen must
            // still be open afterwards.
            idle(1500);
            assertFalse(main.isFinishing());
            assertTrue(texts(main).contains("[推荐] [资讯] [发现] [视频] [我的]"));
            RecommendNewsFragment first = (RecommendNewsFragment) ((FragmentActivity) main).getSupportFragmentManager().getFragments().get(0);
            RecyclerView list = first.getView().findViewById(R.id.recyclerView);
            // Passes with no adapter or with an adapter of at most one item, so a single row that
            // is not data is allowed.
            assertTrue(list.getAdapter() == null || list.getAdapter().getItemCount() <= 1);
        } finally {
            // Runs in finally so that the shared server's address comes back even when an
            // assertion fails, and the failing server is stopped.
            System.setProperty("eltetor.server", server.url());
            failing.stop();
        }
    }
}
