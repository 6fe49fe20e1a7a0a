/*
 * Checks the share dialog of a news detail and the WEIXIN button of a video detail through
 * ShareAction.lastSharedForTest(), which exposes what was last handed to the share SDK. For the
 * news, the shared title and description must equal the seeded item. A successful share must add
 * one red packet record and show the red packet dialog. The same share dialog instance is then
 * reused to collect the news, checked in the collects list.
 */
package com.eltetor.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.eltetor.app.mvp.ui.activity.NewsDetailActivity;
import com.eltetor.app.mvp.ui.activity.VideoDetailActivity;
import com.eltetor.app.view.ShareDialog;
import com.eltetor.app.view.ShareRedPacketDialog;
import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Sharing news and videos through the share SDK stand-in, and collecting from the share dialog. */
public class ShareTest extends FlowTestCase {

    @Test
    public void newsIsSharedWithItsServerContentAndCollected() throws Exception {
        JsonObject item = null;
        // Finds the seeded news with id 1001; if it were missing, item stays null and the later
        // title check throws.
        for (com.google.gson.JsonElement e : data().getAsJsonArray("news")) {
            if ("1001".equals(e.getAsJsonObject().get("id").getAsString())) item = e.getAsJsonObject();
        }
        signIn(0);
        // The record count is taken before sharing, so exactly one new red packet can be asserted.
        int packets = list("redRecords").size();
        Activity news = show(Robolectric.buildActivity(NewsDetailActivity.class, new Intent().putExtra("newsId", "1001"))).get();
        click(news, R.id.iv_share);
        waitFor("the share dialog", () -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog lists seven entries in this order.
        assertEquals("[WeChat] [Moments] [QQ] [Qzone] [Weibo] [Copy link] [Collect] ", texts(dialog.getWindow().getDecorView()));

        // WeChat gets the news as the server gave it; the result earns the share red packet.
        click(dialog.findViewById(R.id.ll_weixin_share_dialog));
        ShareAction shared = ShareAction.lastSharedForTest();
        assertEquals(SHARE_MEDIA.WEIXIN, shared.getPlatform());
        assertEquals(item.get("title").getAsString(), shared.getMedia().getTitle());
        assertEquals(item.get("description").getAsString(), shared.getMedia().getDescription());
        // The news share link is built from the server URL, with type N and the news id.
        assertEquals(server.url() + "files/share.html?type=N&id=1001", shared.getMedia().toUrl());
        assertFalse(dialog.isShowing());
        // The share dialog closes first; the red packet dialog follows once the share result earns
        // the packet.
        waitFor("the red packet", () -> ShadowDialog.getLatestDialog() instanceof ShareRedPacketDialog);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("[恭喜您分享成功！0.1元红包已发放，请在您的“个人中心”红包管理中查看。]"));
        assertEquals(packets + 1, list("redRecords").size());
        ShadowDialog.getLatestDialog().dismiss();

        // Collect from the same dialog.
        pastClickGuard();
        click(news, R.id.iv_share);
        // A second tap shows the same dialog instance again, not a new one.
        waitFor("the share dialog again", () -> ShadowDialog.getLatestDialog() == dialog && dialog.isShowing());
        click(dialog.findViewById(R.id.ll_collect_dialog));
        waitFor("the collect", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The newest collect entry must belong to the signed-in user and the shared news.
        JsonObject collect = list("collects").get(list("collects").size() - 1).getAsJsonObject();
        assertEquals("10001", collect.get("uid").getAsString());
        assertEquals("1001", collect.get("themeid").getAsString());
    }

    @Test
    public void videoWeChatButtonSharesTheVideoAndToastsTheResult() throws Exception {
        // The video detail is opened without signing in.
        Activity video = show(Robolectric.buildActivity(VideoDetailActivity.class, new Intent().putExtra("videoId", "2001"))).get();
        waitFor("the video", () -> texts(video).contains("一分钟看懂城市新地标"));
        click(video, R.id.iv_weixin);
        ShareAction shared = ShareAction.lastSharedForTest();
        assertEquals("一分钟看懂城市新地标", shared.getMedia().getTitle());
        // Unlike the news link, the video link does not use server.url(); it carries the id and
        // type=video.
        assertEquals("http://share.example/video.html?id=2001&type=video", shared.getMedia().toUrl());
        // The toast names the platform and reports success.
        waitFor("the result toast", () -> "WEIXIN 分享成功啦".equals(ShadowToast.getTextOfLatestToast()));
    }
}
