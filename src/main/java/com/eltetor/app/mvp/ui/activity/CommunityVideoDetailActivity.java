/*
 * Shows one community video post and lets the user comment on, like, collect, share and report it.
 * The video plays at the top, and the author, title, view count, text and likes sit in a header
 * above a load-more comment list. The activity is the passive view of a presenter injected in
 * setupActivityComponent: initData passes the intent's video id to it, and the presenter fills the
 * screen through the contract methods. setCommtentAdapter must come before setData, isLikes,
 * setLikesNum, setCommentNum and setHeaderPraiseAdapter, because it calls initHead, which creates
 * the header views those methods write to. User actions go back to the presenter, and the like and
 * collect icons flip at once instead of waiting for a reply.
 */
package com.eltetor.app.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltetor.app.R;
import com.eltetor.app.di.component.DaggerCommunityVideoDetailComponent;
import com.eltetor.app.di.module.CommunityVideoDetailModule;
import com.eltetor.app.entity.Chat;
import com.eltetor.app.entity.OldComment;
import com.eltetor.app.entity.Share;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.mvp.contract.CommunityVideoDetailContract;
import com.eltetor.app.mvp.presenter.CommunityVideoDetailPresenter;
import com.eltetor.app.mvp.ui.adapter.HeaderPraiseAdapter;
import com.eltetor.app.mvp.ui.adapter.OldCommentAdapter;
import com.eltetor.app.utils.DateUtil;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.utils.ViewUtil;
import com.eltetor.app.view.CircleImageView;
import com.eltetor.app.view.JZVideoPlayerDetail;
import com.eltetor.app.view.KeyMapDailog;
import com.eltetor.app.view.LoadingLayout;
import com.eltetor.app.view.NoScrollRecyclerView;
import com.eltetor.app.view.ShareDialog;
import com.eltetor.app.view.ShareRedPacketDialog;
import com.eltetor.mvp.base.App;
import com.eltetor.mvp.base.BaseActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class CommunityVideoDetailActivity extends BaseActivity<CommunityVideoDetailPresenter> implements CommunityVideoDetailContract.View, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.jcVideoPlayerVideoDetail)
    JZVideoPlayerDetail jcVideoPlayerVideoDetail;

    /**
     * Header views are not bound by BindView. They stay null until initHead inflates the header
     * layout and assigns them.
     */
    CircleImageView ciHeaderTie;
    TextView tvUsernameTie;
    TextView tvTimeTie;
    TextView tvVideoTitle;
    TextView tvVideoWatchNumber;
    TextView tvContent;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    LinearLayout ivCommentNull;
    private KeyMapDailog keyMapDailog;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;

    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.iv_send_comment)
    ImageView ivSendComment;

    private ShareDialog shareDialog;
    private NoScrollRecyclerView rvHeaderPraise;
    private ShareRedPacketDialog shareRedPacketDialog;
    private TextView tvHeadPraiseNum;
    private ImageView collectView;
    /**
     * Mirrors the collect icon's state. setCollect sets it from the presenter's value, and each
     * logged-in tap on the collect button flips it.
     */
    private boolean selected_collection = false;
    private ImageView ivHeadPraiseIcon;
    private Dialog dialog;

    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    private OldCommentAdapter adapter;

    /**
     * Builds the Dagger component around this view and injects it, which sets the mPresenter used
     * by initData and the click handlers.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerCommunityVideoDetailComponent.builder()
                .appComponent(appComponent)
                .communityVideoDetailModule(new CommunityVideoDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_community_video_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The key matches the one open writes. A missing extra gives null, which goes to the
        // presenter unchanged.
        String videoId = getIntent().getStringExtra("videoId");
        mPresenter.getData(videoId);
        initializeShareDialog();
        // collectView is taken from the share dialog during this setup, and both setCollect and
        // the collect button read it.
        this.dialog();
    }

    /**
     * Builds the bottom sheet that the more button opens, but does not show it. The sheet holds a
     * report action and a close action.
     */
    public void dialog() {
        dialog = new Dialog(this, R.style.dialog_setting);
        View view = View.inflate(this, R.layout.dialog_video_detail_style_change, null);

        dialog.setContentView(view);

        //获取dialog窗口
        Window dialogWindow = dialog.getWindow();

        dialogWindow.setGravity(Gravity.BOTTOM);

        //设置动画
        dialogWindow.setWindowAnimations(R.style.dialog_animation);

        //获取屏幕大小尺寸
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();

        //获取对话框当前的值
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // Setting the window to the default display's width makes the sheet span the screen edge
        // to edge.
        p.width = d.getWidth();
        dialog.getWindow().setAttributes(p);

        view.findViewById(R.id.rv_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComplaintFeedbackActivity.open(CommunityVideoDetailActivity.this);
            }
        });
        view.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A failed dismiss is only logged, so tapping close cannot crash the activity.
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


    }

    private Chat chat;

    /**
     * Inflates the header, keeps references to its views and adds it to the comment adapter. The
     * adapter must already be assigned, which setCommtentAdapter ensures by calling this only
     * after assigning it.
     */
    private void initHead() {
        View view = LayoutInflater.from(CommunityVideoDetailActivity.this).inflate(R.layout.include_header_community_video_detail, null);
        ciHeaderTie = view.findViewById(R.id.ci_header_tie);
        tvUsernameTie = view.findViewById(R.id.tv_username_tie);
        tvTimeTie = view.findViewById(R.id.tv_time_tie);
        tvVideoTitle = view.findViewById(R.id.tv_video_title);
        tvVideoWatchNumber = view.findViewById(R.id.tv_video_watch_number);
        tvContent = view.findViewById(R.id.tv_content);
        ivCommentNull = view.findViewById(R.id.iv_comment_null);
        rvHeaderPraise = view.findViewById(R.id.rv_header_praise);
        ivHeadPraiseIcon = view.findViewById(R.id.iv_head_praise_icon);
        ivHeadPraiseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter is told first, then the icon flips locally without waiting for a
                // reply. isLikes can overwrite it with the presenter's value.
                mPresenter.likes();
                ivHeadPraiseIcon.setSelected(!ivHeadPraiseIcon.isSelected());
                ViewUtil.playHeartbeatCartAnimation(ivHeadPraiseIcon);
            }
        });
        tvHeadPraiseNum = view.findViewById(R.id.tv_head_praise_num);
        view.findViewById(R.id.ll_userinfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // chat is null until setData runs, so a tap before then does nothing.
                if (chat == null) {
                    return;
                }
                PersonageHomePageActivity.open(CommunityVideoDetailActivity.this, chat.getUserId());
            }
        });


        adapter.addHeaderView(view);
    }

    @Override
    public void isLikes(Boolean isLikes) {
        // The Boolean is unboxed here, so a null argument throws. The header must already exist.
        ivHeadPraiseIcon.setSelected(isLikes);
    }


    @Override
    public void showRedPacket(int type, String money) {
        // The dialog is created on first use and reused afterwards, with its type and amount
        // replaced on each call.
        if (EmptyUtil.isEmpty(shareRedPacketDialog)) {
            shareRedPacketDialog = new ShareRedPacketDialog(CommunityVideoDetailActivity.this);
        }
        shareRedPacketDialog.setType(type, money);
        shareRedPacketDialog.show();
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
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }


    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Starts this screen for one post. The id is stored under the videoId key that initData reads.
     */
    public static void open(Activity activity, String chatId) {
        Intent intent = new Intent(activity, CommunityVideoDetailActivity.class);
        intent.putExtra("videoId", chatId);
        activity.startActivity(intent);
    }

    @Override
    public void setData(Chat chat) {
        this.chat = chat;
        // The player gets the video URL here, and the start button is clicked further down, so
        // playback begins as soon as the data arrives.
        jcVideoPlayerVideoDetail.setUp(chat.getVideourl(), 0);
        // The thumbnail is loaded only when the post has a non-empty image. Otherwise the player's
        // thumbnail view is left untouched.
        if (!EmptyUtil.isEmpty(chat.getImg()))
            ((App) getApplicationContext())
                    .getAppComponent()
                    .imageLoader()
                    .loadImage(this, chat.getImg(), jcVideoPlayerVideoDetail.thumbImageView);
        tvVideoTitle.setText(chat.getTitle());
        // For example, a browse count of 120 shows as 120次播放.
        tvVideoWatchNumber.setText(chat.getBrowse() + "次播放");
        jcVideoPlayerVideoDetail.startButton.performClick();

        tvUsernameTie.setText(chat.getUname());
        tvTimeTie.setText(DateUtil.convertTimeToFormat(chat.getCreatetime()));

        // Only an isLike of exactly 1 counts as liked. In that case the count text is marked
        // selected and the icon plays its animation, while the icon's own selected state is left
        // to isLikes.
        if (chat.getIsLike() == 1) {
            tvHeadPraiseNum.setSelected(true);
            ViewUtil.playHeartbeatCartAnimation(ivHeadPraiseIcon);
        }


        ((App) getApplicationContext())
                .getAppComponent()
                .imageLoader()
                .loadImage(this, chat.getUserHead(), ciHeaderTie);
        tvContent.setText(chat.getText());
    }


    @Override
    public void setCommtentAdapter(OldCommentAdapter adapter) {
        // Installs the presenter's comment adapter and registers this activity as its load-more
        // listener, then builds the header. The header has to come after the adapter is assigned,
        // because initHead adds itself to that adapter.
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        this.adapter = adapter;
        rvComment.setAdapter(this.adapter);
        this.adapter.setOnLoadMoreListener(this, rvComment);
        initHead();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast assumes every item in the adapter's data list is an OldComment.
                OldComment oldComment = (OldComment) adapter.getData().get(position);
                SecondCommentActivity.open(CommunityVideoDetailActivity.this, oldComment);
            }
        });

    }

    @OnClick({R.id.rl_comment, R.id.iv_send_comment, R.id.iv_share, R.id.iv_more, R.id.jcVideoPlayerVideoDetail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_comment:
                // Position 0 is the header that initHead added, so position 1 scrolls to the first
                // comment.
                rvComment.smoothScrollToPosition(1);
                break;
            case R.id.iv_send_comment:
                // A new input dialog is created on every tap. hideCommentDialog dismisses
                // whichever one was created last.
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
                keyMapDailog.show(getSupportFragmentManager(), "0");
                break;
            case R.id.iv_share:
                // Only a request is sent here. The share sheet appears when openShareDialog is
                // called with share data.
                mPresenter.sendShareRequest();
                break;
            case R.id.iv_more:
                if (this.dialog != null) {
                    this.dialog.show();
                }
                break;
            default:
                break;
        }
    }

    private void initializeShareDialog() {
        shareDialog = new ShareDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isLogin(true) gates the action, so a tap while logged out neither sends the
                // request nor flips the icon.
                if (UserData.getInstance().isLogin(true)) {
                    mPresenter.sendSaveCollectRequest();
                    // The icon and the flag flip together before the request's result is known.
                    // setCollect can later overwrite both.
                    collectView.setSelected(!selected_collection);
                    selected_collection = !selected_collection;
                    ViewUtil.playHeartbeatAnimation(collectView);
                }
            }
        }, new UMShareListener() {
            // The share progress callbacks are empty, so no share outcome changes this screen.
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
            }
        });
        collectView = shareDialog.getCollectView();
    }

    @Override
    public void openShareDialog(Share share) {
        // Nothing is shown when either the dialog or the share data is empty.
        if (!EmptyUtil.isEmpty(shareDialog) && !EmptyUtil.isEmpty(share)) {
            shareDialog.setShare(share);
            shareDialog.show();
        }
    }

    @Override
    public void setCollect(Boolean isCollect) {
        selected_collection = isCollect;
        collectView.setSelected(isCollect);
    }

    @Override
    public void setCommentNum(String num) {
        tvCommentNum.setText(num);

        // num must be decimal integer text, since parseInt throws otherwise. For example, "3"
        // hides the no-comments placeholder, while "0" leaves its visibility as it was.
        if (Integer.parseInt(num) > 0) {
            ivCommentNull.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideCommentDialog() {
        keyMapDailog.dismiss();
    }

    @Override
    public void setHeaderPraiseAdapter(HeaderPraiseAdapter adapter) {
        // The praise list scrolls horizontally inside the header.
        rvHeaderPraise.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvHeaderPraise.setAdapter(adapter);
    }

    @Override
    public void setLikesNum(String num) {
        // For example, a count of 12 shows as 12赞.
        tvHeadPraiseNum.setText(num + "赞");
    }

    @Override
    public void onBackPressed() {
        // When the player reports that it handled back itself, the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases every player whenever the screen leaves the foreground, so playback does not
        // continue behind other screens.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onLoadMoreRequested() {
        // The adapter calls this when the comment list reaches its end, and false is passed to the
        // presenter as is.
        mPresenter.sendCommentsList(false);
    }
}
