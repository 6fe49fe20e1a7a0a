/*
 * Exercises the search screen against the test server's data, read through data(), so expected
 * results are computed from that data rather than written out. Helpers read the server's matching
 * titles, read the titles an adapter holds, and type and submit a keyword. The first test reaches
 * search from the video tab and checks per-tab results, paging and the saved history. The second
 * covers a keyword with no results, searching again from the history, and deletion. History is
 * read from the SearchString file through FileUtils, which the tests expect to give null before
 * anything is saved.
 */
package com.eltetor.app;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltetor.app.entity.News;
import com.eltetor.app.entity.SearchVideo;
import com.eltetor.app.mvp.ui.activity.NewMainActivity;
import com.eltetor.app.mvp.ui.activity.SearchActivity;
import com.eltetor.app.mvp.ui.fragment.SearchNewsFragment;
import com.eltetor.app.mvp.ui.fragment.SearchVideoFragment;
import com.eltetor.app.mvp.ui.fragment.VideoFragment;
import com.eltetor.app.utils.FileUtils;
import com.google.gson.JsonElement;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Searching news and videos, paging the results and keeping the search history. */
public class SearchTest extends AppTestCase {

    /** The server's titles of the given type holding the keyword. */
    private static List<String> matching(String type, String keyword) throws Exception {
        // Matches keep the server's order, so index 0 is the first match in the data. The type
        // "news" selects the news array, and any other value selects the videos array.
        List<String> out = new ArrayList<>();
        for (JsonElement e : data().getAsJsonArray("news".equals(type) ? "news" : "videos")) {
            String title = e.getAsJsonObject().get("title").getAsString();
            if (title.contains(keyword)) {
                out.add(title);
            }
        }
        return out;
    }

    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // A tab that has never searched has no adapter, which yields an empty list.
        if (list.getAdapter() != null) {
            for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
                // The news tab holds News items and the video tab holds SearchVideo.News items;
                // any other item type fails the cast.
                out.add(o instanceof News ? ((News) o).getTitle() : ((SearchVideo.News) o).getTitle());
            }
        }
        return out;
    }

    private static void search(EditText box, String keyword) {
        box.setText(keyword);
        // The keyword is submitted through the editor's done action, and the idle gives the
        // request and views time to settle.
        box.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle(300);
    }

    @Test
    public void searchShowsMatchesPerTabPagesKeepsHistoryAndIgnoresAnEmptyKeyword() throws Exception {
        List<String> news = matching("news", "芯片"), videos = matching("video", "芯片");
        // More than ten news matches ensures that a second page exists.
        assertTrue(news.size() > 10 && videos.size() > 0);
        NewMainActivity main = open(NewMainActivity.class, new Intent());
        VideoTest.tapText(main.getWindow().getDecorView(), "视频");
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoFragment) {
                // The search entry lives in the video fragment's view, so the fragments are
                // scanned to find it.
                f.getView().findViewById(R.id.ll_search).performClick();
            }
        }
        Activity search = follow(main);
        assertTrue(search instanceof SearchActivity);
        RecyclerView newsList = null, videoList = null;
        for (Fragment f : ((SearchActivity) search).getSupportFragmentManager().getFragments()) {
            RecyclerView list = f.getView().findViewById(R.id.recyclerView);
            if (f instanceof SearchNewsFragment) {
                newsList = list;
            } else if (f instanceof SearchVideoFragment) {
                videoList = list;
            }
        }
        EditText box = search.findViewById(R.id.supportBarTitle);
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_not_content_layout).getVisibility());

        // An empty keyword searches nothing: no results page and neither tab has asked the server.
        search(box, "");
        // An empty keyword leaves the results layout hidden and both adapters unset.
        assertEquals(View.INVISIBLE, search.findViewById(R.id.search_content_layout).getVisibility());
        assertNull(newsList.getAdapter());
        assertNull(videoList.getAdapter());

        // Each tab lists only its own kind holding the keyword, newest first, ten at a time.
        search(box, "芯片");
        // These copies are effectively final, which the lambdas need, because newsList and
        // videoList are reassigned in the loop.
        RecyclerView nl = newsList, vl = videoList;
        waitFor("both tabs", () -> titles(nl).size() > 0 && titles(vl).size() > 0);
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_content_layout).getVisibility());
        assertEquals(videos, titles(videoList));
        assertEquals(10, titles(newsList).size());
        assertTrue(news.containsAll(titles(newsList)));
        // The first title shown equals the first match in server order, which the test takes to be
        // the newest.
        assertEquals(news.get(0), titles(newsList).get(0));

        // Reaching the end of the news results fetches the next page.
        newsList.scrollToPosition(newsList.getAdapter().getItemCount() - 1);
        waitFor("the next page", () -> titles(nl).size() == news.size());
        List<String> all = new ArrayList<>(titles(newsList));
        // Both lists are sorted because the order may differ once the pages are joined. Sorting
        // changes news in place, which is no longer needed in its original order.
        Collections.sort(all);
        Collections.sort(news);
        assertEquals(news, all);

        // The keyword is kept in the history, which shows again once the keyword is shortened.
        waitFor("the saved history", () -> {
            // The history is written some time after the search, so it is polled.
            List<String> saved = FileUtils.fileToList(search, "SearchString");
            return saved != null && saved.contains("芯片");
        });
        // Shortening the text so that it is contained in the kept keyword brings the history list
        // back.
        box.setText("芯");
        idle(300);
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_layout).getVisibility());
        assertTrue(texts(search.findViewById(R.id.search_lv)).contains("[芯片]"));
    }

    @Test
    public void aKeywordWithoutResultsIsNotKeptAndAKeptOneSearchesAgainUntilDeleted() throws Exception {
        Activity search = open(SearchActivity.class, new Intent());
        EditText box = search.findViewById(R.id.supportBarTitle);
        // No title in either array contains this keyword, so each tab shows its own notice.
        search(box, "火星");
        waitFor("both notices", () -> texts(search).contains("[没有搜索到关于『火星』的文章]")
                && texts(search).contains("[没有搜索到关于『火星』的视频]"));
        // The extra idle gives a late save time to happen, so the null that follows means nothing
        // was kept.
        idle(300);
        assertNull(FileUtils.fileToList(search, "SearchString"));

        search(box, "芯片");
        waitFor("the saved history", () -> {
            List<String> saved = FileUtils.fileToList(search, "SearchString");
            return saved != null && saved.contains("芯片");
        });
        assertTrue(!texts(search).contains("没有搜索到"));

        // Back in the history, with a longer text typed, a tap on the kept keyword searches it again.
        box.setText("");
        idle(300);
        // A longer text that contains the kept keyword still lists it, as a single row.
        box.setText("芯片发布会");
        ListView history = search.findViewById(R.id.search_lv);
        assertEquals(1, history.getCount());
        assertEquals("[芯片] ", texts(history));
        // Tapping the row puts the keyword back into the box and searches it, hiding the history.
        history.performItemClick(history.getChildAt(0), 0, 0);
        idle(300);
        assertEquals("芯片", box.getText().toString());
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_content_layout).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.search_layout).getVisibility());

        // Deleting the last kept keyword leaves the empty-history notice and an empty saved list.
        box.setText("");
        idle(300);
        history.getChildAt(0).findViewById(R.id.item_search_history_delete_iv).performClick();
        idle(300);
        assertEquals(View.VISIBLE, search.findViewById(R.id.search_not_content_layout).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.search_layout).getVisibility());
        // After deletion the file holds an empty list instead of being absent, unlike the
        // never-saved case.
        assertTrue(FileUtils.fileToList(search, "SearchString").isEmpty());
    }
}
