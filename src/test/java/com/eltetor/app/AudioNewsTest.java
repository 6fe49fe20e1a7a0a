/*
 * Drives the audio player screen together with ProtectService, and the float player over the main
 * screen, in Robolectric. Audio items come from the test data with the stub server's address
 * filled in, and each URL is registered with ShadowMediaPlayer so that playback has a known
 * length: short items end by themselves, long ones keep playing. Progress is read from log
 * messages under the tag "progress", counted by exact text, which is why each test clears
 * ShadowLog before starting the screen. The screen asks for the service and the test starts it by
 * hand with that same intent, since Robolectric does not start services on its own.
 */
package com.eltetor.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltetor.app.entity.AudioDialogBean;
import com.eltetor.app.mvp.service.ProtectService;
import com.eltetor.app.mvp.ui.activity.AudioFrequencyActivity;
import com.eltetor.app.mvp.ui.activity.NewMainActivity;
import com.eltetor.app.utils.suspensionWindow.floatwindow.FloatWindowPermissionChecker;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Audio news in the player screen, its list dialog and the background playing service. */
public class AudioNewsTest extends AppTestCase {

    /** The audio items of the server, each registered with Robolectric's media player with the given length. */
    private static List<JsonObject> audios(int millis) throws Exception {
        // A new list on every call, with each item's URL rewritten and registered, so tests can
        // pick their own length.
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data().getAsJsonArray("audios")) {
            JsonObject a = e.getAsJsonObject();
            // The data file puts {server} where the stub server's address goes; it is filled in
            // before registering, so the registered source equals the URL the app plays.
            a.addProperty("audio", a.get("audio").getAsString().replace("{server}", server.url()));
            // MediaInfo(millis, 0): the media lasts millis and takes no preparation time, so a
            // 2000 ms item ends after about two seconds of looper time.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(a.get("audio").getAsString()), new ShadowMediaPlayer.MediaInfo(millis, 0));
            out.add(a);
        }
        return out;
    }

    /** A tap after the one-second repeat guard of ClickViewUtil. */
    private static void tap(Activity activity, int id) {
        View v = activity.findViewById(id);
        // Clears the view's tag under key -1, which lets consecutive taps through the repeat guard
        // without waiting a second.
        v.setTag(-1, null);
        v.performClick();
        // The 300 ms idle lets work posted by the click run before the caller checks the screen or
        // the toast.
        idle(300);
    }

    private static String shown(Activity activity) {
        return ((TextView) activity.findViewById(R.id.audio_frequency_content)).getText().toString();
    }

    /** The bean a recommend row of type 3 hands over (BaseRecommendNewsView). */
    private static Intent opening(JsonObject audio) {
        // Built by hand from a server item, so the screen opens on an item that is also in the
        // server list; the dialog therefore holds that item twice.
        AudioDialogBean adb = new AudioDialogBean();
        adb.setId(audio.get("id").getAsString());
        adb.setTitle(audio.get("title").getAsString());
        adb.setSource(audio.get("source").getAsString());
        adb.setAudio(audio.get("audio").getAsString());
        adb.setAsize(audio.get("asize").getAsString());
        adb.setAtime(audio.get("time").getAsString());
        // createFlag is in seconds, not milliseconds.
        adb.setCreateFlag(System.currentTimeMillis() / 1000);
        return new Intent().putExtra("adb", adb);
    }

    /** Starts the service the screen asked for, with the screen's own start intent. */
    private static ServiceController<ProtectService> startService(Activity activity) {
        // getNextStartedService consumes the screen's request; the service is then created and
        // onStartCommand is run with flags 0 and start id 1.
        Intent started = Shadows.shadowOf(activity).getNextStartedService();
        assertEquals(ProtectService.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildService(ProtectService.class, started).create().startCommand(0, 1);
    }

    @Test
    public void playsTheListStepByStepThroughTheService() throws Exception {
        // Items of 150 s don't end during the test, so only the previous and next buttons move
        // through the list.
        List<JsonObject> audios = audios(150000);
        JsonObject first = audios.get(0);
        String firstUrl = first.get("audio").getAsString();
        // Cleared before the screen starts so logged() counts only this test's messages.
        ShadowLog.clear();
        ActivityController<AudioFrequencyActivity> controller = Robolectric.buildActivity(AudioFrequencyActivity.class, opening(first)).setup();
        AudioFrequencyActivity activity = controller.get();
        assertEquals(first.get("title").getAsString(), shown(activity));

        // The screen started the service with its listener; the service hands back its controls and
        // the screen then loads the server's list and plays the chosen item.
        ServiceController<ProtectService> service = startService(activity);
        // Exactly once: the first item must have started playing a single time.
        waitFor("playing " + firstUrl, () -> logged("播放中 playUrl = " + firstUrl) == 1);
        assertEquals(1, logged("加载中"));

        // The dialog lists the chosen item followed by the server's three.
        tap(activity, R.id.audio_frequency_bottom);
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.recyclerView);
        // Four rows: the opened item followed by the three server items, so the same item sits at
        // positions 0 and 1.
        assertEquals(4, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        // Gives the list time to lay out its rows so their texts can be read from the dialog's
        // views.
        idle(200);
        String rows = texts(dialog.getWindow().getDecorView());
        for (JsonObject a : audios) {
            assertTrue(rows, rows.contains(a.get("title").getAsString()));
        }
        dialog.dismiss();

        // Previous and next step through the dialog's list (its first two rows are the same item)
        // and stop with a message at either end.
        tap(activity, R.id.audio_frequency_previous_audio);
        assertEquals("已经是第一条了", ShadowToast.getTextOfLatestToast());
        // From the first row, next lands on the second, which is the same item, so the shown title
        // does not change yet.
        tap(activity, R.id.audio_frequency_next_audio);
        assertEquals(first.get("title").getAsString(), shown(activity));
        // Each further next moves one server item on; after the loop the last server item is
        // shown.
        for (int i = 1; i < audios.size(); i++) {
            tap(activity, R.id.audio_frequency_next_audio);
            assertEquals(audios.get(i).get("title").getAsString(), shown(activity));
        }
        String last = audios.get(audios.size() - 1).get("audio").getAsString();
        // Waits until the last item has started playing before pressing next past it.
        waitFor("playing " + last, () -> logged("播放中 playUrl = " + last) > 0);
        tap(activity, R.id.audio_frequency_next_audio);
        assertEquals("已经是最后一条了", ShadowToast.getTextOfLatestToast());
        assertEquals(audios.get(audios.size() - 1).get("title").getAsString(), shown(activity));

        tap(activity, R.id.audio_frequency_previous_audio);
        assertEquals(audios.get(audios.size() - 2).get("title").getAsString(), shown(activity));

        // Both the screen and the service are torn down so the player does not carry into the next
        // test.
        controller.pause().stop().destroy();
        service.destroy();
    }

    @Test
    public void pausesResumesPlaysAPickedItemAndMovesOnWhenItEnds() throws Exception {
        // Items of 2000 ms end quickly so the step to the next item can be watched; only the first
        // is re-registered below.
        List<JsonObject> audios = audios(2000);
        String[] url = new String[audios.size()];
        for (int i = 0; i < url.length; i++) {
            url[i] = audios.get(i).get("audio").getAsString();
        }
        // Registering the same source again replaces the 2 s length with 150 s, so the first item
        // keeps playing through the pause and resume.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url[0]), new ShadowMediaPlayer.MediaInfo(150000, 0));
        ShadowLog.clear();
        ActivityController<AudioFrequencyActivity> controller = Robolectric.buildActivity(AudioFrequencyActivity.class, opening(audios.get(0))).setup();
        AudioFrequencyActivity activity = controller.get();
        ServiceController<ProtectService> service = startService(activity);
        waitFor("playing", () -> logged("播放中 playUrl = " + url[0]) == 1);

        // The play button pauses and resumes the service's player.
        tap(activity, R.id.audio_frequency_start1);
        // Resuming logs loading again, two in total with the start, and then a second playing
        // message for the same URL.
        assertEquals(1, logged("暂停"));
        tap(activity, R.id.audio_frequency_start1);
        assertEquals(2, logged("加载中"));
        waitFor("playing again", () -> logged("播放中 playUrl = " + url[0]) == 2);

        // A row picked in the dialog is shown and played; when it ends the next one follows, and
        // arriving at the last one is reported.
        tap(activity, R.id.audio_frequency_bottom);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        idle(200);
        // Position 2 is audios.get(1), since positions 0 and 1 both hold the opened item.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle(100);
        assertEquals(audios.get(1).get("title").getAsString(), shown(activity));
        // The picked item lasts 2 s; when it ends the screen moves on to audios.get(2), the last
        // item, and its end-of-list toast follows.
        waitFor("the next item after the picked one", () -> shown(activity).equals(audios.get(2).get("title").getAsString()));
        assertTrue(logged("播放中 playUrl = " + url[1]) > 0);
        assertEquals("已经是最后一条了", ShadowToast.getTextOfLatestToast());
        waitFor("playing the last item", () -> logged("播放中 playUrl = " + url[2]) > 0);

        controller.pause().stop().destroy();
        service.destroy();
    }

    @Test
    public void floatPlayerAsksForPermissionOnceThenPlaysTheListOverTheMainScreen() throws Exception {
        List<JsonObject> audios = audios(2000);
        FloatWindowPermissionChecker.mediaPlayerIsAsk = true;
        ShadowSettings.setCanDrawOverlays(false);
        NewMainActivity main = open(NewMainActivity.class, new Intent());
        waitFor("a recommend group", () -> main.findViewById(R.id.iv_news_broadcast) != null);
        // Drains every activity start queued so far, so the next getNextStartedActivity is the one
        // the broadcast tap causes.
        while (Shadows.shadowOf(main).getNextStartedActivity() != null) {
            // the start's own requests (permissions) are not this job's
        }

        // Without the overlay permission the system screen is opened once and nothing is shown.
        main.findViewById(R.id.iv_news_broadcast).performClick();
        idle(300);
        Intent asked = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());
        assertNull(floatWindow(main));
        // A second tap opens nothing more: the overlay setting is asked for only once, and without
        // the permission still no window appears.
        main.findViewById(R.id.iv_news_broadcast).performClick();
        idle(300);
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
        assertNull(floatWindow(main));

        ShadowSettings.setCanDrawOverlays(true);
        main.findViewById(R.id.iv_news_broadcast).performClick();
        waitFor("the float window", () -> floatWindow(main) != null);
        View window = floatWindow(main);
        TextView title = window.findViewById(R.id.text);
        assertEquals(audios.get(0).get("title").getAsString(), title.getText().toString());
        // A finished item moves on to the next one; "next" steps on and wraps to the first.
        waitFor("the second item after the first ends", () -> title.getText().toString().equals(audios.get(1).get("title").getAsString()));
        // With three items, next from the second goes to the third and from the third wraps round
        // to the first.
        window.findViewById(R.id.next_layout).performClick();
        assertEquals(audios.get(2).get("title").getAsString(), title.getText().toString());
        window.findViewById(R.id.next_layout).performClick();
        assertEquals(audios.get(0).get("title").getAsString(), title.getText().toString());

        // Leaving the recommend tab takes the player away; it comes back on every later tap.
        ViewPager pager = main.findViewById(R.id.viewPager);
        // Three rounds: the first only hides the player shown above; the later two show it again
        // from page 0 and then hide it by moving to page 3.
        for (int shown = 1; shown <= 3; shown++) {
            if (shown > 1) {
                pager.setCurrentItem(0);
                idle(300);
                main.findViewById(R.id.iv_news_broadcast).performClick();
                waitFor("the float window again", () -> floatWindow(main) != null);
            }
            pager.setCurrentItem(3);
            idle(300);
            assertNull(floatWindow(main));
        }
    }

    /** The float player's view among the views added to the window manager, or null. */
    private static View floatWindow(Activity activity) {
        // The shadow window manager keeps the views added to it; the float player is recognised by
        // its next_layout view.
        ShadowWindowManagerImpl wm = Shadow.extract(activity.getSystemService(Context.WINDOW_SERVICE));
        for (View v : wm.getViews()) {
            if (v.findViewById(R.id.next_layout) != null) {
                return v;
            }
        }
        return null;
    }

    /** How often the screen's player listener logged the message. */
    private static int logged(String message) {
        // Only exact matches count, so playing messages for other URLs don't add up.
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("progress")) {
            if (item.msg.equals(message)) {
                n++;
            }
        }
        return n;
    }
}
