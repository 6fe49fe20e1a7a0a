/*
 * Runs a search screen that first shows saved search history and then, once a query is submitted,
 * a two-tab pager of result fragments. Submitting from the keyboard or tapping a history entry
 * goes through startSearch, which swaps the history area for the results area and hands the query
 * to both fragments. Shortening the query while the history list is hidden swaps back to the
 * history. The fragments report progress through searchInfoRequestListener, which drives the
 * loading mask. The history adapter reports through isHaveInfoListener, which chooses between the
 * history list and the empty-history view.
 */
package com.eltetor.app.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.flyco.tablayout.SlidingTabLayout;
import com.eltetor.app.R;
import com.eltetor.app.mvp.imp.SearchInfoRequestListener;
import com.eltetor.app.mvp.ui.adapter.NewsPagerAdapter;
import com.eltetor.app.mvp.ui.adapter.SearchHistoricalRecordsAdapter;
import com.eltetor.app.mvp.ui.fragment.SearchNewsFragment;
import com.eltetor.app.mvp.ui.fragment.SearchVideoFragment;
import com.eltetor.app.utils.ClickViewUtil;
import com.eltetor.app.utils.FileUtils;
import com.eltetor.app.view.LoadingLayout;
import com.eltetor.mvp.base.BaseActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements TextView.OnEditorActionListener,SearchInfoRequestListener, SearchHistoricalRecordsAdapter.IsHaveInfoListener {


    @BindView(R.id.supportBarTitle)
    EditText etSearch;
    @BindView(R.id.supportBarRight)
    TextView cancelBut;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.Slidingtablayout)
    SlidingTabLayout slidingtablayout;
    @BindView(R.id.mask_Layer)
    LoadingLayout maskLayer;
    @BindView(R.id.search_delete_iv)
    ImageView deleteIv;
    @BindView(R.id.search_lv)
    ListView searchLv;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    @BindView(R.id.search_content_layout)
    LinearLayout searchContentLayout;
    @BindView(R.id.search_not_content_layout)
    RelativeLayout notContentLayout;


    /**
     * Order matters: startSearch casts entry 0 to SearchNewsFragment and entry 1 to
     * SearchVideoFragment, so the adds in initData must keep this order.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles, one per fragment in fragmentList and in the same order.
     */
    private String[] mTitles = new String[]{"文章", "视频"};
    /**
     * Created by setSearch when history exists, or by startSearch when none did; its list is
     * passed to both fragments with each query.
     */
    private SearchHistoricalRecordsAdapter searchAdapter;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.search_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // The mask stays up until setSearch calls hideLoading at the end of this method.
        showLoading();
        SearchNewsFragment rnf1 = SearchNewsFragment.newInstance(0);
        rnf1.setSearchInfoRequestListener(this);

        SearchVideoFragment rnf2 = SearchVideoFragment.newInstance(1);
        rnf2.setSearchInfoRequestListener(this);

        fragmentList.add(rnf1);
        fragmentList.add(rnf2);
        NewsPagerAdapter newsPagerAdapter = new NewsPagerAdapter(getSupportFragmentManager(), fragmentList, mTitles,this);
        viewPager.setAdapter(newsPagerAdapter);
        slidingtablayout.setViewPager(viewPager,mTitles);

        etSearch.setOnEditorActionListener(this);
        deleteIv.setVisibility(View.INVISIBLE);
        deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.setText("");
            }
        });

        // Releases all videos whenever any tab other than index 1, the SearchVideoFragment, is
        // selected, so playback does not go on off screen.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if(position !=1)
                JZVideoPlayer.releaseAllVideos();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }


        });

        etSearch.addTextChangedListener(new TextWatcher() {
            // Text as it was before the current edit, captured in beforeTextChanged so that
            // onTextChanged can tell whether characters were removed.
            String str;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                str = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is shown only while the field holds text.
                if (s.length() > 0) {
                    if (deleteIv.getVisibility() == View.INVISIBLE)
                        deleteIv.setVisibility(View.VISIBLE);
                } else {
                    deleteIv.setVisibility(View.INVISIBLE);
                }

                // Shorter text while the history list is hidden means a finished query is being
                // edited, so the results are hidden and the history is rebuilt; going from "abc"
                // to "ab" gives 3 > 2 and takes this path. Typing more characters leaves the
                // results on screen.
                if (str.length() > s.length() && searchLayout.getVisibility() == View.GONE) {
                    searchContentLayout.setVisibility(View.INVISIBLE);
                    setSearch();

                }
                // Every edit stops video playback, whichever tab is showing.
                JZVideoPlayer.releaseAllVideos();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Starts with the results area hidden and the history, or its empty view, shown.
        searchContentLayout.setVisibility(View.INVISIBLE);
        setSearch();

    }

    /**
     * Rereads the history from storage on every call and builds a fresh adapter each time, so
     * entries saved since the last call appear. A null list and an empty list both lead to the
     * empty-history view. Both branches end by clearing the loading mask.
     */
    private void setSearch() {
        final List<String> infoList = getBean();
        if (infoList == null || infoList.size() <= 0) {
            notContentLayout.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.GONE);
            hideLoading();
        } else {
            searchLayout.setVisibility(View.VISIBLE);
            notContentLayout.setVisibility(View.GONE);
            searchAdapter = new SearchHistoricalRecordsAdapter(infoList);
            searchAdapter.setIsHaveInfoListener(this);
            searchLv.setAdapter(searchAdapter);
            // The click position indexes the same infoList that the adapter was built from.
            searchLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String content = infoList.get(position);
                    // The text is set while the history still shows, so a shorter entry does not
                    // send the text watcher back to the history after the search.
                    etSearch.setText(content);
                    etSearch.setSelection(content.length());
                    startSearch(content);

                }
            });
            hideLoading();
        }

    }

    @OnClick(R.id.supportBarRight)
    public void onClick(View view) {
        // Acts only when ClickViewUtil.avoidRepeatClick lets the click through, which filters
        // repeated taps.
        if (ClickViewUtil.avoidRepeatClick(view)) {
            switch (view.getId()) {
                case R.id.supportBarRight:
                    finish();
                    break;
            }
        }

    }


    public void showLoading() {
        maskLayer.setLoadingStatus(LoadingLayout.Status.loading);
    }

    public void hideLoading() {
        maskLayer.setLoadingStatus(LoadingLayout.Status.loading_success);
    }


    private void cancelSearch() {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // Accepts action id 4, IME_ACTION_DONE, or an Enter key-down; the null check is needed
        // because the event is null when the action did not come from an Enter key.
        if (actionId == 4 || actionId == EditorInfo.IME_ACTION_DONE || event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {
            Log.d("OnKeyListener", "回车被点击了");
            String content = etSearch.getText().toString();
            DeviceUtils.hideSoftKeyboard(etSearch.getContext(), etSearch);
            // An empty query hides the keyboard but starts no search.
            if (TextUtils.isEmpty(content)) {
                return false;
            } else {
                startSearch(content);
            }
        }
        // Returning false in both paths leaves the action unconsumed, so the editor's default
        // handling still runs.
        return false;
    }

    /**
     * Shows the mask and the results area, hides both the history list and its empty view, then
     * starts the query in both tabs.
     */
    private void startSearch(String content) {
        DeviceUtils.hideSoftKeyboard(this, etSearch);
        showLoading();

        searchContentLayout.setVisibility(View.VISIBLE);
        notContentLayout.setVisibility(View.GONE);
        searchLayout.setVisibility(View.GONE);

        // With no stored history, setSearch built no adapter, so an empty one is made here to give
        // getList something to be called on.
        if (searchAdapter == null) {
            searchAdapter = new SearchHistoricalRecordsAdapter(new ArrayList<String>());
            searchAdapter.setIsHaveInfoListener(this);
        }
        ((SearchNewsFragment) fragmentList.get(0)).startSearch(content, searchAdapter.getList());
        ((SearchVideoFragment) fragmentList.get(1)).startSearch(content, searchAdapter.getList());
    }

    @Override
    public void searchInfoRequestListener(boolean newsIsRequestInfo, boolean videoIsRequestInfo) {
        // The mask lifts as soon as either tab reports true; only when both report false is it
        // shown again.
        if(videoIsRequestInfo ||newsIsRequestInfo){
        hideLoading();
        }else {
            showLoading();
        }
    }


    /**
     * Synchronized on the activity; loads the entries stored under the name "SearchString" through
     * FileUtils.fileToList, and setSearch treats a null result the same as an empty one.
     */
    private synchronized List<String> getBean() {
        List<String> stringList = FileUtils.fileToList(this, "SearchString");
        return stringList;
    }

    /**
     * Starts this screen with no extras.
     */
    public static void open(Activity activity) {
        Intent intent = new Intent(activity, SearchActivity.class);
        activity.startActivity(intent);
    }
    /**
     * Called by the history adapter to say whether any entries remain. It flips between the
     * history list and the empty-history view without touching the results area.
     */
    @Override
    public void isHaveInfoListener(boolean isHaveInfo) {
        if(isHaveInfo){
            notContentLayout.setVisibility(View.GONE);
            searchLayout.setVisibility(View.VISIBLE);
        }else {
            notContentLayout.setVisibility(View.VISIBLE);
            searchLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onBackPressed() {
        // The video player gets the back press first; the activity handles it normally only when
        // the player does not.
        if(!JZVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }
}
