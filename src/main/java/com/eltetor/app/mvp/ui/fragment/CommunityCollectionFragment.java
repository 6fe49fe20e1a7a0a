/*
 * Shows a paged list of community posts in a RecyclerView, with a LoadingLayout reflecting the
 * request state. The injected presenter does the fetching: initData and every onResume ask it for
 * data, and it hands back a CommunityAdapter through setAdapter. That method wires paging and item
 * taps back into this fragment. Reaching the end of the list calls onLoadMoreRequested, which asks
 * the presenter for the next page, while showLoading, hideLoading and noEmpty switch the layout
 * between loading, loaded and empty.
 */
package com.eltetor.app.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltetor.app.R;
import com.eltetor.app.di.component.DaggerCommunityCollectionComponent;
import com.eltetor.app.di.module.CommunityCollectionModule;
import com.eltetor.app.entity.Chat;
import com.eltetor.app.mvp.contract.CommunityCollectionContract;
import com.eltetor.app.mvp.presenter.CommunityCollectionPresenter;
import com.eltetor.app.mvp.ui.activity.CommunityDetailActivity;
import com.eltetor.app.mvp.ui.activity.CommunityVideoDetailActivity;
import com.eltetor.app.mvp.ui.adapter.CommunityAdapter;
import com.eltetor.app.utils.ClickViewUtil;
import com.eltetor.app.view.LoadingLayout;
import com.eltetor.mvp.base.BaseFragment;
import com.eltetor.mvp.di.component.AppComponent;

//显示我的收藏
public class CommunityCollectionFragment extends BaseFragment<CommunityCollectionPresenter> implements CommunityCollectionContract.View , BaseQuickAdapter.RequestLoadMoreListener{


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // mPresenter is used in initData and onResume, so the component has to inject it before
        // either runs.
        DaggerCommunityCollectionComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .communityCollectionModule(new CommunityCollectionModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.community_collection;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {


        mPresenter.sendRequest();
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
    public void setAdapter(CommunityAdapter adapter) {
        // The layout manager is set every time the presenter hands over an adapter, so each
        // adapter it passes gets a vertical list.
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.setAdapter(adapter);
        // Passing rvList lets the adapter follow this list's scrolling and call
        // onLoadMoreRequested when the end is reached.
        adapter.setOnLoadMoreListener(this, rvList);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A detail screen opens only when avoidRepeatClick accepts the tap on this view.
                if (ClickViewUtil.avoidRepeatClick(view)){
                    Chat chat = (Chat) adapter.getData().get(position);
                    // Item type 0 opens the video detail screen with only the post id; every other
                    // type opens the general detail screen with the whole Chat object.
                    if(chat.getItemType() == 0){
                        CommunityVideoDetailActivity.open(getActivity(),chat.getId());
                    }else {
                        CommunityDetailActivity.open(getActivity(),chat);
                    }
                }
            }
        });
    }

    @Override
    public void noEmpty() {
        // Switches the layout to its empty state when the presenter reports there is nothing to
        // show.
        loadingLayout.setLoadingStatus(LoadingLayout.Status.loading_empty);
    }

    /**
     * 当加载到底了，根据返回的数据去看能不能在加载(相当于上拉)
     * 触发此方法 (rv.getScrollState() != RecyclerView.SCROLL_STATE_IDLE)会变为true执行onLoadMore();
     */
    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadMore();
    }

    /**
     * 用户在不同的fragment展示不同的数据
     * @param pageWhich
     * @return
     */
    public static CommunityCollectionFragment newInstance(int pageWhich) {
        CommunityCollectionFragment fragment = new CommunityCollectionFragment();
        Bundle bundle = new Bundle();
        // The value goes into the fragment arguments under "page_which", which Android keeps when
        // it re-creates the fragment.
        bundle.putInt("page_which", pageWhich);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Setting isFirst and clearing the presenter's adapter before sendRequest puts the
        // presenter back in its starting state on every resume.
        mPresenter.isFirst =true;
        mPresenter.mAdapter = null;
        mPresenter.sendRequest();
    }
}
