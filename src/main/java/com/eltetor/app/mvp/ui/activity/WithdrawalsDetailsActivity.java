/*
 * Shows the details of one withdrawal: open() packs the amount, bank, account number, application
 * time and next withdrawable sum into Intent extras, and initData reads them back in setInfo and
 * writes them into the bound views. A three-step progress indicator (audited, pending payment,
 * paid) is drawn by setWithdrawalsState, which stores the step number in a field and then recolors
 * the icons, labels and four connecting lines. Dagger injects the presenter in
 * setupActivityComponent. The @BindView fields must already be bound when initData runs, because
 * setInfo and setWithdrawalsState use them directly.
 */
package com.eltetor.app.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.eltetor.app.R;
import com.eltetor.app.di.component.DaggerWithdrawalsDetailsComponent;
import com.eltetor.app.di.module.WithdrawalsDetailsModule;
import com.eltetor.app.mvp.contract.WithdrawalsDetailsContract;
import com.eltetor.app.mvp.presenter.WithdrawalsDetailsPresenter;
import com.eltetor.app.view.LoadingLayout;
import com.eltetor.mvp.base.BaseActivity;
import com.eltetor.mvp.di.component.AppComponent;

public class WithdrawalsDetailsActivity extends BaseActivity<WithdrawalsDetailsPresenter> implements WithdrawalsDetailsContract.View {

    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.withdrawals_details_audited_iv)
    ImageView auditedIv;// 已审核ImageView
    @BindView(R.id.withdrawals_details_audited_tv)
    TextView auditedTv;// 已审核TextView
    @BindView(R.id.withdrawals_details_pending_money_iv)
    ImageView pendingMoneyIv;// 待打款ImageView
    @BindView(R.id.withdrawals_details_pending_money_tv)
    TextView pendingMoneyTv;// 待打款TextView
    @BindView(R.id.withdrawals_details_made_money_iv)
    ImageView madeMoneyIv;// 已打款ImageView
    @BindView(R.id.withdrawals_details_made_money_tv)
    TextView madeMoneyTv;// 已打款TextView
    @BindView(R.id.withdrawals_details_view1)
    View viewLine1;// 已审核与待打款之间的线
    @BindView(R.id.withdrawals_details_view2)
    View viewLine2;// 已审核与下面提现金额下面的线
    @BindView(R.id.withdrawals_details_view3)
    View viewLine3;// 已审核ImageView 到 待打款ImageView之间的线
    @BindView(R.id.withdrawals_details_view4)
    View viewLine4;// 待打款ImageView 到 已打款ImageView之间的线
    @BindView(R.id.withdrawals_details_amount_of_cash_tv)
    TextView amountOfCashTv;// 提现金额数
    @BindView(R.id.withdrawals_details_opening_bank_tv)
    TextView openingBankTv;// 开户银行
    @BindView(R.id.withdrawals_details_opening_num_tv)
    TextView openingNumTv;// 银行账号
    @BindView(R.id.withdrawals_details_apply_time_tv)
    TextView applyTimeTv;// 申请时间
    /**
     * Visible only when the "nextMoney" extra is greater than 0, otherwise GONE.
     */
    @BindView(R.id.withdrawals_details_nextMoney_layout)
    LinearLayout nextMoneyLayout;//判断下次可提到额金额
    /**
     * Holds the number itself, while nextMoneyTv1 and nextMoneyTv2 receive fixed text in setInfo.
     */
    @BindView(R.id.withdrawals_details_nextMoney_tv)
    TextView nextMoneyTv;
    @BindView(R.id.withdrawals_details_nextMoney_tv1)
    TextView nextMoneyTv1;
    @BindView(R.id.withdrawals_details_nextMoney_tv2)
    TextView nextMoneyTv2;


    /**
     * Values 1, 2 and 3 each select a step of the indicator; any other value, including the
     * default 0, leaves the views as the layout drew them.
     */
    private int withdrawalsState;// 提现状态

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // The module is given this activity, and inject hands the activity to the members
        // injector, which sets its presenter from the component's provider.
        DaggerWithdrawalsDetailsComponent
                .builder()
                .appComponent(appComponent)
                .withdrawalsDetailsModule(new WithdrawalsDetailsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.withdrawals_details_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setInfo();
    }

    private void setInfo() {
        // The step is fixed at 2 here, so the indicator shows audited and pending payment
        // highlighted and paid in color_dddddd, whatever the extras hold.
        setWithdrawalsState(2);
        Intent intent = getIntent();
        String amountOfCash = intent.getStringExtra("amountOfCash");
        String openingBank = intent.getStringExtra("openingBank");
        String openingNum = intent.getStringExtra("openingNum");
        String applyTime = intent.getStringExtra("applyTime");
        // A missing "nextMoney" extra falls back to 0, which hides the line. For 150.5 the text
        // becomes "150.5", and for 100 String.valueOf gives "100.0".
        double nextMoney = intent.getDoubleExtra("nextMoney",0);
        if(nextMoney > 0){
            nextMoneyLayout.setVisibility(View.VISIBLE);
            nextMoneyTv1.setText("元");
            nextMoneyTv2.setText("钱可以再提现，");
            nextMoneyTv.setText(String.valueOf(nextMoney));
        }else{
            nextMoneyLayout.setVisibility(View.GONE);
        }
        amountOfCashTv.setText(amountOfCash);
        openingBankTv.setText(openingBank);
        openingNumTv.setText(openingNum);
        applyTimeTv.setText(applyTime);
    }

    /**
     * Closes the screen; the View argument is not used.
     */
    public void but(View but) {
        finish();
    }

    /**
     * 设置提现图标和字体颜色
     */
    private void setWithdrawalsState() {
        // Each case sets the color of all three labels and all four lines, so moving from one
        // state to another leaves no label or line in its earlier color.
        switch (withdrawalsState) {
            // Only the first icon, its label and viewLine1 use color_2f71ff; everything after
            // stays color_dddddd.
            case 1:// 已审核
                auditedIv.setImageResource(R.mipmap.daishenhe_selected);
                auditedTv.setTextColor(getResources().getColor(R.color.color_2f71ff));
                viewLine1.setBackgroundColor(getResources().getColor(R.color.color_2f71ff));

                pendingMoneyIv.setImageResource(R.mipmap.daidakuan_normal);
                pendingMoneyTv.setTextColor(getResources().getColor(R.color.color_dddddd));

                madeMoneyIv.setImageResource(R.mipmap.yidakuan_normal);
                madeMoneyTv.setTextColor(getResources().getColor(R.color.color_dddddd));

                viewLine2.setBackgroundColor(getResources().getColor(R.color.color_dddddd));
                viewLine3.setBackgroundColor(getResources().getColor(R.color.color_dddddd));
                viewLine4.setBackgroundColor(getResources().getColor(R.color.color_dddddd));
                break;
            case 2:// 待打款
                auditedIv.setImageResource(R.mipmap.daishenhe_selected);
                auditedTv.setTextColor(getResources().getColor(R.color.color_2f71ff));
                viewLine1.setBackgroundColor(getResources().getColor(R.color.color_2f71ff));
                viewLine2.setBackgroundColor(getResources().getColor(R.color.color_2f71ff));
                viewLine3.setBackgroundColor(getResources().getColor(R.color.color_2f71ff));

                pendingMoneyIv.setImageResource(R.mipmap.daidakuan_selected);
                pendingMoneyTv.setTextColor(getResources().getColor(R.color.color_2f71ff));

                madeMoneyIv.setImageResource(R.mipmap.yidakuan_normal);
                madeMoneyTv.setTextColor(getResources().getColor(R.color.color_dddddd));

                viewLine4.setBackgroundColor(getResources().getColor(R.color.color_dddddd));
                break;
            // Every icon, label and line is set to the selected look.
            case 3:// 已打款
                auditedIv.setImageResource(R.mipmap.daishenhe_selected);
                auditedTv.setTextColor(getResources().getColor(R.color.color_2f71ff));
                viewLine1.setBackgroundColor(getResources().getColor(R.color.color_2f71ff));
                viewLine2.setBackgroundColor(getResources().getColor(R.color.color_2f71ff));
                viewLine3.setBackgroundColor(getResources().getColor(R.color.color_2f71ff));

                pendingMoneyIv.setBackgroundResource(R.mipmap.daidakuan_selected);
                pendingMoneyTv.setTextColor(getResources().getColor(R.color.color_2f71ff));

                madeMoneyIv.setBackgroundResource(R.mipmap.yidakuan_selected);
                madeMoneyTv.setTextColor(getResources().getColor(R.color.color_2f71ff));

                viewLine4.setBackgroundColor(getResources().getColor(R.color.color_2f71ff));
                break;
        }
    }

    /**
     * Stores the step before redrawing, because setWithdrawalsState() reads the field rather than
     * taking an argument; it must run only after the views are bound.
     */
    public void setWithdrawalsState(int withdrawalsState) {
        this.withdrawalsState = withdrawalsState;
        setWithdrawalsState();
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
     * The extra keys must match the strings setInfo reads. nextMoney goes in as a double so that
     * getDoubleExtra can read it back.
     */
    public static void open(Context context, String amountOfCash, String openingBank,
                            String openingNum, String applyTime, double nextMoney) {
        Intent intent = new Intent(context, WithdrawalsDetailsActivity.class);
        intent.putExtra("amountOfCash", amountOfCash);
        intent.putExtra("openingBank", openingBank);
        intent.putExtra("openingNum", openingNum);
        intent.putExtra("applyTime", applyTime);
        intent.putExtra("nextMoney",nextMoney);
        context.startActivity(intent);
    }

    @Override
    public void showLoading() {
        // Puts the loading layout into its loading status.
        loadingLayout.setLoadingStatus(LoadingLayout.Status.loading);
    }

    @Override
    public void hideLoading() {
        // Switches to loading_success rather than changing the layout's visibility itself.
        loadingLayout.setLoadingStatus(LoadingLayout.Status.loading_success);
    }
}
