package com.eltetor.app;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltetor.app.entity.News;
import com.eltetor.app.mvp.ui.activity.NewMainActivity;
import com.eltetor.app.mvp.ui.activity.SpecialNewsActivity;
import com.eltetor.app.mvp.ui.fragment.NewsFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 4: the 资讯 tab with one feed per news channel, paging, banner and subject lists. */
public class NewsChannelsTest extends AppTestCase {

    /** Opens the main screen and goes to the 资讯 tab by its bottom button. */
    static NewsFragment newsTab() {
        NewMainActivity main = open(NewMainActivity.class, new Intent());
        ViewGroup bottom = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tablayout)).getChildAt(0);
        bottom.getChildAt(1).performClick();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewsFragment) {
                return (NewsFragment) f;
            }
        }
        throw new AssertionError("no news tab");
    }

    /** Shows channel page i by its tab and gives its feed. */
    static RecyclerView page(NewsFragment news, int i) {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) news.getView().findViewById(R.id.Slidingtablayout)).getChildAt(0);
        tabs.getChildAt(i).performClick();
        ViewPager pager = news.getView().findViewById(R.id.viewPager);
        idle(100);
        return ((Fragment) pager.getAdapter().instantiateItem(pager, i)).getView().findViewById(R.id.recyclerView);
    }

    static NewsAdapterRows rows(RecyclerView feed) {
        return new NewsAdapterRows(feed);
    }

    /** The rows of a feed: news ids in order, ads as "ad:<id>". */
    static final class NewsAdapterRows {
        final List<String> ids = new ArrayList<>();

        NewsAdapterRows(RecyclerView feed) {
            for (Object o : ((BaseQuickAdapter<?, ?>) feed.getAdapter()).getData()) {
                News n = (News) o;
                ids.add(n.isAD() ? "ad:" + n.getId() : n.getId());
            }
        }

        Set<String> news() {
            Set<String> s = new HashSet<>();
            for (String id : ids) if (!id.startsWith("ad:")) s.add(id);
            return s;
        }
    }

    /** The ids of the data file's news and videos in one channel. */
    static Set<String> channel(String channelId) throws Exception {
        Set<String> s = new HashSet<>();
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
        waitFor("the channel tabs", () -> texts(news.getView()).contains("[要闻] [科技] [体育] [财经] [汽车]"));

        String[] channels = {"101", "102", "103", "104"};
        for (int i = 0; i < channels.length; i++) {
            RecyclerView feed = page(news, i);
            Set<String> expected = channel(channels[i]);
            waitFor("the feed of channel " + channels[i], () -> feed.getAdapter() != null && rows(feed).news().equals(expected));
        }

        // 汽车 has 11 news: the first page shows 10, scrolling to the end fetches the 11th.
        RecyclerView cars = page(news, 4);
        waitFor("the first page of 汽车", () -> feed(cars).size() == 10);
        assertTrue(texts(cars).contains(newsTitle(feed(cars).get(0))));
        cars.scrollToPosition(cars.getAdapter().getItemCount() - 1);
        waitFor("page 2 of 汽车", () -> feed(cars).size() == 11);
        assertEquals(channel("105"), rows(cars).news());
        cars.scrollToPosition(cars.getAdapter().getItemCount() - 1);
        waitFor("the end of 汽车", () -> texts(cars).contains("[没有更多了]"));

        // The 要闻 banner's subject opens its list of news.
        RecyclerView top = page(news, 0);
        RecyclerView banner = ((BaseQuickAdapter<?, ?>) top.getAdapter()).getHeaderLayout().findViewById(R.id.recycleView);
        waitFor("the banner", () -> banner.findViewHolderForAdapterPosition(0) != null);
        banner.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imageView).performClick();
        Activity special = follow(news.getActivity());
        assertTrue(special instanceof SpecialNewsActivity);
        assertEquals("4001", special.getIntent().getStringExtra("id"));
        RecyclerView list = special.findViewById(R.id.recyclerView);
        waitFor("the subject's news", () -> list.getAdapter() != null && rows(list).ids.equals(Arrays.asList("1001", "1004", "1002")));
        assertTrue(texts(special).contains("[" + newsTitle("1001") + "]"));
    }

    static List<String> feed(RecyclerView rv) {
        return rv.getAdapter() == null ? new ArrayList<>() : new ArrayList<>(rows(rv).news());
    }
}
