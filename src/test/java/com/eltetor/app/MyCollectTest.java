/*
 * Checks the collections screen against the test server's in-memory store. collect() seeds
 * "collects" records under a lock on the server, and open() starts MyCollectActivity. The page
 * helpers turn the ViewPager to a tab, find that tab's fragment by its type and wait for its list
 * to show a row. Tabs 0, 1 and 2 hold news, videos and posts, seeded with modular values 1, 2 and
 * 0. A tap on a row is checked through the intent that Robolectric records instead of starting the
 * screen.
 */
package com.eltetor.app;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltetor.app.entity.Chat;
import com.eltetor.app.mvp.ui.activity.CommunityDetailActivity;
import com.eltetor.app.mvp.ui.activity.MyCollectActivity;
import com.eltetor.app.mvp.ui.activity.NewsDetailActivity;
import com.eltetor.app.mvp.ui.activity.VideoDetailActivity;
import com.eltetor.app.mvp.ui.fragment.CommunityCollectionFragment;
import com.eltetor.app.mvp.ui.fragment.NewsCollectFragment;
import com.eltetor.app.mvp.ui.fragment.VideoCollectFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The signed-in user's collected news, videos and posts in the three tabs of MyCollectActivity. */
public class MyCollectTest extends AppTestCase {

    /**
     * Appends one collect record for the user and creates the store's array on first use, so
     * seeding works on a store that has none. The id is "c" plus themeid, so collecting one theme
     * twice gives two records with equal ids.
     */
    private static void collect(String uid, String themeid, int modular) {
        // Every store access in these tests takes this same lock on server.
        synchronized (server) {
            JsonArray collects = server.store().getAsJsonArray("collects");
            if (collects == null) server.store().add("collects", collects = new JsonArray());
            JsonObject c = new JsonObject();
            c.addProperty("id", "c" + themeid);
            c.addProperty("uid", uid);
            c.addProperty("modular", modular);
            c.addProperty("themeid", themeid);
            c.addProperty("time", "2024-05-01 10:00:00");
            collects.add(c);
        }
    }

    private static MyCollectActivity open() {
        return open(MyCollectActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyCollectActivity.class));
    }

    /** Turns the pager to the page and gives the view of its fragment. */
    private static View page(MyCollectActivity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Setting the item and then idling lets the pager create the page's fragment before the
        // fragment manager is searched.
        pager.setCurrentItem(index);
        idle(100);
        // The index picks the fragment type, so only 0 to 2 are valid; a larger index throws
        // ArrayIndexOutOfBoundsException before any search.
        Class<?> type = new Class<?>[]{NewsCollectFragment.class, VideoCollectFragment.class, CommunityCollectionFragment.class}[index];
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        // Reached when no attached fragment has the tab's type.
        throw new AssertionError("no page " + index);
    }

    /** The list of the pager's page, after its rows have come. */
    private static RecyclerView page(MyCollectActivity activity, int index, int listId, String text) {
        RecyclerView list = page(activity, index).findViewById(listId);
        // Waits for the text rather than a row count, so the list is known to be bound and not
        // just created.
        waitFor(text, () -> texts(list).contains(text));
        return list;
    }

    private static int rows(RecyclerView list) {
        // Counts the adapter's data, not laid-out children, so rows scrolled out of view still
        // count; every list here is taken to use a BaseQuickAdapter.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static Intent tap(Activity activity, RecyclerView list) {
        // Position 0 must be laid out, or findViewHolderForAdapterPosition returns null and the
        // click throws.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void eachTabListsTheUsersCollectAndOpensIt() throws Exception {
        String uid = signIn(1).getUserId();
        // modular 1 seeds news, 2 a video and 0 a community post, one per tab.
        collect(uid, "1002", 1);
        collect(uid, "2001", 2);
        collect(uid, "3001", 0);
        String news = newsTitle("1002");
        MyCollectActivity activity = open();
        // The three tab titles, in pager order.
        assertTrue(texts(activity).contains("[文章] [视频] [社区]"));

        RecyclerView newsList = page(activity, 0, R.id.recyclerView, news);
        assertEquals(1, rows(newsList));
        Intent next = tap(activity, newsList);
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1002", next.getStringExtra("newsId"));

        RecyclerView videos = page(activity, 1, R.id.recyclerView, "一分钟看懂城市新地标");
        assertEquals(1, rows(videos));
        next = tap(activity, videos);
        assertEquals(VideoDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2001", next.getStringExtra("videoId"));

        // The posts tab names its list rv_list, not recyclerView like the other two.
        RecyclerView posts = page(activity, 2, R.id.rv_list, "公园里的春天");
        assertEquals(1, rows(posts));
        next = tap(activity, posts);
        assertEquals(CommunityDetailActivity.class.getName(), next.getComponent().getClassName());
        // The post goes to its detail screen as a serialized Chat under "tag", not as an id
        // string.
        assertEquals("3001", ((Chat) next.getSerializableExtra("tag")).getId());
    }

    @Test
    public void aUserWithoutCollectsSeesTheEmptyState() throws Exception {
        // No collects are seeded for this user, so every tab's request comes back empty.
        signIn(2);
        MyCollectActivity activity = open();
        View news = page(activity, 0), videos = page(activity, 1);
        // The news and video tabs show the empty state with iv_comment_null; the posts tab uses
        // empty_layout instead.
        waitFor("the empty news and videos", () -> news.findViewById(R.id.iv_comment_null).getVisibility() == View.VISIBLE
                && videos.findViewById(R.id.iv_comment_null).getVisibility() == View.VISIBLE);
        View posts = page(activity, 2);
        waitFor("the empty posts", () -> posts.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void collectedPostsPageOnToTheEnd() throws Exception {
        String uid = signIn(0).getUserId();
        synchronized (server) {
            JsonArray chats = server.store().getAsJsonArray("chats");
            // Six copies of chat 1 with ids "390" to "395"; deepCopy keeps the edits off the
            // original record.
            for (int i = 0; i < 6; i++) {
                JsonObject c = chats.get(1).getAsJsonObject().deepCopy();
                c.addProperty("id", "39" + i);
                c.addProperty("text", "帖子" + i);
                chats.add(c);
            }
            for (int i = 0; i < chats.size(); i++) {
                // collect() takes the same lock again, which Java allows because monitors are
                // reentrant. Every chat is collected, so the 11 expected below are the data's
                // chats plus the six copies.
                collect(uid, chats.get(i).getAsJsonObject().get("id").getAsString(), 0);
            }
        }
        MyCollectActivity activity = open();
        RecyclerView posts = (RecyclerView) page(activity, 2).findViewById(R.id.rv_list);
        waitFor("all eleven posts and the end of the list", () -> {
            // The adapter is set only after the fragment has built its list, so polls before that
            // report not ready.
            if (posts.getAdapter() == null) return false;
            // Each poll scrolls to the last item so the list asks for its next page, until the end
            // footer shows.
            posts.scrollToPosition(posts.getAdapter().getItemCount() - 1);
            return texts(posts).contains("[没有更多了]");
        });
        assertEquals(11, rows(posts));
    }
}
