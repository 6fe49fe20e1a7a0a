/*
 * Shows one comment as a header above a list of its replies, with pull-to-refresh, and lets the
 * user post a reply through an input dialog. Dagger injects the presenter in
 * setupActivityComponent. The presenter hands the list adapter back through setCommentAdapter,
 * which attaches it, and setData then adds the parent comment header and the item click handler.
 * Refresh and load-more go to the presenter's getCommentList; the presenter ends a refresh through
 * hideLoading and closes the dialog through hideCommentDialog.
 */
package com.eltetor.app.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.eltetor.app.R;
import com.eltetor.app.di.component.DaggerSecondCommentComponent;
import com.eltetor.app.di.module.SecondCommentModule;
import com.eltetor.app.entity.OldComment;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.mvp.contract.SecondCommentContract;
import com.eltetor.app.mvp.presenter.SecondCommentPresenter;
import com.eltetor.app.mvp.ui.adapter.OldCommentAdapter;
import com.eltetor.app.utils.DateUtil;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.view.CircleImageView;
import com.eltetor.app.view.KeyMapDailog;
import com.eltetor.app.view.MyClassicsHeader;
import com.eltetor.mvp.base.App;
import com.eltetor.mvp.base.BaseActivity;
import com.eltetor.mvp.di.component.AppComponent;

public class SecondCommentActivity extends BaseActivity<SecondCommentPresenter> implements SecondCommentContract.View, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {


    @BindView(R.id.item_header)
    MyClassicsHeader itemHeader;
    @BindView(R.id.recyclerView)
    RecyclerView recycleView;
    @BindView(R.id.pullRefreshLayout)
    SmartRefreshLayout pullRefreshLayout;
    private KeyMapDailog keyMapDailog;
    /**
     * The parent comment passed in by open under the "comment" extra; its id selects which replies
     * are loaded.
     */
    private OldComment comment;
    /**
     * These header views are found in the layout inflated by setData, not bound by ButterKnife.
     */
    TextView tvUsernameItemCommentDetail;
    TextView mtCommentContent;
    TextView tvTimeItemCommentDetail;
    CircleImageView ciHeaderItemCommentDetail;


    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSecondCommentComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .secondCommentModule(new SecondCommentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_second_comment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must run before onRefresh, which reads comment.getId().
        comment = (OldComment) getIntent().getSerializableExtra("comment");
        pullRefreshLayout.setOnRefreshListener(this);
        // Paging is driven by the adapter's load-more listener set in setCommentAdapter, so the
        // refresh layout only handles pull-to-refresh.
        pullRefreshLayout.setEnableLoadMore(false);
        // Loads the first page right away, without waiting for a pull gesture.
        onRefresh(null);
    }


    /**
     * Adds nothing when the comment is empty, leaving the list without a header or item clicks.
     * Otherwise it fills a header with the comment's avatar, name, formatted time and text, and
     * adds it to the adapter.
     */
    private void setData(OldCommentAdapter adapter) {
        if (!EmptyUtil.isEmpty(comment)) {
            // Inflated with a null parent because the adapter attaches it itself as a header.
            View inflate = LayoutInflater.from(this).inflate(R.layout.include_second_comment, null);

            tvUsernameItemCommentDetail = (TextView) inflate.findViewById(R.id.tv_username_item_comment_detail);
            mtCommentContent = (TextView) inflate.findViewById(R.id.mt_comment_content);
            tvTimeItemCommentDetail = (TextView) inflate.findViewById(R.id.tv_time_item_comment_detail);

            ciHeaderItemCommentDetail = (CircleImageView) inflate.findViewById(R.id.ci_header_item_comment_detail);
            ((App) (getApplicationContext())).getAppComponent()
                    .imageLoader()
                    .loadImage(getApplicationContext(), comment.getCommentIsreviewerHead(), ciHeaderItemCommentDetail);
            tvUsernameItemCommentDetail.setText(comment.getCommentIsreviewerCname());
            tvTimeItemCommentDetail.setText(DateUtil.convertTimeToFormat(comment.getCommentTime()));
            mtCommentContent.setText(comment.getCommentText());

            adapter.addHeaderView(inflate);

            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // This local comment is the tapped reply, not the parent held in the field, so
                    // the "@" prefix names the reply's author.
                    OldComment comment = (OldComment) adapter.getData().get(position);
                    showCommentDialog("@" + comment.getCommentIsreviewerCname());

                }
            });


        }
    }

    /**
     * The dialog is created once and reused. strCname replaces the dialog content on every call.
     */
    private void showCommentDialog(String strCname) {
        // Built lazily on the first call; its send callback forwards the typed text to
        // mPresenter.sendComment.
        if (EmptyUtil.isEmpty(keyMapDailog)) {
            keyMapDailog = new KeyMapDailog("我来说两句...", new KeyMapDailog.SendBackListener() {
                @Override
                public void sendBack(String inputText) {
                    mPresenter.sendComment(inputText);
                }

                @Override
                public void afterTextChanged(String inputText) {

                }

                @Override
                public void dialogCancel() {

                }
            });
        }
        // A null name and an empty name both clear the content.
        keyMapDailog.setContent(TextUtils.isEmpty(strCname) ? "" : strCname);
        keyMapDailog.show(getSupportFragmentManager(), "0");
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Ends the refresh animation with no delay and updates the header's time from the user
        // data.
        pullRefreshLayout.finishRefresh(0);
        itemHeader.setTime(UserData.getInstance().getT());
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setCommentAdapter(OldCommentAdapter adapter) {
        // The layout manager is set before the adapter, and the load-more listener is registered
        // against this RecyclerView.
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter.setOnLoadMoreListener(this, recycleView);
        recycleView.setAdapter(adapter);

        // The header is added only after the adapter is attached to the RecyclerView.
        setData(adapter);
    }


    @Override
    public void hideCommentDialog() {
        // If the dialog was never shown, keyMapDailog is still null; that exception and any
        // failure from dismiss are caught and only printed.
        try {
            keyMapDailog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * The comment travels as an intent extra under "comment" and is read back in initData with
     * getSerializableExtra.
     */
    public static void open(Activity activity, OldComment comment) {
        Intent intent = new Intent(activity, SecondCommentActivity.class);
        intent.putExtra("comment", comment);
        activity.startActivity(intent);
    }

    @OnClick({R.id.send_comment,R.id.btn_send_comment_detail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_comment:
            case R.id.btn_send_comment_detail:
                // Both send buttons open the dialog with empty content, so no reply target is
                // filled in.
                showCommentDialog("");
                break;
        }
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Passing true with the parent comment's id requests the first page again.
        mPresenter.getCommentList(true, comment.getId());
    }

    @Override
    public void onLoadMoreRequested() {
        // Unlike onRefresh, false is passed and no comment id.
        mPresenter.getCommentList(false);
    }
}
