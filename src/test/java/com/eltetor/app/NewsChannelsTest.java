/*
 * Drives the 资讯 tab of the main screen. newsTab() reaches it through the bottom bar and page()
 * selects a channel tab and returns that page's feed list. rows() and news() read a feed's adapter
 * data as ids, and channel() reads the expected ids from the data file. Tests compare these after
 * waitFor, and then check paging, the banner header, ad rows, tapping rows through click(),
 * offline retry via pull() and the time menu. Feed positions are one more than data indexes
 * because the banner header sits at adapter position 0.
 */
package com.eltetor.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltetor.app.entity.News;
import com.eltetor.app.mvp.ui.activity.LoadWebViewActivity;
import com.eltetor.app.mvp.ui.activity.NewMainActivity;
import com.eltetor.app.mvp.ui.activity.NewsDetailActivity;
import com.eltetor.app.mvp.ui.activity.SpecialNewsActivity;
import com.eltetor.app.mvp.ui.activity.VideoDetailActivity;
import com.eltetor.app.mvp.ui.fragment.NewsFragment;
import com.eltetor.app.view.LoadingLayout;
import com.eltetor.app.view.RightMenuLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Shadows;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The 资讯 tab with one feed per news channel, paging, banner and subject lists. */
public class NewsChannelsTest extends AppTestCase {

    /** Opens the main screen and goes to the 资讯 tab by its bottom button. */
    static NewsFragment newsTab() {
        NewMainActivity main = open(NewMainActivity.class, new Intent());
        // The bottom bar's first child holds the buttons; button 1 is the 资讯 tab.
        ViewGroup bottom = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tablayout)).getChildAt(0);
        bottom.getChildAt(1).performClick();
        // Searches the attached fragments, so the tab's fragment must be attached by the time the
        // click returns.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewsFragment) {
                return (NewsFragment) f;
            }
        }
        throw new AssertionError("no news tab");
    }

    /** Shows channel page i by its tab and gives its feed. */
    static RecyclerView page(NewsFragment news, int i) {
        // The tab layout's first child is the strip of tab views, which fills only once the
        // channels have loaded.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) news.getView().findViewById(R.id.Slidingtablayout)).getChildAt(0);
        waitFor("the channel tabs", () -> tabs.getChildCount() > i);
        tabs.getChildAt(i).performClick();
        ViewPager pager = news.getView().findViewById(R.id.viewPager);
        idle(100);
        // Asks the pager's adapter for page i's fragment and returns the feed inside that
        // fragment's view.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, i)).getView().findViewById(R.id.recyclerView);
    }

    /** The rows of a feed: news ids in order, ads as "ad:<id>". */
    static List<String> rows(RecyclerView feed) {
        List<String> ids = new ArrayList<>();
        // Gives an empty list while the adapter is unset, so waits can poll before the feed loads.
        if (feed.getAdapter() != null) {
            for (Object o : ((BaseQuickAdapter<?, ?>) feed.getAdapter()).getData()) {
                News n = (News) o;
                ids.add(n.isAD() ? "ad:" + n.getId() : n.getId());
            }
        }
        return ids;
    }

    /** The news ids of a feed, without its ads. */
    static Set<String> news(RecyclerView feed) {
        // A set drops order and duplicates, so it only compares which news a feed holds.
        Set<String> s = new HashSet<>(rows(feed));
        s.removeIf(id -> id.startsWith("ad:"));
        return s;
    }

    /** The ids of the data file's news and videos in one channel. */
    static Set<String> channel(String channelId) throws Exception {
        Set<String> s = new HashSet<>();
        // data() is read on every call, for both the "news" and "videos" arrays.
        for (String k : new String[]{"news", "videos"}) {
            for (JsonElement e : data().getAsJsonArray(k)) {
                JsonObject o = e.getAsJsonObject();
                if (channelId.equals(o.get("channelId").getAsString())) s.add(o.get("id").getAsString());
            }
        }
        return s;
    }

    @Test
    public void channelFeedsPageAndOpenSubject() throws Exception {
        NewsFragment news = newsTab();
        waitFor("the channel tabs", () -> texts(news.getView()).contains("[要闻] [科技] [体育] [财经] [周刊]"));

        // Tabs 0 to 3 are channels 101 to 104; tab 4, 周刊, is channel 105.
        String[] channels = {"101", "102", "103", "104"};
        for (int i = 0; i < channels.length; i++) {
            RecyclerView feed = page(news, i);
            Set<String> expected = channel(channels[i]);
            // Compares sets, so the order of rows and any ad rows do not matter here.
            waitFor("the feed of channel " + channels[i], () -> news(feed).equals(expected));
        }

        // 周刊 has 12 news: the first page shows 10, scrolling to the end fetches the last 2.
        RecyclerView weekly = page(news, 4);
        waitFor("the first page of 周刊", () -> rows(weekly).size() == 10);
        assertTrue(texts(weekly).contains("[" + newsTitle("1901") + "]"));
        // Scrolling to the last item makes the feed ask for its second page.
        weekly.scrollToPosition(weekly.getAdapter().getItemCount() - 1);
        waitFor("page 2 of 周刊", () -> rows(weekly).size() == 12);
        assertEquals(channel("105"), news(weekly));
        // A third scroll finds no more news, and the feed shows the end footer.
        weekly.scrollToPosition(weekly.getAdapter().getItemCount() - 1);
        waitFor("the end of 周刊", () -> texts(weekly).contains("[没有更多了]"));

        // The 要闻 banner's subject opens its list of news.
        RecyclerView top = page(news, 0);
        // The banner is a RecyclerView inside the feed adapter's header layout.
        RecyclerView banner = ((BaseQuickAdapter<?, ?>) top.getAdapter()).getHeaderLayout().findViewById(R.id.recycleView);
        // Waits until the first banner item is bound, since it is tapped next.
        waitFor("the banner", () -> banner.findViewHolderForAdapterPosition(0) != null);
        banner.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView).performClick();
        Activity special = follow(news.getActivity());
        assertTrue(special instanceof SpecialNewsActivity);
        assertEquals("4001", special.getIntent().getStringExtra("id"));
        RecyclerView list = special.findViewById(R.id.recyclerView);
        // The subject's news come in this exact order, not sorted by id.
        waitFor("the subject's news", () -> rows(list).equals(Arrays.asList("1001", "1004", "1002")));
        assertTrue(texts(special).contains("[" + newsTitle("1001") + "]"));
    }

    @Test
    public void adsBannersRowsAndOfflineRetry() throws Exception {
        NewsFragment news = newsTab();
        RecyclerView top = page(news, 0);
        // The channel's feed ad goes in at its explainnum (3) among the news, newest first.
        List<String> expected = Arrays.asList("1001", "1002", "1003", "ad:8001", "1004", "1005");
        waitFor("the 要闻 feed with its ad", () -> rows(top).equals(expected));

        // The ad row opens its link.
        Activity main = news.getActivity();
        // Adapter position 1 + 3 is data index 3, the ad, because the header takes position 0.
        click(top, 1 + 3);
        Intent link = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(LoadWebViewActivity.class.getName(), link.getComponent().getClassName());
        // The ad's link is built on the test server's address.
        assertEquals(server.url() + "files/ad8001.html", link.getStringExtra("WEB_URL"));
        // Swiping the banner to its second page shows that page's title; that banner has a news id
        // and opens the article, not a subject.
        top.scrollToPosition(0);
        RecyclerView banner = ((BaseQuickAdapter<?, ?>) top.getAdapter()).getHeaderLayout().findViewById(R.id.recycleView);
        TextView bannerTitle = ((BaseQuickAdapter<?, ?>) top.getAdapter()).getHeaderLayout().findViewById(R.id.tv_title);
        assertEquals("城市新发展专题", bannerTitle.getText().toString());
        banner.smoothScrollToPosition(1);
        // The title below the banner follows the item the banner has moved to.
        waitFor("the second banner's title", () -> "航拍：大桥合龙瞬间".equals(bannerTitle.getText().toString()));
        banner.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imageView).performClick();
        Intent article = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("1004", article.getStringExtra("newsId"));

        // In 科技 a news row opens the article and the video row the video page.
        RecyclerView tech = page(news, 1);
        waitFor("the 科技 feed", () -> rows(tech).size() == 5);
        // indexOf gives the data index and +1 turns it into an adapter position; a missing id
        // would give -1 and tap the header.
        click(tech, 1 + rows(tech).indexOf("1006"));
        assertEquals("1006", Shadows.shadowOf(main).getNextStartedActivity().getStringExtra("newsId"));
        click(tech, 1 + rows(tech).indexOf("2005"));
        Intent video = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), video.getComponent().getClassName());
        // The video screen gets the whole News object under "news", not an id string.
        assertEquals("2005", ((News) video.getSerializableExtra("news")).getId());

        // Without a network a pull shows the failed state; retry with the network back loads again.
        RecyclerView money = page(news, 3);
        waitFor("the 财经 feed", () -> rows(money).size() == 3);
        // The feed's grandparent is the page view that holds the pull layout, the loading layout
        // and the reload button.
        View tab = (View) money.getParent().getParent();
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be put back for the retry.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the app sees itself as offline.
        Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        pull(tab.findViewById(R.id.pullRefreshLayout));
        LoadingLayout loading = tab.findViewById(R.id.loading_layout);
        // Checked straight after the pull, without a wait.
        assertEquals(LoadingLayout.Status.loading_failed, loading.getCurrentStatus());
        assertTrue(texts(tab).contains("[Load failed, tap to retry]"));
        Shadows.shadowOf(cm).setActiveNetworkInfo(online);
        tab.findViewById(R.id.tv_reload).performClick();
        waitFor("the reload", () -> loading.getCurrentStatus() == LoadingLayout.Status.loading_success);
        // The retry brings back the same three rows.
        assertEquals(3, rows(money).size());
    }

    @Test
    public void timeMenuListsADaysGroupsAndPicksOne() throws Exception {
        NewMainActivity main = open(NewMainActivity.class, new Intent());
        // The menu's day list fills from a request, so the test waits for at least two days before
        // opening it.
        waitFor("the menu's days", () -> main.findViewById(R.id.right_menu_right_lv) != null
                && ((ListView) main.findViewById(R.id.right_menu_right_lv)).getCount() >= 2);
        main.findViewById(R.id.iv_time).performClick();
        idle(300);
        ListView days = main.findViewById(R.id.right_menu_right_lv);
        ListView groups = main.findViewById(R.id.right_menu_left_lv);
        // Two days ago the data has one group, 上午速览 at 09:00; picking it closes the menu, whose top
        // then shows that group.
        Date twoDaysAgo = new Date(System.currentTimeMillis() - 2 * 86400000L);
        // "d" gives the day of the month without a leading zero, as the day rows show it.
        String day = new SimpleDateFormat("d").format(twoDaysAgo);
        int row = -1;
        // Keeps the last matching row; it must not be the first, so row > 0 is asserted.
        for (int i = 0; i < days.getChildCount(); i++) {
            if (texts(days.getChildAt(i)).startsWith("[" + day + "]")) row = i;
        }
        assertTrue(texts(days), row > 0);
        days.performItemClick(days.getChildAt(row), row, 0);
        idle(100);
        // Picking the day fills the left list with that day's single group.
        assertEquals("[09:00] [ AM] [上午速览] ", texts(groups));
        groups.performItemClick(groups.getChildAt(0), 0, 0);
        RightMenuLayout menu = main.findViewById(R.id.root_layout);
        assertFalse(menu.isOpen());
        // After the pick, the menu's top shows the group's title and the day's year and month as
        // "yyyy.MM".
        assertEquals("[上午速览] [" + new SimpleDateFormat("yyyy.MM").format(twoDaysAgo) + "]",
                texts(main.findViewById(R.id.right_menu_top_title_tv)).trim() + " " + texts(main.findViewById(R.id.right_menu_top_year_tv)).trim());
    }

    /** Taps the feed row at the adapter position (the banner header is position 0). */
    static void click(RecyclerView feed, int position) {
        // Scrolls first so the row at that position is bound and has a view holder.
        feed.scrollToPosition(position);
        idle(100);
        feed.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Drags the refresh layout down by 390 px and lets go. */
    static void pull(View layout) {
        // Every event shares the down time t, and the event times rise with the drag.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        // Twenty moves in 20 px steps from y 20 to 400, so the drag goes 390 px down from the
        // touch at y 10.
        for (int y = 20; y <= 400; y += 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // Lifting at t + 500 ends the gesture, and the refresh layout then decides whether to
        // refresh.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, 400, 0));
        idle(100);
    }

}
