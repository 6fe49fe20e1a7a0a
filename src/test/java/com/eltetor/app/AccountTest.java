/*
 * Drives the account screens of a signed-in user through Robolectric and checks each change both
 * on screen and in the server's stored user record. The first test walks from the main screen
 * through name, signature, sex, birthday, region, avatar and phone binding. Each step waits for
 * its request to finish before reading the record back. The second test opens the field screen
 * directly, for its refusals and for the background upload. Steps share state, so a later step
 * assumes the earlier ones succeeded.
 */
package com.eltetor.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.eltetor.app.entity.UserData;
import com.eltetor.app.mvp.ui.activity.AccountBindingSettingActivity;
import com.eltetor.app.mvp.ui.activity.NewAccountActivity;
import com.eltetor.app.mvp.ui.activity.NewMainActivity;
import com.eltetor.app.mvp.ui.activity.PersonageHomePageActivity;
import com.eltetor.app.mvp.ui.activity.SettingSignatureActivity;
import com.eltetor.app.mvp.ui.activity.UnBindPhoneActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import static com.eltetor.app.LoginTest.click;
import static com.eltetor.app.LoginTest.code;
import static com.eltetor.app.LoginTest.serverUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The account screen's fields, the avatar upload and the phone binding of a signed-in user. */
public class AccountTest extends AppTestCase {

    /**
     * Reads the stored record of user 10003 afresh on every call, so it reflects the latest
     * request; a missing key gives null rather than throwing.
     */
    private static String field(String key) {
        JsonObject u = serverUser("10003");
        return u.has(key) ? u.get(key).getAsString() : null;
    }

    /** Taps the row that holds the view. */
    private static void row(Activity activity, int id) {
        // The click goes to the view's direct parent, so this helper works only where the id sits
        // directly inside its row.
        click((View) activity.findViewById(id).getParent());
    }

    private static Button dialogButton(int id) {
        // Looks only at the newest dialog, so that dialog must have been opened by the tap just
        // before.
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** Confirms the latest picker dialog with what its wheels show. */
    private static void confirmPicker() {
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        // Relies on the picker's layout: the confirming control is the third child of the first
        // child of the content root. A change in that layout breaks every picker step.
        click(((ViewGroup) root.getChildAt(0)).getChildAt(2));
    }

    @Test
    public void profileFieldsAvatarAndPhoneAreSaved() throws Exception {
        // setup() takes the main screen through create, start and resume, and the idle lets its
        // first work settle before signing in.
        ActivityController<NewMainActivity> main = Robolectric.buildActivity(NewMainActivity.class).setup();
        idle(300);
        // field reads user 10003, so this test relies on index 2 of the server's users being that
        // user.
        signIn(2);
        // The avatar upload later in the test uses this token, so the test waits for UserData to
        // hold it before going on.
        waitFor("the upload token", () -> UserData.getInstance().getToken() != null);
        click(main.get().findViewById(R.id.ll_account));
        // follow opens the screen the tap started, because Robolectric records starts without
        // showing the new screens.
        NewAccountActivity account = (NewAccountActivity) follow(main.get());
        // texts wraps each text in brackets, so this checks a whole text view rather than part of
        // one.
        assertTrue(texts(account).contains("[摄影爱好者]"));

        // name: empty refused, new one saved
        row(account, R.id.tv_user_name_account);
        Activity name = follow(account);
        EditText nameField = name.findViewById(R.id.et_user_name);
        // An empty name must be refused before any request is made, as the toast read right after
        // the click shows.
        nameField.setText("");
        click(name.findViewById(R.id.toolbar_right_text));
        assertEquals("不能是空", ShadowToast.getTextOfLatestToast());
        nameField.setText("老摄影");
        click(name.findViewById(R.id.toolbar_right_text));
        // The screen finishes only after a successful save, so isFinishing marks that the answer
        // has arrived.
        waitFor("the name to be saved", name::isFinishing);
        assertEquals("昵称修改成功", ShadowToast.getTextOfLatestToast());
        // The server record is read back to prove that the change reached the server, not just the
        // screen.
        assertEquals("老摄影", field("cname"));

        // signature
        row(account, R.id.tv_user_name_signature);
        // The signature row opens a form with the same et_user_name field but a different save
        // button.
        Activity signature = follow(account);
        ((EditText) signature.findViewById(R.id.et_user_name)).setText("光影之间");
        click(signature.findViewById(R.id.right_tv));
        waitFor("the signature to be saved", signature::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("光影之间", field("personalized"));

        // sex, birthday, region
        row(account, R.id.gender_tv_set);
        // Choosing the album button of the sex dialog must store "1" in the record; the account
        // screen checks below then expect the matching text.
        click(dialogButton(R.id.btn_album_dialog));
        waitFor("the sex to be saved", () -> "1".equals(field("sex")));
        row(account, R.id.birthday_tv);
        // Confirming without moving the wheels saves their starting values; the birthday wheels
        // start on today's date.
        confirmPicker();
        // This format matches how the record stores the birthday, using the JVM's default time
        // zone.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        waitFor("the birthday to be saved", () -> today.equals(field("birthday")));
        row(account, R.id.region_tv);
        confirmPicker();
        // The region values are whatever the wheels showed, so the test waits only for them to be
        // present.
        waitFor("the region to be saved", () -> field("province") != null);
        // Rebuilds the single account-screen text in which province, city and district are joined
        // by single spaces.
        String region = field("province") + " " + field("city") + " " + field("district");
        idle(200);
        for (String shown : new String[]{"[女]", "[" + today + "]", "[" + region + "]", "[光影之间]"}) {
            // Passing texts(account) as the message prints everything shown when one value is
            // missing.
            assertTrue(texts(account), texts(account).contains(shown));
        }

        // avatar: the picked file goes to the Qiniu upload (the stub server, through the http proxy setting)
        File picture = new File(account.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Only a small file under a .png name is needed; the picker result hands its path to
            // the app.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        // Keeps only the port: for a url ending in ":40123/" this gives "40123".
        String port = server.url().replaceAll(".*:(\\d+)/", "$1");
        // The JVM's default proxy settings send plain HTTP requests to the server, so the upload
        // reaches it whatever host the app targets.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        try {
            row(account, R.id.iv_head_account);
            click(dialogButton(R.id.btn_album_dialog));
            // The album button started the picker for a result; its intent is taken so the reply
            // can be matched to it.
            Intent pick = Shadows.shadowOf(account).getNextStartedActivityForResult().intent;
            LocalMedia media = new LocalMedia();
            media.setPath(picture.getPath());
            // Delivers the picker's answer as if a file had been chosen: RESULT_OK with a one-item
            // media list that points at the written file.
            Shadows.shadowOf(account).receiveResult(pick, Activity.RESULT_OK,
                    PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
            // The stored head must end in .png and no longer contain u10003, which tells the
            // uploaded file apart from the earlier one.
            waitFor("the new avatar on the server", () -> field("head").endsWith(".png") && !field("head").contains("u10003"));
        } finally {
            // The proxy is cleared in finally, so no later request, in this test or in others,
            // goes through it.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
        idle(200);
        // The upload reports through a dialog, so its text is read from the newest dialog's
        // window.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("[上传成功]"));
        // The app's cached user must carry the same head as the server record.
        assertEquals(field("head"), UserData.getInstance().getUser().getHead());
        // Dismissed so that the next dialog lookup does not find this one.
        ShadowDialog.getLatestDialog().dismiss();

        // phone: bind with a code, then change it with another
        row(account, R.id.tv_phone_num_account);
        // The phone row opens the binding list, whose texts include the QQ entry.
        AccountBindingSettingActivity binding = (AccountBindingSettingActivity) follow(account);
        assertTrue(texts(binding).contains("[QQ] [拍拍]"));
        bindOrChange(binding, "13922223333", "绑定手机号成功");
        // Opened anew so its rows are built from the number just bound; the check below finds the
        // number next to its label.
        binding = open(AccountBindingSettingActivity.class, null);
        assertTrue(texts(binding).contains("[手机号] [13922223333]"));
        // The second pass through the same flow is a change rather than a bind, which the expected
        // toast tells apart.
        bindOrChange(binding, "13922224444", "修改手机号成功");

        // the change screen: same number and a 5-digit code are refused
        Intent intent = new Intent().putExtra("phoneNum", "13922224444");
        // Opened directly, with the current number in "phoneNum", the extra the screen compares
        // the entered number against.
        UnBindPhoneActivity unbind = open(UnBindPhoneActivity.class, intent);
        EditText phone = unbind.findViewById(R.id.tv_phone_unbind);
        EditText code = unbind.findViewById(R.id.et_code_unbind);
        phone.setText("13922224444");
        click(unbind.findViewById(R.id.tv_get_code_unbind));
        // Asking for a code for the current number is refused before any code is sent.
        assertEquals("不能与之前号码一致", ShadowToast.getTextOfLatestToast());
        phone.setText("13922225555");
        click(unbind.findViewById(R.id.tv_get_code_unbind));
        // code returns null until the server has issued a code for the number.
        waitFor("a code for the new number", () -> code("13922225555") != null);
        // Dropping the first digit leaves five: "123456" becomes "23456", which the screen must
        // refuse before submitting.
        code.setText(code("13922225555").substring(1));
        click(unbind.findViewById(R.id.tv_unbind));
        assertEquals("验证码必须是6位纯数字", ShadowToast.getTextOfLatestToast());
        code.setText(code("13922225555"));
        click(unbind.findViewById(R.id.tv_unbind));
        // Closing marks a successful change; both the server record and UserData's user must then
        // hold the new number.
        waitFor("the change screen to close", unbind::isFinishing);
        assertEquals("修改手机号成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13922225555", field("phone"));
        assertEquals("13922225555", UserData.getInstance().getUser().getPhone());
    }

    /** Taps the phone row, enters the number, asks for a code, enters it and submits. */
    private void bindOrChange(AccountBindingSettingActivity binding, String number, String message) throws Exception {
        // The binding list is a RecyclerView, and position 0 is the phone entry.
        RecyclerView list = binding.findViewById(R.id.recycleView);
        // Gives the list time to lay out, because findViewHolderForAdapterPosition returns null
        // for items not yet bound.
        idle(100);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        // Two screens follow: the first takes the number, and the second sends and checks the
        // code.
        Activity first = follow(binding);
        ((EditText) first.findViewById(R.id.tv_phone)).setText(number);
        click(first.findViewById(R.id.tv_next));
        Activity next = follow(first);
        click(next.findViewById(R.id.tv_send));
        // The code is read from the server, so the test enters exactly what was issued.
        waitFor("a code for " + number, () -> code(number) != null);
        ((EditText) next.findViewById(R.id.tv_code)).setText(code(number));
        click(next.findViewById(R.id.tv_next));
        // Waits on the second screen, whose closing marks the server's answer.
        waitFor("the phone step to close", next::isFinishing);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertEquals(number, field("phone"));
    }

    @Test
    public void fieldScreenRefusesUnchosenValuesAndUploadsTheBackground() throws Exception {
        // Signs in the user at index 0, whose record is read back as 10001.
        signIn(0);
        // Each pair holds a mode extra of the field screen and the toast expected when saving with
        // nothing chosen.
        String[][] modes = {{SettingSignatureActivity.GENDER, "请选择性别"}, {SettingSignatureActivity.BIRTHDAY, "请选择生日"},
                {SettingSignatureActivity.REGION, "请选择地区"}};
        for (String[] mode : modes) {
            SettingSignatureActivity screen = open(SettingSignatureActivity.class, new Intent().putExtra("Identification", mode[0]));
            // Each mode opens a choice dialog at start; dismissing it leaves the value unchosen.
            ShadowDialog.getLatestDialog().dismiss();
            // Saving with no value chosen must be refused with the mode's toast.
            click(screen.findViewById(R.id.right_tv));
            assertEquals(mode[1], ShadowToast.getTextOfLatestToast());
        }
        SettingSignatureActivity gender = open(SettingSignatureActivity.class, new Intent().putExtra("Identification", SettingSignatureActivity.GENDER));
        // The take-photo button of the gender dialog picks the value that the record stores as 1.
        click(dialogButton(R.id.btn_take_photo));
        click(gender.findViewById(R.id.right_tv));
        waitFor("the sex to be saved", gender::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, (int) serverUser("10001").get("sex").getAsInt());

        // the background, from the skin button of one's own home page
        Activity home = open(PersonageHomePageActivity.class, new Intent().putExtra("userid", "10001"));
        // On one's own home page, the toolbar's right image starts the field screen for the
        // background.
        click(home.findViewById(R.id.toolbar_right_image));
        SettingSignatureActivity background = (SettingSignatureActivity) follow(home);
        // Saving before any picture is chosen is refused.
        click(background.findViewById(R.id.right_tv));
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        // The album button starts the picker for a result, which is answered below with the
        // written file.
        click(dialogButton(R.id.btn_album_dialog));
        File picture = new File(background.getCacheDir(), "bg.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 4, 5, 6});
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        // Delivers RESULT_OK with a single media item for the written file, as the picker would.
        Shadows.shadowOf(background).receiveResult(Shadows.shadowOf(background).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        click(background.findViewById(R.id.right_tv));
        waitFor("the background to be saved", background::isFinishing);
        // Read after the screen closes, by which time both the upload and the save have finished.
        String bg = serverUser("10001").get("bgimg").getAsString();
        assertEquals(UserData.getInstance().getUser().getBackground(), bg);
        // No proxy is set here; the stored url must lie under the server's own files/ path.
        assertTrue(bg, bg.startsWith(server.url() + "files/"));
    }
}
