/*
 * Tests the recommend tab's grouped news list and the older screen that shows the same kind of
 * list. A class-level setup rewrites the data file's hourly groups into twelve copies dated one
 * per day back, restarts the shared StubServer with them and points the app at its new URL through
 * a system property. Tests find the tab's fragment, bring positions into view with page, and check
 * each group's view type, top title and bound news views against the JSON the server serves; title
 * looks a content id up across the data file's content arrays.
 */
package com.eltetor.app;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.eltetor.app.entity.RecommendNews;
import com.eltetor.app.mvp.ui.activity.NewMainActivity;
import com.eltetor.app.mvp.ui.activity.NewsDetailActivity;
import com.eltetor.app.mvp.ui.activity.RecommendNewsOldTimeyActivity;
import com.eltetor.app.mvp.ui.adapter.recommend.RecommendNewsAdapter;
import com.eltetor.app.mvp.ui.fragment.RecommendNewsFragment;
import com.eltetor.app.view.BaseRecommendNewsView;
import com.eltetor.app.view.RightMenuLayout;
import com.eltetor.stub.StubServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The recommended short news of the first tab, and the older style of the same list. */
public class RecommendNewsTest extends AppTestCase {
    /** The view type RecommendNewsAdapter gives each template of the data file. */
    private static final Map<String, Integer> KIND = new HashMap<>();
    /** Kinds whose news show a picture but no title. */
    private static final List<Integer> PICTURES_ONLY = Arrays.asList(0);
    /**
     * The twelve rewritten groups in the order the server serves them, so adapter index i is
     * compared with groups index i.
     */
    private static JsonArray groups;

    /**
     * Twelve hourly groups, one a day back from yesterday, so that one page of ten is full at any
     * time of day and the next page holds two: copies of the data file's groups with their layouts.
     */
    @BeforeClass
    public static void twelveHourlyGroups() throws Exception {
        KIND.put("014127175ef84bc9b557d51aaeffc331", 0);
        KIND.put("036da72430ec4747bfea693320aedf2d", 1);
        KIND.put("04e97b4403694b33b95a16de3815d66c", 4);
        KIND.put("099887cccc414d28b65fe876e92cc6ea", 5);
        KIND.put("075502cbbb9643798f1767e9b1b3e55f", 6);
        KIND.put("0aa777984596445a96e653f5bea85f30", 7);
        JsonObject data = data();
        JsonArray hourly = data.getAsJsonArray("hourly");
        groups = new JsonArray();
        for (int i = 0; i < 12; i++) {
            // i % size cycles through the data file's groups; deepCopy keeps copies of the same
            // source group from overwriting each other's id and time.
            JsonObject g = hourly.get(i % hourly.size()).getAsJsonObject().deepCopy();
            g.addProperty("id", "77" + i);
            // The day tokens run from yesterday back: copy 0 is one day back and copy 11 twelve
            // days back.
            g.addProperty("hourlytime", "{today-" + (i + 1) + "} 08:00:00");
            groups.add(g);
        }
        data.add("hourly", groups);
        // The server is restarted so it serves the rewritten data; the property hands its new URL
        // to the app.
        server.stop();
        server = StubServer.start(data.toString());
        System.setProperty("eltetor.server", server.url());
    }

    private static String title(String id) throws Exception {
        for (String k : new String[]{"news", "videos", "audios", "subjects"}) {
            for (JsonElement e : data().getAsJsonArray(k)) {
                if (id.equals(e.getAsJsonObject().get("id").getAsString())) {
                    return e.getAsJsonObject().get("title").getAsString();
                }
            }
        }
        // Failing here names the missing id instead of returning null into an assertion.
        throw new AssertionError("no content " + id);
    }

    private static RecommendNewsFragment recommendTab(Activity main) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof RecommendNewsFragment) {
                return (RecommendNewsFragment) f;
            }
        }
        throw new AssertionError("no recommend tab");
    }

    private static View page(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // The holder exists only after the list lays out the scrolled position, which may take
        // looper turns.
        waitFor("page " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The news views of a page that were bound to a news (they open it on a tap). */
    private static List<View> newsViews(View view, List<View> out) {
        // Unbound news views have no click handler and are skipped; a bound view ends the descent,
        // so views nested in it are not counted.
        if (view instanceof BaseRecommendNewsView && view.hasOnClickListeners()) {
            out.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                newsViews(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** Drags the list down from its top by the given distance and lets go. */
    private static void pullDown(RecyclerView list, int distance) {
        long t = SystemClock.uptimeMillis();
        // The drag starts 20 px below the top; with distance 400 it sends 40 moves of 10 px, 1 ms
        // apart, and lets go 500 ms after the start.
        int x = list.getWidth() / 2, y = 20;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int d = 10; d <= distance; d += 10) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + d, MotionEvent.ACTION_MOVE, x, y + d, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + distance + 500, MotionEvent.ACTION_UP, x, y + distance, 0));
    }

    @Test
    public void recommendTabShowsPagesRefreshesLoadsMoreAndOpensNews() throws Exception {
        Activity main = open(NewMainActivity.class, new Intent());
        RecommendNewsFragment tab = recommendTab(main);
        RecyclerView list = tab.getView().findViewById(R.id.recyclerView);
        waitFor("the first page of groups", () -> list.getAdapter() != null
                && ((RecommendNewsAdapter) list.getAdapter()).getData().size() == 10);
        RecommendNewsAdapter adapter = (RecommendNewsAdapter) list.getAdapter();

        // Each group is laid out by the item kind its template selects, with its title and news.
        for (int i = 0; i < 8; i++) {
            JsonObject group = groups.get(i).getAsJsonObject();
            View row = page(list, i);
            JsonObject template = group.getAsJsonObject("template");
            // The map gives the expected view type for the group's template; a template id missing
            // from KIND would fail on unboxing.
            assertEquals((int) KIND.get(template.get("templateId").getAsString()),
                    list.findViewHolderForAdapterPosition(i).getItemViewType());
            String shown = texts(row);
            assertTrue(shown, shown.contains(template.get("topTitle").getAsString()));
            // Every news of the group is bound to a news view of the page.
            assertEquals(shown, group.getAsJsonArray("items").size(), newsViews(row, new ArrayList<>()).size());
            for (JsonElement item : group.getAsJsonArray("items")) {
                String title = title(item.getAsJsonObject().get("contentId").getAsString());
                // Pictures-only kinds skip the title check; line breaks are removed so a title
                // wrapped across lines still matches.
                assertTrue(title + " not in " + shown, PICTURES_ONLY.contains(list.findViewHolderForAdapterPosition(i).getItemViewType())
                        || shown.replace("\n", "").contains(title));
            }
        }

        // Pulling the first page down far enough and letting go asks the server again.
        page(list, 0);
        List<RecommendNews> before = adapter.getData();
        pullDown(list, 400);
        assertEquals("松开可以刷新", ((TextView) tab.getView().findViewById(R.id.refresh_hint)).getText().toString());
        // This compares list identity, so it waits for the adapter to hold a new list even when
        // the refreshed content equals the old.
        waitFor("the refreshed page", () -> adapter.getData() != before);
        assertEquals(10, adapter.getData().size());

        // The end of the list asks for the next page, and an empty page ends load-more.
        page(list, 10);
        waitFor("the next page", () -> adapter.getData().size() == 12);
        for (int i = 10; i < 12; i++) {
            assertEquals(firstTitle(i), firstTitle(adapter.getData().get(i)));
        }
        View end = page(list, 12);
        // The footer's empty layout shows once the server answers with an empty page, and no group
        // is added.
        waitFor("the end of the list", () -> end.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
        assertEquals(12, adapter.getData().size());

        // A tap on a news of a page opens its detail.
        View first = page(list, 0);
        newsViews(first, new ArrayList<>()).get(0).performClick();
        Intent detail = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The first bound news view of the first group opens the first item of groups[0].
        assertEquals(firstContent(0), detail.getStringExtra("newsId"));
    }

    private static String firstTitle(RecommendNews group) {
        return group.getList().get(0).getTitle();
    }

    private static String firstContent(int group) {
        return groups.get(group).getAsJsonObject().getAsJsonArray("items").get(0).getAsJsonObject().get("contentId").getAsString();
    }

    private static String firstTitle(int group) throws Exception {
        return title(firstContent(group));
    }

    /** Opens the time menu and picks the first hour of the given day (0 = newest). */
    private static void pickHour(RecommendNewsFragment tab, RightMenuLayout menu, int day) {
        tab.getView().findViewById(R.id.iv_time).performClick();
        assertTrue(menu.isOpen());
        ListView days = menu.findViewById(R.id.right_menu_right_lv);
        // The right list holds days and the left list the hours of the chosen day; position and id
        // are both the index.
        days.performItemClick(null, day, day);
        ListView hours = menu.findViewById(R.id.right_menu_left_lv);
        hours.performItemClick(null, 0, 0);
        assertTrue(!menu.isOpen());
        idle(400);
    }

    @Test
    public void timeMenuScrollsToALoadedHourAndLoadsAnotherOne() throws Exception {
        Activity main = open(NewMainActivity.class, new Intent());
        RecommendNewsFragment tab = recommendTab(main);
        RecyclerView list = tab.getView().findViewById(R.id.recyclerView);
        RightMenuLayout menu = main.findViewById(R.id.root_layout);
        waitFor("the first page and the time menu", () -> list.getAdapter() != null
                && ((RecommendNewsAdapter) list.getAdapter()).getData().size() == 10
                && ((ListView) menu.findViewById(R.id.right_menu_right_lv)).getCount() == 12);
        RecommendNewsAdapter adapter = (RecommendNewsAdapter) list.getAdapter();

        // An hour already in the list: the list moves to it.
        assertTrue(list.findViewHolderForAdapterPosition(8) == null);
        pickHour(tab, menu, 8);
        waitFor("the ninth hour on screen", () -> list.findViewHolderForAdapterPosition(8) != null
                && list.findViewHolderForAdapterPosition(8).itemView.getTop() >= 0
                && list.findViewHolderForAdapterPosition(8).itemView.getBottom() <= list.getHeight());
        // Moving to a loaded hour keeps the list as it was, with no new request.
        assertEquals(10, adapter.getData().size());

        // An hour not loaded yet: the list is filled from that hour back.
        pickHour(tab, menu, 11);
        // An hour not yet loaded replaces the list; the oldest copy has nothing older, so one
        // group remains.
        waitFor("the oldest hour", () -> adapter.getData().size() == 1);
        assertEquals(firstTitle(11), firstTitle(adapter.getData().get(0)));
    }

    @Test
    public void olderStyleListShowsOneSeriesAndEndsLoadMore() throws Exception {
        // Nothing in the app opens this screen.
        Activity screen = open(RecommendNewsOldTimeyActivity.class,
                new Intent().putExtra("id", "r2"));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        RecommendNewsAdapter adapter = (RecommendNewsAdapter) list.getAdapter();
        // The groups of the series r2 (templates 0755... and 0998...): copies 1, 5, 7 and 9.
        waitFor("the series", () -> adapter.getData().size() == 4);
        int[] copies = {1, 5, 7, 9};
        for (int i = 0; i < copies.length; i++) {
            assertEquals(firstTitle(copies[i]), firstTitle(adapter.getData().get(i)));
        }
        // The series' first group is laid out with view type 6.
        assertEquals(6, list.getAdapter().getItemViewType(0));
        // Position 4 is the footer after the four groups; its empty layout shows that load-more
        // found nothing further.
        View end = page(list, 4);
        waitFor("the end of the series", () -> end.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
        assertEquals(4, adapter.getData().size());
        // The back button finishes the screen.
        screen.findViewById(R.id.tv_back).performClick();
        assertTrue(screen.isFinishing());
    }
}
