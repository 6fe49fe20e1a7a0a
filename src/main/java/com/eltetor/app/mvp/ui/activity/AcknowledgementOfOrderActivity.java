/*
 * Confirms an order before payment. getIntentInfo reads the cart items and entry page from the
 * launching Intent and shows their subtotal; onResume asks the presenter for the default address;
 * each address that arrives in defaultAddress(Address) triggers a freight request, and
 * freight(String) answers it with the total payable. orderSettlement sends the goods, address and
 * payment method to the presenter, which answers in settlement(...) with either WeChat data, sent
 * at once through the WeChat API, or an Alipay order string. That order string is paid on a worker
 * thread and reported through mHandler to WXPayEntryActivity. mallList and pageIdentification must
 * be set before either callback or the settle button, because all of them read these two fields.
 */
package com.eltetor.app.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.EventEntity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.eltetor.app.MyApplication;
import com.eltetor.app.R;
import com.eltetor.app.di.component.DaggerAcknowledgementOfOrderComponent;
import com.eltetor.app.di.module.AcknowledgementOfOrderModule;
import com.eltetor.app.entity.Address;
import com.eltetor.app.entity.Openpay;
import com.eltetor.app.entity.PayResult;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.entity.shoppingCartListBean;
import com.eltetor.app.mvp.contract.AcknowledgementOfOrderContract;
import com.eltetor.app.mvp.presenter.AcknowledgementOfOrderPresenter;
import com.eltetor.app.mvp.ui.adapter.ShoppingSettlementAdapter;
import com.eltetor.app.utils.ClickViewUtil;
import com.eltetor.app.utils.PayUtil;
import com.eltetor.app.utils.StringUtil;
import com.eltetor.app.utils.ToastUtil;
import com.eltetor.app.view.ListViewForScrollView;
import com.eltetor.app.view.LoadingLayout;
import com.eltetor.app.wxapi.WXPayEntryActivity;
import com.eltetor.mvp.base.BaseActivity;
import com.eltetor.mvp.di.component.AppComponent;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class AcknowledgementOfOrderActivity extends BaseActivity<AcknowledgementOfOrderPresenter> implements AcknowledgementOfOrderContract.View {

    @BindView(R.id.order_address_layout)
    RelativeLayout orderAddressLayout;
    @BindView(R.id.settlement_list)
    ListViewForScrollView settlementLV;
    @BindView(R.id.order_address_scrollView_layout)
    ScrollView scrollViewLayout;
    @BindView(R.id.order_top_money_text)
    TextView topMoneyTv;
    @BindView(R.id.order_money_text)
    TextView moneyTv;
    @BindView(R.id.order_freight_text)
    TextView freightTv;
    @BindView(R.id.order_payment_zhifubao_text)
    TextView paymentZhifubaoTv;
    @BindView(R.id.order_payment_weixin_text)
    TextView paymentWeixinTv;
    @BindView(R.id.order_address_text)
    TextView addressTv;
    @BindView(R.id.order_address_name_text)
    TextView nameTv;
    @BindView(R.id.order_address_phone_text)
    TextView phoneTv;
    @BindView(R.id.order_address_address_text)
    TextView addressAddressTv;
    @BindView(R.id.order_address_son_layout)
    LinearLayout addressSonLayout;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;


    /**
     * Selected payment method: true for WeChat, false for Alipay. It starts as WeChat and is sent
     * in the settlement request as "1" or "0".
     */
    private boolean isWeixin = true;
    /**
     * pageIdentification is one of "details", "shoppingCart" or "orderManagement" and picks the
     * settlement and freight branch. freight keeps the server's freight string, and orderno keeps
     * the number returned by settlement.
     */
    private String pageIdentification,freight,orderno;
    /**
     * shoppingPrice is the item subtotal rounded to two decimals in getIntentInfo; freight(String)
     * adds the freight amount to it.
     */
    private double shoppingPrice,orderprice;
    /**
     * Address used for freight and settlement. It is null until the presenter or the picker
     * supplies one, and orderSettlement does not proceed while it is null.
     */
    private Address defaultAddress;
    /**
     * True once an address was chosen in the picker; the default address is then not reloaded.
     */
    private boolean addressChosen;
    /**
     * Items being settled, taken from the Intent's SettlementShopping extra; the details and
     * orderManagement paths use only the first entry.
     */
    private List<com.eltetor.app.entity.shoppingCartList.List> mallList;
    /**
     * WeChat API handle, registered in initData and used by settlement to send payment requests.
     */
    private IWXAPI api;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerAcknowledgementOfOrderComponent.builder()
                .appComponent(appComponent)
                .acknowledgementOfOrderModule(new AcknowledgementOfOrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.order_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registers this activity's @Subscriber methods, so that eventBus(EventEntity) can close
        // this screen.
        EventBus.getDefault().register(this);
        api = WXAPIFactory.createWXAPI(this, null);
        // Registration comes before any sendReq call in settlement.
        api.registerApp("WECHAT_APP_ID");
        getIntentInfo();
        // Runs after getIntentInfo, because the adapter is given mallList.
        settlementLV.setAdapter(new ShoppingSettlementAdapter(mallList));
        scrollViewLayout.smoothScrollTo(0, 0);
        // Shows a zero total until freight(String) makes the same call with subtotal plus freight;
        // the amount part and the red color are passed to StringUtil.partTextViewColor.
        StringUtil.partTextViewColor(moneyTv,"实付款：￥0","0",getResources().getColor(R.color.red));


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, until an address is chosen in the picker, so address and
        // freight follow changes made elsewhere; the result arrives in defaultAddress(Address).
        if (!addressChosen) {
            mPresenter.getAddress(UserData.getInstance().getUserId());
        }
    }

    private void getIntentInfo(){
        Intent intent = getIntent();
        // The extra is cast straight to shoppingCartListBean, and its list becomes mallList.
        shoppingCartListBean st=(shoppingCartListBean) intent.getSerializableExtra("SettlementShopping");
        mallList = st.getList();
        pageIdentification =  intent.getStringExtra("pageIdentification");

        double total = 0;
        // The subtotal is the sum of price times quantity. For example, 12.5 × 2 + 3.333 × 1 =
        // 28.333, which is formatted as "28.33" and shown as "28.33元".
        for (com.eltetor.app.entity.shoppingCartList.List mall : mallList) {
            total += mall.getObject().getPrice() * mall.getGoodsnum();
        }
        // Locale.US symbols keep the decimal separator a period, so Double.valueOf can parse the
        // formatted text.
        DecimalFormat df=new DecimalFormat("#0.00", new DecimalFormatSymbols(Locale.US));
        shoppingPrice = Double.valueOf(df.format(total));
        topMoneyTv.setText(shoppingPrice+"元");
    }

    @OnClick({R.id.order_address_layout, R.id.order_payment_zhifubao_text, R.id.order_payment_weixin_text,R.id.order_settlement_but})
    public void onClick(View view) {
        // Clicks that avoidRepeatClick rejects are dropped before any branch runs.
        if (!ClickViewUtil.avoidRepeatClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.order_settlement_but:
                orderSettlement();
                break;
            case R.id.order_address_layout:
                selecteAddress();
                break;
            case R.id.order_payment_weixin_text:
                // The WeChat and Alipay options only set isWeixin and redraw the highlight;
                // nothing is sent until the settle button is pressed.
                isWeixin = true;
                zhifubaoOrWeixin();
                break;
            case R.id.order_payment_zhifubao_text:
                isWeixin = false;
                zhifubaoOrWeixin();
                break;
            default:
        }
    }

    /**
     * 结算
     */
    public void orderSettlement(){
        // defaultAddress is set by defaultAddress(Address) or by the picker result. Without it,
        // the user only gets a toast asking them to set a default address.
        if(defaultAddress!=null){

            if(pageIdentification.equals("details")){
                // PAGE_IDENTIFICATION is set to 1, 2 or 3 for the details, shoppingCart and
                // orderManagement paths before the request is sent.
                WXPayEntryActivity.PAGE_IDENTIFICATION=1;

                // A product-details purchase settles the first item alone, passing its id and
                // quantity.
                com.eltetor.app.entity.shoppingCartList.List list = mallList.get(0);
                String goodsId = list.getId();
                int goodsnum = list.getGoodsnum();
                String addressId=defaultAddress.getAddressid();
                String wxIsZfb="";
                if(isWeixin){
                    wxIsZfb="1";
                }else{
                    wxIsZfb="0";
                }
                String userId= UserData.getInstance().getUserId();
                mPresenter.settlement(goodsId,addressId,wxIsZfb,userId,goodsnum);

            }else if(pageIdentification.equals("shoppingCart")){
                WXPayEntryActivity.PAGE_IDENTIFICATION=2;

                String goodsId="";
                // Ids "a", "b" and "c" become "a,b,c"; the last id gets no trailing comma.
                for(int x=0;x<mallList.size();x++){
                    com.eltetor.app.entity.shoppingCartList.List list = mallList.get(x);
                    if(x==mallList.size()-1){
                        goodsId+=list.getId();
                    }else{
                        goodsId+=list.getId()+",";
                    }
                }
                String addressId=defaultAddress.getAddressid();
                String wxIsZfb="";
                if(isWeixin){
                    wxIsZfb="1";
                }else{
                    wxIsZfb="0";
                }
                String userId= UserData.getInstance().getUserId();
                mPresenter.settlement(goodsId,addressId,wxIsZfb,userId);
            }else  if(pageIdentification.equals("orderManagement")){
                WXPayEntryActivity.PAGE_IDENTIFICATION=3;

                String addressId=defaultAddress.getAddressid();
                String s = isWeixin ? "1" : "0";
                String orderno = mallList.get(0).getOrderno();
                mPresenter.settlement(orderno,s,addressId);

            }

        }else{
            ToastUtil.showShort("请设置默认地址");
        }
    }


    /**
     * The chosen option gets the pay_background image, and the other option a transparent
     * background.
     */
    private void zhifubaoOrWeixin() {
        if (isWeixin) {
            paymentZhifubaoTv.setBackgroundColor(Color.TRANSPARENT);
            paymentWeixinTv.setBackgroundResource(R.mipmap.pay_background);
        } else {
            paymentZhifubaoTv.setBackgroundResource(R.mipmap.pay_background);
            paymentWeixinTv.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches selecteAddress. Only result code 4 is handled, and it carries the
        // chosen address in the "list" extra.
        if (requestCode == 1 && resultCode == 4) {
            com.eltetor.app.entity.addressList.List entity = (com.eltetor.app.entity.addressList.List) data.getSerializableExtra("list");
            String nameAndPhone = entity.getUsername() + " " + entity.getAddressmobile();
            // Province, city, county and detail are joined with no separator.
            String adderssStr = entity.getAddressprovince()+ entity.getAddresscity()+ entity.getAddresscounty() +entity.getAddressdetail();
            setDefaultAddress(entity.getUsername(),entity.getAddressmobile(),adderssStr);
            try {
                // The picker's entity is turned into an Address by writing it to JSON and reading
                // it back, so fields match by JSON name. On an exception the trace is printed and
                // the text already shown stays, while defaultAddress and addressChosen keep their
                // earlier values.
                Gson gson = new Gson();
                String personStr = gson.toJson(entity);
                defaultAddress = gson.fromJson(personStr, Address.class);
                // This is set before onResume, which runs after this result, so the reload there
                // does not replace the chosen address.
                addressChosen = true;
                // Goes through the same path as the presenter callback, so freight is recomputed
                // for the chosen address.
                defaultAddress(defaultAddress);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 选择收货地址
     */
    private void selecteAddress() {
        // Opens the address list with PageIdentification 2 and waits for its result under request
        // code 1.
        Intent intent = new Intent(this, AddressAdministrationActivity.class);
        intent.putExtra("PageIdentification", 2);
        startActivityForResult(intent, 1);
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
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void defaultAddress(Address entity) {
        this.defaultAddress = entity;
        String addressId=entity.getAddressid();
        // The details and orderManagement paths price freight by the first item's weight. For
        // example, a weight of "500g" becomes 500, and a quantity of 3 sends "1500".
        if(pageIdentification.equals("details")||pageIdentification.equals("orderManagement")){
            com.eltetor.app.entity.shoppingCartList.List list = mallList.get(0);
            int goodsnum = list.getGoodsnum();
            String weight=list.getObject().getWeight().replaceAll("g","");
            int integer = Integer.valueOf(weight);
            int totalWeight=goodsnum*integer;
            mPresenter.getFreightWeight(addressId,String.valueOf(totalWeight));
        }else{
            // The cart path sends comma-joined item ids instead, built the same way as the ids in
            // orderSettlement.
            StringBuilder shopids=new StringBuilder();
            for(int x=0;x<mallList.size();x++){
                if(x==mallList.size()-1){
                    shopids.append(mallList.get(x).getId());
                }else{
                    shopids.append(mallList.get(x).getId()).append(",");
                }
            }
            mPresenter.getFreight(addressId,shopids.toString());
        }
        String adderssStr = entity.getAddressprovince()+ entity.getAddresscity()+ entity.getAddresscounty() +entity.getAddressdetail();
        setDefaultAddress(entity.getUsername(),entity.getAddressmobile(),adderssStr);
    }

    private void setDefaultAddress(String username, String addressmobile, String adderssStr) {
        addressSonLayout.setVisibility(View.VISIBLE);
        addressTv.setVisibility(View.GONE);
        nameTv.setText(username);
        phoneTv.setText(addressmobile);
        addressAddressTv.setText(adderssStr);
    }
    @Override
    public void freight(String entity) {
        this.freight = entity;
        DecimalFormat df=new DecimalFormat("#0.00");
        double ff=Double.valueOf(freight)+shoppingPrice;
        String s = df.format(ff);
        StringUtil.partTextViewColor(moneyTv,"实付款："+"￥"+s,String.valueOf(s),getResources().getColor(R.color.red));
        freightTv.setText(freight+"元");
    }


    @Override
    public void settlement(Openpay entity, String data, String paymentMethod,String orderno) {
        this.orderno=orderno;
        MyApplication.orderno=orderno;
        // PayUtil.wx selects WeChat. Any other method goes the Alipay way, with data used as the
        // order string.
        if(paymentMethod.equals(PayUtil.wx)){
            PayReq req = new PayReq ();
            // The request is filled from the server's Openpay reply, except for the partner id and
            // the fixed package value.
            req.appId			= entity.getAppid();
            req.partnerId		= "WECHAT_PARTNER_ID";
            req.prepayId		= entity.getPrepay_id();//预支付交易会话ID
            req.nonceStr		= entity.getNonce_str();
            req.timeStamp		= entity.getPaytimestamp();
            req.packageValue	= "Sign=WXPay";//扩展字段,这里固定填写Sign=WXPay
            req.sign			= entity.getSign();
            api.sendReq			(req);
        }else{
            final String orderInfo = data;
            // payV2 blocks until payment ends, so it runs on a new thread, and its result map goes
            // back through mHandler.
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(AcknowledgementOfOrderActivity.this);
                    Map<String, String> result = alipay.payV2(orderInfo, true);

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

    /**
     * Message code telling handleMessage that msg.obj holds an Alipay result map.
     */
    private static final int SDK_PAY_FLAG = 2;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    Intent intent=new Intent(AcknowledgementOfOrderActivity.this, WXPayEntryActivity.class);
                    intent.putExtra("zhifubao","zhifubao");
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        intent.putExtra("isSuccess",true);
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        intent.putExtra("isSuccess",false);
                        ToastUtil.showShort("支付失败");
                    }
                    startActivity(intent);
                    break;
                }

                default:
                    break;
            }
        }
    };

    @Override
    public void inspectPayIsSuccess(boolean isPaySuccess) {
        Intent intent = new Intent(AcknowledgementOfOrderActivity.this, GoOrderDetailsActivity.class);
        if(isPaySuccess){
            intent.putExtra("payIsSuccess",1);
        }else{
            intent.putExtra("payIsSuccess",2);
        }
        startActivity(intent);
    }

    /**
     * 检查支付结果
     */
    private void inspectPay(){
        showLoading();
        new Handler().postDelayed((new Runnable() {
            @Override
            public void run() {
                mPresenter.inspectPayIsSuccess(orderno);
            }
        }),2000);
    }

    @Subscriber
    public void eventBus(EventEntity event){
        switch (event.what){
            case 52:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("onDestroy","AcknowledgementOfOrderActivity");

    }
}
