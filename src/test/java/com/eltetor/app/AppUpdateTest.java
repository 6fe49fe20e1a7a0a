package com.eltetor.app;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.CheckBox;

import com.eltetor.app.entity.AppVersionInfo;
import com.eltetor.app.mvp.ui.activity.GoOrderDetailsActivity;
import com.eltetor.app.mvp.ui.activity.NewMainActivity;
import com.eltetor.app.utils.FileUtils;
import com.eltetor.app.utils.UpdataApk;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The update check against the server, the download, the update dialog and the install. */
public class AppUpdateTest extends AppTestCase {

    private static JsonObject version;

    @BeforeClass
    public static void keepOfferedVersion() {
        synchronized (server) {
            version = server.store().getAsJsonObject("version").deepCopy();
        }
    }

    /** A user who has granted storage earlier; the server offers 1.7.4. */
    @Before
    public void storageAndNewerVersion() throws Exception {
        // FileProvider keeps the storage folders it read for the whole process; each test has its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        synchronized (server) {
            server.store().add("version", version.deepCopy());
        }
    }

    private static JsonObject offered() {
        synchronized (server) {
            return server.store().getAsJsonObject("version");
        }
    }

    private static File apk() {
        return new File(Environment.getExternalStorageDirectory(), "TTZX/ttzx_1.7.4.apk");
    }

    /** The APK as the installer is given it: through the app's FileProvider. */
    private static Uri apkLink() {
        return Uri.parse("content://com.eltetor.app.fileprovider/external/TTZX/ttzx_1.7.4.apk");
    }

    private static AppVersionInfo saved() {
        return FileUtils.fileToBean(RuntimeEnvironment.getApplication(), AppVersionInfo.class, UpdataApk.NAME_VERSIONINFO);
    }

    /** The update dialog shown last, if it is showing. */
    private static Dialog updateDialog() {
        Dialog found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(R.id.updata_top_layout) != null) {
                found = d;
            }
        }
        return found != null && found.isShowing() ? found : null;
    }

    private static Dialog waitForDialog(Dialog before) {
        waitFor("the update dialog", () -> updateDialog() != null && updateDialog() != before);
        return updateDialog();
    }

    private static byte[] serverFile(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void newerVersionIsDownloadedOfferedAndInstalled() throws Exception {
        // An earlier download, cut short, left a large piece of the APK: it is downloaded again.
        apk().getParentFile().mkdirs();
        Files.write(apk().toPath(), new byte[10_000_001]);
        Activity main = open(NewMainActivity.class, new Intent());
        Dialog dialog = waitForDialog(null);

        assertArrayEquals(serverFile(offered().get("downurl").getAsString()), Files.readAllBytes(apk().toPath()));
        assertEquals("1.7.4", saved().getAndroid_app_version());
        assertEquals(apk().getAbsolutePath(), saved().getApkUrl());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.cancel).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.cb).getVisibility());

        Shadows.shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
        dialog.findViewById(R.id.confirm).performClick();
        assertFalse(dialog.isShowing());
        Intent install = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(apkLink(), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void installPermissionDoNotRemindAndNoNewerVersion() throws Exception {
        Activity main = open(NewMainActivity.class, new Intent());
        Dialog dialog = waitForDialog(null);

        // Without leave to install apps the user is sent to that setting.
        Shadows.shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(false);
        dialog.findViewById(R.id.confirm).performClick();
        assertEquals("请允许应用安装", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Shadows.shadowOf(main).getNextStartedActivity().getAction());

        // The next check offers the same version again; "do not remind me" stops that.
        new UpdataApk(main);
        dialog = waitForDialog(dialog);
        ((CheckBox) dialog.findViewById(R.id.cb)).setChecked(true);
        dialog.findViewById(R.id.cancel).performClick();
        assertTrue(saved().isCheck());
        new UpdataApk(main);
        idle(1500);
        assertNull(updateDialog());
        // The pay screens' events (here the order result's 113) are no update.
        open(GoOrderDetailsActivity.class, new Intent());
        idle(1500);
        assertNull(updateDialog());

        // Once the installed version is the newest, the stored APK and version info go.
        synchronized (server) {
            offered().addProperty("versionCode", main.getPackageManager().getPackageInfo(main.getPackageName(), 0).versionCode);
        }
        new UpdataApk(main);
        waitFor("the stored APK and version info to go", () -> !apk().exists() && saved() == null);
    }

    @Test
    public void compulsoryVersionCannotBeDeclined() {
        synchronized (server) {
            offered().addProperty("compel", true);
        }
        ActivityController<NewMainActivity> controller = Robolectric.buildActivity(NewMainActivity.class).setup();
        Dialog dialog = waitForDialog(null);
        assertEquals(View.GONE, dialog.findViewById(R.id.cancel).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.cb).getVisibility());
        Shadows.shadowOf(controller.get().getPackageManager()).setCanRequestPackageInstalls(true);
        dialog.findViewById(R.id.confirm).performClick();
        assertEquals(apkLink(), Shadows.shadowOf(controller.get()).getNextStartedActivity().getData());

        // Back from the installer without installing, the dialog comes again.
        controller.pause().resume();
        assertTrue(updateDialog() != null && updateDialog() != dialog);
    }

    /**
     * AdvertisementService's own check (nothing in the app calls it now): it keeps only an APK signed
     * like the app, and then the main screen's dialog shows.
     */
    @Test
    public void serviceCheckKeepsOnlyASignedApkAndClearsWhenUpToDate() throws Exception {
        open(NewMainActivity.class, new Intent());
        waitForDialog(null).findViewById(R.id.cancel).performClick();
        AdvertisementService service = Robolectric.buildService(AdvertisementService.class).create().get();
        File stored = new File(Environment.getExternalStorageDirectory(), "TTZX/tiantianzaixian.apk");

        // The server's file is not an APK of this app signed like it, so it is deleted and no
        // dialog is asked for.
        service.getAppVersionInfo("android", 64);
        idle(1500);
        assertFalse(stored.exists());
        assertNull(updateDialog());

        // Signed like the app: the version info is saved and the dialog shows.
        Signature[] signatures = {new Signature("0a0b0c")};
        ShadowPackageManager packages = Shadows.shadowOf(service.getPackageManager());
        packages.getInternalMutablePackageInfo(service.getPackageName()).signatures = signatures;
        PackageInfo archive = new PackageInfo();
        archive.packageName = service.getPackageName();
        archive.signatures = signatures;
        packages.setPackageArchiveInfo(stored.getAbsolutePath(), archive);
        service.getAppVersionInfo("android", 64);
        waitForDialog(null);
        assertEquals(stored.getAbsolutePath(), saved().getApkUrl());

        // Up to date: the stored APK and the version info are removed.
        service.getAppVersionInfo("android", 65);
        waitFor("the stored APK and version info to go", () -> !stored.exists() && saved() == null);
    }
}
