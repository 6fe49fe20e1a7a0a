/*
 * Lists the user's orders in a grouped list kept fully expanded, and handles cancelling, paying
 * for and re-confirming orders from it. Each onResume asks the presenter for orders, and the
 * presenter hands back an adapter through setAdapter. The activity registers itself as that
 * adapter's click listener, so row buttons call cancelClickListener and paymentClickListener.
 * Payment requests go through the presenter into settlement. settlement either sends a WeChat
 * PayReq or runs the Alipay SDK on a worker thread, whose result mHandler forwards to
 * WXPayEntryActivity. The item field links a cancel click to the later cancelOrderOK callback.
 */
package com.eltetor.app.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.luck.picture.lib.entity.EventEntity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.eltetor.app.MyApplication;
import com.eltetor.app.R;
import com.eltetor.app.di.component.DaggerNewOrderManagementComponent;
import com.eltetor.app.di.module.NewOrderManagementModule;
import com.eltetor.app.entity.Openpay;
import com.eltetor.app.entity.OrderManagement.mList;
import com.eltetor.app.entity.PayResult;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.entity.shoppingCartListBean;
import com.eltetor.app.mvp.contract.NewOrderManagementContract;
import com.eltetor.app.mvp.presenter.NewOrderManagementPresenter;
import com.eltetor.app.mvp.ui.adapter.NewOrderManagementAdapter;
import com.eltetor.app.utils.PayUtil;
import com.eltetor.app.utils.ToastUtil;
import com.eltetor.app.view.LoadingLayout;
import com.eltetor.app.view.SwipeRefreshView;
import com.eltetor.app.wxapi.WXPayEntryActivity;
import com.eltetor.mvp.base.BaseActivity;
import com.eltetor.mvp.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class NewOrderManagementActivity extends BaseActivity<NewOrderManagementPresenter> implements NewOrderManagementContract.View, NewOrderManagementAdapter.LoadMoreClickListener {

    @BindView(R.id.srl)
    SwipeRefreshView srl;
    @BindView(R.id.my_lv)
    ExpandableListView elv;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    private NewOrderManagementAdapter adapter;
    /**
     * Message code that tags the Alipay result posted from the pay thread; mHandler ignores every
     * other code.
     */
    private static final int SDK_PAY_FLAG = 2;

    /**
     * Built with no Looper argument, so it binds to the looper of the thread creating the activity
     * (the main thread), which lets the background pay thread hand its result to the UI.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by PayTask.payV2; settlement is the only code
                    // shown that posts SDK_PAY_FLAG, which is what makes this cast hold.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Success and failure both open WXPayEntryActivity; the "zhifubao" extra marks
                    // the intent as coming from the Alipay path, and isSuccess carries the
                    // outcome.
                    Intent intent = new Intent(NewOrderManagementActivity.this, WXPayEntryActivity.class);
                    intent.putExtra("zhifubao", "zhifubao");

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        intent.putExtra("isSuccess", true);
                    } else {
                        intent.putExtra("isSuccess", false);
                        ToastUtil.showShort("支付失败");
                    }
                    startActivity(intent);
                    break;
                }

                default:
                    break;
            }
        }

        ;
    };

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerNewOrderManagementComponent.builder()
                .appComponent(appComponent)
                .newOrderManagementModule(new NewOrderManagementModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.new_order_management_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registering lets the @Subscriber method eventBus receive EventEntity posts.
        EventBus.getDefault().register(this);
        // settlement uses this api for WeChat requests, so initData must run before any WeChat
        // payment is sent.
        api = WXAPIFactory.createWXAPI(this, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        elv = (ExpandableListView) findViewById(R.id.my_lv);

        // A pull to load more asks the presenter for more orders; loadOompletion and loadMoreEnd
        // later reset the view's loading state.
        srl.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPresenter.loadMore();
            }
        });
        srl.setEnabled(false);

        // A transparent (color 0) selector hides the row press highlight, and the group arrow is
        // removed.
        elv.setSelector(new ColorDrawable(0));
        elv.setGroupIndicator(null);
        // Returning true consumes group taps, so a tap cannot collapse an order; with the
        // expandGroup loop in loadOompletion, every order stays open.
        elv.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume means statuses are current again after returning from
        // CancelOrderActivity or the payment screens.
        String userId = UserData.getInstance().getUserId();
        mPresenter.sendRequest(userId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 answered with result code 1 reloads; setFirst(true) is called before
        // sendRequest so the presenter sees it for that request.
        if (requestCode == 1) {
            if (resultCode == 1) {
                String userId = UserData.getInstance().getUserId();
                mPresenter.setFirst(true);
                mPresenter.sendRequest(userId);
            }
        }
    }

    @Override
    public void setAdapter(NewOrderManagementAdapter mAdapter) {
        // Until this runs, adapter is null; attaching the listener here is what routes row buttons
        // back to this activity.
        this.adapter = mAdapter;
        elv.setAdapter(adapter);
        adapter.setLoadMoreClickListener(this);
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
    public void swipeRefreshViewHideLoading() {
    }

    @Override
    public void loadMoreEnd() {
        // new Handler() binds to the caller's looper, so this callback must arrive on a looper
        // thread. A 0 ms delay defers the work to a later pass of that queue.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                srl.setCancelingLoad(false);
            }
        }, 0);
    }

    @Override
    public void cancelOrderOK() {
        // item is the order saved by the last cancelClickListener, so that call must come first.
        // The row is set to status -1 and redrawn locally without a refetch.
        item.setStatus(-1);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void loadOompletion() {

        new Handler().postDelayed(new Runnable() {
            public void run() {
                // The null check covers completion arriving before setAdapter. Each group index is
                // expanded; for example, 3 orders expand groups 0, 1 and 2.
                if (adapter != null) {
                    srl.setLoading(false);
                    List<mList> data = adapter.getData();
                    if (data != null) {
                        int size = data.size();
                        for (int i = 0; i < size; i++) {
                            elv.expandGroup(i);
                        }
                    }
                }
            }
        }, 0);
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
     * Last order passed to cancelClickListener, read by cancelOrderOK once the presenter confirms.
     */
    private mList item;

    @Override
    public void cancelClickListener(int status, mList item) {
        this.item = item;

        String orderno = item.getOrderno();
        if (status == 0 || status == 1) {
            mPresenter.cancelOrder(orderno);
        }
        if (status == -1 || status == 2 || status == 5) {
            Intent intent = new Intent(this, CancelOrderActivity.class);
            intent.putExtra("orderNum", orderno);
            startActivity(intent);
        }

    }

    @Override
    public void paymentClickListener(int status, mList item, double orderprice, int tradetype) {
        if (status == 0) {
            // Set before the presenter call, because the payment outcome later opens
            // WXPayEntryActivity.
            WXPayEntryActivity.PAGE_IDENTIFICATION = 4;

            if (tradetype == 0) {//支付宝
                mPresenter.zfbOpenpay(item.getOrderno(), "ALIPAY");
            } else {// 微信支付
                mPresenter.wxOpenpay(item.getOrderno(), "WXPAY");
            }
        } else {
            Intent intent = new Intent(this, AcknowledgementOfOrderActivity.class);

            shoppingCartListBean st = new shoppingCartListBean();
            double goodsprice = item.getGoodsprice();


            intent.putExtra("ShoppingPrice", goodsprice);

            // The full names are needed because both entity packages declare a class called List,
            // which would clash with java.util.List.
            List<com.eltetor.app.entity.shoppingCartList.List> list = new ArrayList<com.eltetor.app.entity.shoppingCartList.List>();
            List<com.eltetor.app.entity.OrderManagement.son.List> list1 = item.getList();
            // Each order line becomes one cart entry carrying its count, id and the parent order
            // number, plus an Object with the product's title, weight, price and main picture.
            for (com.eltetor.app.entity.OrderManagement.son.List ll : list1) {
                com.eltetor.app.entity.shoppingCartList.List listClass = new com.eltetor.app.entity.shoppingCartList.List();
                listClass.setGoodsnum(ll.getNum());
                listClass.setId(ll.getId());
                com.eltetor.app.entity.shoppingCartList.Object object = new com.eltetor.app.entity.shoppingCartList.Object();
                listClass.setObject(object);
                object.setTitle(ll.getProduct().getTitle());
                object.setWeight(ll.getProduct().getWeight());
                object.setPrice(ll.getProduct().getPrice());
                object.setMainpic(ll.getProduct().getMainpic());
                listClass.setOrderno(item.getOrderno());
                list.add(listClass);
            }

            st.setList(list);


            // The confirmation screen receives the rebuilt cart, the goods price, the order price
            // and the "orderManagement" page tag.
            intent.putExtra("SettlementShopping", st);
            intent.putExtra("orderprice", orderprice);
            intent.putExtra("pageIdentification", "orderManagement");
            startActivity(intent);
        }
    }

    /**
     * 选择支付方式
     */
    @Deprecated
    private void showPayDialog(final String id) {
        WXPayEntryActivity.PAGE_IDENTIFICATION = 4;
        final Dialog dialog = new Dialog(this, R.style.dialog_setting);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        View view = View.inflate(this, R.layout.select_pay_layout, null);
        dialog.addContentView(view, layoutParams);
        TextView wx = (TextView) view.findViewById(R.id.wx);
        TextView zfb = (TextView) view.findViewById(R.id.zfb);

        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The WeChat button dismisses before requesting payment, and the Alipay button
                    // dismisses after.
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mPresenter.wxOpenpay(id, "WXPAY");


            }
        });
        zfb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //使用支付宝
                mPresenter.zfbOpenpay(id, "ALIPAY");

                dialog.dismiss();
            }

        });

        // Dividing before multiplying sizes the dialog at 6/8 of the width and 3/16 of the height;
        // a 1080x1920 window gives 135*6=810 by 120*3=360. NewSplashActivity.initView writes these
        // window values.
        int width = MyApplication.windowWidth / 8 * 6;
        int height = MyApplication.windowHeight / 16 * 3;
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = width;
        lp.height = height;
        lp.alpha = 1.0f; // 透明度

        dialogWindow.setAttributes(lp);
        dialog.show();
    }


    private IWXAPI api;
    /**
     * Order number from the last settlement call, read by inspectPay.
     */
    String orderno;

    @Override
    public void settlement(Openpay entity, String data, String paymentMethod, String orderno) {
        this.orderno = orderno;
        // Also stored in the static MyApplication.orderno, where code outside this activity can
        // read it.
        MyApplication.orderno = orderno;


        // Any method other than PayUtil.wx is treated as Alipay, with data as the order string
        // given to payV2.
        if (paymentMethod.equals(PayUtil.wx)) {//微信支付
            PayReq req = new PayReq();
            req.appId = entity.getAppid();
            req.partnerId = "YOUR_PARTNER_ID";
            req.prepayId = entity.getPrepay_id();
            req.nonceStr = entity.getNonce_str();
            req.timeStamp = entity.getPaytimestamp();
            // WeChat's app-pay API expects the fixed package value "Sign=WXPay". The WeChat result
            // comes back through the WeChat SDK, not through mHandler.
            req.packageValue = "Sign=WXPay";
            req.sign = entity.getSign();
            api.sendReq(req);

        } else {
            // payV2 blocks until the user finishes paying, so it runs on a new thread; its true
            // argument asks the SDK to show its own loading view.
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(NewOrderManagementActivity.this);
                    // 调用支付接口，获取支付结果
                    Map<String, String> result = alipay.payV2(data, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    @Override
    public void inspectPayIsSuccess(boolean isPaySuccess) {
        Intent intent = new Intent(this, GoOrderDetailsActivity.class);

        // The detail screen gets 1 for success and 2 for failure.
        if (isPaySuccess) {
            intent.putExtra("payIsSuccess", 1);
        } else {
            intent.putExtra("payIsSuccess", 2);

        }
        startActivity(intent);
    }

    /**
     * 检查支付状态
     */
    private void inspectPay() {
        // Waits 2000 ms after showing the loading view before asking the presenter, using the
        // orderno saved by settlement.
        showLoading();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                mPresenter.inspectPayIsSuccess(orderno);
            }
        }, 2000);

    }

    @Subscriber
    public void eventBus(EventEntity obj) {
        int what = obj.what;
    }
}
