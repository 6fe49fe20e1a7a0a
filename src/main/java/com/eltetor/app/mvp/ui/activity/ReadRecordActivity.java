/*
 * Shows the user's paged reading history, with an edit mode for deleting selected records and a
 * button that clears the whole history. The injected presenter loads the data, hands over the
 * adapter through setAdapter and calls the view methods back after its operations. The isManager
 * flag, flipped only by removeSet, drives the toolbar label, the bottom delete bar and the
 * adapter's show flag together. The adapter reports how many records are selected through
 * removeNumberListener, and that count labels the delete button.
 */
package com.eltetor.app.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltetor.app.R;
import com.eltetor.app.di.component.DaggerReadRecordComponent;
import com.eltetor.app.di.module.ReadRecordModule;
import com.eltetor.app.entity.ReadRecord;
import com.eltetor.app.entity.User;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.mvp.contract.ReadRecordContract;
import com.eltetor.app.mvp.presenter.ReadRecordPresenter;
import com.eltetor.app.mvp.ui.adapter.ReadRecordAdapter;
import com.eltetor.app.utils.ClickViewUtil;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.utils.ToastUtil;
import com.eltetor.app.view.LoadingLayout;
import com.eltetor.mvp.base.BaseActivity;
import com.eltetor.mvp.di.component.AppComponent;

import java.util.List;

/**
 * <pre>
 *     desc   : 历史浏览记录
 * </pre>
 */
public class ReadRecordActivity extends BaseActivity<ReadRecordPresenter> implements ReadRecordContract.View, BaseQuickAdapter.RequestLoadMoreListener, ReadRecordAdapter.RemoveNumberListener {

    /**
     * Null until the presenter calls setAdapter.
     */
    private ReadRecordAdapter readReacordAdapter;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;

    /**
     * Flipped only by removeSet, which pushes the same value into the adapter through setShow so
     * the rows and the toolbar stay in step.
     */
    private boolean isManager;          //是否是编辑模式
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.iv_comment_null)
    ImageView ivCommentNull;
    @BindView(R.id.read_record_remove)
    Button readRecordRemove;
    @BindView(R.id.read_record_empty)
    Button readEecordEmpty;  //清空浏览记录
    @BindView(R.id.read_record_bottom_layout)
    LinearLayout readRecordBottomLayout;

    /**
     * Builds the Dagger component from the app component and a module that wraps this view, then
     * injects mPresenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerReadRecordComponent.builder()
                .appComponent(appComponent)
                .readRecordModule(new ReadRecordModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_read_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The edit toggle stays hidden until initData() finds records in the adapter.
        loadingLayout.setLoadingStatus(LoadingLayout.Status.loading);
        mPresenter.onRefresh();
        toolbarRightText.setText("编辑");
        toolbarRightText.setVisibility(View.GONE);

    }

    @Override
    public void setAdapter(final ReadRecordAdapter readReacordAdapter) {
        this.readReacordAdapter = readReacordAdapter;

        recycleView.setLayoutManager(new LinearLayoutManager(this));
        readReacordAdapter.openLoadAnimation();
        readReacordAdapter.setEnableLoadMore(true);
        readReacordAdapter.setRemoveNumberListener(this);
        readReacordAdapter.setOnLoadMoreListener(this, recycleView);
        readReacordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickViewUtil.avoidRepeatClick(view)) {
                    //编辑模式
                    if (readReacordAdapter.isShow()) {
                        CheckBox cd = (CheckBox) view.findViewById(R.id.cb);
                        ReadRecord readRecord = (ReadRecord) readReacordAdapter.getData().get(position);
                        readReacordAdapter.setChecked(false, cd, readRecord);
                    } else {
                        ReadRecord readRecord = (ReadRecord) adapter.getData().get(position);
                        // Outside edit mode the tap opens the detail screen with the record's news
                        // id.
                        NewsDetailActivity.open(ReadRecordActivity.this, readRecord.getNewid());
                    }
                }
            }
        });
        recycleView.setAdapter(readReacordAdapter);
    }

    /**
     * True means there are records, so the empty-state image is hidden.
     */
    @Override
    public void setCommentVisible(boolean b) {
        if (b) {
            ivCommentNull.setVisibility(View.GONE);
        } else {
            ivCommentNull.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void goneRemove() {
        removeSet();
        readReacordAdapter.getList().clear();
        removeNumberListener(readReacordAdapter.getList().size());
    }

    @Override
    public void goneRemoveAll() {
        toolbarRightText.setText("编辑");
        toolbarRightText.setVisibility(View.GONE);
        ivCommentNull.setVisibility(View.VISIBLE);
        recycleView.setVisibility(View.GONE);
        readRecordBottomLayout.setVisibility(View.GONE);
        readReacordAdapter.getList().clear();
        readReacordAdapter.notifyDataSetChanged();
    }

    @Override
    public void initData() {
        List<ReadRecord> data = readReacordAdapter.getData();
        if (data != null & data.size() > 0) {
            toolbarRightText.setVisibility(View.VISIBLE);
        } else {
            toolbarRightText.setVisibility(View.GONE);
        }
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
    public void onLoadMoreRequested() {
        mPresenter.loadMore();
    }

    @OnClick({R.id.toolbar_right_text, R.id.read_record_remove, R.id.read_record_empty})
    public void onClick(View view) {
        if (ClickViewUtil.avoidRepeatClick(view)) {
            switch (view.getId()) {
                case R.id.read_record_empty:
                    //清空
                    User user = UserData.getInstance().getUser();
                    user.getUid();
                    String userId = user.getUserId();
                    mPresenter.emptyReadRecord(userId);
                    break;
                case R.id.toolbar_right_text:
                    //判断当前是否有数据
                    if (readReacordAdapter != null && readReacordAdapter.getData().size() > 0) {
                        removeSet();
                    } else {
                        ToastUtil.showLong("没有可编辑的内容");
                    }
                    break;
                case R.id.read_record_remove:
                    // Deletes the records currently selected in the adapter.
                    List<ReadRecord> list = readReacordAdapter.getList();
                    removeReadRecord(list);
                    break;
            }
        }
    }

    /**
     * 删除集合
     *
     * @param list
     */
    private void removeReadRecord(List<ReadRecord> list) {
        // Joins the record ids with commas, e.g. ids 3, 7, 9 give "3,7,9". An empty or null list
        // sends no request.
        if (list != null && list.size() > 0) {
            StringBuilder id = new StringBuilder();
            for (int x = 0; x < list.size(); x++) {
                id.append(list.get(x).getId());
                if (x != list.size() - 1) {
                    id.append(",");
                }
            }
            mPresenter.removeReadRecord(id.toString());
        }
    }

    /**
     * 删除操作
     */
    private void removeSet() {
        // Entering edit mode unticks every record and shows the delete bar, but only when data
        // exists. Leaving edit mode clears the selection, resets the count and hides the bar.
        isManager = !isManager;
        String rightText;
        if (isManager) {
            rightText = "完成";

            List<ReadRecord> data = readReacordAdapter.getData();
            if (!EmptyUtil.isEmpty(data)) {
                for (ReadRecord item : data) {
                    item.setCbTag(false);
                }
                //删除布局可见
                readRecordBottomLayout.setVisibility(View.VISIBLE);
            }
        } else {
            rightText = "编辑";
            readReacordAdapter.getList().clear();
            removeNumberListener(readReacordAdapter.getList().size());
            //删除布局不可见
            readRecordBottomLayout.setVisibility(View.GONE);
        }
        toolbarRightText.setText(rightText);
        readReacordAdapter.setShow(isManager);
    }

    @Override
    public void removeNumberListener(int number) {
        String s = String.valueOf(number);
        readRecordRemove.setText("删除(" + s + ")");
    }

    /**
     * Starts the history screen with no extras.
     */
    public static void open(Activity activity) {
        Intent intent = new Intent(activity, ReadRecordActivity.class);
        activity.startActivity(intent);
    }
}
