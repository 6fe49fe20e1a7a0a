/*
 * Covers the my tab, personal home pages, the follow and fans lists and the messages screen. Tests
 * seed "follows" records in the test server's store under a lock on the server. They then drive
 * the screens through clicks and follow() from one activity to the next, and read labels through
 * text(). fans() counts a user's followers straight from the store, so the server's state can be
 * checked apart from what a page shows.
 */
package com.eltetor.app;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.eltetor.app.mvp.ui.activity.FansListActivity;
import com.eltetor.app.mvp.ui.activity.MyMessageActivity;
import com.eltetor.app.mvp.ui.activity.NewMainActivity;
import com.eltetor.app.mvp.ui.activity.PersonageHomePageActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.eltetor.app.LoginTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The my tab, the personal pages with follows and fans, and the messages. */
public class MyTabTest extends AppTestCase {

    private static String text(Activity activity, int id) {
        // The cast assumes the view with that id is a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** How many users follow the given one on the server. */
    private static int fans(String id) {
        int n = 0;
        synchronized (server) {
            // getAsJsonArray returns null when the store has no "follows", and the loop then
            // throws; the tests add the array before this is called.
            for (JsonElement f : server.store().getAsJsonArray("follows")) {
                n += id.equals(f.getAsJsonObject().get("to").getAsString()) ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    public void unfollowingTwoRowsBeforeTheRepliesDropsBoth() throws Exception {
        String me = signIn(1).getUserId();
        synchronized (server) {
            JsonObject store = server.store();
            if (!store.has("follows")) {
                store.add("follows", new JsonArray());
            }
            JsonArray follows = store.getAsJsonArray("follows");
            // Walks backwards so that removing an entry does not shift the ones not yet visited.
            for (int i = follows.size() - 1; i >= 0; i--) {
                if (me.equals(follows.get(i).getAsJsonObject().get("from").getAsString())) follows.remove(i);
            }
            // Leaves exactly two follows from this user, to 10001 and 10003.
            for (String to : new String[]{"10001", "10003"}) {
                JsonObject follow = new JsonObject();
                follow.addProperty("from", me);
                follow.addProperty("to", to);
                follow.addProperty("time", "2024-05-01 10:00:00");
                follows.add(follow);
            }
        }
        // With isAttention true the list shows the users that userId follows.
        FansListActivity list = open(FansListActivity.class, new Intent(RuntimeEnvironment.getApplication(), FansListActivity.class)
                .putExtra("userId", me).putExtra("isAttention", true));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // Waits until both rows are laid out, since the taps below need their view holders.
        waitFor("both follows", () -> rows.getChildCount() == 2);
        // Both unfollow taps go out before either reply arrives, so position 1 is still bound when
        // it is tapped.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_attention).performClick();
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_attention).performClick();
        // Passes only when both replies have removed their rows.
        waitFor("both rows to go", () -> rows.getAdapter().getItemCount() == 0);
        synchronized (server) {
            for (JsonElement f : server.store().getAsJsonArray("follows")) {
                // The server must hold no follow from this user, which also proves the two
                // requests did not interfere.
                assertFalse(me.equals(f.getAsJsonObject().get("from").getAsString()));
            }
        }
    }

    @Test
    public void profileHomePagesFansAndMessages() throws Exception {
        synchronized (server) {
            JsonObject store = server.store();
            // The store may have no "follows" yet, so the array is added before the seed record.
            if (!store.has("follows")) {
                store.add("follows", new JsonArray());
            }
            JsonObject follow = new JsonObject();
            follow.addProperty("from", "10003");
            follow.addProperty("to", "10002");
            follow.addProperty("time", "2024-05-01 10:00:00");
            store.getAsJsonArray("follows").add(follow);
        }
        // Built before any sign-in, so the tab shows its sign-in prompt first.
        ActivityController<NewMainActivity> main = Robolectric.buildActivity(NewMainActivity.class).setup();
        idle(300);
        assertTrue(texts(main.get()).contains("[登录/注册] [点击查看或编辑个人信息]"));
        signIn(1);
        // Pausing and resuming makes the tab read the signed-in user again.
        main.pause().resume();
        assertTrue(texts(main.get()).contains("[张三] [爱看新闻]"));

        // one's own page: counts and posts, no follow button
        click(main.get().findViewById(R.id.tv_homepage));
        Activity own = follow(main.get());
        assertTrue(own instanceof PersonageHomePageActivity);
        waitFor("the own posts", () -> texts(own).contains("今天的地铁新线坐起来真舒服！"));
        // The fan count of 1 rests on the follow seeded above.
        assertEquals("1", text(own, R.id.tv_fans_size));
        assertEquals("0", text(own, R.id.tv_attention_size));
        // On one's own page the follow button is hidden.
        assertEquals(View.GONE, own.findViewById(R.id.tv_attention).getVisibility());

        // the fans list shows the follower; its row opens the follower's page
        click(own.findViewById(R.id.ll_fans_size));
        Activity fansList = follow(own);
        assertTrue(fansList instanceof FansListActivity);
        RecyclerView rows = fansList.findViewById(R.id.recyclerView);
        waitFor("the follower", () -> texts(fansList).contains("[摄影爱好者]"));
        assertTrue(texts(fansList).contains("[我的粉丝]"));
        click(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_name));
        Activity other = follow(fansList);
        waitFor("the follower's posts", () -> texts(other).contains("公园里的春天"));
        // The follower has no fans of its own yet, so its page offers the follow button.
        assertEquals("0", text(other, R.id.tv_fans_size));
        assertEquals("+ 关注", text(other, R.id.tv_attention));

        click(own.findViewById(R.id.ll_attention_size));
        // The follows entry on the own page opens the same list screen with the other title.
        assertTrue(texts(follow(own)).contains("[我的关注]"));

        // following changes the server's count and the page's
        click(other.findViewById(R.id.tv_attention));
        waitFor("the follow", () -> "已关注".equals(text(other, R.id.tv_attention)));
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(other, R.id.tv_fans_size));
        assertEquals(1, fans("10003"));

        // messages
        click(main.get().findViewById(R.id.tv_message));
        Activity messages = follow(main.get());
        assertTrue(messages instanceof MyMessageActivity);
        waitFor("both messages", () -> texts(messages).contains("感谢注册，每天阅读新闻可领红包。")
                && texts(messages).contains("邀请好友注册，各得2元红包。"));
    }
}
