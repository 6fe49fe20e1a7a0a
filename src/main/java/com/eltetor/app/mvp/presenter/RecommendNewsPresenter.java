/*
 * Drives a paged news feed anchored on each item's hourly time, plus side requests for top news,
 * audio, a dated menu and a global toast. Every feed load goes through getData. The public entry
 * points differ only in the shared type, pageNo and isRefresh values they set first: -2 is a full
 * refresh, -1 a refresh anchored at a given time, 1 loads newer items into the top and 0 appends
 * older ones. A refresh entry point must run before the others because it creates the adapter, and
 * setmFlipListener must be called before the first response.
 */
package com.eltetor.app.mvp.presenter;

import android.support.v7.widget.RecyclerView;

import com.eltetor.app.entity.Audio;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.IsShowGlobalToastInfo;
import com.eltetor.app.entity.News;
import com.eltetor.app.entity.OldRecommendNewsList;
import com.eltetor.app.entity.RecommendNews;
import com.eltetor.app.entity.RecommendNewsList;
import com.eltetor.app.entity.RightMenuLeftBean;
import com.eltetor.app.entity.RightMenuLeftNetBean;
import com.eltetor.app.entity.RightMenuNetBean;
import com.eltetor.app.entity.RightMenuRightBean;
import com.eltetor.app.mvp.contract.RecommendNewContract;
import com.eltetor.app.mvp.ui.adapter.recommend.RecommendNewsAdapter;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.view.flipview.FlipRefreshListener;
import com.eltetor.mvp.di.scope.ActivityScope;
import com.eltetor.mvp.mvp.BasePresenter;
import com.eltetor.mvp.utils.RxUtils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class RecommendNewsPresenter extends BasePresenter<RecommendNewContract.Model, RecommendNewContract.View> {
    private RxErrorHandler mErrorHandler;
    RecommendNewsAdapter mAdapter;
    private FlipRefreshListener mFlipListener;
    private RecyclerView recyclerView;
    /**
     * First page of the latest type -2 refresh, kept so onTop can put the newest items back after
     * anchored loads have replaced the list.
     */
    private List<RecommendNews> cacheList;
    private boolean isRefresh;
    private int pageNo = 0;
    /**
     * Server value taken from refresh responses only and sent with every later feed request, so
     * paging stays tied to the refresh that started it.
     */
    private Long t;
    private String date;
    private String hourlytimeD;
    private boolean isFirst;
    /**
     * Request mode sent to the model and read again in getData's callback: -2 full refresh, -1
     * anchored refresh, 1 newer items, 0 older items.
     */
    private int type = -2;
    private int oldPageNo = 0;

    public String getHourlytimeD() {
        return hourlytimeD;
    }

    @Inject
    public RecommendNewsPresenter(RecommendNewContract.Model model, RecommendNewContract.View rootView
            , RxErrorHandler handler) {
        super(model, rootView);
        mErrorHandler = handler;
        isFirst = true;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Both values are used inside every feed response, so they must be set before any load
     * completes.
     */
    public void setmFlipListener(FlipRefreshListener mFlipListener, RecyclerView recyclerView) {
        this.mFlipListener = mFlipListener;
        this.recyclerView = recyclerView;
    }

    /**
     * Pull-to-refresh entry: it always reloads top news. With no anchor time it fetches page 0
     * from the newest items; with one it loads items newer than the first row.
     */
    public void onRefresh() {
        setRefresh();
        getTopNews();

        type = -2;
        if (EmptyUtil.isEmpty(hourlytimeD)) {
            getData(pageNo, isRefresh, null);
        } else {
            // This path reads the adapter's first row, so the list must hold at least one item. It
            // then switches to type 1, which makes the response take the insert-at-top branch
            // instead of the refresh branch.
            getUpData(mAdapter.getData().get(0).getHourlytime());
        }
    }

    public void getAudio() {
        mModel.getAudio().compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<Audio>>(mErrorHandler) {
                    @Override
                    public void onNext(List<Audio> audios) {
                        mRootView.showFloatWindowManager(audios);
                    }
                });
    }


    /**
     * Only when both lists are non-empty and their first hourly times differ is the cached first
     * page restored. The jump to its last row keeps the following smooth scroll to 0 short.
     */
    public void onTop() {
        if (!EmptyUtil.isEmpty(mAdapter.getData()) &&
                !EmptyUtil.isEmpty(cacheList) && !mAdapter.getData().get(0).getHourlytime()
                .equals(cacheList.get(0).getHourlytime())) {
            mAdapter.setNewData(cacheList);
            recyclerView.scrollToPosition(cacheList.size() - 1);
        }
        recyclerView.smoothScrollToPosition(0);
        // Clearing the anchor makes the next onRefresh() do a full type -2 reload.
        hourlytimeD = "";
    }

    public void getTopNews() {
        mModel.getRecommendTopNews().compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<News>>(mErrorHandler) {
                    @Override
                    public void onNext(List<News> newsList) {
                        if (!EmptyUtil.isEmpty(newsList)) {
                            mRootView.showTopNews(newsList);
                        }
                    }
                });
    }


    /**
     * Shared reset for the refresh entry points: the loading view shows only while isFirst is set,
     * and the adapter is created once and handed to the view.
     */
    private void setRefresh() {
        if (isFirst) {
            mRootView.showLoading();
            isFirst = false;
        }

        if (mAdapter == null) {
            mAdapter = new RecommendNewsAdapter();
            mRootView.setAdapter(mAdapter);
        }

        pageNo = 0;
        isRefresh = true;
    }

    /**
     * Anchored refresh: setting isFirst again makes setRefresh show the loading view, and type -1
     * makes the response reposition the list by time.
     */
    public void onRefresh(String hourlytimeD) {
        this.hourlytimeD = hourlytimeD;
        isFirst = true;
        type = -1;
        setRefresh();
        getData(pageNo, isRefresh, hourlytimeD);
    }

    /**
     * Fetches items newer than the given time; pageNo is left unchanged.
     */
    public void getUpData(String hourlytimeD) {
        type = 1;
        isRefresh = false;
        getData(pageNo, isRefresh, hourlytimeD);
    }

    /**
     * Unlike onRefresh(String), this neither resets pageNo nor shows loading, but it still
     * replaces the adapter contents.
     */
    public void getMidData(String hourlytimeD) {
        this.hourlytimeD = hourlytimeD;
        type = -1;
        isRefresh = true;
        getData(pageNo, isRefresh, hourlytimeD);
    }

    public void getDownData(String hourlytimeD) {
        type = 0;
        isRefresh = false;
        getData(pageNo, isRefresh, hourlytimeD);
    }

    /**
     * The callback uses the page and isRefresh passed here, but it reads the type field at
     * response time. A later call that changes type before this response arrives therefore changes
     * which branch runs.
     */
    private void getData(int page, boolean isRefresh, String hourlytimeD) {
        mModel.getRecommendNewList(page, hourlytimeD, t, type)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<Entity<RecommendNewsList>>(mErrorHandler) {
                    @Override
                    public void onNext(Entity<RecommendNewsList> entity) {
                        RecommendNewsList recommendNews = entity.getResult();
                        if (isRefresh) {
                            t = entity.getT();
                        }
                        mRootView.hideLoading();
                        // The date from every response, refresh or not, overwrites the stored
                        // date.
                        setDate(recommendNews.getDate());

                        if (isRefresh) {
                            if (EmptyUtil.isEmpty(recommendNews.getData())) {
                                mRootView.showEmpryView();
                            } else {
                                // Only page 0 of a full refresh updates the cache. The old list is
                                // emptied before the new reference replaces it.
                                if (page == 0 && type == -2) {
                                    if (!EmptyUtil.isEmpty(cacheList)) {
                                        cacheList.clear();
                                    }
                                    cacheList = recommendNews.getData();
                                }
                                mAdapter.setNewData(recommendNews.getData());
                                // Only an anchored refresh asks the view to scroll to the item
                                // that matches the anchor time.
                                if (type == -1) {
                                    mRootView.accordindTimeToPosition();
                                }

                            }
                        } else {
                            // An empty non-refresh page ends load-more; the list is kept as it is.
                            if (EmptyUtil.isEmpty(recommendNews.getData())) {
                                mAdapter.loadMoreEnd();
                            } else {
                                if (type == 1) {
                                    // The newer items are reversed before they go in at index 0.
                                    // For example [a, b, c] is inserted as [c, b, a].
                                    Collections.reverse(recommendNews.getData());
                                    mAdapter.addData(0, recommendNews.getData());

                                    // With 3 inserted items, the list jumps to position 3, just
                                    // past them, then smooth-scrolls to 2 so the new rows scroll
                                    // into view.
                                    recyclerView.scrollToPosition(recommendNews.getData().size());
                                    recyclerView.smoothScrollToPosition(recommendNews.getData().size() - 1);

                                } else {
                                    mAdapter.addData(recommendNews.getData());
                                    mRootView.accordindTimeToPosition();
                                }
                                mAdapter.loadMoreComplete();
                            }
                        }
                        // A zero-delta scroll callback after each response lets the flip listener
                        // recompute its state for the new contents.
                        mFlipListener.onScrolled(recyclerView, 0, 0);
                    }


                });

    }

    public void getOldData(int page, boolean isRefresh, String hourlytimeD) {
        mModel.getOldRecommendNewList(oldPageNo, hourlytimeD, t)
                .compose(RxUtils.rxSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<Entity<OldRecommendNewsList>>(mErrorHandler) {
                    @Override
                    public void onNext(Entity<OldRecommendNewsList> oldRecommendNewsListEntity) {

                    }

                });

    }

    /**
     * Requests the next page and anchors it at the last row's hourly time, so the adapter must
     * hold at least one item.
     */
    public void loadMore() {
        pageNo++;
        isRefresh = false;
        type = 0;
        getData(pageNo, false, mAdapter.getData().get(mAdapter.getData().size() - 1).getHourlytime());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /**
     * Uses a different scheduler helper from the feed calls; the view receives the formatted menu
     * map.
     */
    public void getMenuInfoPaging() {
        mModel.getMenuInfoPaging()
                .compose(RxUtils.rxNoMainThreadSchedulerHelper(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<RightMenuNetBean>>(mErrorHandler) {
                    @Override
                    public void onNext(List<RightMenuNetBean> list) {
                        LinkedHashMap<RightMenuRightBean, List<RightMenuLeftBean>> map = formatInfo(list);
                        mRootView.setMenuInitInfo(map);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Turns each menu entry into a header bean with day and short month, mapped to its timed
     * items. The LinkedHashMap keeps the input order.
     */
    private LinkedHashMap<RightMenuRightBean, List<RightMenuLeftBean>> formatInfo(List<RightMenuNetBean> list) {
        LinkedHashMap<RightMenuRightBean, List<RightMenuLeftBean>> map = new LinkedHashMap<>();
        try {
            for (RightMenuNetBean l : list) {
                String showtime1 = l.getShowtime();
                // Overwrites the input bean's showtime with the part before the first space, which
                // the yyyy-MM-dd format below parses.
                l.setShowtime(showtime1.split(" ")[0]);
                RightMenuRightBean rmrb = new RightMenuRightBean();
                String datetime = l.getShowtime();
                String id = l.getId();
                String rid = l.getRemid();
                List<RightMenuLeftNetBean> leftNetList = l.getList();
                SimpleDateFormat formatter;
                formatter = new SimpleDateFormat("yyyy-MM-dd");

                ParsePosition pos;
                pos = new ParsePosition(0);
                // This parse returns null on bad input instead of throwing. cal.setTime(null) then
                // throws, which ends the whole loop in the catch.
                Date date = formatter.parse(datetime, pos);
                Calendar cal = Calendar.getInstance();

                cal.setTime(date);
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH) + 1;
                int day = cal.get(Calendar.DAY_OF_MONTH);
                // Month 3 gives "Mar" for the header bean and "March" for each item.
                String month1 = getMonth(String.valueOf(month), true);
                String month2 = getMonth(String.valueOf(month), false);
                rmrb.setDay(String.valueOf(day));
                rmrb.setMonth(month1);
                rmrb.setId(id);
                rmrb.setRid(rid);
                rmrb.setDatetime(datetime);
                List<RightMenuLeftBean> rmlbList = new ArrayList<>();
                if (leftNetList != null && leftNetList.size() > 0) {
                    for (RightMenuLeftNetBean ll : leftNetList) {
                        RightMenuLeftBean rmlb = new RightMenuLeftBean();
                        String rtime = ll.getRtime();
                        // rtime must contain at least one colon and a numeric hour. "09:30:00"
                        // gives time "09:30" and AM; "14:05" gives "14:05" and PM.
                        String[] split = rtime.split(":");

                        rmlb.setTime(split[0] + ":" + split[1]);
                        rmlb.setAmOrPm(Integer.valueOf(split[0]) < 12 ? "AM" : "PM");
                        rmlb.setContent(ll.getName());
                        rmlb.setId(ll.getId());
                        rmlb.setRid(ll.getRid());
                        String showtime = l.getShowtime();
                        // The trimmed showtime joined with the full, untrimmed rtime.
                        rmlb.setCompleteTime(showtime + " " + ll.getRtime());
                        rmlb.setTopimg(ll.getTopimg());
                        rmlb.setBgimg(ll.getBgimg());
                        // The month is not zero-padded, so March gives "<year>.3".
                        rmlb.setYearAndMonth(String.valueOf(year) + "." + String.valueOf(month));
                        rmlb.setUsMonth(month2);

                        rmlb.setDatetime(ll.getDatetime());
                        rmlbList.add(rmlb);
                    }
                }
                // An entry is added only after all its items are built, so a failure partway drops
                // that entry and all later ones. Entries built before the failure are still
                // returned.
                map.put(rmrb, rmlbList);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return map;
    }

    /**
     * Parses the month number with "MM" and formats it in US English, short ("Mar") when b is true
     * and full ("March") otherwise. It returns an empty string if parsing fails.
     */
    private String getMonth(String month, boolean b) {
        String t1 = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("MM");
            SimpleDateFormat format2 =
                    new SimpleDateFormat(b ? "MMM" : "MMMM", Locale.US);
            Date date = sdf.parse(month);
            t1 = format2.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return t1;
    }

    /**
     * Uses yet another scheduler helper, and shows the toast only when the response is non-null.
     */
    public void globalToastIsShow() {
        mModel.globalToastIsShow().compose(RxUtils.rxSchedulerHelperOne(mRootView))
                .subscribe(new ErrorHandleSubscriber<IsShowGlobalToastInfo>(mErrorHandler) {
                    @Override
                    public void onNext(IsShowGlobalToastInfo isShowToastInfo) {
                        if (isShowToastInfo != null) {
                            mRootView.showCustomToast(isShowToastInfo);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
}
