/*
 * Shows one comment with its replies and lets the user reply, like and page through them.
 * CommentDetailsPresenter does the network work and calls back through the contract methods.
 * onResume asks for the comment on each return. setTitleNum fills the header with the parent
 * comment, stored as father, and setAdapter wires up the reply list. Reply targeting is shared
 * state: name clicks set newCommentDetail, comment_from, commentId, isClickName and
 * isClickBottomName. sendBack and the send button pass these to mPresenter.comment.
 * sendCommentSuccess inserts a local row at the top and resets the target to father.
 */
package com.eltetor.app.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.eltetor.app.R;
import com.eltetor.app.di.component.DaggerCommentDetailsComponent;
import com.eltetor.app.di.module.CommentDetailsModule;
import com.eltetor.app.entity.NewCommentDetail;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.mvp.contract.CommentDetailsContract;
import com.eltetor.app.mvp.presenter.CommentDetailsPresenter;
import com.eltetor.app.mvp.ui.adapter.CommentDetailsAdapter;
import com.eltetor.app.utils.ClickViewUtil;
import com.eltetor.app.utils.DateUtil;
import com.eltetor.app.utils.SweetAlertUtil;
import com.eltetor.app.utils.ToastUtil;
import com.eltetor.app.view.CircleImageView;
import com.eltetor.app.view.KeyMapDailog;
import com.eltetor.app.view.LoadingLayout;
import com.eltetor.app.view.MyClassicsHeader;
import com.eltetor.mvp.base.App;
import com.eltetor.mvp.base.BaseActivity;
import com.eltetor.mvp.di.component.AppComponent;

import java.util.Date;

/**
 * Serves as the presenter's view, the adapter's load-more listener, the pull-to-refresh listener,
 * the input dialog's callback, and the listener for names inside reply rows.
 */
public class CommentDetailsActivity extends BaseActivity<CommentDetailsPresenter> implements CommentDetailsContract.View, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener, KeyMapDailog.SendBackListener, CommentDetailsAdapter.NameClickListener {

    @BindView(R.id.comment_details_title_tv)
    TextView titleTv;

    @BindView(R.id.comment_details_head)
    CircleImageView head;

    @BindView(R.id.comment_details_name)
    TextView details_name;

    @BindView(R.id.comment_details_content)
    TextView details_content;

    @BindView(R.id.comment_details_time)
    TextView details_time;

    @BindView(R.id.comment_details_fabulous_iv)
    ImageView details_fabulous_iv;

    @BindView(R.id.comment_details_fabulous_tv)
    TextView details_fabulous_tv;

    @BindView(R.id.comment_details_bottom_tv)
    TextView details_bottom_tv;


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    @BindView(R.id.comment_details_no_comment_iv)
    ImageView no_comment_iv;

    @BindView(R.id.comment_details_send_et)
    TextView sendEt;

    @BindView(R.id.pullRefreshLayout)
    SmartRefreshLayout pullRefreshLayout;

    @BindView(R.id.item_header)
    MyClassicsHeader itemHeader;

    /**
     * Module code sent to the presenter. initData replaces this default with the intent extra, and
     * a missing extra makes it null because getStringExtra returns null.
     */
    private String modular = "3";
    private String userId;
    private String relationId;//关联数据
    private String articleId;//文章ID

    private CommentDetailsAdapter mAdapter;
    /**
     * Draft reply text. It is filled by the dialog's afterTextChanged and sendBack, and cleared on
     * cancel, on switching to a different target, and after a successful send.
     */
    private String sendContent;

    /**
     * Current reply target. It starts as father from setTitleNum and is replaced by name clicks.
     */
    private NewCommentDetail newCommentDetail;//回复人信息
    /**
     * Id of the last name-clicked comment. Clicking the same comment again keeps the draft, while
     * a different one clears it. It starts empty, so the equals calls never run on null.
     */
    private String commentId = "";
    private String reply = "写回复...";

    /**
     * True when the reply targets a name rather than the parent; it makes mPresenter.comment get
     * type 2 instead of 1.
     */
    private boolean isClickName = false;

    private KeyMapDailog keyMapDailog;

    /**
     * Recipient id passed to mPresenter.comment. defaultCommentFrom keeps the presenter-supplied
     * default so sendCommentSuccess can restore it.
     */
    private String comment_from;//回复人ID
    private String defaultCommentFrom;

    /**
     * Reply mode: 1 = a name inside a reply row (nameClickListener), 2 = a comment author's name
     * (detailsNameClick), 3 = the parent comment. It is set to 3 in initData and after a reply is
     * sent; name clicks set it to 1 or 2.
     */
    private int isClickBottomName = -1;
    /**
     * Parent comment shown in the header, set by setTitleNum. The head, name and like clicks in
     * onClick read it, so they depend on setTitleNum having run.
     */
    private NewCommentDetail father;

    /**
     * These extras are read back in initData; articleId is used only when a comment is sent.
     */
    public static void open(Activity activity, String modular, String relationId, String articleId) {
        Intent intent = new Intent(activity, CommentDetailsActivity.class);
        intent.putExtra("modular", modular);
        intent.putExtra("relationId", relationId);
        intent.putExtra("articleId", articleId);
        activity.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerCommentDetailsComponent.builder()
                .appComponent(appComponent)
                .commentDetailsModule(new CommentDetailsModule(this))
                .build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.comment_details_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        isClickBottomName = 3;
        Intent intent = getIntent();
        modular = intent.getStringExtra("modular");
        relationId = intent.getStringExtra("relationId");
        articleId = intent.getStringExtra("articleId");
        // Paging comes from the adapter's load-more listener, so the refresh layout's own
        // load-more is turned off and it only handles pull-to-refresh.
        pullRefreshLayout.setEnableLoadMore(false);
        pullRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A failure reading the user id is printed and the request still goes ahead with the
        // previous userId, which is null on the first run.
        try {
            userId = UserData.getInstance().getUserId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reloads on every resume; the final true here differs from the false sent by onRefresh.
        mPresenter.getComment(modular, relationId, userId, true);
    }
    @OnClick( {R.id.comment_details_title_iv_layout, R.id.comment_details_send_but,R.id.comment_details_send_et,R.id.comment_details_head,R.id.comment_details_name,R.id.comment_details_fabulous_layout })
    public void onClick(View view){
        // Skips a tap that ClickViewUtil judges repeated; the check covers every case below.
        if (ClickViewUtil.avoidRepeatClick(view)){
            switch (view.getId()) {
                case R.id.comment_details_title_iv_layout:
                    killMyself();
                    break;
                case R.id.comment_details_send_but:
                    // Requires at least five characters, counting spaces, whereas sendBack trims
                    // first. A null draft means nothing has been typed yet.
                    if (sendContent == null || sendContent.length() < 5) {
                        ToastUtil.showLong("评论内容过短！");
                    } else {
                        if (UserData.getInstance().isLogin(true)) {
                            mPresenter.comment(modular, relationId, UserData.getInstance().getUserId(), sendContent, articleId, (isClickName ? 2 : 1), comment_from);
                        }
                    }
                    break;
                case R.id.comment_details_send_et:
                    // Creates the dialog on first use, shows it, and then restores the current
                    // draft into it.
                    showContentDialog(true);
                    keyMapDailog.setContent(sendContent);
                    break;
                case R.id.comment_details_head:
                    PersonageHomePageActivity.open(this, father.getComment_from());
                    break;
                case R.id.comment_details_name:
                    detailsNameClick(father);
                    break;
                case R.id.comment_details_fabulous_layout:
                    // Position -1 stands for the header comment, which is not a row in the adapter
                    // list.
                    fabulous(father, -1);
                    break;
            }
        }
    }

    /**
     * Creates the dialog lazily with the default hint. With isShow false it only makes sure the
     * dialog exists, which the name-click handlers need before calling setContent.
     */
    private void showContentDialog(boolean isShow) {
        if (keyMapDailog == null) {
            keyMapDailog = new KeyMapDailog("", this);
            keyMapDailog.setHintText(reply);
        }
        if (isShow)
            keyMapDailog.show(getSupportFragmentManager(), "0");
    }

    /**
     * 发送回调 评论
     *
     * @param sendContent
     */
    @Override
    public void sendBack(String sendContent) {
        this.sendContent = sendContent;
        // Trims only for the length check; the untrimmed text is what gets sent. Example: "  ok  "
        // has 6 characters but trims to 2, so it is rejected.
        if (this.sendContent.trim().length() < 5) {
            ToastUtil.showLong("评论内容过短！");
        } else {
            if (UserData.getInstance().isLogin(true)) {
                mPresenter.comment(modular, relationId, UserData.getInstance().getUserId(), this.sendContent, articleId, (isClickName ? 2 : 1), comment_from);
            }
        }
    }

    /**
     * 取消输入回调
     */
    @Override
    public void dialogCancel() {
        // Clears the draft and restores the input line's label for the current target. Mode 1
        // shows the recipient name, other name modes show the commenter's name, and the default
        // prompt appears when no name was clicked.
        sendContent = "";
        if (isClickName) {
            if (isClickBottomName == 1)
                setHintText(newCommentDetail.getComment_to_name());
            else
                setHintText(newCommentDetail.getCname());
        } else
            sendEt.setText(reply);
    }

    /**
     * 输入框
     *
     * @param s
     */
    @Override
    public void afterTextChanged(String s) {
        sendContent = s;
        // Mirrors typed text into the one-line input field. When the text is emptied, it falls
        // back to the reply label with the target's commenter name, or to the default prompt.
        if (!TextUtils.isEmpty(s)) {
            sendEt.setText(sendContent);
        } else if (isClickName) {
            setHintText(newCommentDetail.getCname());
        } else
            sendEt.setText(reply);
    }

    @Override
    public void setTitleNum(int num) {
        titleTv.setText(num + "条评论");
    }

    @Override
    public void setTitleNum(NewCommentDetail newCommentDetail, int num, boolean inComment) {

        // Sets both fields: father stays the header comment, while newCommentDetail is the reply
        // target that name clicks later replace.
        father = newCommentDetail;

        this.newCommentDetail = newCommentDetail;
        if (num != -1)
            setTitleNum(num);

        App app = (App) getApplicationContext();
        AppComponent appComponent = app.getAppComponent();
        appComponent.imageLoader().loadCirleHeadImage(this, newCommentDetail.getHead(), head);

        details_name.setText(newCommentDetail.getCname());
        details_time.setText(DateUtil.convertTimeToFormatNew(newCommentDetail.getCreat_time()));

        details_fabulous_tv.setText(String.valueOf(newCommentDetail.getPraise()));
        details_content.setText(newCommentDetail.getContent());
        int state = newCommentDetail.getState();
        // State 0 shows the comment_fabulous icon and any other value the default icon. fabulous
        // treats 0 the same way and lowers praise when a row leaves 0.
        if (state == 0) {
            details_fabulous_iv.setBackgroundResource(R.drawable.comment_fabulous);
        } else {
            details_fabulous_iv.setBackgroundResource(R.drawable.comment_default_fabulous);
        }

        if (inComment) {
            no_comment_iv.setVisibility(View.VISIBLE);
            pullRefreshLayout.setVisibility(View.GONE);
        } else {
            no_comment_iv.setVisibility(View.GONE);
            pullRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setDefaultQuiltreviewer(String comment_from, String comment_to) {
        this.comment_from = comment_from;
        this.defaultCommentFrom = comment_from;
    }

    @Override
    public void sendCommentSuccess(boolean success) {
        if (success) {
            // Builds a local row instead of reloading: empty id, the draft text, the current
            // user's name and head, state 1, and the current time formatted with formatModel1.
            NewCommentDetail commentDetail = new NewCommentDetail();
            commentDetail.setId("");
            commentDetail.setContent(sendContent);
            // Type 2 marks a reply to a name; otherwise the type keeps the new object's default.
            if (isClickName)
                commentDetail.setType(2);
            // Picks the recipient by mode. Mode 2 addresses the clicked comment's author, and mode
            // 3 does the same for the current target. Mode 1 addresses the person that row already
            // replied to. Example: clicking a name in a row from X to Y gives mode 1, so the new
            // row is addressed to Y.
            if (isClickBottomName == 2) {
                commentDetail.setComment_to_name(newCommentDetail.getCname());
                commentDetail.setComment_from(UserData.getInstance().getUserId());
                commentDetail.setComment_to(newCommentDetail.getComment_from());
            } else if (isClickBottomName == 1) {
                commentDetail.setComment_from(UserData.getInstance().getUserId());
                commentDetail.setComment_to(newCommentDetail.getComment_to());
                commentDetail.setComment_to_name(newCommentDetail.getComment_to_name());
            } else if (isClickBottomName == 3) {
                commentDetail.setComment_from(UserData.getInstance().getUserId());
                commentDetail.setComment_to(newCommentDetail.getComment_from());
                commentDetail.setComment_to_name(newCommentDetail.getCname());
            }

            commentDetail.setCname(UserData.getInstance().getUser().getCname());
            commentDetail.setHead(UserData.getInstance().getUser().getHead());
            commentDetail.setState(1);
            Date date = new Date(System.currentTimeMillis());
            String dataStr = DateUtil.formatModel1.format(date);
            commentDetail.setCreat_time(dataStr);

            // Inserts at the top; with ten or fewer rows afterwards, the load-more footer is
            // marked ended.
            mAdapter.addData(0, commentDetail);
            if (mAdapter.getData().size() <= 10)
                mAdapter.loadMoreEnd();

            mAdapter.notifyDataSetChanged();
            // Resets the target to the parent and its default recipient, so the next send replies
            // to father unless another name is clicked.
            isClickName = false;
            isClickBottomName = 3;
            comment_from = defaultCommentFrom;
            newCommentDetail = father;
            sendContent = "";
            sendEt.setText(reply);
            no_comment_iv.setVisibility(View.GONE);
            pullRefreshLayout.setVisibility(View.VISIBLE);
            // The title count becomes the adapter's row count, which covers only the loaded rows.
            setTitleNum(mAdapter.getData().size());
        }

    }

    @Override
    public void setHintText(String hintText) {
        // Puts the reply label and the name into the input line as text, not as a hint.
        sendEt.setText("回复：" + hintText);
    }


    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh asks again with false as the last argument, unlike onResume's true.
        mPresenter.getComment(modular, relationId, userId, false);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * 设置适配器
     * @param mAdapter
     */
    @Override
    public void setAdapter(CommentDetailsAdapter mAdapter) {
        // Registers this activity for name taps inside rows before the adapter is attached.
        mAdapter.setNameClickListener(this);
        this.mAdapter = mAdapter;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        // The adapter drives paging against this recyclerView and calls onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, recyclerView);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ClickViewUtil.avoidRepeatClick(view)){
                switch (view.getId()) {
                    case R.id.comment_details_head://头像
                        PersonageHomePageActivity.open(this, ((NewCommentDetail) mAdapter.getData().get(position)).getComment_from());
                        break;
                    case R.id.comment_details_name://作者名字
                        // Makes the tapped row the reply target before detailsNameClick fills the
                        // dialog.
                        newCommentDetail = (NewCommentDetail) mAdapter.getData().get(position);
                        detailsNameClick(newCommentDetail);
                        break;
                    case R.id.comment_details_fabulous_layout://点赞
                        fabulous((NewCommentDetail) mAdapter.getData().get(position), position);
                        break;
                }
            }
        });
    }

    private void detailsNameClick(NewCommentDetail newCommentDetail) {
        if (UserData.getInstance().isLogin(true)) {
            // Replying needs a signed-in user. Tapping one's own name does nothing, because a
            // comment_from equal to the user id returns early.
            if (newCommentDetail.getComment_from() != null && newCommentDetail.getComment_from().equals(UserData.getInstance().getUserId()))
                return;

            isClickBottomName = 2;
            if (keyMapDailog == null)
                showContentDialog(false);
            isClickName = true;
            setHintText(newCommentDetail.getCname());
            // Clicking the same comment again keeps the draft. A different comment clears it so
            // that text typed for one person is not carried to another.
            if (commentId.equals(newCommentDetail.getId())) {
                keyMapDailog.setContent(sendContent);
            } else {
                keyMapDailog.setContent("");
                sendContent = "";
            }
            keyMapDailog.setHintText("回复：" + newCommentDetail.getCname());
            // Mode 2 replies to the clicked comment's author, so that author's id becomes the
            // recipient.
            comment_from = newCommentDetail.getComment_from();
            commentId = newCommentDetail.getId();
        }
    }



    /**
     * 点赞
     *
     * @param newCommentDetail
     */
    private void fabulous(NewCommentDetail newCommentDetail, int position) {
        if (UserData.getInstance().isLogin(true)) {
            // Rows without a server id, such as those inserted by sendCommentSuccess, are toggled
            // only locally; others go through the presenter with module "3". Example: praise 4
            // with state 0 becomes praise 3 with state 1, and praise 3 with state 1 becomes 4 with
            // state 0.
            if (TextUtils.isEmpty(newCommentDetail.getId())) {
                NewCommentDetail comment = (NewCommentDetail) mAdapter.getData().get(position);
                int fabulousState = comment.getState();

                if (fabulousState == 0) {
                    comment.setPraise(comment.getPraise() - 1);
                } else {
                    comment.setPraise(comment.getPraise() + 1);
                }
                comment.setState(comment.getState() == 0 ? 1 : 0);
                // A non-null payload asks RecyclerView for a partial rebind of just that row.
                mAdapter.notifyItemChanged(position, "");
            } else {
                mPresenter.fabulous("3", newCommentDetail.getId(), UserData.getInstance().getUserId(), position, newCommentDetail);
            }
        }
    }

    /**
     * 回复
     *
     * @param comment
     * @param position
     */
    @Override
    public void nameClickListener(NewCommentDetail comment, int position) {
        // The mode is set before the login check, so it changes even when the user is not signed
        // in.
        isClickBottomName = 1;
        if (UserData.getInstance().isLogin(true)) {
            if (keyMapDailog == null)
                showContentDialog(false);
            // Takes the row at position from the adapter, not the comment argument.
            newCommentDetail = (NewCommentDetail) mAdapter.getData().get(position);
            isClickName = true;
            setHintText(newCommentDetail.getComment_to_name());
            if (commentId.equals(newCommentDetail.getId())) {
                keyMapDailog.setContent(sendContent);
            } else {
                keyMapDailog.setContent("");
                sendContent = "";
            }
            keyMapDailog.setHintText("回复：" + newCommentDetail.getComment_to_name());
            // Mode 1 replies to the person already named in that row, so its comment_to id becomes
            // the recipient.
            comment_from = newCommentDetail.getComment_to();
            commentId = newCommentDetail.getId();

        }
    }

    @Override
    public void showLoading() {
        loadingLayout.setLoadingStatus(LoadingLayout.Status.loading);
    }

    @Override
    public void hideLoading() {
        loadingLayout.setLoadingStatus(LoadingLayout.Status.loading_success);
        // Ends any running pull-to-refresh at once and sets the header's time from
        // UserData.getT().
        pullRefreshLayout.finishRefresh(0);
        itemHeader.setTime(UserData.getInstance().getT());
    }

    @Override
    public void waitDialogShow() {
        // Shows the wait dialog only if none is already showing, so repeated calls do not stack
        // dialogs.
        if (!SweetAlertUtil.isShow()) {
            SweetAlertUtil.showLoading(this);
        }
    }

    @Override
    public void waitDialoghide() {
        if (SweetAlertUtil.isShow()) {
            SweetAlertUtil.dissmiss();
        }
    }

    @Override
    public void dataError() {
        // A data error switches the loading layout to its empty state.
        loadingLayout.setLoadingStatus(LoadingLayout.Status.loading_empty);
    }

}
