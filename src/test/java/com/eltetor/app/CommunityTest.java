/*
 * Robolectric tests drive the community screens against the server object inherited from
 * AppTestCase: the main screen's discover tab and its channel feeds, a post's detail with its
 * comment input, the release screen for picture and video posts, and the complaint form. Static
 * helpers find views, fragments and feed rows, and they read the server's JSON collections while
 * holding a lock on server, so the assertions see what the app sent. Posts added by the video
 * tests are removed again with removeChat, and the proxy and server-address system properties are
 * reset in finally blocks, so later tests start from the seeded data.
 */
package com.eltetor.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltetor.app.entity.Chat;
import com.eltetor.app.entity.ChatModule;
import com.eltetor.app.mvp.ui.activity.CommunityDetailActivity;
import com.eltetor.app.mvp.ui.activity.CommunityVideoDetailActivity;
import com.eltetor.app.mvp.ui.activity.ComplaintFeedbackActivity;
import com.eltetor.app.mvp.ui.activity.NewMainActivity;
import com.eltetor.app.mvp.ui.activity.ReleaseCommunityActivity;
import com.eltetor.app.mvp.ui.fragment.CommunityFragment;
import com.eltetor.app.mvp.ui.fragment.TabCommunityFragment;
import com.eltetor.app.utils.SweetAlertUtil;
import com.eltetor.app.view.KeyMapDailog;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import cn.jzvd.JZVideoPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The community tab, a post's detail with comments, posting with a picture or a video, and complaints. */
public class CommunityTest extends AppTestCase {

    /** Clicks the nearest clickable view holding the text. */
    static void click(View root, String text) {
        // The view holding the text is often a label inside a row or button layout, so the walk
        // climbs through its parents to the first one with a click listener. A listener must exist
        // on the view or on some ancestor; otherwise the walk runs off the view hierarchy and
        // throws.
        View v = find(root, text);
        assertTrue("no view with " + text, v != null);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /**
     * Searches only the activity's top-level support fragments, not child managers, and returns
     * the first instance of the type. When none is found the test fails instead of getting null.
     */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The feed list of one channel page of the community tab. */
    static RecyclerView feed(TabCommunityFragment tab, String channelId) {
        // A channel page is the CommunityFragment whose page_which argument equals the channel id.
        // It returns null until that page has a view, so the waitFor predicates that call this
        // poll until the ViewPager has created the page.
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof CommunityFragment && channelId.equals(f.getArguments().getString("page_which")) && f.getView() != null) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        return null;
    }

    /** The ids of the posts a feed holds. */
    static String ids(RecyclerView feed) {
        // Gives the feed's ids in adapter order as a list string such as [3004, 3003], so feed
        // order is compared as plain text. Every data item must be a Chat or the cast fails.
        List<String> ids = new ArrayList<>();
        for (Object c : ((BaseQuickAdapter<?, ?>) feed.getAdapter()).getData()) ids.add(((Chat) c).getId());
        return ids.toString();
    }

    /**
     * Looks up a post's id by its title in the server's chats array. The first match wins, so
     * titles used for lookup must be unique among the stored posts.
     */
    static String idOf(String title) {
        synchronized (server) {
            for (JsonElement c : server.store().getAsJsonArray("chats")) {
                if (title.equals(c.getAsJsonObject().get("title").getAsString())) return c.getAsJsonObject().get("id").getAsString();
            }
        }
        throw new AssertionError("no chat " + title);
    }

    /** The adapter position of a post in a feed. */
    static int row(RecyclerView feed, String id) {
        // The index in the adapter's data list. Callers pass it straight to
        // findViewHolderForAdapterPosition, so the row must already be laid out when it is used.
        List<?> data = ((BaseQuickAdapter<?, ?>) feed.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) if (id.equals(((Chat) data.get(i)).getId())) return i;
        throw new AssertionError("no post " + id);
    }

    /**
     * The inverse of idOf. The feed waits use it so the expected title comes from the seeded data
     * rather than being written into the test.
     */
    static String chatTitle(String id) {
        synchronized (server) {
            for (JsonElement c : server.store().getAsJsonArray("chats")) {
                if (id.equals(c.getAsJsonObject().get("id").getAsString())) return c.getAsJsonObject().get("title").getAsString();
            }
        }
        throw new AssertionError("no chat " + id);
    }

    /**
     * A collection the store does not hold yet counts as 0 instead of failing. This lets a test
     * take a before-count of posts or complaints before anything has been sent. The has-check and
     * the loop run under the same lock.
     */
    static int count(String collection, Predicate<JsonObject> p) {
        synchronized (server) {
            int n = 0;
            if (!server.store().has(collection)) return 0;
            for (JsonElement e : server.store().getAsJsonArray(collection)) if (p.test(e.getAsJsonObject())) n++;
            return n;
        }
    }

    /**
     * One user journey with shared state: the detail screen opened from the first feed stays alive
     * and is used again at the end for the complaint, and the feed list taken before posting is
     * the one later refreshed by pull.
     */
    @Test
    public void feedDetailCommentPostAndComplaint() throws Exception {
        // The intent names NewMainActivity explicitly; the activity shown by each later step is
        // read back with follow.
        NewMainActivity main = open(NewMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewMainActivity.class));
        // Signed in after the main screen's start, which treats a first launch as signed out.
        signIn(0);
        // Tapping the tab label goes through click, which climbs to the tab view that carries the
        // listener.
        click(main.findViewById(R.id.tablayout), "发现");
        TabCommunityFragment tab = fragment(main, TabCommunityFragment.class);
        waitFor("the channels", () -> texts(tab.getView()).contains("[广场] [随手拍]"));
        // The expected title is read from the server with chatTitle, so the wait follows the
        // seeded data for post 3001.
        waitFor("the first channel's posts", () -> feed(tab, "301") != null && texts(feed(tab, "301")).contains(chatTitle("3001")));
        // Only three of the seeded posts belong to channel 301, in this order; the other two
        // appear on the second page.
        assertEquals("[3001, 3002, 3005]", ids(feed(tab, "301")));
        ((ViewPager) tab.getView().findViewById(R.id.news_vp)).setCurrentItem(1);
        waitFor("the second channel's posts", () -> feed(tab, "302") != null && texts(feed(tab, "302")).contains(chatTitle("3004")));
        assertEquals("[3004, 3003]", ids(feed(tab, "302")));

        // A post with pictures opens with its pictures; a comment written there reaches the server.
        ((ViewPager) tab.getView().findViewById(R.id.news_vp)).setCurrentItem(0);
        // Switching back to the first page needs a short idle before its rows have view holders.
        idle(100);
        RecyclerView feed = feed(tab, "301");
        // Taps the whole row of post 3001 by its data index.
        feed.findViewHolderForAdapterPosition(row(feed, "3001")).itemView.performClick();
        Activity detail = follow(main);
        assertTrue(detail instanceof CommunityDetailActivity);
        waitFor("the post", () -> texts(detail).contains("周末去公园拍的花"));
        ViewPager pictures = detail.findViewById(R.id.viewPager);
        // The seeded post 3001 has three pictures, and each one becomes a page of the detail's
        // picture pager.
        assertEquals(3, pictures.getAdapter().getCount());
        detail.findViewById(R.id.iv_send_comment).performClick();
        idle(100);
        // The comment input is a KeyMapDailog fragment tagged "0" in the detail's fragment
        // manager. Its dialog holds the text field and the send button, which click reaches
        // through the dialog's decor view.
        Dialog input = ((KeyMapDailog) ((FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("0")).getDialog();
        first(input.getWindow().getDecorView(), EditText.class).setText("拍得真好");
        click(input.getWindow().getDecorView(), "发送");
        waitFor("the comment", () -> texts(detail).contains("[拍得真好]"));
        // Exactly one comment on theme 3001 from 10001 shows the text was sent once. In these
        // tests signIn(0) acts as user 10001.
        assertEquals(1, count("comments", c -> "3001".equals(c.get("theme").getAsString()) && "10001".equals(c.get("from").getAsString())));

        // A new post with a picture: empty title refused, then category, picture, upload and post.
        tab.getView().findViewById(R.id.iv_release_community).performClick();
        Activity release = follow(main);
        assertTrue(release instanceof ReleaseCommunityActivity);
        // The same toolbar button is clicked again later, once the title, content, category and
        // picture are filled in.
        View submit = release.findViewById(R.id.toolbar_right_text);
        submit.performClick();
        idle(100);
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) release.findViewById(R.id.et_theme_title)).setText("春天的花");
        ((EditText) release.findViewById(R.id.et_theme_content)).setText("拍了一张照片");
        // The category dialog's confirm keeps its preselected entry, which the next assertion
        // shows is the first channel.
        release.findViewById(R.id.rl_select_type).performClick();
        idle(100);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        assertTrue(texts(release).contains("[分类：广场]"));
        RecyclerView photos = release.findViewById(R.id.rv_photo_list);
        // Tapping the first photo slot starts the picker for a result. The test answers that
        // request itself with an 8×8 PNG written to the cache dir, packed in the form
        // PictureSelector returns its selection.
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_theme_photo).performClick();
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(release).getNextStartedActivityForResult();
        File png = new File(release.getCacheDir(), "flower.png");
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(png));
        LocalMedia media = new LocalMedia();
        media.setPath(png.getPath());
        media.setMimeType("image/png");
        Shadows.shadowOf(release).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        idle(100);
        // The Qiniu upload goes to its own hosts over plain HTTP: the proxy setting sends it to the stub server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", server.url().replaceAll(".*:(\\d+)/", "$1"));
        // The properties are cleared in finally, so a timed-out wait does not leave the proxy set
        // for the tests that run after this one in the same JVM.
        try {
            submit.performClick();
            waitFor("the post to be published", release::isFinishing);
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
        assertEquals(1, count("chats", c -> "春天的花".equals(c.get("title").getAsString()) && "301".equals(c.get("channelId").getAsString())
                && c.get("types").getAsInt() == 1 && c.getAsJsonArray("imgList").size() == 1
                && c.getAsJsonArray("imgList").get(0).getAsString().startsWith("http://img")));
        String posted = idOf("春天的花");
        // Checking that the post is absent from the list held before the refresh shows that its
        // later appearance comes from the pull.
        assertTrue(!ids(feed).contains(posted));
        // The feed's parent is the refresh layout, which receives the drag gesture.
        pull((View) feed.getParent());
        waitFor("the new post in the feed", () -> ids(feed).contains(posted));

        // A complaint from the post's menu reaches the server.
        detail.findViewById(R.id.iv_more).performClick();
        // iv_more opens a menu dialog, and its Report entry starts the complaint screen from the
        // detail, which is why follow is given the detail rather than main.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Report");
        Activity complaint = follow(detail);
        ((EditText) complaint.findViewById(R.id.tv_title)).setText("图片侵权");
        ((EditText) complaint.findViewById(R.id.tv_complaint)).setText("这张照片是我拍的");
        ((EditText) complaint.findViewById(R.id.tv_phone)).setText("13900000009");
        // The toolbar's right text is the send action; a successful send finishes the screen and
        // shows a thank-you toast.
        complaint.findViewById(R.id.toolbar_right_text).performClick();
        waitFor("the complaint to be sent", complaint::isFinishing);
        assertEquals("反馈成功，谢谢", ShadowToast.getTextOfLatestToast());
        // The complaint is matched by its content and by the signed-in user's id in the userid
        // field.
        assertEquals(1, count("complaints", c -> "这张照片是我拍的".equals(c.get("content").getAsString()) && "10001".equals(c.get("userid").getAsString())));
    }

    /** Pulls the refresh layout down the way a finger does. */
    static void pull(View layout) {
        // Every event uses the same down time and event time. The gesture is a down at y=20,
        // twenty moves in 40px steps from y=40 to y=800, and an up at y=800, all at x=50, which
        // makes a long downward drag.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 20, 0));
        for (int y = 40; y <= 800; y += 40) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 800, 0));
    }

    /** Opens the main screen's community tab signed in as user 0 and waits for the channel's feed. */
    private static RecyclerView openFeed(String channelId, int page) {
        // Same start as the feed test: the main screen opens first and the user signs in
        // afterwards.
        NewMainActivity main = open(NewMainActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewMainActivity.class));
        signIn(0);
        click(main.findViewById(R.id.tablayout), "发现");
        TabCommunityFragment tab = fragment(main, TabCommunityFragment.class);
        waitFor("the channels", () -> texts(tab.getView()).contains("[广场] [随手拍]"));
        ((ViewPager) tab.getView().findViewById(R.id.news_vp)).setCurrentItem(page);
        // The wait asks for more than one adapter item before treating the channel's page as
        // loaded.
        waitFor("the posts", () -> feed(tab, channelId) != null && feed(tab, channelId).getAdapter() != null
                && feed(tab, channelId).getAdapter().getItemCount() > 1);
        // A short idle so the rows are laid out before callers ask for view holders by position.
        idle(100);
        return feed(tab, channelId);
    }

    @Test
    public void videoPostPlaysAndTakesALikeAndAPictureAuthorIsFollowed() throws Exception {
        // Page index 1 of the pager is channel 302, which holds the video post 3003.
        RecyclerView feed = openFeed("302", 1);
        // The feed's views are inflated with the main activity as their context, so the main
        // activity is recovered from the list.
        FragmentActivity main = (FragmentActivity) feed.getContext();
        feed.findViewHolderForAdapterPosition(row(feed, "3003")).itemView.performClick();
        Activity video = follow(main);
        assertTrue(video instanceof CommunityVideoDetailActivity);
        waitFor("the video post", () -> texts(video).contains("[街头乐队]") && texts(video).contains("[路过听到的一段演奏。]"));
        // The player must be given the post's video at the server's files path.
        assertEquals(server.url() + "files/c3003.mp4", ((JZVideoPlayer) video.findViewById(R.id.jcVideoPlayerVideoDetail)).getCurrentUrl());
        video.findViewById(R.id.iv_head_praise_icon).performClick();
        // The like count on the detail changes from none to 1 after the tap.
        waitFor("the like", () -> texts(video).contains("[1赞]"));
        // The like is stored with the post id as themeid and the user as uid.
        assertEquals(1, count("likes", l -> "3003".equals(l.get("themeid").getAsString()) && "10001".equals(l.get("uid").getAsString())));

        // The author of a picture post is followed from its detail.
        TabCommunityFragment tab = fragment(main, TabCommunityFragment.class);
        ((ViewPager) tab.getView().findViewById(R.id.news_vp)).setCurrentItem(0);
        idle(300);
        // Post 3001 is reached again through the first channel's feed; its author is user 10003,
        // as the follow record asserted below shows.
        feed(tab, "301").findViewHolderForAdapterPosition(row(feed(tab, "301"), "3001")).itemView.performClick();
        Activity detail = follow(main);
        // The follow button's label changes from the follow text to the followed text once the
        // server accepts.
        waitFor("the follow button", () -> texts(detail).contains("[+ 关注]"));
        click(detail.getWindow().getDecorView(), "+ 关注");
        waitFor("the follow", () -> texts(detail).contains("[已关注]"));
        assertEquals(1, count("follows", f -> "10001".equals(f.get("from").getAsString()) && "10003".equals(f.get("to").getAsString())));
    }

    @Test
    public void emptyFieldsAreRefusedWithTheirMessages() throws Exception {
        // signIn(1) is a different user from the feed tests, and the screens are opened directly
        // rather than from the community tab.
        signIn(1);
        // The number of posts before the attempt, so an empty-content refusal can be shown to
        // store nothing.
        int chats = count("chats", c -> true);
        ReleaseCommunityActivity release = open(ReleaseCommunityActivity.class, new Intent(RuntimeEnvironment.getApplication(), ReleaseCommunityActivity.class));
        ((EditText) release.findViewById(R.id.et_theme_title)).setText("只有标题");
        release.findViewById(R.id.toolbar_right_text).performClick();
        idle(300);
        // A title without content is refused with the content message, and the screen stays open.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(chats, count("chats", c -> true));
        assertTrue(!release.isFinishing());

        int complaints = count("complaints", c -> true);
        ComplaintFeedbackActivity complaint = open(ComplaintFeedbackActivity.class, new Intent(RuntimeEnvironment.getApplication(), ComplaintFeedbackActivity.class));
        View send = complaint.findViewById(R.id.toolbar_right_text);
        // Each click reports the first empty field, in the order title, complaint text, contact.
        // Filling that field with "x" before the next click moves the refusal on, so three clicks
        // show the three messages in turn.
        String[] messages = {"标题不能为空", "投诉反馈内容不能为空", "联系方式不能为空"};
        int[] fields = {R.id.tv_title, R.id.tv_complaint, R.id.tv_phone};
        for (int i = 0; i < 3; i++) {
            send.performClick();
            idle(100);
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            ((EditText) complaint.findViewById(fields[i])).setText("x");
        }
        // The loop fills the contact field after its last click and sends nothing more, so no
        // complaint may have been stored.
        assertEquals(complaints, count("complaints", c -> true));
        assertTrue(!complaint.isFinishing());
    }

    /** A post screen with the title and text filled in and one video picked. */
    private static ReleaseCommunityActivity videoPost(String title) throws Exception {
        // The ChatModule extra is built from JSON with the single channel 302, so that is the
        // channel the category dialog can offer.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReleaseCommunityActivity.class)
                .putExtra("ChatModule", new Gson().fromJson("{\"channel\": [{\"id\": \"302\", \"name\": \"随手拍\"}]}", ChatModule.class));
        ReleaseCommunityActivity release = open(ReleaseCommunityActivity.class, intent);
        ((EditText) release.findViewById(R.id.et_theme_title)).setText(title);
        ((EditText) release.findViewById(R.id.et_theme_content)).setText("听听海浪");
        ((RecyclerView) release.findViewById(R.id.rv_photo_list)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_theme_photo).performClick();
        // The file is a few bytes of text rather than a video; the screen is given its path and
        // the video/mp4 mime type through the picker result.
        File mp4 = new File(release.getCacheDir(), "sea.mp4");
        try (FileOutputStream out = new FileOutputStream(mp4)) {
            out.write("not really a video".getBytes("UTF-8"));
        }
        LocalMedia media = new LocalMedia();
        media.setPath(mp4.getPath());
        media.setMimeType("video/mp4");
        Shadows.shadowOf(release).receiveResult(Shadows.shadowOf(release).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        idle(100);
        // A visible rl_video shows the pick was taken as a video rather than a picture.
        assertEquals(View.VISIBLE, release.findViewById(R.id.rl_video).getVisibility());
        return release;
    }

    private static void pickChannel(Activity release) {
        // Opens the category dialog and confirms its preselected entry.
        release.findViewById(R.id.rl_select_type).performClick();
        idle(100);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    }

    @Test
    public void aFailedVideoUploadOrPostLeavesNoVideoBehind() throws Exception {
        // signIn(2) acts as user 10003, the userId asserted on the posted video.
        signIn(2);
        ReleaseCommunityActivity release = videoPost("浪花");
        int chats = count("chats", c -> true);

        // The upload address answers with an error: the loading ends with a message and nothing is posted.
        System.setProperty("eltetor.server", server.url() + "missing/");
        // Just before this try the app's server address is set to a missing/ path under the stub
        // server, so the upload request gets an error answer. The finally block restores the real
        // address for the steps below and for later tests.
        try {
            release.findViewById(R.id.toolbar_right_text).performClick();
            waitFor("the failed upload", () -> "上传失败请重新上传".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("eltetor.server", server.url());
        }
        // The loading dialog must be gone after the failed upload, not left spinning.
        assertTrue(!SweetAlertUtil.isShow());
        assertEquals(chats, count("chats", c -> true));

        // Uploaded, but refused for want of a channel; the video is then removed and the text alone is posted.
        release.findViewById(R.id.toolbar_right_text).performClick();
        // No channel was picked yet, so this second submit is refused and the loading dialog shows
        // the failure text.
        waitFor("the refused post", () -> texts(SweetAlertUtil.getDialog().getWindow().getDecorView()).contains("[上传失败]"));
        SweetAlertUtil.getDialog().cancel();
        // Deleting the video before the channel is picked means the next submit posts text only.
        release.findViewById(R.id.ll_del_video).performClick();
        idle(100);
        pickChannel(release);
        release.findViewById(R.id.toolbar_right_text).performClick();
        waitFor("the text post", release::isFinishing);
        String id = idOf("浪花");
        // Text-only posts are stored with types 2 and a JSON null videourl; the picture post above
        // had types 1 and the video post below has types 0.
        assertEquals(1, count("chats", c -> id.equals(c.get("id").getAsString()) && c.get("types").getAsInt() == 2 && c.get("videourl").isJsonNull()));
        // Removed so that channel 302's feed matches the seeded data again for the other tests.
        removeChat(id);
    }

    @Test
    public void aVideoPostUploadsItsVideoFirst() throws Exception {
        signIn(2);
        ReleaseCommunityActivity release = videoPost("海边");
        pickChannel(release);
        release.findViewById(R.id.toolbar_right_text).performClick();
        waitFor("the post to be published", release::isFinishing);
        String id = idOf("海边");
        // The videourl starts with the server's files path, so the video was uploaded before the
        // post was created with its address.
        assertEquals(1, count("chats", c -> id.equals(c.get("id").getAsString()) && c.get("types").getAsInt() == 0 && "10003".equals(c.get("userId").getAsString())
                && "302".equals(c.get("channelId").getAsString()) && c.get("videourl").getAsString().startsWith(server.url() + "files/")));
        removeChat(id);
    }

    /** The other tests read this channel's feed as the data file has it. */
    private static void removeChat(String id) {
        // Walks backwards so that removing an element does not shift the indices still to be
        // visited. Every record with the id is removed.
        synchronized (server) {
            JsonArray all = server.store().getAsJsonArray("chats");
            for (int i = all.size() - 1; i >= 0; i--) if (id.equals(all.get(i).getAsJsonObject().get("id").getAsString())) all.remove(i);
        }
    }
}
