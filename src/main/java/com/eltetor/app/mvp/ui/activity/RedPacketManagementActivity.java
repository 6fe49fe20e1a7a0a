/*
 * Shows a red packet management screen: a header with the latest and total amounts, a pager with
 * two RedPacketRecordFragment tabs, a withdraw button, and a winners list that scrolls on its own.
 * initData builds the pager and asks the presenter for the winners list, and onResume asks for the
 * header info each time the screen comes to the front. The presenter answers through setInfo and
 * setWinningThePrizeList. setInfo stores withdrawTip and sets the button's state, and onClick
 * reads both to choose between phone binding, a toast or the withdrawal page. The handler and run
 * share listViewPosition to step the list, and onDestroy stops them.
 */
package com.eltetor.app.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.eltetor.app.R;
import com.eltetor.app.di.component.DaggerRedPacketManagementComponent;
import com.eltetor.app.di.module.RedPacketManagementModule;
import com.eltetor.app.entity.RedPacketManagementTopInfo;
import com.eltetor.app.entity.RedPacketManagementWinningThePrize;
import com.eltetor.app.entity.User;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.mvp.contract.RedPacketManagementContract;
import com.eltetor.app.mvp.presenter.RedPacketManagementPresenter;
import com.eltetor.app.mvp.ui.adapter.NewsPagerAdapter;
import com.eltetor.app.mvp.ui.adapter.WinningThePrizeAdapter;
import com.eltetor.app.mvp.ui.fragment.RedPacketRecordFragment;
import com.eltetor.app.utils.ClickViewUtil;
import com.eltetor.app.utils.ToastUtil;
import com.eltetor.app.view.LoadingLayout;
import com.eltetor.app.view.MyLinearLayoutManager;
import com.eltetor.mvp.base.BaseActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.utils.flyn.Eyes;

import java.util.ArrayList;
import java.util.List;

public class RedPacketManagementActivity extends BaseActivity<RedPacketManagementPresenter> implements RedPacketManagementContract.View {

    @BindView(R.id.red_packet_management_title_right_tv)
    TextView titleRightTv;

    @BindView(R.id.red_packet_management_latest_income_big)
    TextView latestIncomeBig;

    @BindView(R.id.red_packet_management_latest_income)
    TextView latestIncome;

    @BindView(R.id.red_packet_management_accumulative_amount)
    TextView accumulativeAmount;

    /**
     * Titles are matched to pages by index, so titles[0] labels the fragment added first (type 1)
     * and titles[1] the one added second (type 2).
     */
    private String[] mTitles = {"红包记录", "提现记录"};

    @BindView(R.id.red_packet_management_slidingtab_layout)
    SlidingTabLayout slidingtabLayout;

    @BindView(R.id.mask_Layer)
    LoadingLayout maskLayer;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Pager pages, filled once in initData, in the same order as mTitles.
     */
    private List<Fragment> list = new ArrayList<>();

    @BindView(R.id.red_packet_management_slidingtab_botoom_but)
    Button botoomBut;

    @BindView(R.id.red_packet_management_lv)
    RecyclerView listView;

    /**
     * Message from the last setInfo; while it is non-empty, a withdraw click shows it as a toast
     * instead of opening withdrawal. It is null until the first setInfo arrives.
     */
    private String withdrawTip;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with a module that wraps this activity as the contract view, then
        // injects the presenter into mPresenter.
        DaggerRedPacketManagementComponent
                .builder()
                .appComponent(appComponent)
                .redPacketManagementModule(new RedPacketManagementModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.red_packet_management_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Eyes.setStatusBarLightMode(this, getResources().getColor(R.color.blue_0476fa));

        // The arguments 1 and 2 pick which record list each tab shows. Swapping them without
        // swapping mTitles would mislabel the tabs.
        RedPacketRecordFragment rprf1 = RedPacketRecordFragment.newInstance(1);
        RedPacketRecordFragment rprf2 = RedPacketRecordFragment.newInstance(2);

        list.add(rprf1);
        list.add(rprf2);

        NewsPagerAdapter newsPagerAdapter = new NewsPagerAdapter(getSupportFragmentManager(), list, mTitles, this);
        viewPager.setAdapter(newsPagerAdapter);
        slidingtabLayout.setViewPager(viewPager, mTitles);
        // The button starts unclickable and stays that way until setInfo reports that withdrawal
        // is allowed.
        botoomBut.setClickable(false);
        // 获取中奖列表
        mPresenter.getWinningThePrizeList();
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //拦截所有触摸，列表只自动滚动
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        // Refreshing here rather than in initData updates the amounts and the tip after the user
        // returns from the withdrawal or phone binding screens.
        super.onResume();
        // 获取红包管理顶部的信息
        mPresenter.getReaPacketManagementInfo();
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

    @OnClick({R.id.red_packet_management_title_right_tv, R.id.red_packet_management_slidingtab_botoom_but})
    public void onClick(View view) {

        // Nothing runs unless ClickViewUtil.avoidRepeatClick returns true for this view.
        if (ClickViewUtil.avoidRepeatClick(view)) {
            switch (view.getId()) {
                case R.id.red_packet_management_title_right_tv:
                    LoadWebViewActivity.open(this, "http://html.example/envelope.html", "红包说明");
                    break;
                case R.id.red_packet_management_slidingtab_botoom_but:
                    // Checks run in a fixed order: with no phone, the user is sent to phone
                    // binding; with a phone and a non-empty tip, the tip is shown; only otherwise
                    // does the withdrawal page open. For example, a phone of "" opens binding even
                    // if a tip is set.
                    User user = UserData.getInstance().getUser();
                    String phone = user.getPhone();
                    if (TextUtils.isEmpty(phone)) {
                        BindingPhoneActivity.open(RedPacketManagementActivity.this, false);
                    } else {
                        if (!TextUtils.isEmpty(withdrawTip)) {
                            ToastUtil.showShort(withdrawTip);
                        } else {
                            RedPacketWithdrawalsActivity.open(RedPacketManagementActivity.this);
                        }
                    }
                    break;
                default:

                    break;
            }
        }

    }

    @Override
    public void setInfo(RedPacketManagementTopInfo event) {
        // A null event changes nothing, so the previous amounts, tip and button state stay.
        if (event != null) {
            latestIncomeBig.setText(String.valueOf(event.getRedAmount()));
            latestIncome.setText(String.valueOf(event.getNewAmount()));
            accumulativeAmount.setText(String.valueOf(event.getAllAmount()));
            withdrawTip = event.getStr();
            // An isWithdraw of 0 disables the button and greys it out. The text shows the
            // shortfall, for example a diffAmount of 5.5 puts 5.5 into the label.
            if (event.getIsWithdraw() == 0.0f) {
                botoomBut.setClickable(false);
                botoomBut.setBackgroundColor(getResources().getColor(R.color.color_d1d1d1));
                botoomBut.setText("提现（您还差" + event.getDiffAmount() + "元才可提现)");
            } else {
                botoomBut.setClickable(true);
                botoomBut.setBackgroundColor(getResources().getColor(R.color.login_text));
                botoomBut.setBackgroundResource(R.mipmap.tixian);
                botoomBut.setText("提现");
            }
        }
    }

    @Override
    public void showLoading() {
        maskLayer.setLoadingStatus(LoadingLayout.Status.loading);
    }

    @Override
    public void hideLoading() {
        maskLayer.setLoadingStatus(LoadingLayout.Status.loading_success);
    }

    /**
     * Index of the row the list last scrolled to. It starts at 0, and each tick of run moves it up
     * by one.
     */
    int listViewPosition;

    @Override
    public void setWinningThePrizeList(List<RedPacketManagementWinningThePrize> event) {
        // Each call builds a new adapter and layout manager from the given list, replacing any
        // earlier ones.
        listView.setVisibility(View.VISIBLE);
        WinningThePrizeAdapter mAdapter = new WinningThePrizeAdapter(event);
        MyLinearLayoutManager llManager = new MyLinearLayoutManager(this);
        llManager.setMILLISECONDS_PER_INCH(5);
        llManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(llManager);
        listView.setAdapter(mAdapter);
        // Posting through listView delays the first step until the list has been laid out with its
        // new adapter. After that, run is queued with no delay and schedules itself from then on.
        listView.post(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.postDelayed(run, 0);
                }
            }
        });
    }

    Handler handler = new Handler();
    // 每2秒自动向下滚动一条
    Runnable run = new Runnable() {
        @Override
        public void run() {
            // Each tick moves one row further. After three ticks listViewPosition is 3 and the
            // list smooth-scrolls to row 3.
            listViewPosition++;
            listView.smoothScrollToPosition(listViewPosition);
            // The null check ends the loop once onDestroy has cleared the handler.
            if (handler != null) {
                handler.postDelayed(run, 2000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Removes every pending run, then nulls the field so any run already executing does
            // not post itself again.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Starts this screen from the given activity with no extras.
     */
    public static void open(Activity activity) {
        Intent intent = new Intent(activity, RedPacketManagementActivity.class);
        activity.startActivity(intent);
    }
}
