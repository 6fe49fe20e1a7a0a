/*
 * Shows the outcome of a payment and confirms it with the server before the final screen appears.
 * A result arrives either through onResp, the IWXAPIEventHandler callback, or through intent
 * extras read in initData. Both paths lead either to payOk, which waits two seconds and then calls
 * checkPay, or to PayFail. checkPay queries the order number in MyApplication.orderno and hands
 * the result code to paySuccess or PayFail, which update the views through handler. The static
 * PAGE_IDENTIFICATION picks the button label, the EventBus events posted and the button's
 * destination. onDestroy nulls handler so that late results are dropped.
 */
package com.eltetor.app.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.luck.picture.lib.entity.EventEntity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.eltetor.app.MyApplication;
import com.eltetor.app.R;
import com.eltetor.app.api.service.MallService;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.mvp.ui.activity.NewOrderManagementActivity;
import com.eltetor.app.view.LoadingLayout;
import com.eltetor.mvp.base.App;
import com.eltetor.mvp.base.BaseActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.integration.IRepositoryManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * 微信支付返回Activity
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.pay_top_layout)
    LinearLayout payTopLayout;
    @BindView(R.id.view_the_order_but)
    Button viewTheOrderBut;
    @BindView(R.id.iv_pay_state)
    ImageView ivPayState;
    /**
     * Values expected in PAGE_IDENTIFICATION, which paySuccess and PayFail switch on; any other
     * value, such as the initial 0, leaves the button label empty and posts no events.
     */
    public static final int PAGE_DETAILS = 1;//商品详情页面支付
    public static final int PAGE_SHOPPING_CART = 2;//购物车支付
    public static final int PAGE_ORDER_MANAGEMENT = 3;//订单管理订单确认支付
    public static final int PAGE_ORDER_MANAGEMENT_ALONE = 4;//订单管理支付
    public static int PAGE_IDENTIFICATION = 0;
    public static boolean isOrderManagementPay = false;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.go_order_details_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        // An intent with a non-empty "zhifubao" extra reports its own result through "isSuccess",
        // which defaults to false. Without that extra the code goes to payOk, so the server check
        // in checkPay decides the outcome.
        String sign = intent.getStringExtra("zhifubao");
        boolean isSuccess = intent.getBooleanExtra("isSuccess", false);
        if (!TextUtils.isEmpty(sign)) {
            if (isSuccess) {
                payOk();
            } else {
                PayFail();
            }
        } else {
            payOk();
        }
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // This text is only provisional: paySuccess or PayFail later overwrites tv_pay with the
        // result of the server check or with the failure text.
        String msg = "";
        // errCode 0 counts as success and is still verified by the server; any other code takes
        // the failure path without a server query.
        if (resp.errCode == 0) {
            payOk();
            msg = "付款成功";
            setPayTopLayout(true);
        } else {
            PayFail();
            msg = "付款失败";
            setPayTopLayout(false);
        }
        tv_pay.setText(msg);
    }

    /**
     * 支付成功
     */
    private void payOk() {
        showLoading();
        // This is a new Handler, not the handler field, so onDestroy does not cancel the delayed
        // check. If the activity is gone by then, the resulting paySuccess or PayFail call returns
        // at its null check.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                checkPay(MyApplication.orderno);
            }
        }, 2000);   //2秒
    }

    /**
     * Handler bound to the thread that constructs the activity, which is the main thread;
     * onDestroy empties its queue and sets it to null, and paySuccess and PayFail treat null as
     * the activity being gone.
     */
    Handler handler = new Handler();

    /**
     * 订单支付成功
     */
    private void paySuccess() {
        if (handler == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                String mString = "";
                // Example: PAGE_IDENTIFICATION 2 (the shopping cart) posts EventEntity 50, 51 and
                // 52 and labels the button 订单详情; what those codes trigger is decided by their
                // subscribers.
                switch (PAGE_IDENTIFICATION) {
                    case PAGE_DETAILS:
                        mString = "订单详情";
                        EventBus.getDefault().post(new EventEntity(50));
                        EventBus.getDefault().post(new EventEntity(52));
                        EventBus.getDefault().post(new EventEntity(53));
                        break;
                    case PAGE_SHOPPING_CART:
                        mString = "订单详情";
                        EventBus.getDefault().post(new EventEntity(50));
                        EventBus.getDefault().post(new EventEntity(51));
                        EventBus.getDefault().post(new EventEntity(52));
                        break;
                    case PAGE_ORDER_MANAGEMENT:
                        mString = "订单详情";
                        EventBus.getDefault().post(new EventEntity(52));
                        break;
                    case PAGE_ORDER_MANAGEMENT_ALONE:
                        mString = "订单详情";
                        break;
                }
                tv_pay.setText("支付成功");
                viewTheOrderBut.setText(mString);
                setPayTopLayout(true);
                tv_hint.setVisibility(View.VISIBLE);
                viewTheOrderBut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only payments from product details or the cart open
                        // NewOrderManagementActivity. Every case then finishes this activity,
                        // which is the only way out because the back key is blocked.
                        switch (PAGE_IDENTIFICATION) {
                            case PAGE_DETAILS://在商品详情中支付
                                startActivity(new Intent(WXPayEntryActivity.this, NewOrderManagementActivity.class));
                                break;
                            case PAGE_SHOPPING_CART://在购物车中支付
                                startActivity(new Intent(WXPayEntryActivity.this, NewOrderManagementActivity.class));
                                break;
                            case PAGE_ORDER_MANAGEMENT://在订单管理的订单确认中支付
                                break;
                            case PAGE_ORDER_MANAGEMENT_ALONE://在订单管理中支付
                                break;
                        }
                        finish();
                    }
                });
                hideLoading();
            }
        });

    }

    /**
     * 支付失败
     */
    private void PayFail() {
        if (handler == null) {
            return;
        }
        showLoading();
        // The failure screen appears after a fixed two-second delay, with loading shown meanwhile.
        // When checkPay reports failure, this delay adds to payOk's two seconds and the network
        // time, so the failure screen appears at least four seconds after payOk.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tv_pay.setText("支付失败");
                setPayTopLayout(false);
                // The hint is hidden on failure; only paySuccess makes it visible.
                tv_hint.setVisibility(View.GONE);
                String mString = "";
                switch (PAGE_IDENTIFICATION) {
                    case PAGE_DETAILS://在商品详情中支付
                        mString = "返回到详情";
                        EventBus.getDefault().post(new EventEntity(52));
                        break;
                    case PAGE_SHOPPING_CART://在购物车中支付
                        mString = "订单详情";
                        EventBus.getDefault().post(new EventEntity(50));
                        EventBus.getDefault().post(new EventEntity(51));
                        EventBus.getDefault().post(new EventEntity(52));
                        break;
                    case PAGE_ORDER_MANAGEMENT://在订单管理的订单确认中支付
                        mString = "返回到订单确认";
                        break;
                    case PAGE_ORDER_MANAGEMENT_ALONE://在订单管理中支付
                        mString = "订单详情";
                        break;
                }
                viewTheOrderBut.setText(mString);
                viewTheOrderBut.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d("", "");
                        // On failure only a cart payment opens NewOrderManagementActivity; from
                        // the other pages the button just finishes this activity.
                        switch (PAGE_IDENTIFICATION) {
                            case PAGE_DETAILS://在商品详情中支付
                                break;
                            case PAGE_SHOPPING_CART://在购物车中支付
                                startActivity(new Intent(WXPayEntryActivity.this, NewOrderManagementActivity.class));
                                break;
                            case PAGE_ORDER_MANAGEMENT://在订单管理的订单确认中支付
                                break;
                            case PAGE_ORDER_MANAGEMENT_ALONE://在订单管理中支付
                                break;
                        }
                        finish();
                    }
                });
                hideLoading();
            }
        }, 2000);

    }

    /**
     * 等待状态
     */
    public void showLoading() {
        loadingLayout.setLoadingStatus(LoadingLayout.Status.loading);
    }

    /**
     * 加载完毕
     */
    public void hideLoading() {
        loadingLayout.setLoadingStatus(LoadingLayout.Status.loading_success);
    }

    /**
     * 付款状态查询
     *
     * @param oderno 订单编号
     */
    public void checkPay(String oderno) {
        // The network layer is reached through the application's component, so the application
        // object must be an App or this cast throws.
        App app = (App) getApplicationContext();
        IRepositoryManager repositoryManager = app.getAppComponent()
                .repositoryManager();//用于管理网络请求层,以及数据缓存层
        RxErrorHandler rxErrorHandler = app.getAppComponent().rxErrorHandler();
        // subscribeOn runs the request on an io thread, while observeOn switches to the main
        // thread before flatMap. The code extraction and onNext/onError therefore run on the main
        // thread.
        repositoryManager.obtainRetrofitService(MallService.class)
                .inspectPayIsSuccess(oderno)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<Entity<String>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(Entity<String> advertisementInfoEntity) throws Exception {
                        return Observable.just(advertisementInfoEntity.getCode());
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new ErrorHandleSubscriber<String>(rxErrorHandler) {
                    @Override
                    public void onNext(String t) {
                        // Only the code "0" means paid; any other code, for example "1", shows the
                        // failure screen after PayFail's further two-second delay.
                        if (t.equals("0")) {
                            paySuccess();
                        } else {
                            PayFail();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError lets RxErrorHandler process the error first; a network
                        // error then shows up as a failed payment.
                        super.onError(t);
                        PayFail();
                    }
                });
    }

    /**
     * 设置支付结果顶部图标
     */
    public void setPayTopLayout(boolean isSuccess) {
        if (isSuccess) {
            ivPayState.setBackgroundResource(R.mipmap.zhifu_chenggong_icon);
        } else {
            ivPayState.setBackgroundResource(R.mipmap.zhifu_shibai_icon);
        }
    }

    //返回键不可用
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super keeps the back key from reaching the activity's
        // default handling, so the user leaves only through viewTheOrderBut, whose listener calls
        // finish().
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops pending success or failure updates; with handler null, later paySuccess and
            // PayFail calls return at their null checks.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
