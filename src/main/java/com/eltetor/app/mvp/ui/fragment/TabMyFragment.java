/*
 * Shows the personal tab: a header with avatar, name and signature that is refreshed from UserData
 * on every resume, a banner carousel, and a set of entries that each open another screen. Most
 * entries first pass UserData.getInstance().isLogin(true); settings, the mall and complaint
 * feedback open without that check. The carousel auto-plays between onStart and onStop. Clicking a
 * slide opens RedEnvelopesCampaignActivity with that banner's URL. The presenter reaches this
 * fragment through the Dagger component built in setupFragmentComponent.
 */
package com.eltetor.app.mvp.ui.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltetor.app.MyApplication;
import com.eltetor.app.R;
import com.eltetor.app.di.component.DaggerTabMyFragmentComponent;
import com.eltetor.app.di.module.TabMyFragmentModule;
import com.eltetor.app.entity.TabMyBanner;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.mvp.contract.TabMyFragmentContract;
import com.eltetor.app.mvp.presenter.TabMyFragmentPresenter;
import com.eltetor.app.mvp.ui.activity.AddressAdministrationActivity;
import com.eltetor.app.mvp.ui.activity.ComplaintFeedbackActivity;
import com.eltetor.app.mvp.ui.activity.MallActivity;
import com.eltetor.app.mvp.ui.activity.MyCollectActivity;
import com.eltetor.app.mvp.ui.activity.MyMessageActivity;
import com.eltetor.app.mvp.ui.activity.NewAccountActivity;
import com.eltetor.app.mvp.ui.activity.NewOrderManagementActivity;
import com.eltetor.app.mvp.ui.activity.PersonageHomePageActivity;
import com.eltetor.app.mvp.ui.activity.ReadRecordActivity;
import com.eltetor.app.mvp.ui.activity.RedEnvelopesCampaignActivity;
import com.eltetor.app.mvp.ui.activity.RedPacketManagementActivity;
import com.eltetor.app.mvp.ui.activity.SettingActivity;
import com.eltetor.app.utils.BannerImageLoader;
import com.eltetor.app.utils.ClickViewUtil;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.mvp.base.App;
import com.eltetor.mvp.base.BaseFragment;
import com.eltetor.mvp.di.component.AppComponent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的
 */
public class TabMyFragment extends BaseFragment<TabMyFragmentPresenter> implements TabMyFragmentContract.View, OnBannerListener {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_personalized_signature)
    TextView tvPersonalizedSignature;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Header container; it is made clickable in initData.
     */
    @BindView(R.id.tab_may_top_layout)
    RelativeLayout topLayout;

    /**
     * Status bar spacer, sized in initData.
     */
    @BindView(R.id.top_layout)
    View topLayout1;
    /**
     * Image URLs shown by the carousel, index-aligned with listBanners.
     */
    private List<String> imageList;
    /**
     * Banners actually shown, used to map a clicked slide back to its URL; null until setBanner
     * has run.
     */
    private List<TabMyBanner> listBanners;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds a component from the app component and a module wrapping this view, then injects
        // this fragment, which sets mPresenter.
        DaggerTabMyFragmentComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .tabMyFragmentModule(new TabMyFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_my;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, MyApplication.statusBarHeight);
            topLayout1.setLayoutParams(layoutParams);
        }
        // A clickable container consumes touches, so taps on the header's empty area do not fall
        // through to views behind it.
        topLayout.setClickable(true);
        // Asks the presenter for banner data; setBanner is the View method that renders such a
        // list.
        mPresenter.getBanner();
    }

    @Override
    public void setData(Object data) {

    }

    @OnClick({R.id.rl_setting, R.id.iv_head, R.id.ll_account, R.id.tv_homepage, R.id.tv_read_history, R.id.tv_collect, R.id.rl_red_my_information,
            R.id.tv_message, R.id.rl_red_packet_management, R.id.rl_mall, R.id.rl_my_order, R.id.rl_address, R.id.rl_complaint_feedback})
    public void onViewClicked(View view) {
        // Every entry is ignored unless ClickViewUtil.avoidRepeatClick returns true. The activity
        // is null-checked because the fragment may no longer be attached.
        if (ClickViewUtil.avoidRepeatClick(view)) {
            FragmentActivity activity = getActivity();
            switch (view.getId()) {
                case R.id.rl_setting:
                    if (activity != null) {
                        SettingActivity.open(activity);
                    }
                    break;
                case R.id.iv_head:
                    if (UserData.getInstance().isLogin(true))
                        NewAccountActivity.open(getActivity());
                    break;
                case R.id.rl_red_my_information:
                    if (UserData.getInstance().isLogin(true))
                        if (activity != null) {
                            NewAccountActivity.open(activity);
                        }
                    break;
                case R.id.ll_account:
                    if (UserData.getInstance().isLogin(true))
                        if (activity != null) {
                            NewAccountActivity.open(activity);
                        }
                    break;
                case R.id.tv_homepage:
                    if (UserData.getInstance().isLogin(true)) {
                        if (activity != null) {
                            // Opens the current user's own home page by passing the stored user
                            // id.
                            PersonageHomePageActivity.open(activity, UserData.getInstance().getUserId());
                        }
                    }
                    break;
                case R.id.tv_read_history:
                    if (UserData.getInstance().isLogin(true))
                        if (activity != null) {
                            ReadRecordActivity.open(activity);
                        }
                    break;
                case R.id.tv_collect:
                    if (UserData.getInstance().isLogin(true))
                        if (activity != null) {
                            MyCollectActivity.open(activity);
                        }
                    break;
                case R.id.tv_message:
                    if (UserData.getInstance().isLogin(true))
                        if (activity != null) {
                            MyMessageActivity.open(activity);
                        }
                    break;
                case R.id.rl_red_packet_management:
                    if (UserData.getInstance().isLogin(true))
                        if (activity != null) {
                            RedPacketManagementActivity.open(activity);
                        }
                    break;
                case R.id.rl_mall:
                    if (activity != null)
                        activity.startActivity(new Intent(activity, MallActivity.class));
                    break;
                case R.id.rl_my_order:
                    if (UserData.getInstance().isLogin(true)) {
                        if (activity != null) {
                            activity.startActivity(new Intent(activity, NewOrderManagementActivity.class));
                        }
                    }
                    break;
                case R.id.rl_address:
                    if (UserData.getInstance().isLogin(true))
                        if (activity != null) {
                            Intent intent = new Intent(activity, AddressAdministrationActivity.class);
                            intent.putExtra("PageIdentification", 1);
                            // Started from the fragment rather than the activity, so the result
                            // for request code 1 comes back to this fragment; the address screen
                            // receives PageIdentification = 1.
                            startActivityForResult(intent, 1);
                        }
                    break;
                case R.id.rl_complaint_feedback:
                    if (activity != null)
                        ComplaintFeedbackActivity.open(activity);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so changes to the stored user appear when the user returns to this
        // tab.
        if (UserData.getInstance().isLogin()) {
            // When the stored head URL is empty, the default avatar drawable is shown; otherwise
            // the app's image loader fetches the URL into ivHead.
            if (!EmptyUtil.isEmpty(UserData.getInstance().getUser().getUserHead())) {
                AppComponent appComponent = ((App) getContext().getApplicationContext()).getAppComponent();
                appComponent.imageLoader().loadImage(getContext(), UserData.getInstance().getUser().getUserHead(), ivHead);
            } else {
                ivHead.setImageResource(R.drawable.ic_bg_default_head);
            }
            tvUserName.setText(UserData.getInstance().getUser().getCname());
            String personalized = UserData.getInstance().getUser().getPersonalized();
            // An empty signature is replaced by a fixed placeholder text.
            if (EmptyUtil.isEmpty(personalized)) {
                tvPersonalizedSignature.setText("这个人很懒,什么都没有写");
            } else {
                tvPersonalizedSignature.setText(personalized);
            }
        } else {
            // Logged out: a different default avatar and fixed prompt texts replace the user's
            // data.
            ivHead.setImageResource(R.drawable.ic_default_head);
            tvPersonalizedSignature.setText("点击查看或编辑个人信息");
            tvUserName.setText("登录/注册");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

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

    /**
     * Filters the given banners, sizes the carousel to the screen width and starts it, or hides it
     * when no banner has an Android image.
     */
    @Override
    public void setBanner(List<TabMyBanner> listBanner) {
        // Only banners with a non-empty Android image go into imageList. listBanners keeps the
        // same entries in the same order.
        imageList = new ArrayList<>();
        List<TabMyBanner> shownBanners = new ArrayList<>();
        for (TabMyBanner banner : listBanner) {
            if (!EmptyUtil.isEmpty(banner.getAndroid_img())) {
                imageList.add(banner.getAndroid_img());
                shownBanners.add(banner);
            }
        }
        this.listBanners = shownBanners;

        // The height keeps a 720:200 ratio to the screen width; for a 1080-pixel-wide screen, 1080
        // / 720 * 200 = 300 pixels. The float cast matters: integer division would give 1080 / 720
        // = 1 and a height of 200.
        float v = (float) MyApplication.windowWidth / 720 * 200;
        LinearLayout.LayoutParams topViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) v);
        // Made visible first so a carousel hidden by an earlier empty list reappears once images
        // arrive.
        banner.setVisibility(View.VISIBLE);
        banner.setLayoutParams(topViewParams);
        if (!EmptyUtil.isEmpty(imageList)) {
            banner.setImages(imageList)
                    .setImageLoader(new BannerImageLoader())
                    .setOnBannerListener(this)
                    .start();

        } else {
            // With no usable image, the carousel is removed from the layout entirely.
            banner.setVisibility(View.GONE);
        }
    }

    /**
     * Autoplay runs only while the fragment is started; onStop below pauses it again.
     */
    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        /**结束轮播*/
        banner.stopAutoPlay();
    }

    private int previous = 0;

    /**
     * Maps the clicked slide to its banner and opens the banner's URL, but only after the login
     * check passes.
     */
    @Override
    public void OnBannerClick(int position) {
        if (UserData.getInstance().isLogin(true)) {
            FragmentActivity activity = getActivity();
            if (getActivity() != null) {
                String url;
                // Positions past the end of the list wrap around: with three banners, position 4
                // maps to 4 % 3 = 1.
                if (position < listBanners.size()){
                    url = listBanners.get(position).getBurl();
                }else {
                    url = listBanners.get(position % (listBanners.size())).getBurl();
                }
                RedEnvelopesCampaignActivity.open(activity, url);
            }

        }
    }
}
