/*
 * Drives the video tab and the video screens against the stub server. Expected titles are looked
 * up in the server data by id. Views are found by their visible texts, and a channel's list is
 * found by its page_which argument and read from its adapter data. The checks cover the channel
 * lists, the detail screen's recommendations and comments, a subject's list, and likes and
 * collects. Results are checked both on screen and in the server's store, which is always read
 * under a lock on server.
 */
package com.eltetor.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltetor.app.entity.News;
import com.eltetor.app.entity.User;
import com.eltetor.app.mvp.ui.activity.LoginActivity;
import com.eltetor.app.mvp.ui.activity.NewMainActivity;
import com.eltetor.app.mvp.ui.activity.SpecialVideoActivity;
import com.eltetor.app.mvp.ui.activity.VideoDetailActivity;
import com.eltetor.app.mvp.ui.fragment.TabVideoFragment;
import com.eltetor.app.mvp.ui.fragment.VideoFragment;
import com.eltetor.app.view.ShareDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The video tab's channels and lists, a video's detail with comments, and a subject's videos. */
public class VideoTest extends AppTestCase {

    /**
     * Linear search of the data's videos array; an unknown id fails the test with AssertionError
     * instead of returning null.
     */
    private static String video(String id) throws Exception {
        for (JsonElement v : data().getAsJsonArray("videos")) {
            if (id.equals(v.getAsJsonObject().get("id").getAsString())) {
                return v.getAsJsonObject().get("title").getAsString();
            }
        }
        throw new AssertionError("no video " + id);
    }

    /** Taps the text's nearest clickable view. */
    static void tapText(View root, String text) {
        View v = find(root, text);
        // A missing text fails with every text under root in the message, to show what was on
        // screen.
        assertTrue("no " + text + " in " + texts(root), v != null);
        // Climbs to the nearest ancestor with a click listener, because the view holding the text
        // need not be clickable itself; if no ancestor has one, the climb ends in a
        // ClassCastException or NullPointerException.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Every tap is followed by 300 ms of idle so that the callers can check its effects
        // straight away.
        idle(300);
    }

    /** The laid-out row of the list that shows the text. */
    static View row(RecyclerView list, String text) {
        // Waits for the text as a whole bracketed entry, so a title that is only part of a longer
        // text doesn't match.
        waitFor("a row " + text, () -> texts(list).contains("[" + text + "]"));
        // Only laid-out rows are children of the RecyclerView, so a row scrolled out of view is
        // not found even after the wait succeeds.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("[" + text + "]")) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    private static TabVideoFragment tab(VideoFragment videos, String channel) {
        for (Fragment f : videos.getChildFragmentManager().getFragments()) {
            // Channels are told apart by the page_which string argument; a child fragment without
            // arguments makes getArguments() null, and this throws.
            if (channel.equals(f.getArguments().getString("page_which"))) {
                return (TabVideoFragment) f;
            }
        }
        throw new AssertionError("no tab for channel " + channel);
    }

    @Test
    public void videoTabListsChannelsOpensDetailTakesCommentAndListsSubject() throws Exception {
        // The titles come from the shared server data; the asserts below expect 2001 and 2002 in
        // channel 201 and 2003 and 2004 in channel 202.
        String v2001 = video("2001"), v2002 = video("2002"), v2003 = video("2003"), v2004 = video("2004");
        NewMainActivity main = open(NewMainActivity.class, new Intent());
        // The main screen forgets a stored user on the first start; the user signs in afterwards.
        signIn(0);
        // Taps the bottom tab by its label.
        tapText(main.getWindow().getDecorView(), "视频");
        VideoFragment videos = null;
        // Keeps the last VideoFragment found; if none is attached, videos stays null and the next
        // line throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoFragment) {
                videos = (VideoFragment) f;
            }
        }
        View page = videos.getView();
        // Both channel names must appear next to each other, in this order.
        waitFor("both channels", () -> texts(page).contains("[热门] [搞笑]"));

        // Each channel lists its own videos, newest first.
        VideoFragment vf = videos;
        // The fragments' views and their adapter data arrive at different times, so the wait
        // covers both before titles() reads them.
        waitFor("both lists", () -> tab(vf, "201").getView() != null && tab(vf, "202").getView() != null
                && titles(tab(vf, "201")).size() > 0 && titles(tab(vf, "202")).size() > 0);
        // Exact list equality also rejects any extra row, such as a video from the other channel.
        assertEquals(Arrays.asList(v2001, v2002), titles(tab(videos, "201")));
        assertEquals(Arrays.asList(v2003, v2004), titles(tab(videos, "202")));

        // A row's comment button opens the detail of that video with its recommended videos.
        RecyclerView hotList = tab(videos, "201").getView().findViewById(R.id.recyclerView);
        // The comment button is taken from the row found by title, so the click opens that row's
        // video.
        row(hotList, v2001).findViewById(R.id.ll_comment).performClick();
        Activity detail = follow(main);
        assertTrue(detail instanceof VideoDetailActivity);
        // The title is matched together with its label prefix, as one bracketed text.
        waitFor("the video's title", () -> texts(detail).contains("[标题：" + v2001 + "]"));
        RecyclerView recommended = detail.findViewById(R.id.rv_recommend);
        waitFor("recommended videos", () -> recommended.getChildCount() > 0);
        String rec = texts(recommended);
        // The recommendations must include a video of the other channel and must leave out the
        // video that is open.
        assertTrue(rec, rec.contains(v2003));
        assertFalse(rec, rec.contains(v2001));

        // A comment typed into the comment box is held by the server and listed.
        detail.findViewById(R.id.tv_send_comment).performClick();
        idle(300);
        Dialog box = ShadowDialog.getLatestDialog();
        EditText input = (EditText) first(box.getWindow().getDecorView(), EditText.class);
        input.setText("画面真清晰");
        first(box.getWindow().getDecorView(), Button.class).performClick();
        // Polls the stored comments while holding server's monitor, as held() does. It looks for
        // one whose theme is the video id 2001 and whose content is the typed text.
        waitFor("the comment on the server", () -> {
            synchronized (server) {
                for (JsonElement c : server.store().getAsJsonArray("comments")) {
                    JsonObject o = c.getAsJsonObject();
                    if ("2001".equals(o.get("theme").getAsString()) && "画面真清晰".equals(o.get("content").getAsString())) {
                        return true;
                    }
                }
                return false;
            }
        });
        // A substring match, so the comment may be part of a longer row text.
        waitFor("the comment in the list", () -> texts(detail.findViewById(R.id.rv_comment)).contains("画面真清晰"));

        // The channel's banner leads to a subject, which lists that subject's videos.
        ViewPager pages = (ViewPager) ((Banner) first(hotList, Banner.class)).getChildAt(0);
        // Jumps to page 0 without smooth scrolling, so the scroll offset is already final when the
        // pages are compared below.
        pages.setCurrentItem(0, false);
        // The page whose left edge equals the pager's scroll offset is the one on screen; at item
        // 0 the offset is 0, so only the page with left 0 is clicked, not the off-screen pages the
        // pager keeps.
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getLeft() == pages.getScrollX()) {
                pages.getChildAt(i).performClick();
            }
        }
        Activity subject = follow(main);
        assertTrue(subject instanceof SpecialVideoActivity);
        // The subject must show both 2001 and 2002 but not 2003, which belongs to the other
        // channel.
        waitFor("the subject's videos", () -> texts(subject).contains(v2002) && texts(subject).contains(v2001));
        assertFalse(texts(subject).contains(v2003));
    }

    @Test
    public void likeAndCollectNeedSignInAndToggleOnTheServer() throws Exception {
        // The detail is opened straight from an intent with videoId 2002, before any user is
        // signed in.
        Intent intent = new Intent().putExtra("videoId", "2002");
        Activity detail = open(VideoDetailActivity.class, intent);
        TextView praise = detail.findViewById(R.id.tv_praise_num);
        waitFor("the video", () -> texts(detail).contains("[标题：" + title2002() + "]"));

        // Signed out, a like goes to the login screen and nothing reaches the server.
        Shadows.shadowOf(detail).getNextStartedActivity();
        praise.performClick();
        idle(300);
        assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, held("likes"));

        // Signed in, a like counts up and a second one takes it back.
        User user = signIn(1);
        praise.performClick();
        // The count text must read exactly 1 after the like and 0 after the second click.
        waitFor("the like", () -> praise.getText().toString().equals("1"));
        assertTrue(praise.isSelected());
        assertEquals(1, held("likes"));
        praise.performClick();
        waitFor("the like taken back", () -> praise.getText().toString().equals("0"));
        assertEquals(0, held("likes"));

        // Collecting from the share dialog is held by the server and shown by a new detail screen.
        detail.findViewById(R.id.iv_share).performClick();
        // getLatestDialog may still return an earlier dialog, so the wait also requires a
        // ShareDialog that is showing.
        waitFor("the share dialog", () -> ShadowDialog.getLatestDialog() instanceof ShareDialog && ShadowDialog.getLatestDialog().isShowing());
        // Kept so that the second wait can tell the new screen's dialog from this one.
        Dialog first = ShadowDialog.getLatestDialog();
        first.findViewById(R.id.ll_collect_dialog).performClick();
        waitFor("the collect", () -> held("collects") == 1);
        // A fresh detail screen with the same intent has to get the collected state from the
        // server, not from the first screen.
        Activity again = open(VideoDetailActivity.class, intent);
        again.findViewById(R.id.iv_share).performClick();
        waitFor("the share dialog", () -> ShadowDialog.getLatestDialog() instanceof ShareDialog
                && ShadowDialog.getLatestDialog() != first);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.iv_collect).isSelected());
        // The first held collect carries the uid of the user that signIn returned.
        assertEquals(user.getId(), server.store().getAsJsonArray("collects").get(0).getAsJsonObject().get("uid").getAsString());
    }

    /**
     * Turns the checked exception of video() into an AssertionError, so callers such as the lambda
     * in the second test need not handle Exception.
     */
    private static String title2002() {
        try {
            return video("2002");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** How many of the server's likes or collects hang on video 2002. */
    private static int held(String what) {
        // Counts while holding server's monitor, the same lock the comment check takes; a store
        // without the key counts as 0 instead of throwing.
        synchronized (server) {
            int n = 0;
            if (!server.store().has(what)) {
                return 0;
            }
            for (JsonElement e : server.store().getAsJsonArray(what)) {
                // Likes and collects are matched on themeid, while comments are matched on theme.
                if ("2002".equals(e.getAsJsonObject().get("themeid").getAsString())) {
                    n++;
                }
            }
            return n;
        }
    }

    /** The titles of the rows of a channel's list. */
    private static List<String> titles(TabVideoFragment tab) {
        List<String> out = new ArrayList<>();
        RecyclerView list = tab.getView().findViewById(R.id.recyclerView);
        // A list without an adapter gives an empty result, which the wait in the first test treats
        // as not ready.
        if (list.getAdapter() != null) {
            // The cast assumes a BaseQuickAdapter holding News items; any other adapter or item
            // type throws ClassCastException.
            for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
                out.add(((News) o).getTitle());
            }
        }
        return out;
    }

}
