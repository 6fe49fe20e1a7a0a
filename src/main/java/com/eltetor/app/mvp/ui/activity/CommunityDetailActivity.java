/*
 * Shows the detail of a community post: author, time, title, text, a swipeable image pager and a
 * strip of likers form a header above a paged comment list, with share, collect, report and
 * comment-input dialogs. initData reads the post from the intent and asks the presenter for it.
 * The presenter then calls back into the view methods here to fill the screen. setCommtentAdapter
 * must run before setData, because initHead, which it calls, creates the header views that setData
 * writes to. The chat, picturesList and viewList fields are filled in setData and read later by
 * click handlers and the pager's page transformer.
 */
package com.eltetor.app.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.eltetor.app.R;
import com.eltetor.app.di.component.DaggerCommunityDetailComponent;
import com.eltetor.app.di.module.CommunityDetailModule;
import com.eltetor.app.entity.Chat;
import com.eltetor.app.entity.OldComment;
import com.eltetor.app.entity.Picture;
import com.eltetor.app.entity.Share;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.mvp.contract.CommunityDetailContract;
import com.eltetor.app.mvp.presenter.CommunityDetailPresenter;
import com.eltetor.app.mvp.ui.adapter.CommunityDetailPictureAdapter;
import com.eltetor.app.mvp.ui.adapter.HeaderPraiseAdapter;
import com.eltetor.app.mvp.ui.adapter.OldCommentAdapter;
import com.eltetor.app.utils.ClickViewUtil;
import com.eltetor.app.utils.DateUtil;
import com.eltetor.app.utils.DistanceUtil;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.utils.ViewUtil;
import com.eltetor.app.view.CircleImageView;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 社群：空间帖子详情
 */
public class CommunityDetailActivity extends BaseActivity<CommunityDetailPresenter> implements CommunityDetailContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_send_comment)
    ImageView ivSendComment;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.rl_comment)
    RelativeLayout rlComment;
    /**
     * Header views. They are null until initHead inflates the header, so every method that touches
     * them depends on setCommtentAdapter having run.
     */
    private CircleImageView icHeader;
    private TextView tvUsername, tvTime, tvAttention;
    private TextView tvTitle, tvContent;
    private NoScrollRecyclerView rvHeaderPraise;
    private TextView tvHeadPraiseNum;
    private LinearLayout ivCommentNull;
    private ViewPager viewPager;
    private SubsamplingScaleImageView subsamplingScaleImageView;
    /**
     * Holds one zoomable image view per post picture, in picture order, and feeds the pager
     * adapter built in setData.
     */
    List<View> viewList = new ArrayList<>();//图片资源
    /**
     * Pictures of the current post. The page transformer reads their scaled heights to resize the
     * pager while swiping.
     */
    private List<Picture> picturesList;
    private Dialog dialog;
    //评论弹窗
    private KeyMapDailog keyMapDailog;
    private OldCommentAdapter commentAdapter;
    private Chat chat;
    private ImageView ivHeadPraiseIcon;
    private ShareDialog shareDialog;
    private ImageView collectView;
    /**
     * Mirrors the selected state of the collect icon. setCollect sets it from the presenter, and
     * the collect click flips it locally.
     */
    private boolean selected_collection = false;
    private ShareRedPacketDialog shareRedPacketDialog;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Injects mPresenter through the Dagger component, and the module hands this activity to
        // it as the contract view.
        DaggerCommunityDetailComponent
                .builder()
                .appComponent(appComponent)
                .communityDetailModule(new CommunityDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_community_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The loading state stays up until setData or hideLoading switches it to success.
        showLoading();
        // This local shadows the chat field. The field is only assigned later in setData from the
        // presenter's result.
        Chat chat = (Chat) getIntent().getSerializableExtra("tag");
        // With no post in the intent, no request is sent and the screen stays in the loading
        // state.
        if (!EmptyUtil.isEmpty(chat)) {
            mPresenter.getData(chat.getId());
        }
        // Both dialogs are built up front so the share and more buttons can show them without
        // further setup.
        initiaizeShareDialog();
        dialog();
    }

    @OnClick({R.id.iv_share, R.id.iv_more, R.id.iv_send_comment, R.id.rl_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_comment:
                // Position 0 is the header view added in initHead, so position 1 is the first
                // comment.
                rvList.smoothScrollToPosition(1);
                break;
            case R.id.iv_send_comment://写评论
                showCommentDialog();
                break;
            case R.id.iv_share:
                mPresenter.sendShareRequest();
                break;
            case R.id.iv_more:
                // Guard for the more-actions menu, which dialog() builds during initData.
                if (dialog != null) {
                    dialog.show();
                }
                break;
        }

    }

    /**
     * 更多操作菜单
     */
    public void dialog() {
        // Builds the more-actions sheet once. It sits at the bottom of the window and is stretched
        // to the display width.
        dialog = new Dialog(this, R.style.dialog_setting);
        View inflate = View.inflate(this, R.layout.dialog_video_detail_style_change, null);
        dialog.setContentView(inflate);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_animation);
        WindowManager wm = this.getWindowManager();
        Display din = wm.getDefaultDisplay();
        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
        wl.width = din.getWidth();
        dialog.getWindow().setAttributes(wl);
        inflate.findViewById(R.id.rv_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When avoidRepeatClick returns false the click is treated as a repeat and
                // ignored; the same guard is used throughout this screen.
                if (!ClickViewUtil.avoidRepeatClick(view)) {
                    return;
                }
                ComplaintFeedbackActivity.open(CommunityDetailActivity.this);
            }
        });

        inflate.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickViewUtil.avoidRepeatClick(v)) {
                    return;
                }
                // Dismiss is wrapped so any exception from it is only logged.
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 写评论弹窗
     */
    private void showCommentDialog() {
        // The input dialog is created lazily once and reused on later calls, keeping its listener.
        // Text the user sends goes to the presenter, and the presenter later closes the dialog
        // through hideCommentDialog.
        if (EmptyUtil.isEmpty(keyMapDailog)) {
            //这里添加回复hint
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
        // Shown as a fragment on the support fragment manager under the tag "0".
        keyMapDailog.show(getSupportFragmentManager(), "0");
    }

    /**
     * 设置界面顶部的布局
     */
    private void initHead() {
        // Inflates the post header with no parent, because the comment adapter takes it as a
        // header view at the end of this method.
        View view = LayoutInflater.from(this).inflate(R.layout.include_header_community_detail, null);
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        view.findViewById(R.id.rl_userinfo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickViewUtil.avoidRepeatClick(v)) return;
                // Reads the author id from the chat field, which setData fills.
                PersonageHomePageActivity.open(CommunityDetailActivity.this, chat.getUserId());
            }
        });
        icHeader = (CircleImageView) view.findViewById(R.id.ic_header);
        tvUsername = (TextView) view.findViewById(R.id.tv_username);
        tvTime = (TextView) view.findViewById(R.id.tv_time);
        tvAttention = (TextView) view.findViewById(R.id.tv_attention);
        tvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickViewUtil.avoidRepeatClick(v)) return;
                mPresenter.attention();
            }
        });
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        rvHeaderPraise = (NoScrollRecyclerView) view.findViewById(R.id.rv_header_praise);
        ivHeadPraiseIcon = (ImageView) view.findViewById(R.id.iv_head_praise_icon);
        ivHeadPraiseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickViewUtil.avoidRepeatClick(v)) return;
                mPresenter.likes();
            }
        });
        tvHeadPraiseNum = (TextView) view.findViewById(R.id.tv_head_praise_num);
        ivCommentNull = (LinearLayout) view.findViewById(R.id.iv_comment_null);
        // Resizes the pager while swiping so its height moves smoothly from the current picture's
        // scaled height to the next one's.
        viewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
            /**
             * Apply a property transformation to the given page.
             *
             * @param page             Apply the transformation to this page
             * @param positionOffset Position relative to the currently front-and-center
             */
            @Override
            public void transformPage(View page, float positionOffset) {

                // Only pages whose offset lies in (0, 1], the pages to the right of the centred
                // page, drive the resize.
                if (positionOffset <= 0 || positionOffset > 1) {
                    return;
                }
                // Derives the index of the picture being left from the page's x position. For
                // example, with a screen width of 1080 and page x of 2160, the index is 2 − 1 = 1,
                // so old is picture 1 and new is picture 2.
                int position = (int) (page.getX() / DistanceUtil.getScreenWidth()) - 1;
                List<Picture> pList = picturesList;
                // Returns unless a picture exists after the derived index, so both get calls stay
                // in range.
                if (pList.size() <= position + 1) {
                    return;
                }
                Picture newPicture = pList.get(position + 1);
                Picture oldPicture = pList.get(position);

                if (newPicture == null) {
                    return;
                }
                // Interpolate the pager height between the two pictures while swiping
                float disHeight = (newPicture.getScaleHeight() - oldPicture.getScaleHeight()) * (1 - positionOffset);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
                params.width = DistanceUtil.getScreenWidth();
                // For example, old height 600, new height 800 and offset 0.25 give a difference of
                // 200 × 0.75 = 150, so the pager becomes 750 high.
                params.height = (int) (oldPicture.getScaleHeight() + disHeight);
                viewPager.setLayoutParams(params);
                viewPager.requestLayout();
            }
        });
        // Attaching the header here makes it adapter position 0, ahead of all comments.
        commentAdapter.addHeaderView(view);
    }

    @Override
    public void hideCommentDialog() {
        // Relies on showCommentDialog having created the dialog earlier.
        keyMapDailog.dismiss();
    }


    @Override
    public void setHeaderPraiseAdapter(HeaderPraiseAdapter headerPraiseAdapter) {
        // The likers strip scrolls horizontally.
        rvHeaderPraise.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvHeaderPraise.setAdapter(headerPraiseAdapter);
    }

    @Override
    public void isLikes(Boolean likes) {
        // The selected state of the heart icon reflects whether the current user likes the post,
        // and the icon animates on each update.
        ivHeadPraiseIcon.setSelected(likes);
        ViewUtil.playHeartbeatCartAnimation(ivHeadPraiseIcon);

    }

    @Override
    public void isAttention(boolean isAttention) {
        // Skips the update while the header has not been inflated yet.
        if (!EmptyUtil.isEmpty(tvAttention)) {
            ViewUtil.setAttention(this, tvAttention, isAttention);
        }
    }

    /**
     * 显示红包
     *
     * @param type  类型
     * @param money 金额
     */
    @Override
    public void showRedPacket(int type, String money) {
        // The red packet dialog is created on first use and reused afterwards, so only its type
        // and amount change per call.
        if (EmptyUtil.isEmpty(shareRedPacketDialog)) {
            shareRedPacketDialog = new ShareRedPacketDialog(this);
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
     * Starts this screen with the post stored under the "tag" extra, which initData reads back as
     * a Serializable.
     */
    public static void open(Activity avtivity, Chat t) {
        Intent intent = new Intent(avtivity, CommunityDetailActivity.class);
        intent.putExtra("tag", t);
        avtivity.startActivity(intent);
    }

    @Override
    public void setData(Chat t) {
        // Kept for later handlers, such as the author click in the header.
        chat = t;
        tvUsername.setText(t.getUserCname());
        ((App) getApplicationContext()).getAppComponent().imageLoader().loadImage(this, t.getUserHead(), icHeader);
        tvTitle.setText(t.getChatTitle());
        tvContent.setText(t.getChatText());
        // The like count is shown followed by " 赞".
        tvHeadPraiseNum.setText(t.getChatLikes() + " 赞");

        if (t.getIsLike() == 1) {
            tvHeadPraiseNum.setSelected(true);
            ViewUtil.playHeartbeatCartAnimation(ivHeadPraiseIcon);

        }

        // The creation time is shown through DateUtil's formatting.
        tvTime.setText(DateUtil.convertTimeToFormat(t.getCreatetime()));

        // The pager is filled only when the post has a non-empty img value and a non-empty picture
        // list.
        if (!EmptyUtil.isEmpty(t.getImg())) {
            picturesList = t.getPictures();
            if (!EmptyUtil.isEmpty(picturesList)) {
                for (Picture p : picturesList) {
                    // Each picture gets its own zoomable view. The file download runs on a
                    // background task while the empty view is added to the page list straight
                    // away.
                    subsamplingScaleImageView = new SubsamplingScaleImageView(getBaseContext());
                    new getImageCacheAsyncTask(getBaseContext(), subsamplingScaleImageView).execute(p.getPicUrl());
                    viewList.add(subsamplingScaleImageView);
                }
                // The pager starts at the first picture's scaled height; the page transformer
                // adjusts it while swiping.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
                params.width = DistanceUtil.getScreenWidth();
                params.height = picturesList.get(0).getScaleHeight();
                viewPager.setLayoutParams(params);
                viewPager.requestLayout();
            }
        }
        // The pager adapter is set only when there is at least one page.
        if (viewList.size() > 0) {
            CommunityDetailPictureAdapter telentFragListviewAdapter = new CommunityDetailPictureAdapter(getBaseContext(), viewList);
            viewPager.setAdapter(telentFragListviewAdapter);
        }
        // The likers list is requested only when the post has likes.
        if (t.getLikes() > 0) {
            mPresenter.getLikesList();
        }
        // The follow button is hidden on the user's own post.
        if (UserData.getInstance().isSelf(t.getUserId())) {
            tvAttention.setVisibility(View.GONE);
        }
        // Switches the loading layout to its success state once the header has been filled.
        loadingLayout.setLoadingStatus(LoadingLayout.Status.loading_success);
    }

    @Override
    public void setCommtentAdapter(OldCommentAdapter commentAdapter) {
        // Stores the adapter in the field before initHead runs, because initHead adds the header
        // view through that field.
        rvList.setLayoutManager(new LinearLayoutManager(this));
        this.commentAdapter = commentAdapter;
        rvList.setAdapter(this.commentAdapter);
        // Scrolling to the end of the list calls onLoadMoreRequested on this activity.
        commentAdapter.setOnLoadMoreListener(this, rvList);
        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter BaseQuickAdapter, View view, int i) {
                if (!ClickViewUtil.avoidRepeatClick(view)) return;
                // Items in this adapter are OldComment objects. Tapping one opens its reply
                // thread.
                OldComment comment = (OldComment) BaseQuickAdapter.getData().get(i);
                SecondCommentActivity.open(CommunityDetailActivity.this, comment);
            }
        });
        // The header is built only after the adapter exists, so it cannot be added earlier.
        initHead();
    }

    @Override
    public void openShareDialog(Share t) {
        // Shows the dialog only when both the dialog and the share data are present.
        if (!EmptyUtil.isEmpty(shareDialog) && !EmptyUtil.isEmpty(t)) {
            shareDialog.setShare(t);
            shareDialog.show();
        }
    }

    /**
     * 分享dialog
     */
    private void initiaizeShareDialog() {
        // The first listener handles the collect button inside the share dialog, and the
        // UMShareListener callbacks are left empty.
        shareDialog = new ShareDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The collect request is sent and the icon is toggled at once, ahead of any reply.
                // A later setCollect call can overwrite the local state.
                if (ClickViewUtil.avoidRepeatClick(view) && UserData.getInstance().isLogin(true)) {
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

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        });
        // Keeps the dialog's collect icon so the collect click and setCollect can change its
        // selected state.
        collectView = shareDialog.getCollectView();
    }

    @Override
    public void setCollect(Boolean b) {
        // Applies the collected state to both the flag and the icon, so the next collect click
        // toggles from it.
        selected_collection = b;
        collectView.setSelected(b);
    }

    @Override
    public void setCommentNum(String commentNum) {
        tvCommentNum.setText(commentNum);
        // commentNum must be a decimal integer string. A positive count hides the empty-comments
        // placeholder, and nothing here shows it again.
        if (Integer.parseInt(commentNum) > 0) {
            ivCommentNull.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLikesNum(String likesNum) {
        tvHeadPraiseNum.setText(likesNum + "赞");
    }

    /**
     * Downloads one picture to a local file with Glide on a background thread, then hands that
     * file path to its zoomable view on the main thread.
     */
    private class getImageCacheAsyncTask extends AsyncTask<String, Void, File> {
        private final Context context;
        private SubsamplingScaleImageView subsamplingScaleImageView;

        public getImageCacheAsyncTask(Context context, SubsamplingScaleImageView subsamplingScaleImageView) {
            this.context = context;
            this.subsamplingScaleImageView = subsamplingScaleImageView;
        }

        @Override
        protected File doInBackground(String... prams) {
            // Only the first URL passed to execute is used.
            String imgUrl = prams[0];
            File cacheFile = null;
            try {
                // Requests the image at its original size and blocks on get() until the file is
                // ready, which is acceptable because this runs in the background.
                FutureTarget<File> target = Glide.with(context)
                        .load(imgUrl)
                        .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL); //download image with given high and width
                cacheFile = target.get();
            } catch (Exception ex) {
            }
            // Any failure in the download leaves the result null.
            return cacheFile;
        }

        @Override
        protected void onPostExecute(File result) {
            // A null result leaves the page empty.
            if (result != null) {
                String path = result.getPath();
                subsamplingScaleImageView.setImage(ImageSource.uri(path));
                subsamplingScaleImageView.getCenter();
            }
        }

    }

    @Override
    public void onLoadMoreRequested() {
        // Asks the presenter for the next page of comments when the list reaches its end.
        mPresenter.sendCommentsList(false);
    }
}
