/*
 * Robolectric tests of the article screen and the comment screens reached from it, run against the
 * server store from AppTestCase. A test that seeds data first replaces the comments collection
 * through comments(), which also empties the like, collect, read and red-packet collections. It
 * then drives the screens and checks both the views and the stored records with held() and
 * count(). Comment text always goes through the input dialog fragment tagged "0", which type()
 * fills and sends. The same helpers cover the community post detail and its second-level comment
 * screen.
 */
package com.eltetor.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltetor.app.mvp.imp.SonicJavaScriptInterface;
import com.eltetor.app.entity.Chat;
import com.eltetor.app.mvp.ui.activity.CommentDetailsActivity;
import com.eltetor.app.mvp.ui.activity.CommunityDetailActivity;
import com.eltetor.app.mvp.ui.activity.LoginActivity;
import com.eltetor.app.mvp.ui.activity.NewsDetailActivity;
import com.eltetor.app.mvp.ui.activity.PreviewImageActivity;
import com.eltetor.app.mvp.ui.activity.SecondCommentActivity;
import com.eltetor.app.view.ShareRedPacketDialog;
import com.eltetor.app.view.ViewPagerFixed;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Reading an article, liking, collecting, commenting, replying and viewing its pictures. */
public class NewsDetailTest extends AppTestCase {

    /**
     * Puts the given comments (id, author, text; oldest first) on one item into the server in place
     * of all others, and clears the likes, collects, read records and red packet records.
     */
    static void comments(String theme, String... idFromText) {
        // Arguments come in triples, so a count that is not a multiple of three throws on the
        // index past the end. Every comment is module 1 and type 0 on the given theme.
        JsonArray all = new JsonArray();
        for (int i = 0; i < idFromText.length; i += 3) {
            JsonObject c = new JsonObject();
            c.addProperty("id", idFromText[i]);
            c.addProperty("modular", "1");
            c.addProperty("theme", theme);
            c.addProperty("from", idFromText[i + 1]);
            c.addProperty("content", idFromText[i + 2]);
            c.addProperty("type", 0);
            // The minute is the argument index i, which steps by 3, so twelve comments get minutes
            // 00, 03 … 33 and each later comment is newer.
            c.addProperty("time", String.format("2024-05-01 10:%02d:00", i));
            all.add(c);
        }
        // Whole arrays are replaced under the lock, so nothing left by an earlier test stays in
        // these collections.
        synchronized (server) {
            server.store().add("comments", all);
            server.store().add("likes", new JsonArray());
            server.store().add("collects", new JsonArray());
            server.store().add("reads", new JsonArray());
            server.store().add("redRecords", new JsonArray());
        }
    }

    /** Whether the server holds a record of the collection with all the given field values. */
    static boolean held(String collection, String... keyValue) {
        // A missing collection counts as empty. A record matches only when every key is present,
        // not JSON null, and equal in string form to its value, so a numeric field such as type 1
        // matches "1".
        synchronized (server) {
            JsonArray a = server.store().getAsJsonArray(collection);
            for (JsonElement e : a == null ? new JsonArray() : a) {
                boolean all = true;
                for (int i = 0; i < keyValue.length; i += 2) {
                    JsonElement v = e.getAsJsonObject().get(keyValue[i]);
                    all &= v != null && !v.isJsonNull() && keyValue[i + 1].equals(v.getAsString());
                }
                if (all) return true;
            }
            return false;
        }
    }

    /**
     * A collection the store does not hold counts as 0.
     */
    static int count(String collection) {
        synchronized (server) {
            JsonArray a = server.store().getAsJsonArray(collection);
            return a == null ? 0 : a.size();
        }
    }

    /** Types into the open comment input (KeyMapDailog) and taps its send button. */
    static void type(FragmentActivity activity, String text) {
        // The idle lets the input dialog opened by the preceding click attach before it is looked
        // up.
        idle(100);
        Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("0")).getDialog();
        assertTrue("the comment input is open", dialog != null && dialog.isShowing());
        first(dialog.getWindow().getDecorView(), EditText.class).setText(text);
        // The first EditText and the first Button in the dialog's view tree are taken as the text
        // field and the send button.
        first(dialog.getWindow().getDecorView(), Button.class).performClick();
    }

    static NewsDetailActivity article(String id) {
        // Opens the article with only the newsId extra; the tests that need finer lifecycle
        // control use an ActivityController instead.
        return open(NewsDetailActivity.class, new Intent().putExtra("newsId", id));
    }

    /**
     * The comment input must not come back after the screen is saved and rebuilt with the input
     * open.
     */
    @Test
    public void commentInputOpenWhileTheScreenIsRecreated() throws Exception {
        signIn(0);
        Intent intent = new Intent().putExtra("newsId", "1001");
        ActivityController<NewsDetailActivity> opened = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup();
        idle(300);
        opened.get().findViewById(R.id.tv_send_comment).performClick();
        idle(100);
        Bundle state = new Bundle();
        // Pause, save, stop and destroy, then setup with the saved bundle, take the screen down
        // and up as a configuration change would.
        opened.pause().saveInstanceState(state).stop().destroy();
        NewsDetailActivity again = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup(state).get();
        idle(300);
        // After the restore no fragment tagged "0" remains, so the input was not restored from the
        // saved state.
        assertNull(again.getSupportFragmentManager().findFragmentByTag("0"));
    }

    @Test
    public void readLikeCollectCommentReplyAndPictures() throws Exception {
        // Two comments on article 1001: c1 by 10002, then the newer c2 by 10003.
        comments("1001", "c1", "10002", "地铁终于通到家门口了", "c2", "10003", "希望早晚高峰加密班次");
        signIn(0);
        // Only created at first, so the WebView's URL and mixed-content mode are checked before
        // the start, resume and visible steps that follow.
        ActivityController<NewsDetailActivity> opened = Robolectric.buildActivity(NewsDetailActivity.class,
                new Intent().putExtra("newsId", "1001")).create();
        NewsDetailActivity detail = opened.get();
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        // The page, which reaches the app's bridge, comes over https and may not load scripts over http.
        WebView article = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayout().findViewById(R.id.webView);
        // The article page URL carries the news id and type=news.
        assertEquals("https://html.news-portal.example/news.html?id=1001&type=news", Shadows.shadowOf(article).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, article.getSettings().getMixedContentMode());
        opened.start().postCreate(null).resume().visible();
        waitFor("the two comments", () -> texts(list).contains("[希望早晚高峰加密班次]") && texts(list).contains("[地铁终于通到家门口了]"));
        String title = newsTitle("1001");
        waitFor("the title", () -> title.equals(((TextView) detail.findViewById(R.id.toolbar_title)).getText().toString()));
        // The comment count shows 2, the two seeded comments.
        assertEquals("2", ((TextView) detail.findViewById(R.id.tv_comment_num)).getText().toString());
        // Opening the article while signed in stores a read record for the user and the article.
        waitFor("the read record", () -> held("reads", "uid", "10001", "newid", "1001"));

        // Like: the server holds it and the count goes to 1. The article is asked for on create and
        // again on resume; both answers are in first.
        settle();
        // The like counter sits in the list adapter's header, next to the WebView.
        TextView praise = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayout().findViewById(R.id.tv_praise_num);
        praise.performClick();
        waitFor("the like", () -> "1".equals(praise.getText().toString()));
        // The liked state shows as the counter's selected state.
        assertTrue(praise.isSelected());
        assertTrue(held("likes", "uid", "10001", "themeid", "1001"));

        // Collect from the share sheet.
        detail.findViewById(R.id.iv_share).performClick();
        // The share sheet is the latest shown dialog once it is showing.
        waitFor("the share sheet", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.ll_collect_dialog).performClick();
        waitFor("the collect", () -> held("collects", "uid", "10001", "themeid", "1001"));
        // The collect icon in the sheet turns selected once the collect succeeds.
        assertTrue(share.findViewById(R.id.iv_collect).isSelected());
        share.dismiss();

        // A new comment goes to the server and to the top of the list.
        detail.findViewById(R.id.tv_send_comment).performClick();
        // The comment input opened by the click is filled and sent through type.
        type(detail, "通勤时间能省一半");
        waitFor("the new comment", () -> texts(list).contains("[通勤时间能省一半]"));
        assertTrue(held("comments", "theme", "1001", "from", "10001", "content", "通勤时间能省一半"));
        // The count rises from 2 to 3 with the new comment.
        assertEquals("3", ((TextView) detail.findViewById(R.id.tv_comment_num)).getText().toString());
        // The server paid the comment's red packet (0.05), which the article shows.
        Dialog red = ShadowDialog.getLatestDialog();
        // After sending, the latest dialog is the red packet dialog, not the share sheet dismissed
        // before.
        assertTrue(red instanceof ShareRedPacketDialog && red.isShowing());
        assertTrue(texts(red.getWindow().getDecorView()).contains("0.05元红包已发放"));
        red.dismiss();

        // A reply to the second comment, from its own page; a one-character reply is refused.
        synchronized (server) {
            // A reply r1 from 10002 to 10003 on comment c2, type 1, is stored directly, so the
            // comment's page has another reader's reply to answer.
            JsonObject other = new JsonObject();
            other.addProperty("id", "r1");
            other.addProperty("modular", "1");
            other.addProperty("theme", "c2");
            other.addProperty("from", "10002");
            other.addProperty("to", "10003");
            other.addProperty("content", "早高峰确实太挤了");
            other.addProperty("type", 1);
            other.addProperty("time", "2024-05-01 11:00:00");
            server.store().getAsJsonArray("comments").add(other);
        }
        // Taps the content area of c2's row, which opens that comment's page.
        row(list, "[希望早晚高峰加密班次]").findViewById(R.id.ll_all_content).performClick();
        Activity replies = follow(detail);
        assertTrue(replies instanceof CommentDetailsActivity);
        waitFor("the comment's page", () -> texts(replies).contains("[希望早晚高峰加密班次]"));
        replies.findViewById(R.id.comment_details_send_et).performClick();
        // A one-character reply is refused with the too-short toast, and the input stays open for
        // the next try.
        type((FragmentActivity) replies, "好");
        assertEquals("评论内容过短！", ShadowToast.getTextOfLatestToast());
        // The number of comments before the real reply, so exactly one new record can be checked.
        int before = count("comments");
        type((FragmentActivity) replies, "加密班次很有必要");
        waitFor("the reply", () -> held("comments", "theme", "c2", "from", "10001", "content", "加密班次很有必要"));
        assertEquals(before + 1, count("comments"));
        RecyclerView replyRows = replies.findViewById(R.id.recyclerView);
        waitFor("the reply in the list", () -> texts(replyRows).contains("[加密班次很有必要]"));
        // A reply made from the comment's own page is addressed to the comment's author, 10003.
        assertTrue(held("comments", "content", "加密班次很有必要", "to", "10003"));
        // A reply to another reader's reply goes to that reader; the next one to the comment's author again.
        DialogFragment input = (DialogFragment) ((FragmentActivity) replies).getSupportFragmentManager().findFragmentByTag("0");
        // The input is closed and more than a second passes, because the next tap lands on the
        // same send view.
        input.dismiss();
        idle(1100);
        // Tapping the other reader's name makes that reader, 10002, the target of the next reply.
        row(replyRows, "[早高峰确实太挤了]").findViewById(R.id.comment_details_name).performClick();
        replies.findViewById(R.id.comment_details_send_et).performClick();
        type((FragmentActivity) replies, "高峰时段确实要加车");
        waitFor("the reply to the reader", () -> held("comments", "theme", "c2", "content", "高峰时段确实要加车", "to", "10002"));
        input.dismiss();
        // After the second close and wait, the next reply has no reader picked and goes back to
        // the comment's author.
        idle(1100);
        replies.findViewById(R.id.comment_details_send_et).performClick();
        type((FragmentActivity) replies, "希望下月就能加密");
        waitFor("the reply to the author", () -> held("comments", "theme", "c2", "content", "希望下月就能加密"));
        assertTrue(held("comments", "content", "希望下月就能加密", "to", "10003"));
        // Back on the article, the reply shows under its comment.
        replies.finish();
        // Pausing and resuming the article screen reloads its comments, so the new reply appears
        // under c2 as a line prefixed with the replier's name.
        opened.pause().resume();
        waitFor("the reply under its comment", () -> texts(list).contains("[小编:  加密班次很有必要]"));

        // Once the page has loaded, its script reports its pictures; tapping the second opens the preview on it.
        WebView web = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getHeaderLayout().findViewById(R.id.webView);
        // Robolectric does not run the page, so the test calls onPageFinished itself and answers
        // the script call.
        ShadowWebView page = Shadows.shadowOf(web);
        page.getWebViewClient().onPageFinished(web, "https://html.news-portal.example/news.html?id=1001&type=news");
        // Finishing the page makes the client evaluate getImages() in the page.
        assertEquals("javascript:getImages()", page.getLastEvaluatedJavascript());
        String img1 = server.url() + "files/n1001.png", img2 = server.url() + "files/n1002.png";
        // The script's answer is one JSON string holding the image URLs joined by "+", here two of
        // them.
        page.getLastEvaluatedJavascriptCallback().onReceiveValue("\"" + img1 + "+" + img2 + "\"");
        ((SonicJavaScriptInterface) page.getJavascriptInterface("android")).setCurrentItem(1);
        Activity preview = follow(detail);
        assertTrue(preview instanceof PreviewImageActivity);
        ViewPagerFixed pager = preview.findViewById(R.id.viewpager);
        // The preview gets both images and starts on the second one.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertFalse(preview.isFinishing());
    }
    @Test
    public void signInFirstUndoCommentLikesAndPaging() throws Exception {
        // Twelve triples make 36 arguments: comments p0 … p11, all by 10002.
        String[] twelve = new String[36];
        for (int i = 0; i < 12; i++) {
            twelve[3 * i] = "p" + i;
            twelve[3 * i + 1] = "10002";
            twelve[3 * i + 2] = "看法" + i;
        }
        comments("1002", twelve);
        NewsDetailActivity detail = article("1002");
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> rows = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Only the first ten comments come in the first page.
        waitFor("the first ten comments", () -> rows.getData().size() == 10);
        // The count shows all twelve even though only ten are loaded.
        assertEquals("12", ((TextView) detail.findViewById(R.id.tv_comment_num)).getText().toString());

        // Signed out, a like asks for the sign-in and sends nothing; so does a comment.
        TextView praise = rows.getHeaderLayout().findViewById(R.id.tv_praise_num);
        praise.performClick();
        // The sign-in screen is started through the application, so it is read from the
        // application's started activities.
        Intent login = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        detail.findViewById(R.id.tv_send_comment).performClick();
        // The comment input still opens while signed out; sending from it asks for sign-in again.
        type(detail, "未登录的评论");
        idle(300);
        assertEquals(LoginActivity.class.getName(),
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Nothing reached the server while signed out: no likes, and still the twelve seeded
        // comments.
        assertEquals(0, count("likes"));
        assertEquals(12, count("comments"));

        // Scrolling to the end pages in the last two, then the list ends.
        list.scrollToPosition(rows.getItemCount() - 1);
        // Scrolling to the last row loads the second page, the remaining two comments.
        waitFor("the last two comments", () -> rows.getData().size() == 12);
        // A further scroll to the end finds no more comments, and the list shows its end text.
        list.scrollToPosition(rows.getItemCount() - 1);
        waitFor("the end of the comments", () -> texts(list).contains("[没有更多了]"));

        // Signed in, a second like takes the first back, on the screen and on the server (a tap
        // within a second of the last one on the same view is ignored).
        signIn(0);
        // The waits of a second keep each like tap clear of the one-second guard on the same view.
        idle(1000);
        praise.performClick();
        waitFor("the like", () -> "1".equals(praise.getText().toString()));
        idle(1000);
        praise.performClick();
        waitFor("the like taken back", () -> "0".equals(praise.getText().toString()));
        assertFalse(praise.isSelected());
        // No like on article 1002 remains on the server.
        assertFalse(held("likes", "themeid", "1002"));

        // A comment's own like counts on its row.
        list.scrollToPosition(1);
        // Brings the first comment row on screen so it has a view holder.
        idle(100);
        // Adapter position 1 is data item 0, because the header with the article takes position 0.
        View first = list.findViewHolderForAdapterPosition(1).itemView;
        String id = ((com.eltetor.app.entity.Comment) rows.getData().get(0)).getId();
        first.findViewById(R.id.tv_praise_num).performClick();
        waitFor("the comment's like", () -> held("likes", "uid", "10001", "themeid", id));
        // The row is read again from its holder on each poll, because the list may rebind it after
        // the like.
        waitFor("the comment's count", () -> {
            TextView n = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_praise_num);
            return "1".equals(n.getText().toString()) && n.isSelected();
        });

        // An article without comments says so.
        comments("1003");
        // comments("1003") with no triples removes every comment, so article 1003 has none.
        NewsDetailActivity empty = article("1003");
        waitFor("the empty comments", () -> texts(empty).contains("[No comments yet]"));
        // With no comments the count reads 0.
        assertEquals("0", ((TextView) empty.findViewById(R.id.tv_comment_num)).getText().toString());
    }
    @Test
    public void replyToACommunityComment() throws Exception {
        // Two comments on post 3001; k2's theme is then changed to k1, so k1 is the post's only
        // top-level comment and k2 is its reply.
        comments("3001", "k1", "10002", "花开得真好", "k2", "10003", "是在哪个公园");
        synchronized (server) {
            server.store().getAsJsonArray("comments").get(1).getAsJsonObject().addProperty("theme", "k1");
        }
        signIn(0);
        Chat post;
        synchronized (server) {
            // The first stored chat is deserialized as the Chat passed to the detail screen, so
            // the seeded comments on 3001 show only if that chat is post 3001.
            post = new Gson().fromJson(server.store().getAsJsonArray("chats").get(0), Chat.class);
        }
        Activity detail = open(CommunityDetailActivity.class, new Intent().putExtra("tag", post));
        RecyclerView list = detail.findViewById(R.id.rv_list);
        // row returns null until the comment's row is on screen, and the wait polls on that.
        waitFor("the post's comment", () -> row(list, "[花开得真好]") != null);
        row(list, "[花开得真好]").performClick();
        Activity replies = follow(detail);
        assertTrue(replies instanceof SecondCommentActivity);
        // The reply screen shows the comment with its author's name and the existing reply k2.
        waitFor("the comment and its reply", () -> texts(replies).contains("[张三] [花开得真好]") && texts(replies).contains("[是在哪个公园]"));
        replies.findViewById(R.id.send_comment).performClick();
        type((FragmentActivity) replies, "去年也拍过");
        waitFor("the new reply", () -> texts(replies).contains("[去年也拍过]"));
        // The reply is stored on theme k1, the comment, with the signed-in user as its sender.
        assertTrue(held("comments", "theme", "k1", "from", "10001", "content", "去年也拍过"));
        // After the send, the input fragment tagged "0" is gone from the reply screen.
        assertNull("the input is closed", ((FragmentActivity) replies).getSupportFragmentManager().findFragmentByTag("0"));
    }

    /** The list's row that shows the text. */
    static View row(RecyclerView list, String text) {
        // Only rows currently attached as children are searched, so a row scrolled off screen is
        // not found and the result is null.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }
}
