/*
 * Covers the settings screen reached from the my tab: the cache size and clearing it, the version
 * label, the two web pages and signing out. Each action is checked by its effect, such as a file
 * on disk, a view's visibility, the login state in UserData or the activity started. The web page
 * checks drive the page's WebViewClient callbacks by hand, because no real loading happens.
 */
package com.eltetor.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.eltetor.app.entity.UserData;
import com.eltetor.app.mvp.ui.activity.LoadWebViewActivity;
import com.eltetor.app.mvp.ui.activity.LoginActivity;
import com.eltetor.app.mvp.ui.activity.NewMainActivity;
import com.eltetor.app.mvp.ui.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static com.eltetor.app.LoginTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/** Settings from the my tab: cache size and clearing, version, the web pages, sign-out. */
public class SettingsTest extends AppTestCase {

    /**
     * Opens the page behind a settings row and delivers window focus by hand. It then checks the
     * toolbar title and the URL last loaded into the WebView, and returns the page for further
     * checks.
     */
    private static LoadWebViewActivity page(Activity settings, int row, String title, String url) throws Exception {
        click(settings.findViewById(row));
        LoadWebViewActivity page = (LoadWebViewActivity) follow(settings);
        page.onWindowFocusChanged(true);
        assertEquals(title, ((TextView) page.findViewById(R.id.toolbar_title)).getText().toString());
        WebView web = page.findViewById(R.id.webView);
        assertEquals(url, Shadows.shadowOf(web).getLastLoadedUrl());
        return page;
    }

    @Test
    public void cacheVersionPagesAndSignOut() throws Exception {
        ActivityController<NewMainActivity> main = Robolectric.buildActivity(NewMainActivity.class).setup();
        // Signing in after setup and then resuming makes the my tab show the signed-in state,
        // including the sign-out row checked later.
        signIn(0);
        main.pause().resume();
        idle(300);
        // An 8 KB file in the cache directory makes the cache size non-zero. The label is shown
        // with two decimals in KB or MB.
        File junk = new File(main.get().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[8 * 1024]);
        }
        click(main.get().findViewById(R.id.rl_setting));
        SettingActivity settings = (SettingActivity) follow(main.get());
        TextView cache = settings.findViewById(R.id.tv_clean_setting);
        assertTrue(cache.getText().toString(), cache.getText().toString().matches("\\d+\\.\\d\\dKB|\\d+\\.\\d\\dMB"));
        assertEquals(BuildConfig.VERSION_NAME, ((TextView) settings.findViewById(R.id.tv_version_setting)).getText().toString());

        // clearing asks first; cancel keeps the cache, confirm empties it
        click(settings.findViewById(R.id.rl_clean_setting));
        // Cancelling the confirm dialog leaves the file in place.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消"));
        assertTrue(junk.exists());
        click(settings.findViewById(R.id.rl_clean_setting));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("[确定要清除缓存吗]"));
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertFalse(junk.exists());
        // Confirming deletes the cache and the label becomes 0k.
        assertEquals("0k", cache.getText().toString());

        // the about page: a failed load shows the retry panel, retry loads again, a finished load shows the page
        LoadWebViewActivity about = page(settings, R.id.rl_about_setting, "用户协议", "http://test-site.example/agreement.html");
        WebView web = about.findViewById(R.id.webView);
        View loading = about.findViewById(R.id.loading_layout);
        WebViewClient client = Shadows.shadowOf(web).getWebViewClient();
        // An error followed by a finished load keeps the loading layout and the failure tips
        // visible, so the error wins over the finish.
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "offline", "http://test-site.example/agreement.html");
        client.onPageFinished(web, "http://test-site.example/agreement.html");
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(View.VISIBLE, about.findViewById(R.id.tips_loading_failed).getVisibility());
        click(about.findViewById(R.id.tv_reload));
        // A retry installs a new WebViewClient and loads the same URL again, so the stale client
        // is replaced before the next callback.
        assertNotSame("the retry loads the page again", client, Shadows.shadowOf(web).getWebViewClient());
        assertEquals("http://test-site.example/agreement.html", Shadows.shadowOf(web).getLastLoadedUrl());
        client = Shadows.shadowOf(web).getWebViewClient();
        // A finish with no error hides the loading layout and shows the WebView.
        client.onPageFinished(web, "http://test-site.example/agreement.html");
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());
        page(settings, R.id.rl_statement_setting, "免责声明", "http://h5-site.example/app/agreement.html");

        // sign-out: the login screen opens and the my tab is signed out
        assertEquals(View.VISIBLE, settings.findViewById(R.id.rl_switch_account_setting).getVisibility());
        // Signing out finishes settings, clears the login and starts LoginActivity.
        click(settings.findViewById(R.id.rl_switch_account_setting));
        assertTrue(settings.isFinishing());
        assertFalse(UserData.getInstance().isLogin());
        assertEquals(LoginActivity.class.getName(), Shadows.shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // On resume the my tab shows the signed-out header. A settings screen opened afterwards
        // has no sign-out row.
        main.pause().resume();
        assertTrue(texts(main.get()).contains("[登录/注册] [点击查看或编辑个人信息]"));
        // signed out, the settings have no sign-out row
        assertEquals(View.GONE, open(SettingActivity.class, new Intent()).findViewById(R.id.rl_switch_account_setting).getVisibility());
    }
}
