/*
 * Drives the red packet screens under Robolectric against the test server inherited from
 * FlowTestCase. The server's store is edited directly to seed data and later to change it. Each
 * test seeds user 0 with balance, signs in, opens a screen and waits for what it shows, picking up
 * screens opened by clicks with next. The long test walks one path through totals, withdrawal, ID
 * card upload, payout details and the withdrawal detail, and each step relies on the store state
 * the step before left behind.
 */
package com.eltetor.app;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import com.eltetor.app.mvp.ui.activity.EditWithdrawalsPersonalInfoActivity;
import com.eltetor.app.mvp.ui.activity.RedEnvelopesCampaignActivity;
import com.eltetor.app.mvp.ui.activity.RedPacketManagementActivity;
import com.eltetor.app.mvp.ui.activity.RedPacketWithdrawalsActivity;
import com.eltetor.app.mvp.ui.activity.UploadIdentityCardActivity;
import com.eltetor.app.mvp.ui.activity.WithdrawalsDetailsActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Red packet totals, records, withdrawal, payout details and the ID card upload. */
public class RedPacketTest extends FlowTestCase {

    /** Sets the balance of user 0 and gives it one red packet record; no payout account yet. */
    private static void balance(double amount) {
        // Store edits are made while holding the server's monitor, as every later edit in these
        // tests is. Each call appends another record rather than replacing one. Withdrawals and
        // accounts are emptied, so each test starts with no payout account and no withdrawal.
        synchronized (server) {
            JsonObject u = server.store().getAsJsonArray("users").get(0).getAsJsonObject();
            u.addProperty("redAmount", amount);
            // The total is the balance plus 20, so balance(100) gives 120, the third figure the
            // totals screen is expected to show.
            u.addProperty("allAmount", amount + 20);
            list("redRecords").add(new com.google.gson.Gson().fromJson("{uid:'10001',rtype:'1',title:'阅读新闻红包',amount:0.1,"
                    + "createtime:'2024-05-01 10:00:00',state:0}", JsonObject.class));
            while (list("withdrawals").size() > 0) list("withdrawals").remove(0);
            while (list("accounts").size() > 0) list("accounts").remove(0);
        }
    }

    @Test
    public void totalsRecordsWithdrawalAndPayoutDetails() throws Exception {
        balance(100);
        signIn(0);
        ActivityController<RedPacketManagementActivity> mc = show(Robolectric.buildActivity(RedPacketManagementActivity.class, new Intent()));
        Activity m = mc.get();
        // The expected strings assume texts renders each shown text as "[value] " in view order,
        // so the fields of one row match as a single substring.
        waitFor("the totals and the records", () -> texts(m).contains("[100.0] [0.0] [120.0]") && texts(m).contains("[阅读新闻红包] [2024-05-01 10:00:00] [0.1] [待提现]"));
        // No withdrawal record is shown yet because balance emptied the withdrawals list.
        assertTrue(texts(m).contains("您还没有提现记录"));

        // Withdraw: the payout account has no bank details yet.
        click(m, R.id.red_packet_management_slidingtab_botoom_but);
        // The controller is kept so the withdrawal screen can be paused and resumed later to make
        // it reload.
        ActivityController<Activity> wc = next(m);
        Activity w = wc.get();
        waitFor("the balance", () -> texts(w).contains("[100.0]") && texts(w).contains("[未认证]"));
        click(w, R.id.red_packet_withdrawals_but);
        // With no account in the store, the withdraw button refuses before any amount is looked
        // at.
        assertEquals("请补全银行信息", ShadowToast.getTextOfLatestToast());

        // One side of the ID card alone is refused.
        pastClickGuard();
        // This click comes right after another one, so pastClickGuard runs first; the same pattern
        // precedes each repeated click below.
        click(w, R.id.red_packet_withdrawals_id_send_layout);
        Activity up = next(w).get();
        assertTrue(up instanceof UploadIdentityCardActivity);
        click(up, R.id.upload_identity_zheng);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_album_dialog));
        // The album button of the dialog opened by the front-side tap starts the picker, whose
        // intent is read back so a result can answer it.
        Intent pick = Shadows.shadowOf(up).getNextStartedActivity();
        File photo = File.createTempFile("card", ".png");
        // The test never checks the file content; only its path is handed over.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The picked list is packed the way PictureSelector returns a selection and delivered as
        // the picker's result, as if the user had chosen the file.
        Shadows.shadowOf(up).receiveResult(pick, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        // The upload notice appears in a dialog, so the dialog's window is searched rather than
        // the activity.
        waitFor("the front photo upload", () -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("[上传成功]"));
        click(up, R.id.right_tv);
        // Only the front side was uploaded, so saving is refused.
        assertEquals("需要正反两张照片", ShadowToast.getTextOfLatestToast());
        up.finish();

        // Payout details: the ID number must have 18 characters.
        pastClickGuard();
        click(w, R.id.red_packet_withdrawals_edit_but);
        Activity ed = next(w).get();
        assertTrue(ed instanceof EditWithdrawalsPersonalInfoActivity);
        // Saving with every field empty shows an inline message rather than a toast.
        click(ed, R.id.right_tv);
        assertTrue(texts(ed).contains("[Please fill in every field]"));
        ((EditText) ed.findViewById(R.id.edit_withdrawals_name_et)).setText("张三");
        ((EditText) ed.findViewById(R.id.edit_withdrawals_phone_et)).setText("11010119900307123");
        ((EditText) ed.findViewById(R.id.edit_withdrawals_bank_et)).setText("工商银行北京支行");
        ((EditText) ed.findViewById(R.id.edit_withdrawals_bank_num_et)).setText("6222020200112233445");
        // The ID number is typed into the field whose id says phone. A 17-digit number is refused
        // here, and the 18-digit one typed next is accepted alongside the same 19-digit bank
        // number.
        click(ed, R.id.right_tv);
        assertEquals("身份证号码或银行账户号码位数不对", ShadowToast.getTextOfLatestToast());
        ((EditText) ed.findViewById(R.id.edit_withdrawals_phone_et)).setText("110101199003071234");
        click(ed, R.id.right_tv);
        // A successful save finishes the screen, so isFinishing marks when the server has
        // answered.
        waitFor("the details to be saved", ed::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The account object read back here is the one edited below to mark it verified.
        JsonObject account = list("accounts").get(0).getAsJsonObject();
        assertEquals("张三", account.get("truename").getAsString());
        assertEquals("110101199003071234", account.get("idnum").getAsString());
        assertEquals("6222020200112233445", account.get("bankcard").getAsString());

        // The server verifies the account; back on the withdrawal screen 20 is refused, 60 is held.
        synchronized (server) {
            // Once the screen reloads, an auditis value of 2 is shown as passed.
            account.addProperty("auditis", 2);
        }
        // Pausing and resuming makes the screen fetch the account again. The 19-digit card comes
        // back masked as its first 3 and last 4 digits with 12 stars between.
        wc.pause().resume();
        waitFor("the verified account", () -> texts(w).contains("[已通过]") && texts(w).contains("[* 622************3445]"));
        ((EditText) w.findViewById(R.id.red_packet_withdrawals_red_money_tv)).setText("");
        pastClickGuard();
        click(w, R.id.red_packet_withdrawals_but);
        // An empty amount gets the input prompt and the screen stays open.
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        assertFalse(w.isFinishing());
        ((EditText) w.findViewById(R.id.red_packet_withdrawals_red_money_tv)).setText("20");
        pastClickGuard();
        click(w, R.id.red_packet_withdrawals_but);
        // 20 is below the 50 minimum, and nothing is written to withdrawals.
        assertEquals("提现金额必须大于50元", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list("withdrawals").size());
        ((EditText) w.findViewById(R.id.red_packet_withdrawals_red_money_tv)).setText(".");
        pastClickGuard();
        click(w, R.id.red_packet_withdrawals_but);
        // A lone dot is handled like empty input rather than as a number.
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        ((EditText) w.findViewById(R.id.red_packet_withdrawals_red_money_tv)).setText("60");
        pastClickGuard();
        click(w, R.id.red_packet_withdrawals_but);
        // 60 is above the minimum and within the 100 balance, so the request succeeds, closing
        // this screen and opening its detail.
        waitFor("the withdrawal", w::isFinishing);
        assertEquals(60.0, list("withdrawals").get(0).getAsJsonObject().get("amount").getAsDouble(), 0);

        // Its detail: step 2 of 3 (audited, waiting for payment).
        Activity d = next(w).get();
        assertTrue(d instanceof WithdrawalsDetailsActivity);
        assertEquals("60", ((TextView) d.findViewById(R.id.withdrawals_details_amount_of_cash_tv)).getText().toString());
        assertEquals("工商银行北京支行", ((TextView) d.findViewById(R.id.withdrawals_details_opening_bank_tv)).getText().toString());
        // The status steps are coloured blue when reached and grey when not. A blue pending step
        // with a grey paid step means step 2 of 3.
        int blue = d.getResources().getColor(R.color.color_2f71ff), grey = d.getResources().getColor(R.color.color_dddddd);
        assertEquals(blue, ((TextView) d.findViewById(R.id.withdrawals_details_pending_money_tv)).getCurrentTextColor());
        assertEquals(grey, ((TextView) d.findViewById(R.id.withdrawals_details_made_money_tv)).getCurrentTextColor());

        // Back on the totals screen: the new balance and the withdrawal record.
        mc.pause().resume();
        ((ViewPager) m.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The balance drops to 100 − 60 = 40, and the second page of the pager lists the
        // withdrawal as under review.
        waitFor("the withdrawal record", () -> texts(m).contains("[40.0]") && texts(m).contains("[提现]") && texts(m).contains("[60.0] [审核中]"));
    }

    @Test
    public void belowTheMinimumTheButtonTellsWhatIsMissing() throws Exception {
        // Below the 50 minimum, the shortfall shown is 50 − 30 = 20.
        balance(30);
        signIn(0);
        Activity m = show(Robolectric.buildActivity(RedPacketManagementActivity.class, new Intent())).get();
        waitFor("the totals", () -> texts(m).contains("[30.0]"));
        assertTrue(texts(m).contains("[提现（您还差20.0元才可提现)]"));
        // The button states what is missing but cannot be clicked.
        assertFalse(m.findViewById(R.id.red_packet_management_slidingtab_botoom_but).isClickable());
    }

    @Test
    public void theCampaignPageKeepsItsOwnHostAndSendsOtherLinksToTheBrowser() throws Exception {
        signIn(0);
        // The campaign page itself comes from the test server's host.
        Activity page = open(RedEnvelopesCampaignActivity.class, new Intent().putExtra("burl", server.url() + "files/activity.html"));
        WebView web = page.findViewById(R.id.webView);
        WebViewClient client = Shadows.shadowOf(web).getWebViewClient();
        // A link on that host returns false, so the WebView loads it itself and no activity is
        // started.
        assertFalse(client.shouldOverrideUrlLoading(web, server.url() + "files/rules.html"));
        assertNull(Shadows.shadowOf(page).getNextStartedActivity());
        // A link on any other host returns true and starts an ACTION_VIEW intent carrying exactly
        // that URL.
        assertTrue(client.shouldOverrideUrlLoading(web, "http://elsewhere.example/win.html"));
        Intent browser = Shadows.shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://elsewhere.example/win.html", browser.getDataString());
    }
}
