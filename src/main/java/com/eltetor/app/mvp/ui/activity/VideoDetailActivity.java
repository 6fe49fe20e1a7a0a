/*
 * Shows one video's detail screen: a player, title, like, share and comment counts, a paged
 * comment list and recommended videos. The launch intent carries either a video id or a serialized
 * News; initData hands it to the injected presenter and asks for details, the first comment page,
 * recommendations and the collect state. The presenter answers through the view callbacks such as
 * setData, setCommentNum, setCommtentAdapter and openShareDialog. Clicks become presenter requests
 * or share actions, and a finished share asks the presenter for a red packet. onResume reloads
 * details and, after a return from comment details, reloads the comments.
 */
package com.eltetor.app.mvp.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltetor.app.R;
import com.eltetor.app.di.component.DaggerVideoDetailComponent;
import com.eltetor.app.di.module.VideoDetailModule;
import com.eltetor.app.entity.Comment;
import com.eltetor.app.entity.News;
import com.eltetor.app.entity.Share;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.entity.Video;
import com.eltetor.app.mvp.contract.VideoDetailContract;
import com.eltetor.app.mvp.presenter.VideoDetailPresenter;
import com.eltetor.app.mvp.ui.adapter.CommentAdapter;
import com.eltetor.app.mvp.ui.adapter.RecommendVideoAdapter;
import com.eltetor.app.utils.ClickViewUtil;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.utils.ShareUtil;
import com.eltetor.app.utils.ToastUtil;
import com.eltetor.app.utils.ViewUtil;
import com.eltetor.app.view.JZVideoPlayerDetail;
import com.eltetor.app.view.KeyMapDailog;
import com.eltetor.app.view.LoadingLayout;
import com.eltetor.app.view.ShareDialog;
import com.eltetor.app.view.ShareRedPacketDialog;
import com.eltetor.mvp.base.App;
import com.eltetor.mvp.base.BaseActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;


/**
 * Acts as the presenter's view and as the comment list's load-more listener, so paging requests
 * arrive at onLoadMoreRequested.
 */
public class VideoDetailActivity extends BaseActivity<VideoDetailPresenter> implements VideoDetailContract.View, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.jz_video_player)
    JZVideoPlayerDetail jzVideoPlayer;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.tv_praise_num)
    TextView tvPraiseNum;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;
    @BindView(R.id.tv_share_num)
    TextView tvShareNum;
    @BindView(R.id.iv_no_comment)
    ImageView ivNoComment;

    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.tv_comment_num_top)
    TextView tvCommentNumTop;
    @BindView(R.id.ll_label)
    LinearLayout ll_label;
    @BindView(R.id.rv_label)
    RecyclerView rvLabel;

    private Dialog dialog;
    private CommentAdapter mAdapter;
    private ImageView collectView;
    private ShareDialog shareDialog;
    private Video video;
    private News news;
    private Long currentPosition;//视频的当前位置
    /**
     * Mirrors collectView's selected state. The collect click flips it locally before the server
     * answers, and setCollect overwrites it with the presenter's value.
     */
    private boolean selected_collection = false;//用于判断是否收藏  false=没有收藏,true=收藏[用于判断收藏对应的ui]
    /**
     * Lets onResume skip the comment refresh on the first resume after creation, because initData
     * has already requested the first page.
     */
    private Boolean isFirshEntry = true;//首次进入
    /**
     * Set just before the comment detail screen opens, and cleared by the next onResume once it
     * has reloaded the comments.
     */
    private boolean isOpenCommentDetail;//打开了评论详情
    private String videoId;
    private ShareRedPacketDialog shareRedPacketDialog;
    private KeyMapDailog keyMapDailog;

    /**
     * Builds the Dagger component with this activity as the view and injects the presenter that
     * every later mPresenter call uses.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerVideoDetailComponent.builder()
                .appComponent(appComponent)
                .videoDetailModule(new VideoDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_video_detail;
    }

    /**
     * One ButterKnife handler for all nine bound ids; the view id picks the action.
     */
    @OnClick({R.id.iv_weixin, R.id.iv_pyq, R.id.tv_get_more, R.id.rl_comment, R.id.iv_share, R.id.iv_more, R.id.tv_send_comment, R.id.tv_share_num, R.id.tv_praise_num})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_weixin:
                // Without a News from the intent, the Video loaded by the presenter is shared
                // instead; share(Video) returns early if setData has not stored one yet.
                if (EmptyUtil.isEmpty(news)) {
                    share(video, SHARE_MEDIA.WEIXIN);
                } else {
                    share(news, SHARE_MEDIA.WEIXIN);
                }

                break;
            case R.id.iv_pyq:
                if (EmptyUtil.isEmpty(news)) {
                    share(video, SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    share(news, SHARE_MEDIA.WEIXIN_CIRCLE);
                }

                break;
            case R.id.tv_get_more:
                mPresenter.getRecommmenVideo();
                break;
            case R.id.rl_comment:
                // Measuring with UNSPECIFIED specs gives the recommendation list's full content
                // height, and scrolling by that height brings the comment section near the top.
                // For example, a list that measures 1200 px gives scrollTo(0, 1200).
                int w = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                int h = View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED);
                rvRecommend.measure(w, h);
                int height = rvRecommend.getMeasuredHeight();
                scrollView.scrollTo(0, height);
                break;
            case R.id.iv_share:
            case R.id.tv_share_num:
                // Both the icon and the count only ask for share content; the presenter replies
                // through openShareDialog.
                mPresenter.sendShareRequest();
                break;
            case R.id.iv_more:
                if (dialog != null) {
                    dialog.show();
                }
                break;
            case R.id.tv_send_comment:
                // A new input dialog is built on each click, and the field keeps the latest one so
                // hideCommentDialog can close it once the presenter has sent the text.
                keyMapDailog = new KeyMapDailog("写评论...", new KeyMapDailog.SendBackListener() {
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
            case R.id.tv_praise_num:
                // Liking needs the Video stored by setData; before that arrives, the click does
                // nothing.
                if (video != null) {
                    mPresenter.likes(video);
                }
                break;
        }
    }

    /**
     * Reached only from onClick when news is non-empty. It fills a Share from the News and hands
     * it to ShareUtil for the chosen platform.
     */
    private void share(News video, SHARE_MEDIA shareMedia) {
        Share share = getShare(video);

        ShareUtil shareUtil = new ShareUtil(this);
        shareUtil.setShare(share);
        shareUtil.shareToMedia(shareMedia);
    }

    /**
     * Maps an empty description to "" and puts the item's id into the share page's id parameter
     * with type=video.
     */
    @NonNull
    private Share getShare(News video) {
        Share share = new Share();
        share.setPic(video.getPic());
        share.setTitle(video.getTitle());
        share.setText(EmptyUtil.isEmpty(video.getDescription()) ? "" : video.getDescription());
        share.setUrl(String.format("http://share.example/video.html?id=%s&type=video", video.getId()));
        return share;
    }

    /**
     * Returns without sharing while no Video has been loaded yet.
     */
    private void share(Video video, SHARE_MEDIA shareMedia) {
        if (video == null) {
            return;
        }
        Share share = getShare(video);

        ShareUtil shareUtil = new ShareUtil(this);
        shareUtil.setShare(share);
        shareUtil.shareToMedia(shareMedia);
    }

    /**
     * Same mapping as the News overload: empty description becomes "", and the id goes into the
     * share page URL.
     */
    @NonNull
    private Share getShare(Video video) {
        Share share = new Share();
        share.setPic(video.getPic());
        share.setTitle(video.getTitle());
        share.setText(EmptyUtil.isEmpty(video.getDescription()) ? "" : video.getDescription());
        share.setUrl(String.format("http://share.example/video.html?id=%s&type=video", video.getId()));
        return share;
    }

    /**
     * open(Context, News) sets a "news" extra and open(Context, String) sets "videoId". On the
     * News path the presenter gets the News id with a true flag and the UI is filled at once by
     * setNews; otherwise the details are fetched. Both paths then request the first comment page
     * (true), recommendations and the collect state, and build both dialogs.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        videoId = intent.getStringExtra("videoId");
        currentPosition = intent.getLongExtra("currentPosition", -1);
        news = (News) intent.getSerializableExtra("news");
        if (EmptyUtil.isEmpty(news)) {
            mPresenter.setVideoId(videoId);
            mPresenter.getVideoDetail();
        } else {
            mPresenter.setVideoId(news.getId(), true);
            setNews(news);
        }

        mPresenter.sendCommentsList(true);
        mPresenter.getRecommmenVideo();
        mPresenter.isCollect();

        // Built here so the iv_more click has a dialog to show; that click checks for null first.
        dialog();

        initiaizeShareDialog();
    }

    @Override
    public void openShareDialog(Share share) {
        // Does nothing if the share dialog is not built yet or the presenter sent no share.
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
        tvCommentNumTop.setText(num);
        if (num.equals("0")) {
            ivNoComment.setVisibility(View.VISIBLE);
            rvComment.setVisibility(View.GONE);
        } else {
            ivNoComment.setVisibility(View.GONE);
            rvComment.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideCommentDialog() {
        try {
            keyMapDailog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showRedPacket(int type, String money) {
        if (EmptyUtil.isEmpty(shareRedPacketDialog)) {
            shareRedPacketDialog = new ShareRedPacketDialog(this);
        }
        shareRedPacketDialog.setType(type, money);
        shareRedPacketDialog.show();
    }

    /**
     * The collect callback runs only after isLogin(true) passes. It sends the save request, flips
     * the icon and the flag at once, and plays the heartbeat animation. A successful share asks
     * for a red packet, and an error or cancel shows a toast naming the platform.
     */
    private void initiaizeShareDialog() {
        shareDialog = new ShareDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean toLogin = true;
                if (UserData.getInstance().isLogin(toLogin)) {
                    mPresenter.sendSaveCollectRequest();
                    collectView.setSelected(!selected_collection);
                    selected_collection = !selected_collection;
                    ViewUtil.playHeartbeatAnimation(collectView);
                }
            }
        }, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                mPresenter.getRedPacket();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                ToastUtil.showShort(share_media + " 分享错误了");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                ToastUtil.showShort(share_media + " 分享取消了");
            }
        });
        //获取分享对话框中的收藏图标
        collectView = shareDialog.getCollectView();
    }

    /**
     * Builds the bottom "more" dialog with report/feedback and close actions, slides it in from
     * the bottom and stretches it to the display's full width.
     */
    public void dialog() {
        dialog = new Dialog(this, R.style.dialog_setting);

        View inflate = View.inflate(this, R.layout.dialog_video_detail_style_change, null);
        //设置内容
        dialog.setContentView(inflate);
        //获取当前窗口
        Window window = dialog.getWindow();
        //设置是要从底部开始显示
        window.setGravity(Gravity.BOTTOM);
        //给当前窗口添加显示动画
        window.setWindowAnimations(R.style.dialog_animation);
        //获取窗口管理器
        WindowManager wm = this.getWindowManager();

        //获取显示器
        Display display = wm.getDefaultDisplay();
        //得到当前窗口对应的参数对象
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        //把当前对话框窗口大小设置成宽=屏幕一样宽
        params.width = display.getWidth();

        // The changed width takes effect only after the attributes are written back to the window.
        dialog.getWindow().setAttributes(params);

        //举报反馈
        inflate.findViewById(R.id.rv_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComplaintFeedbackActivity.open(VideoDetailActivity.this);
            }
        });


        inflate.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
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
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this screen. Recommended-item taps
     * also call this, so each one stacks a new detail screen on top.
     */
    public static void open(Context activity, String videoId) {
        Intent intent = new Intent(activity, VideoDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("videoId", videoId);
        activity.startActivity(intent);
    }

    /**
     * Passes the News as a serializable extra, which initData reads back under the same "news"
     * key.
     */
    public static void open(Context context, News news) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("news", news);
        context.startActivity(intent);
    }

    /**
     * Stores the video for later like and share actions, gives the player its URL, and loads a
     * thumbnail only when a picture URL exists.
     */
    @Override
    public void setData(Video video) {
        this.video = video;

        jzVideoPlayer.setUp(
                video.getUrl(), JZVideoPlayer.SCREEN_WINDOW_NORMAL);
        //加载视频缩略图
        if (!EmptyUtil.isEmpty(video.getPic())) {
            ((App) getApplicationContext())
                    .getAppComponent()
                    .imageLoader()
                    .loadImage(this, video.getPic(), jzVideoPlayer.thumbImageView);
        }
        jzVideoPlayer.setVideoInfo(video.getTitle(), "");
        jzVideoPlayer.setActivity(this);

        // The prefix "标题：" is three characters, so the grey span over 0..3 covers exactly the
        // label and leaves the title text in its normal color.
        tvVideoTitle.setText("标题：" + video.getTitle());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tvVideoTitle.getText());
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_999999)),
                0, 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvVideoTitle.setMovementMethod(LinkMovementMethod.getInstance());
        tvVideoTitle.setText(spannableStringBuilder);

        // Appending "" turns the count into text; a bare int passed to setText would be read as a
        // string resource id.
        tvPraiseNum.setText(video.getLikes() + "");
        tvPraiseNum.setSelected(video.getLike());

        tvShareNum.setText(video.getShare() + "");
        setLabel(video.getLabel());
    }

    /**
     * The News path uses vurl and vpic and shows the plain title without the grey prefix. It does
     * not set the video field, so the like click stays inactive until setData runs.
     */
    public void setNews(News video) {
        jzVideoPlayer.setUp(
                video.getVurl(), JZVideoPlayer.SCREEN_WINDOW_NORMAL);
        //加载视频缩略图
        if (!EmptyUtil.isEmpty(video.getVpic())) {
            ((App) getApplicationContext())
                    .getAppComponent()
                    .imageLoader()
                    .loadImage(this, video.getVpic(), jzVideoPlayer.thumbImageView);
        }
        jzVideoPlayer.setVideoInfo(video.getTitle(), "");
        jzVideoPlayer.setActivity(this);
        tvVideoTitle.setText(video.getTitle());
    }

    /**
     * 设置评论适配器
     *
     * @param adapter
     */
    @Override
    public void setCommtentAdapter(CommentAdapter adapter) {
        mAdapter = adapter;
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        rvComment.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, rvComment);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickViewUtil.avoidRepeatClick(view)) {
                    String commentId = ((Comment) adapter.getData().get(position)).getId();
                    switch (view.getId()) {
                        case R.id.tv_praise_num://点赞
                            // The position-based overload likes a single comment, separate from
                            // liking the video itself.
                            mPresenter.likes(position);
                            break;
                        case R.id.iv_video_comments_head:
                            PersonageHomePageActivity.open(VideoDetailActivity.this, ((Comment) adapter.getData().get(position)).getComment_from());
                            break;
                        case R.id.ll_all_content:
                            //打开评论详情
                            openCommentDetailActivity(commentId);
                            break;
                    }
                }
            }
        });
    }

    /**
     * 打开评论详情
     * @param commentId
     */
    private void openCommentDetailActivity(String commentId) {
        isOpenCommentDetail = true;
        CommentDetailsActivity.open(VideoDetailActivity.this, String.valueOf(2), commentId,videoId);
    }

    /**
     * 设置推荐视频
     *
     * @param adapter
     */
    @Override
    public void setRecommentVideoAdapter(RecommendVideoAdapter adapter) {
        rvRecommend.setLayoutManager(new LinearLayoutManager(this));
        rvRecommend.setAdapter(adapter);
        adapter.setActivity(this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickViewUtil.avoidRepeatClick(view)) {
                    News video = (News) adapter.getData().get(position);
                    VideoDetailActivity.open(VideoDetailActivity.this, video.getId());
                }
            }
        });
        scrollView.fullScroll(ScrollView.FOCUS_UP);
    }

    @Override
    public void onBackPressed() {
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void setLabel(String label) {
        if (EmptyUtil.isEmpty(label)) {
            ll_label.setVisibility(View.GONE);
            rvLabel.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onLoadMoreRequested() {
        mPresenter.sendCommentsList(false);
    }

    @Override
    protected void onResume() {
        super.onResume();

        mPresenter.getVideoDetail();
        if (isFirshEntry) {
            isFirshEntry = false;
        } else {
            if (!EmptyUtil.isEmpty(mAdapter.getData()) && isOpenCommentDetail) {
                isOpenCommentDetail = false;
                mPresenter.refreshCommentsList(mAdapter.getData().size());
            }
        }
    }
}
