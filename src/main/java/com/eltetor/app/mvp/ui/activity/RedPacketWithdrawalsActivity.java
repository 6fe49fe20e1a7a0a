/*
 * Shows the user's red-packet balance and masked payout details, and lets them withdraw it. On
 * every resume it shows the loading mask and asks the presenter for account info.
 * isWithdrawalsRequest then fills the views, stores the maximum amount and sets isClickable and
 * isCanBePresented, which together decide whether the withdraw button works. onClick checks the
 * typed amount against 50 and that maximum before withdraw sends it through the presenter.
 * withdrawalsSuccess then opens the details page or shows the failure message. Scrolling fades the
 * title bar from transparent to white over two thirds of the top view's height.
 */
package com.eltetor.app.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltetor.app.R;
import com.eltetor.app.di.component.DaggerRedPacketWithdrawalsComponent;
import com.eltetor.app.di.module.RedPacketWithdrawalsModule;
import com.eltetor.app.entity.RedPacketWithdrawals;
import com.eltetor.app.mvp.contract.RedPacketWithdrawalsContract;
import com.eltetor.app.mvp.presenter.RedPacketWithdrawalsPresenter;
import com.eltetor.app.utils.ClickViewUtil;
import com.eltetor.app.utils.ToastUtil;
import com.eltetor.app.view.GoBackView;
import com.eltetor.app.view.LoadingLayout;
import com.eltetor.app.view.ObservableScrollView;
import com.eltetor.app.view.SweetAlertDialog;
import com.eltetor.mvp.base.BaseActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.utils.flyn.Eyes;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RedPacketWithdrawalsActivity extends BaseActivity<RedPacketWithdrawalsPresenter> implements RedPacketWithdrawalsContract.View, ObservableScrollView.ScrollViewListener {

    @BindView(R.id.red_packet_withdrawals_is_authentication_but)
    TextView authenticationBut;
    @BindView(R.id.red_packet_withdrawals_id_number_tv)
    TextView idNumberTv;
    @BindView(R.id.red_packet_withdrawals_country_tv)
    TextView countryTv;
    @BindView(R.id.red_packet_withdrawals_bank_num_tv)
    TextView bankNumTv;
    @BindView(R.id.red_packet_withdrawals_bank_tv)
    TextView bankTv;
    @BindView(R.id.red_packet_withdrawals_but)
    TextView withdrawalsBut;
    @BindView(R.id.red_packet_withdrawals_red_money_tv)
    TextView redMoneyTv;
    @BindView(R.id.mask_Layer)
    LoadingLayout maskLayer;
    @BindView(R.id.red_packet_withdrawals_bank_front_tv)
    TextView bankFronTv;
    @BindView(R.id.red_packet_withdrawals_bank_num_front_tv)
    TextView bankNumFrontTv;
    @BindView(R.id.red_packet_withdrawals_country_front_tv)
    TextView countryFrontTv;
    @BindView(R.id.red_packet_withdrawals_id_number_front_tv)
    TextView idNumberFrontTv;
    @BindView(R.id.red_packet_withdrawals_right_tv)
    TextView withdrawalsRightTv;
    @BindView(R.id.red_packet_withdrawals_edit_but)
    TextView editBut;
    @BindView(R.id.red_packet_withdrawals_id_send_layout)
    RelativeLayout idSendLayout;
    @BindView(R.id.scroll_view_layout)
    ObservableScrollView scrollViewLayout;
    @BindView(R.id.toolbar_title)

    TextView titleTv;
    @BindView(R.id.back_view)
    GoBackView backView;
    @BindView(R.id.top_view)
    LinearLayout topView;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    private String money;
    /**
     * Time of the last click that passed ClickViewUtil; onClick acts only when more than 1000 ms
     * have passed since then.
     */
    private long oldTime;
     /**
      * Written only through canBePresented, so this flag and the withdraw button's background
      * always change together.
      */
     boolean isCanBePresented;
     /**
      * True only when the account has some bank or identity data and its audit status is 2.
      */
     boolean isClickable;
    /**
     * Maximum withdrawable amount as text from String.valueOf(double), such as "88.5" or "100.0".
     * It stays "0" until account info arrives and also fills the amount field.
     */
    private String redMostMoneyText= "0";
    private int topViewHeight;
    /**
     * Message toasted when withdraw is tapped while disabled. It is empty until account info has
     * been handled.
     */
    private String promptStr ="";
    /**
     * Account id from the loaded info, passed to the edit and upload pages; null until info
     * arrives.
     */
    String id;
    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the component with a module holding this activity as the view, then injects it,
        // which sets mPresenter. onResume calls mPresenter, so this must already have run.
        DaggerRedPacketWithdrawalsComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .redPacketWithdrawalsModule(new RedPacketWithdrawalsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.red_packet_withdrawals_layout;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        //设置状态栏
        Eyes.setStatusBarLightMode(this, getResources().getColor(R.color.blue_00c1f9));
        // Starts disabled and grey, so no withdrawal is possible until isWithdrawalsRequest proves
        // it allowed.
        canBePresented(false);
        // A white back arrow matches the fully transparent title bar at scroll position 0.
        backView.setBackColor(Color.argb(255, 255, 255, 255));
        ViewTreeObserver vto = topView.getViewTreeObserver();
        // View heights are 0 before layout, so the height is read in the layout callback. The
        // scroll listener is set there too, so onScrollChanged never runs with topViewHeight
        // unset. The listener is never removed, so the height is recomputed on every layout pass.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Integer division runs first, so a height of 301 gives 100 * 2 = 200.
                topViewHeight = topView.getHeight() / 3 * 2;
                //添加监听滚动状态的改变
                scrollViewLayout.setScrollViewListener(RedPacketWithdrawalsActivity.this);
            }
        });

    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Three bands: at or above the top, inside the fade range, and past it. If topViewHeight
        // is 0, every y > 0 goes to the last branch, so the division below never sees zero.
        if (y <= 0) {
            titleLayout.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
            titleTv.setTextColor(Color.argb(255, 255, 255, 255));
            backView.setBackColor(Color.argb(255, 255, 255, 255));
        } else if (y > 0 && y <= topViewHeight) {
            //滑动距离小于banner图的高度时，设置背景和字体颜色颜色透明度渐变
            float scale = (float) y / topViewHeight;
            float alpha = (255 * scale);
            float tvAlpha = (255 - (255 * scale));
              //计算tv字体颜色渐变
            if(tvAlpha < 7) {
                tvAlpha = 7;
            }
            int tvColor = Color.argb(255,(int)tvAlpha,(int)tvAlpha,(int)tvAlpha);
            titleLayout.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            titleTv.setTextColor(tvColor);
            backView.setBackColor(tvColor);
        } else {
            //滑动到banner下面设置普通颜色
            titleLayout.setBackgroundColor(Color.argb(255, 255, 255, 255));
            titleTv.setTextColor(Color.argb(255, 7, 7, 7));
            backView.setBackColor(Color.argb(255, 7, 7, 7));
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the edit or upload page reloads the status and
        // amount.
        showLoading();
        mPresenter.getInfo();
    }

    @OnClick({R.id.red_packet_withdrawals_but, R.id.red_packet_withdrawals_right_tv, R.id.red_packet_withdrawals_edit_but, R.id.red_packet_withdrawals_id_send_layout})
    public void onClick(View view) {
        // Clicks rejected by ClickViewUtil.avoidRepeatClick end here without updating oldTime.
        if (!ClickViewUtil.avoidRepeatClick(view)) {
            return;
        }
        long newTime = System.currentTimeMillis();
        // oldTime is updated below even for ignored clicks, so taps that keep coming less than a
        // second apart are all ignored.
        if (newTime - oldTime > 1000) {
            switch (view.getId()) {
                //提现
                case R.id.red_packet_withdrawals_but:
                    // Both flags come from isWithdrawalsRequest. Otherwise promptStr is toasted,
                    // such as "请补全银行信息".
                    if (isClickable && isCanBePresented){
                        String money = redMoneyTv.getText().toString().trim();
                        // The field starts with redMostMoneyText (such as "88.5", or "0" before the
                        // amount loads); the user may edit it, and an empty amount goes to withdraw's check.
                        if (TextUtils.isEmpty(money)) {
                            withdraw(money);
                            break;
                        }
                        double moneyD;
                        try {
                            // Text such as "abc" throws here, so a toast is shown and no request
                            // is sent.
                            moneyD = Double.valueOf(money);//转double
                        } catch (NumberFormatException e) {
                            ToastUtil.showLong("请输入提现金额");
                            break;
                        }
                        double allMoney = Double.valueOf(redMostMoneyText);//转double
                        // Example with a maximum of "120.0": "60" is sent, while "30" only gets
                        // the 50-yuan toast.
                        if (moneyD >= 50) {
                            if (moneyD<=allMoney){
                                withdraw(money);
                            }
                        } else {
                            ToastUtil.showLong("提现金额必须大于50元");
                        }
                    }else {
                        ToastUtil.showLong(promptStr);
                    }
                    break;
                //修改个人信息
                case R.id.red_packet_withdrawals_edit_but:
                    //跳转到修改个人信息页面
                    EditWithdrawalsPersonalInfoActivity.open(this, id);
                    break;
                //认证
                case R.id.red_packet_withdrawals_id_send_layout:
                    //跳转到上传身份证页面
                    UploadIdentityCardActivity.open(this, id);
                    break;
            }
        }
        // Recorded after every click that reached this point, whether or not it was acted on.
        oldTime = newTime;
    }

    /**
     * 提现
     */
    private void withdraw(String money) {
        // Keeps the amount and sends it through the presenter; the outcome comes back through
        // withdrawalsSuccess.
        this.money = money;
        if (!TextUtils.isEmpty(money)) {
            mPresenter.withdraw(money);
        } else {
            ToastUtil.showLong("请输入提现金额");
        }
    }

    /**
     * Sets the flag and gives the button either a grey colour or the image background.
     */
    private void canBePresented(boolean isCanBePresented) {
        if (!isCanBePresented) {
            this.isCanBePresented = false;
            withdrawalsBut.setBackgroundColor(getResources().getColor(R.color.color_eaeaea));
        } else {
            this.isCanBePresented = true;
            withdrawalsBut.setBackgroundResource(R.mipmap.tixian);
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
    public void isWithdrawalsRequest(RedPacketWithdrawals entity) {
        // Each masked field has its own try, so bad data leaves that field's placeholder and front
        // label in place while the rest are still filled. The outer try stops all remaining steps
        // on any other error.
        if (entity != null) {
            try {
                //账户信息
                RedPacketWithdrawals.Redpacket redpacket = entity.getRedpacket();
                if (redpacket != null) {
                    // Kept for the edit and upload pages opened from onClick.
                    id=  redpacket.getId();
                    //加密身份证号
                    String idnum = redpacket.getIdnum();
                    String idnumSb = "* ";
                    try {
                        // Keeps the first 3 and last 4 characters, so "110105199001011234" becomes
                        // "* 110********1234". A null value or one shorter than 4 characters
                        // throws, and the error is caught.
                        idnumSb = idnumSb + idnum.substring(0,3) + "********" + idnum.substring(idnum.length() - 4 , idnum.length());
                        idNumberTv.setText(idnumSb);
                        idNumberTv.setTextColor(getResources().getColor(R.color.color_121212));
                        idNumberFrontTv.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //加密银行卡号
                    String bankcard = redpacket.getBankcard();
                    String bankcardSb = "* ";
                    try {
                        // "6222021234567890" becomes "* 622************7890". withdrawalsSuccess
                        // later drops the leading "*" from this text.
                        bankcardSb = bankcardSb + bankcard.substring(0,3) + "************" + bankcard.substring(bankcard.length() - 4 , bankcard.length());
                        bankNumTv.setText(bankcardSb);
                        bankNumTv.setTextColor(getResources().getColor(R.color.color_121212));
                        bankNumFrontTv.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //加密用户真实姓名
                    String truenameSb = "* ";
                    try {
                        String truename = redpacket.getTruename();
                        // One star for each character except the last, so "ABC" gives "* **C". An
                        // empty name throws at the substring, and the error is caught.
                        int l = truename.length() - 1;
                        String s = "";
                        for (int i = 0; i < l; i++) {
                            s = s + "*";
                        }
                        truenameSb = truenameSb + s  + truename.substring(truename.length() - 1 , truename.length());
                        countryTv.setText(truenameSb);
                        countryTv.setTextColor(getResources().getColor(R.color.color_121212));
                        countryFrontTv.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //开户行
                    String openbank = "";
                    try {
                        openbank = redpacket.getOpenbank();
                        // An empty bank name leaves the placeholder; openbank keeps its value for
                        // the check below.
                        if (!TextUtils.isEmpty(openbank)) {
                            bankTv.setText(openbank);
                            bankFronTv.setVisibility(View.GONE);
                            bankTv.setTextColor(getResources().getColor(R.color.color_121212));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    //身份审核
                    int auditis = redpacket.getAuditis();
                    String auditisStr = "";
                    // Only 0 to 3 are handled. Any other value leaves the label empty and the
                    // clickable state unchanged.
                    switch (auditis) {
                        case 0:
                            auditisStr = "未认证";
                            idSendLayout.setClickable(true);
                            break;
                        case 1:
                            auditisStr = "审核未通过";
                            idSendLayout.setClickable(true);
                            // When an audit is rejected, its result text is shown to the user.
                            ToastUtil.showLong(redpacket.getAuditresult());
                            break;
                        case 2:
                            auditisStr = "已通过";
                            idSendLayout.setClickable(false);
                            break;
                        case 3:
                            auditisStr = "审核中";
                            idSendLayout.setClickable(false);
                            break;
                    }
                    authenticationBut.setText(auditisStr);
                    // Only when all four fields are empty. If any one is present, the audit status
                    // decides instead, giving a prompt such as "身份证审核中".
                    if ((TextUtils.isEmpty(openbank) && TextUtils.isEmpty(bankcard) && TextUtils.isEmpty(redpacket.getTruename()) && TextUtils.isEmpty(idnum))) {
                        isClickable = false;
                        promptStr = "请补全银行信息";
                        canBePresented(isClickable);
                    } else {
                        if (auditis!= 2){
                            promptStr = "身份证"+auditisStr;
                            isClickable = false;
                            canBePresented(isClickable);
                        }else {
                            isClickable = true;
                            canBePresented(isClickable);
                        }
                    }

                }
                //金额信息
                RedPacketWithdrawals.Money money = entity.getMoney();
                if (money != null) {
                    try {
                        //最多可提现多少金额
                        double allAmount = money.getRedAmount();
                        // A double such as 100 becomes "100.0", and Double.valueOf in onClick
                        // reads that form back.
                        redMostMoneyText = String.valueOf(allAmount);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                //输入金额框的默认金额为最多可提现的金额
                redMoneyTv.setText(redMostMoneyText);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void withdrawalsSuccess(String amount, boolean isSuccess) {
        // The amount parameter holds the withdrawn amount on success and the failure message
        // otherwise.
        if (isSuccess) {
            double nextMoney = 50;
            String openingBank = bankTv.getText().toString();
            String openingNum = bankNumTv.getText().toString();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
            Date date = new Date(System.currentTimeMillis());
            String applyTime = simpleDateFormat.format(date);
            // substring(1) drops the leading "*", so "* 622************7890" is passed as "
            // 622************7890"; the next allowed amount is fixed at 50.
            WithdrawalsDetailsActivity.open(this, amount, openingBank, openingNum.substring(1,openingNum.length()), applyTime, nextMoney);
        } else {
            // An empty failure message shows no dialog and falls through to finish below.
            if (!TextUtils.isEmpty(amount)) {
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, 1);
                sweetAlertDialog.setTitleText(amount);
                sweetAlertDialog.show();
                sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        RedPacketWithdrawalsActivity.this.finish();
                    }
                });
                // Returning here keeps the page open until the dialog's confirm button finishes
                // it.
                return;
            }
        }
        finish();
    }

    public static void open(Context context) {
        Intent intent = new Intent(context, RedPacketWithdrawalsActivity.class);
        context.startActivity(intent);
    }
}
