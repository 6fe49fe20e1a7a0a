/*
 * Checks the signed-in user's reading history screen against read records placed straight into the
 * test server's store. store replaces the whole reads array, and reads counts what is left for one
 * user so deletions can be confirmed on the server side. Record times come from day(), relative to
 * today, so the today and yesterday headers match on whatever date the tests run. Lists are
 * compared as the bracketed text sequence texts() builds, headers and footer included.
 */
package com.eltetor.app;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.eltetor.app.mvp.ui.activity.ReadRecordActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The signed-in user's reading history by day, edit, delete and clear. */
public class ReadRecordTest extends AppTestCase {

    /**
     * back is a count of whole days before now at 86400000 ms each; day(0) is today and day(1)
     * yesterday, in yyyy-MM-dd form.
     */
    private static String day(int back) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - back * 86400000L));
    }

    private static int reads(String uid) {
        // The lock is held because the server's store is also changed while it answers the app.
        synchronized (server) {
            int n = 0;
            for (int i = 0; i < server.store().getAsJsonArray("reads").size(); i++) {
                if (uid.equals(server.store().getAsJsonArray("reads").get(i).getAsJsonObject().get("uid").getAsString())) n++;
            }
            return n;
        }
    }

    /** Puts the user's read records (id, news id, time) into the server, replacing all others. */
    private static void store(String uid, String[][] rows) throws Exception {
        JsonArray reads = new JsonArray();
        for (String[] r : rows) {
            JsonObject o = new JsonObject();
            o.addProperty("id", r[0]);
            o.addProperty("uid", uid);
            o.addProperty("newid", r[1]);
            o.addProperty("title", newsTitle(r[1]));
            o.addProperty("createtime", r[2]);
            reads.add(o);
        }
        synchronized (server) {
            // add replaces any existing reads property, so records of every other user are dropped
            // too.
            server.store().add("reads", reads);
        }
    }

    @Test
    public void listsByDayDeletesAndClears() throws Exception {
        String uid = signIn(1).getUserId();
        // Two records today, with 701 at 09:00 later than 702 at 08:00, and one yesterday; the
        // list shows newest first.
        store(uid, new String[][]{{"701", "1001", day(0) + " 09:00:00"}, {"702", "1002", day(0) + " 08:00:00"}, {"703", "1003", day(1) + " 20:00:00"}});
        String t1 = newsTitle("1001"), t2 = newsTitle("1002"), t3 = newsTitle("1003");
        ReadRecordActivity activity = open(ReadRecordActivity.class, new Intent(RuntimeEnvironment.getApplication(), ReadRecordActivity.class));
        RecyclerView list = activity.findViewById(R.id.recycleView);
        waitFor("the records", () -> texts(list).contains(t3));
        assertEquals("[今天] [" + t1 + "] [" + t2 + "] [昨天] [" + t3 + "] [没有更多了] ", texts(list));

        View edit = activity.findViewById(R.id.toolbar_right_text);
        edit.performClick();
        idle(100);
        assertTrue(texts(activity).contains("[完成]"));
        // Day headers belong to the first item of each day, not to items of their own, so adapter
        // position 1 is the second record, t2, the one then deleted.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.read_record_layout).performClick();
        idle(100);
        View remove = activity.findViewById(R.id.read_record_remove);
        // The remove label carries the number of selected records.
        assertTrue(texts(activity), texts(activity).contains("[删除(1)]"));
        remove.performClick();
        // Both the server count and the list must change, so neither a local-only removal nor a
        // stale list passes.
        waitFor("the deletion", () -> reads(uid) == 2 && !texts(list).contains(t2) && texts(list).contains(t3));
        assertEquals("[今天] [" + t1 + "] [昨天] [" + t3 + "] [没有更多了] ", texts(list));

        idle(1100);
        edit.performClick();
        idle(100);
        // Clearing all removes every record of the user; the list then hides, the empty image
        // shows and the edit button is gone.
        activity.findViewById(R.id.read_record_empty).performClick();
        waitFor("the clearing", () -> reads(uid) == 0 && list.getVisibility() != View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_comment_null).getVisibility());
        assertEquals(View.GONE, edit.getVisibility());

        // A fresh screen for a user with no records starts empty, and the edit button then only
        // shows a toast.
        ReadRecordActivity empty = open(ReadRecordActivity.class, new Intent(RuntimeEnvironment.getApplication(), ReadRecordActivity.class));
        assertEquals(View.VISIBLE, empty.findViewById(R.id.iv_comment_null).getVisibility());
        empty.findViewById(R.id.toolbar_right_text).performClick();
        assertEquals("没有可编辑的内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pagesByTenKeepingTheDayGroupAcrossPages() throws Exception {
        String uid = signIn(1).getUserId();
        String[][] rows = new String[12][];
        for (int i = 0; i < 12; i++) {
            // Trace: i = 0 gives id 800, news 1001, today 08:59; i = 10 gives id 810, today 08:49;
            // i = 11 gives id 811, news 1012, yesterday 08:48.
            rows[i] = new String[]{String.valueOf(800 + i), String.valueOf(1001 + i), day(i < 11 ? 0 : 1) + String.format(" 08:%02d:00", 59 - i)};
        }
        store(uid, rows);
        String last = newsTitle("1012");
        ReadRecordActivity activity = open(ReadRecordActivity.class, new Intent(RuntimeEnvironment.getApplication(), ReadRecordActivity.class));
        RecyclerView list = activity.findViewById(R.id.recycleView);
        waitFor("the second page", () -> {
            // Scrolling to the last item on each poll is what asks for the next page.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return texts(list).contains("[没有更多了]") && texts(list).contains(last);
        });
        // Twelve records plus the footer make 13 items, confirming headers take no item of their
        // own.
        assertEquals(13, list.getAdapter().getItemCount());
        assertTrue(texts(list), texts(list).endsWith("[" + newsTitle("1011") + "] [昨天] [" + last + "] [没有更多了] "));
        int headers = 0;
        // Only positions 0 and 11 should show a header: position 10 opens the second page but is
        // still today, so no header is repeated at the page boundary.
        for (int i = 0; i < 12; i++) {
            list.scrollToPosition(i);
            idle(50);
            if (list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_data).getVisibility() == View.VISIBLE) headers++;
        }
        assertEquals("one header for today, one for yesterday", 2, headers);
    }
}
