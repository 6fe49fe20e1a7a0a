/*
 * Shows a bottom-sheet dialog that lists audio items and tracks which one is playing. Pages of
 * items go into the adapter through initData and setData, and the adapter's load-more callback
 * goes back through LoadMore.dialogLoadMoreRequested. The playerPosition field is shared by the
 * position setters and setData, which move the isPlayer flag between items and report first and
 * last state to the LoadMore listener. Item clicks and previous/next steps pass the chosen bean to
 * dialogSelectPosition. onDestroy drops every reference, so show must rebuild the dialog before it
 * is used again.
 */
package com.eltetor.app.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltetor.app.R;
import com.eltetor.app.entity.AudioDialogBean;
import com.eltetor.app.mvp.ui.adapter.AudioDialogAdapter;
import com.eltetor.app.utils.ClickViewUtil;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AudioDialog implements BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * Set by the constructor or by show, and cleared by onDestroy.
     */
    private Activity activity;
    private Dialog dialog;
    private RecyclerView recyclerView;
    private AudioDialogAdapter mAdapter;
    private LoadMore loadMore;
    /**
     * Index of the item flagged as playing, 0 by default; setData, setPlayerPosition and the
     * previous/next methods compare against or update it.
     */
    int playerPosition;

    /**
     * Dismisses any visible dialog and nulls all views and listeners, so a later show call
     * rebuilds everything through initDialog.
     */
    public void onDestroy() {

        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
        activity = null;
        recyclerView = null;
        mAdapter = null;
        loadMore = null;
    }


    public AudioDialog(Activity activity) {
        this.activity = activity;
        initDialog();
    }


    /**
     * Builds the dialog only while none exists, so repeat calls do nothing until onDestroy clears
     * it.
     */
    private void initDialog() {
        if (dialog == null) {
            dialog = new Dialog(activity, R.style.dialog_setting);
            //填充对话框的布局
            View inflate = View.inflate(activity, R.layout.audio_dialog_layout, null);
            //将布局设置给Dialog
            dialog.setContentView(inflate);
            //获取Dialog所在的窗体
            Window dialogWindow = dialog.getWindow();

            //设置Dialog从窗体底部弹出
            dialogWindow.setGravity(Gravity.BOTTOM);
            //设置弹出动画
            dialogWindow.setWindowAnimations(R.style.dialog_animation);
            //获得屏幕显示尺寸
            WindowManager windowManager = activity.getWindowManager();
            // Height is two thirds of the screen: a 1920-pixel-high display gives 1920 / 3.0 * 2 =
            // 1280.
            Display defaultDisplay = windowManager.getDefaultDisplay();
            //获得窗口属性
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            //设置窗口宽度为充满全屏
            attributes.width = defaultDisplay.getWidth();
            //设置窗口高度为屏幕高度的三分之二
            attributes.height = (int) (defaultDisplay.getHeight() / 3.0f * 2);
            //设置透明度并将属性设置给窗体
            attributes.alpha = 0.95f;
            dialog.getWindow().setAttributes(attributes);

            //获得窗体控件的引用
            Button btnCancelHeader = (Button) inflate.findViewById(R.id.cancel_but);
            recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView);
            btnCancelHeader.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });

            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            mAdapter = new AudioDialogAdapter();
            recyclerView.setAdapter(mAdapter);
            // Makes the adapter call onLoadMoreRequested when the list is scrolled to its end.
            mAdapter.setOnLoadMoreListener(this, recyclerView);

            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // The item is handled only when ClickViewUtil.avoidRepeatClick returns true
                    // for the view.
                    if (ClickViewUtil.avoidRepeatClick(view)) {

                        if (loadMore != null) {
                            List<AudioDialogBean> data = adapter.getData();
                            AudioDialogBean adb = data.get(position);
                            // Hands the tapped bean and its adapter index to the listener, and
                            // then the dialog is dismissed whether or not a listener is set.
                            loadMore.dialogSelectPosition(adb, position);
                        }

                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }
            });
        }
    }

    /**
     * The activity argument is used only when the dialog must be rebuilt, for example after
     * onDestroy.
     */
    public void show(Activity activity) {
        if (dialog == null) {
            this.activity = activity;
            initDialog();
        }
        dialog.show();
    }

    /**
     * Appends when the list already holds items and replaces it when empty. A null, empty or short
     * page (fewer than 20 items, e.g. 15) ends load-more; a full page completes it. loadMore must
     * be set first, since it is not null-checked here.
     */
    public void setData(List<AudioDialogBean> audioDialogs) {

        List<AudioDialogBean> data = new ArrayList<>();
        if (audioDialogs != null && audioDialogs.size() > 0) {
            data = mAdapter.getData();
            if (data.size() > 0) {
                mAdapter.addData(audioDialogs);
            } else {
                mAdapter.setNewData(audioDialogs);
            }
            data = mAdapter.getData();
            if (audioDialogs.size() < 20) {
                mAdapter.loadMoreEnd();
            } else {
                mAdapter.loadMoreComplete();
            }
        } else {
            mAdapter.loadMoreEnd();
        }
        // With an empty page, data is still the fresh empty list, so the player counts as last;
        // with position 19 and 40 loaded items it is not, since 19 >= 40 is false.
        loadMore.isPlayerLast(playerPosition >= data.size());

    }


    public List<AudioDialogBean> getData() {
        return mAdapter.getData();
    }

    /**
     * Replaces the list with this single item and flags it as playing at index 0.
     */
    public void initData(AudioDialogBean adb) {
        List<AudioDialogBean> audioDialogs = new ArrayList<>();
        audioDialogs.add(adb);
        mAdapter.setNewData(audioDialogs);
        List<AudioDialogBean> data = mAdapter.getData();
        if (!EmptyUtil.isEmpty(data)) {
            setPlayerPosition(0);
        }
    }

    public void initData(List<AudioDialogBean> list) {
        mAdapter.setNewData(list);
    }

    @Override
    public void onLoadMoreRequested() {
        if (loadMore != null) {
            loadMore.dialogLoadMoreRequested();
        }
    }

    public interface LoadMore {
        void dialogLoadMoreRequested();

        void dialogSelectPosition(AudioDialogBean adb, int position);

        void isPlayerLast(boolean isLast);

        void isPlayerFirst(boolean isFirst);
    }


    public void setLoadMore(LoadMore loadMore) {
        this.loadMore = loadMore;
    }

    /**
     * Clears the playing flag at the given index without changing playerPosition; an out-of-range
     * index is caught and printed.
     */
    public void setStopPosition(int playerPosition) {
        try {
            List<AudioDialogBean> data = mAdapter.getData();
            data.get(playerPosition).setPlayer(false);
            recyclerView.smoothScrollToPosition(playerPosition);
            mAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Clears the old flag only if the old index still fits the current list, then flags the new
     * one and reports first and last state. An out-of-range index throws before playerPosition is
     * assigned, so the stored position stays unchanged.
     */
    public void setPlayerPosition(int playerPosition) {
        try {
            List<AudioDialogBean> data = mAdapter.getData();
            if (this.playerPosition < data.size()) {
                data.get(this.playerPosition).setPlayer(false);
            }
            data.get(playerPosition).setPlayer(true);
            recyclerView.smoothScrollToPosition(playerPosition);
            mAdapter.notifyDataSetChanged();
            if (loadMore != null) {
                loadMore.isPlayerFirst(playerPosition == 0);
                loadMore.isPlayerLast(playerPosition == data.size() - 1);
            }
            this.playerPosition = playerPosition;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Steps one item back from the given index; at index 0, temPos is -1, so the listener is told
     * it is first and a toast appears instead of a selection.
     */
    public void setPreviousAudio(int playerPosition) {

        if (loadMore != null) {

            List<AudioDialogBean> data = mAdapter.getData();
            recyclerView.smoothScrollToPosition(playerPosition);
            int temPos = playerPosition - 1;

            loadMore.isPlayerFirst(temPos < 0);

            if (temPos < 0) {
                ToastUtil.showShort("已经是第一条音频了");
            } else {
                data.get(this.playerPosition).setPlayer(false);
                data.get(temPos).setPlayer(true);
                this.playerPosition = temPos;
                AudioDialogBean adb = data.get(temPos);
                adb.setPlayer(true);
                loadMore.dialogSelectPosition(adb, temPos);
            }
        }
    }

    /**
     * Steps one item forward; with 5 items and index 4, temPos is 5, which reports last and leaves
     * the selection as it is.
     */
    public void setNextAudio(int playerPosition) {


        if (loadMore != null) {

            List<AudioDialogBean> data = mAdapter.getData();
            int temPos = playerPosition + 1;

            loadMore.isPlayerLast(temPos >= data.size());

            if (temPos != data.size()) {
                data.get(this.playerPosition).setPlayer(false);
                data.get(temPos).setPlayer(true);
                AudioDialogBean adb = data.get(temPos);
                mAdapter.notifyDataSetChanged();
                loadMore.dialogSelectPosition(adb, temPos);
                this.playerPosition = temPos;
            }
        }
    }

}
