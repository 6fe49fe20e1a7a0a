/*
 * Drives sign-in from the my tab's head image through LoginActivity, then renames the user in
 * ChangeCnameActivity. It reads the SMS code and the saved user straight from the shared server
 * store, always under its lock. Each rejected input is checked through the latest toast. The
 * repeat-tap guard is cleared on every tap, so the test needs no one-second waits.
 */
package com.eltetor.app;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.eltetor.app.entity.UserData;
import com.eltetor.app.mvp.ui.activity.ChangeCnameActivity;
import com.eltetor.app.mvp.ui.activity.LoginActivity;
import com.eltetor.app.mvp.ui.activity.NewMainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Sign in with a phone number and an SMS code from the my tab, then set the nickname. */
public class LoginTest extends AppTestCase {

    /** Taps a view; the app's repeat-tap guard (one second per view) is cleared first. */
    static void click(View view) {
        // Clearing the tag under key -1 before each tap is what lets the same button be tapped
        // again at once in this test.
        view.setTag(-1, null);
        view.performClick();
        idle(100);
    }

    /**
     * Returns null until the server has recorded a code for this phone, so it can serve directly
     * as a waitFor condition.
     */
    static String code(String phone) {
        synchronized (server) {
            JsonObject sms = server.store().getAsJsonObject("sms");
            return sms.has(phone) ? sms.get(phone).getAsString() : null;
        }
    }

    /** The server's record of a user. */
    static JsonObject serverUser(String id) {
        synchronized (server) {
            for (com.google.gson.JsonElement u : server.store().getAsJsonArray("users")) {
                if (id.equals(u.getAsJsonObject().get("id").getAsString())) {
                    // A deep copy is returned so the caller can read it after the lock is released
                    // without seeing later changes.
                    return u.getAsJsonObject().deepCopy();
                }
            }
        }
        // Reached only when no stored user has this id.
        throw new AssertionError("no user " + id);
    }

    @Test
    public void phoneCodeSignsInAndNicknameIsSaved() throws Exception {
        ActivityController<NewMainActivity> main = Robolectric.buildActivity(NewMainActivity.class).setup();
        idle(300);
        // The my tab shows this signed-out header before any login.
        assertTrue(texts(main.get()).contains("[登录/注册] [点击查看或编辑个人信息]"));
        click(main.get().findViewById(R.id.iv_head));
        Activity login = follow(main.get());
        assertTrue(login instanceof LoginActivity);

        CheckBox agree = login.findViewById(R.id.checkBox);
        click(login.findViewById(R.id.btn_weixin_login));
        assertEquals("请同意用户协议", ShadowToast.getTextOfLatestToast());
        agree.setChecked(true);
        click(login.findViewById(R.id.btn_weixin_login));
        // With the agreement checked, WeChat login goes on to authorisation, which ends cancelled
        // here.
        assertEquals("WEIXIN授权取消", ShadowToast.getTextOfLatestToast());
        agree.setChecked(false);
        ((EditText) login.findViewById(R.id.et_phone)).setText("1391111");
        click(login.findViewById(R.id.tv_get_code_login));
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());

        String phone = "13911112222";
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        click(login.findViewById(R.id.tv_get_code_login));
        waitFor("the server to send a code", () -> code(phone) != null);
        EditText code = login.findViewById(R.id.et_code_login);
        View submit = login.findViewById(R.id.btn_login);

        click(submit);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // This always picks a code that differs from the one sent: if the server sent 000000 it
        // types 111111, otherwise 000000.
        code.setText("000000".equals(code(phone)) ? "111111" : "000000");
        click(submit);
        // The agreement is checked on submit as well, after the code check.
        assertEquals("请同意用户协议", ShadowToast.getTextOfLatestToast());
        agree.setChecked(true);
        click(submit);
        // A rejected code changes nothing visible to wait for, so a fixed idle lets the request
        // finish before the asserts.
        idle(1000);
        assertFalse("a wrong code signs in", UserData.getInstance().isLogin());
        assertFalse(login.isFinishing());

        code.setText(code(phone));
        click(submit);
        waitFor("the login screen to close", login::isFinishing);
        // The server gives the new user a default nickname, which is read here and checked on the
        // my tab.
        String name = UserData.getInstance().getUser().getCname();
        assertEquals(phone, UserData.getInstance().getUser().getPhone());
        // Pausing and resuming makes the my tab redraw from the signed-in user.
        main.pause().resume();
        assertTrue(texts(main.get()).contains("[" + name + "] [这个人很懒,什么都没有写]"));

        ChangeCnameActivity cname = open(ChangeCnameActivity.class, null);
        EditText field = cname.findViewById(R.id.et_cname);
        assertEquals(name, field.getText().toString());
        // A nickname of blanks only counts as empty.
        field.setText("  ");
        click(cname.findViewById(R.id.tv_next));
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        field.setText("新来的");
        ((CheckBox) cname.findViewById(R.id.checkBox)).setChecked(true);
        click(cname.findViewById(R.id.tv_next));
        waitFor("the nickname screen to close", cname::isFinishing);
        // Checks the server's record, not just the local user, so the rename really reached the
        // server.
        assertEquals("新来的", serverUser(UserData.getInstance().getUserId()).get("cname").getAsString());
        // The my tab redraws the new nickname only after it is resumed again.
        main.pause().resume();
        assertTrue(texts(main.get()).contains("[新来的]"));
    }
}
