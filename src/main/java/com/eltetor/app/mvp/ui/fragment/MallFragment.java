/*
 * Mall home screen: a ListView of products fed by MallAdapter, an image banner of spot items above
 * it and a pull-to-refresh wrapper. initData attaches the adapter and asks the presenter for the
 * product list and for the banner, and the presenter answers through setSpot, setAdapter and
 * hideLoading. Banner taps and product row taps each open ShoppingDetailsActivity with an "id"
 * extra. The add-to-cart button forwards the product to a listener the host must set. The spots
 * field is shared by setSpot and both banner click handlers, which map a tapped position back to a
 * spot.
 */
package com.eltetor.app.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.eltetor.app.MyApplication;
import com.eltetor.app.R;
import com.eltetor.app.di.component.DaggerMallFragmentComponent;
import com.eltetor.app.di.module.MallFragmentModule;
import com.eltetor.app.entity.Mall;
import com.eltetor.app.entity.MallSpotBanner;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.mvp.contract.MallFragmentContract;
import com.eltetor.app.mvp.imp.AddShoppingCartListener;
import com.eltetor.app.mvp.presenter.MallFragmentPresenter;
import com.eltetor.app.mvp.ui.activity.ShoppingDetailsActivity;
import com.eltetor.app.mvp.ui.adapter.MallAdapter;
import com.eltetor.app.mvp.ui.adapter.OldMallAdapter;
import com.eltetor.app.mvp.ui.adapter.ViewPagerImageAdapter;
import com.eltetor.app.utils.BannerImageLoader;
import com.eltetor.app.utils.ClickViewUtil;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.view.LoadingLayout;
import com.eltetor.app.view.MyClassicsHeader;
import com.eltetor.mvp.base.BaseFragment;
import com.eltetor.mvp.di.component.AppComponent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class MallFragment extends BaseFragment<MallFragmentPresenter> implements MallFragmentContract.View, OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, ViewPagerImageAdapter.OnClickListener, MallAdapter.onClick, AdapterView.OnItemClickListener,
        OnBannerListener {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.pullRefreshLayout)
    SmartRefreshLayout pullRefreshLayout;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.item_header)
    MyClassicsHeader itemHeader;
    @BindView(R.id.top_banner_layout)
    RelativeLayout topLayout;
    @BindView(R.id.spot_layout)
    LinearLayout spotLayout;
    private OldMallAdapter mAdapter;
    /**
     * Every sendRequest call, whether from initData or a pull-down, is given this same adapter
     * instance.
     */
    private MallAdapter newMallAdapter;
    private List<String> imageList;
    /**
     * Filled by setSpot and read by both banner click handlers, so those handlers depend on
     * setSpot having run.
     */
    private List<MallSpotBanner> spots;
    private int previous = 0;
    private AddShoppingCartListener addShoppingCartListener;

    private Handler handler = new Handler();

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMallFragmentComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .mallFragmentModule(new MallFragmentModule(this))
                .build()
                .inject(this);
    }

    public static MallFragment newInstance() {
        MallFragment fragment = new MallFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.mall_fragment_layout;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        newMallAdapter = new MallAdapter(getContext(), this);
        listView.setAdapter(newMallAdapter);

        listView.setOnItemClickListener(this);

        newMallAdapter.setOnClick(this);
        // The first load passes null and the adapter, the same arguments onRefresh uses, so a
        // pull-down repeats this request.
        mPresenter.sendRequest(null, newMallAdapter);
        // Banner data is requested separately, and its result arrives through setSpot.
        mPresenter.banner(1);

        pullRefreshLayout.setOnRefreshListener(this);
        pullRefreshLayout.setEnableNestedScroll(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Passing null to removeCallbacksAndMessages drops every pending callback and message
            // on this handler, so nothing queued runs after destruction; nulling the field makes a
            // second call skip this block.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }


    @Override
    public void setSpot(List<MallSpotBanner> spots) {
        this.spots = spots;
        // A new list on each call, so a refreshed banner does not keep the images of the previous
        // set.
        imageList = new ArrayList<String>();

        // The adapter receives the same spot list as the banner, so both work from one set of
        // spots.
        newMallAdapter.setSpots(spots);
        for (MallSpotBanner spotBanner : spots) {
            imageList.add(spotBanner.getImg());
        }

        // Height keeps a 27:11 ratio to the screen width: for a 1080-pixel-wide screen, 1080 / 27
        // * 11 = 440 pixels.
        float bannerHeight = ((float) MyApplication.windowWidth / 27) * 11;
        LinearLayout.LayoutParams top_view_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) bannerHeight);
        banner.setLayoutParams(top_view_params);

        // With no spot images the banner is still resized but never started.
        if (!EmptyUtil.isEmpty(imageList)) {
            banner.setImages(imageList)
                    .setImageLoader(new BannerImageLoader())
                    .setOnBannerListener(this)
                    .start();
        }

    }




    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

        loadingLayout.setLoadingStatus(LoadingLayout.Status.loading);
    }

    @Override
    public void hideLoading() {
        loadingLayout.setLoadingStatus(LoadingLayout.Status.loading_success);
        pullRefreshLayout.finishRefresh(0);
        // Both finish calls run every time, so whichever gesture started the load is closed once
        // data returns.
        pullRefreshLayout.finishLoadMore();
        itemHeader.setTime(UserData.getInstance().getT());
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.sendRequest(null, newMallAdapter);
    }


    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadMore();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setAdapter(MallAdapter mAdapter) {
            // Re-attaches newMallAdapter, the instance created in initData.
            listView.setAdapter(newMallAdapter);
    }

    @Override
    public void setEnableLoadMore() {
        // Turns off pull-up loading on the refresh layout.
        pullRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void setAdapter(OldMallAdapter adapter) {
    }

    public void setAddShoppingCartListener(AddShoppingCartListener addShoppingCartListener) {
        this.addShoppingCartListener = addShoppingCartListener;
    }

    /**
     * 顶部轮播点击事件
     *
     * @param position viewPager的位置
     */
    @Override
    public void setOnClickListener(int position) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            MallSpotBanner msb;
            // Positions below the list size map directly; larger ones wrap around, so with 3 spots
            // position 5 becomes 5 % 3 = 2.
            if (position < spots.size()) {
                msb = spots.get(position);
            } else {
                msb = spots.get(position % spots.size());
            }
            // The spot's burl value is sent under the same "id" extra that product rows use for
            // ShoppingDetailsActivity.
            String id = msb.getBurl();
            Intent intent = new Intent(activity, ShoppingDetailsActivity.class);
            intent.putExtra("id", id);
            activity.startActivity(intent);
        }
    }

    /**
     * adapter的添加购物车点击事件
     *
     * @param position
     */
    @Override
    public void addMallButClickListener(int position) {
        // The product is passed on only when isLogin(true) returns true, and
        // addShoppingCartListener must already be set through setAddShoppingCartListener.
        if (UserData.getInstance().isLogin(true)) {
            Mall data = newMallAdapter.getData(position);
            addShoppingCartListener.addShoppingCartListener(data);
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (ClickViewUtil.avoidRepeatClick(view)) {
            // A tap on row 0 opens nothing; rows from 1 up pass the raw ListView position to
            // getData.
            if (position == 0) {
                return;
            }
            FragmentActivity activity = getActivity();
            if (activity != null) {
                Mall data = newMallAdapter.getData(position);
                Intent intent = new Intent(activity, ShoppingDetailsActivity.class);
                intent.putExtra("id", data.getId());
                activity.startActivity(intent);
            }
        }
    }

    /**
     * 广告轮播的点击事件
     *
     * @param position
     */
    @Override
    public void OnBannerClick(int position) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            MallSpotBanner msb;
            // Same wrap-around as setOnClickListener: position 4 with 3 spots gives 4 % 3 = 1.
            if (position < spots.size()) {
                msb = spots.get(position);
            } else {
                msb = spots.get(position % spots.size());
            }
            String id = msb.getBurl();
            Intent intent = new Intent(activity, ShoppingDetailsActivity.class);
            intent.putExtra("id", id);
            activity.startActivity(intent);
        }
    }

}
