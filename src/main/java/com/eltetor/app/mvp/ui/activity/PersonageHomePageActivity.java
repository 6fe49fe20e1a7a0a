/*
 * Shows one user's profile page: a header with avatar, nickname, signature, background and follow,
 * fan and collection counts sits above a list of that user's posts, and the toolbar fades from
 * transparent to white as the list scrolls. The user id arrives in the "userid" extra set by open.
 * The presenter is asked for the page in initData and again in every onResume. It then calls back
 * into setAdapter, which attaches the list adapter and builds the header through initHead.
 * setUserInfo, isAttention and refreshFansSize then fill and update the header, using view fields
 * that are only assigned in initHead, so they need setAdapter to have run first.
 */
package com.eltetor.app.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.eltetor.app.R;
import com.eltetor.app.di.component.DaggerPersonageHomePageComponent;
import com.eltetor.app.di.module.PersonageHomePageModule;
import com.eltetor.app.entity.Chat;
import com.eltetor.app.entity.User;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.entity.UserInfo;
import com.eltetor.app.mvp.contract.PersonageHomePageContract;
import com.eltetor.app.mvp.presenter.PersonageHomePagePresenter;
import com.eltetor.app.mvp.ui.adapter.CommunityAdapter;
import com.eltetor.app.utils.ClickViewUtil;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.utils.ViewUtil;
import com.eltetor.app.view.GoBackView;
import com.eltetor.app.view.LoadingLayout;
import com.eltetor.mvp.base.App;
import com.eltetor.mvp.base.BaseActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.utils.flyn.Eyes;
import com.eltetor.mvp.widget.autolayout.AutoToolbar;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * 个人主页
 */
public class PersonageHomePageActivity extends BaseActivity<PersonageHomePagePresenter> implements PersonageHomePageContract.View, View.OnClickListener {
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_title_goback)
    ImageView toolbarTitleGoback;
    @BindView(R.id.toolbar_right_image)
    ImageView toolbarRightImage;
    @BindView(R.id.go_back_view)
    GoBackView goBackView;
    /**
     * Toolbar height, measured in setToolBar; initHead subtracts it from the header height.
     */
    private int toolbarHeight;
    /**
     * Scroll distance over which the toolbar fades, set in initHead as the header's measured
     * height minus toolbarHeight.
     */
    private int headerHeight;
    private ImageView ivHead;
    private TextView tvNickname;
    private TextView tvAttention;
    private TextView tvAttentionSize;
    private TextView tvFansSize;
    private TextView tvCollectSize;
    private ImageView ivBg;
    private TextView tvPersonalizedSignature;
    private LinearLayout llAttentionSize;
    private LinearLayout llFansSize;
    private LinearLayout llCollectSize;
    /**
     * Id of the profile shown, read from the "userid" extra; it is also compared with the
     * signed-in user to decide which header controls are active.
     */
    private String userid;

    /**
     * Builds the injection component with this activity as the view, which is how mPresenter gets
     * the presenter the other methods call.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerPersonageHomePageComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .personageHomePageModule(new PersonageHomePageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_personage_home_page;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        userid = getIntent().getStringExtra("userid");

        // Starts the page load; onResume repeats it each time the screen comes back.
        mPresenter.getHomePage(userid);
        setToolBar();
        // The listener only receives per-call deltas, so it keeps the total vertical offset itself
        // by summing each dy.
        recycleView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running sum of dy; it starts at 0 with the list at the top.
            private int scrollHeight;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollHeight += dy;
                // Colours only change while the offset is strictly inside the header range; at 0
                // or at headerHeight and beyond, the last colours applied stay.
                if (scrollHeight > 0 && scrollHeight < headerHeight) {

                    String s1 = Integer.toHexString(dy);
                    int abc = headerHeight / scrollHeight;
                    // 固定使用点号作小数分隔符,以便 Float.parseFloat 能解析
                    NumberFormat numberFormat = NumberFormat.getInstance(Locale.US);
                    // 设置精确到小数点后2位
                    numberFormat.setMaximumFractionDigits(2);
                    String result = numberFormat.format((float) scrollHeight / (float) headerHeight);
                    // Example: with headerHeight 600 and scrollHeight 150 the ratio is "0.25", so
                    // color = 255 - 63 = 192. The toolbar gets white at alpha 63, and the title
                    // and back view turn grey 192. As the ratio nears 1, the toolbar turns opaque
                    // white and the text nears black.
                    int color = 255 - (int) (Float.parseFloat(result) * 255);
                    int toolbarcolor = Color.argb(255 - color, 255, 255, 255);
                    int textColor = Color.rgb(color, color, color);

                    toolbar.setBackgroundColor(toolbarcolor);
                    goBackView.setBackColor(textColor);
                    toolbarTitle.setTextColor(textColor);
                    // Ratios up to 0.19 give a tone above 205 and keep the white skin icon; darker
                    // tones switch to the grey one.
                    if (color > 205) {
                        toolbarRightImage.setImageResource(R.drawable.ic_personage_skin_white);
                    } else {
                        toolbarRightImage.setImageResource(R.drawable.ic_personage_skin_gray);
                    }

                }
            }
        });
        // Puts the status bar in light mode, passing a fully transparent white as its colour.
        Eyes.setStatusBarLightMode(this, Color.argb(0, 255, 255, 255));
    }

    /**
     * Puts the toolbar in its top-of-page look: a transparent background, with the title, back
     * view and skin icon white, and the default back image hidden. measure(0, 0) uses unspecified
     * measure specs, so the height is known before layout. The skin icon's clicks go to onClick.
     */
    private void setToolBar() {
        toolbar.measure(0, 0);
        toolbar.setBackgroundColor(Color.argb(0, 255, 255, 255));
        toolbarTitle.setTextColor(Color.WHITE);
        toolbarTitleGoback.setVisibility(View.GONE);
        toolbarHeight = toolbar.getMeasuredHeight();
        goBackView.setBackColor(Color.WHITE);
        toolbarRightImage.setImageResource(R.drawable.ic_personage_skin_white);
        toolbarRightImage.setOnClickListener(this);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * Builds the list header and keeps its views for setUserInfo, isAttention and refreshFansSize.
     * The follow button is hidden on one's own page, and the three count rows only respond to
     * clicks there. The signature is first filled from UserData's stored user until setUserInfo
     * replaces it.
     */
    public View initHead() {
        View headView = LayoutInflater.from(this).inflate(R.layout.include_header_homepage, null);
        ivHead = headView.findViewById(R.id.iv_head);
        tvNickname = headView.findViewById(R.id.tv_nickname);
        tvAttention = headView.findViewById(R.id.tv_attention);
        if (UserData.getInstance().isSelf(userid)) {
            tvAttention.setVisibility(View.GONE);
        }
        tvAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.attention();
            }
        });
        tvAttentionSize = headView.findViewById(R.id.tv_attention_size);
        llAttentionSize = headView.findViewById(R.id.ll_attention_size);
        tvFansSize = headView.findViewById(R.id.tv_fans_size);
        llFansSize = headView.findViewById(R.id.ll_fans_size);
        tvCollectSize = headView.findViewById(R.id.tv_collect_size);
        llCollectSize = headView.findViewById(R.id.ll_collect_size);
        ivBg = headView.findViewById(R.id.iv_bg);
        tvPersonalizedSignature = headView.findViewById(R.id.tv_personalized_signature);

        if (UserData.getInstance().getUserId().equals(userid)) {
            llAttentionSize.setOnClickListener(this);
            llFansSize.setOnClickListener(this);
            llCollectSize.setOnClickListener(this);
        }

        User user = UserData.getInstance().getUser();
        if (!EmptyUtil.isEmpty(user)) {
            String personalized = user.getPersonalized();
            tvPersonalizedSignature.setText(personalized);
        }


        // The header is measured unattached with unspecified specs, so the fade runs until the
        // header has scrolled up by all but the toolbar's height.
        headView.measure(0, 0);
        headerHeight = headView.getMeasuredHeight() - toolbarHeight;
        return headView;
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
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Starts this screen for the given user; initData reads the id back under the same "userid"
     * key.
     */
    public static void open(Activity activity, String userid) {
        Intent intent = new Intent(activity, PersonageHomePageActivity.class);
        intent.putExtra("userid", userid);
        activity.startActivity(intent);
    }

    /**
     * Reloads on every return to the foreground, so counts or follow state changed elsewhere are
     * shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getHomePage(userid);
    }

    /**
     * Routes clicks from the skin icon and the three count rows; the rows only get this listener
     * on one's own page. The flag passed to FansListActivity is true for the attention row and
     * false for the fans row.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_right_image:
                SettingSignatureActivity.open(this, "background");
                break;
            case R.id.ll_attention_size:
                FansListActivity.open(this, userid, true);
                break;
            case R.id.ll_fans_size:
                FansListActivity.open(this, userid, false);
                break;
            case R.id.ll_collect_size:
                MyCollectActivity.open(this);
                break;
            default:
                break;
        }
    }

    /**
     * The presenter calls this with the post adapter. The header is built here, so the header
     * fields exist only after this call.
     */
    @Override
    public void setAdapter(CommunityAdapter adapter) {
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.setAdapter(adapter);
        adapter.addHeaderView(initHead());
        recycleView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the tapped post only when avoidRepeatClick lets the tap through. Item type
                // 0 opens the video detail by id, and any other type opens the general detail with
                // the whole Chat.
                if (ClickViewUtil.avoidRepeatClick(view)) {
                    Chat chat = (Chat) adapter.getData().get(position);
                    if (chat.getItemType() == 0) {
                        CommunityVideoDetailActivity.open(PersonageHomePageActivity.this, chat.getId());
                    } else {
                        CommunityDetailActivity.open(PersonageHomePageActivity.this, chat);
                    }
                }
            }
        });
    }

    /**
     * Fills the header from the first entry of userInfo's user list, cast to User; the collection
     * count comes from userInfo itself. The background loads only when it is non-empty, and the
     * skin icon is made visible only on one's own page.
     */
    @Override
    public void setUserInfo(UserInfo userInfo) {
        User user = (User) userInfo.getUserInfo().get(0);

        tvFansSize.setText(user.getFollownum());
        tvAttentionSize.setText(user.getAttentionnum());
        tvCollectSize.setText(userInfo.getCollect());
        ((App) getApplicationContext()).getAppComponent().imageLoader().loadImage(getApplicationContext(), user.getUserHead(), ivHead);
        tvNickname.setText(user.getCname());

        tvPersonalizedSignature.setText(user.getPersonalized());
        if (!EmptyUtil.isEmpty(user.getBackground())) {
            ((App) getApplicationContext()).getAppComponent().imageLoader().loadNoPlaceholderImage(this, user.getBackground(), ivBg);
        }

        if (UserData.getInstance().isSelf(user.getUserId())) {
            toolbarRightImage.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void isAttention(boolean isAttention) {
        ViewUtil.setAttention(getApplicationContext(), tvAttention, isAttention);
    }

    /**
     * Moves the fan count by one from the number currently shown: with add true, "12" becomes
     * "13", and with add false it becomes "11". The text must therefore be a plain integer.
     */
    @Override
    public void refreshFansSize(boolean add) {
        String string = tvFansSize.getText().toString();
        int i = Integer.parseInt(string);
        if (add) {
            i++;
        } else {
            i--;
        }
        tvFansSize.setText(i + "");
    }
}
