/*
 * Holds one shared WeChat SDK client and sends payment requests through it. getInstance creates
 * the instance and registers the app with the SDK on the first call only, so contexts passed to
 * later calls are ignored. wxPay copies the order fields from an Openpay into a PayReq and sends
 * it.
 */
package com.eltetor.app.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.eltetor.app.entity.Openpay;

/**
 * 功能描述: 支付的工具类
 */
public class PayUtil {

    public static String wx = "WXPAY";
    public static String zfb = "ALIPAY";

    private static PayUtil payUtil;
    private IWXAPI api;

    /**
     * 保持对象的唯一性
     *
     * @return 对象实例
     */
    public static synchronized PayUtil getInstance(Context context) {

        if (payUtil == null) {
            payUtil = new PayUtil();
            payUtil.initPay(context);
        }
        return payUtil;
    }

    private PayUtil() {
    }

    /**
     * 初始化支付
     *
     * @param context
     */
    private void initPay(Context context) {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(context, null);

        // 将该app注册到微信
        api.registerApp("WX_APP_ID_PLACEHOLDER");
    }

    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String jsonRes = (String) msg.obj;
        }
    };

    /**
     * 充值支付宝
     */
    public void zfbPay(final Activity activity, String data) {
    }


    /**
     * 添加微信支付的数据
     *
     * @param data 支付所需要的data
     */
    public void wxPay(Openpay data) {
        PayReq request = new PayReq();
        request.appId = data.getAppid();
        request.partnerId = "WX_PARTNER_ID_PLACEHOLDER";
        request.prepayId = data.getPrepay_id();
        request.nonceStr = data.getNonce_str();
        request.timeStamp = data.getPaytimestamp();
        request.sign = data.getSign();
        api.sendReq(request);
    }

}
