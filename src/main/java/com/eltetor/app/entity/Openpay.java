/*
 * Holds what a WeChat Pay client request needs for one order: app id, prepay id, nonce string,
 * timestamp and signature, all as strings and read-only.
 */
package com.eltetor.app.entity;

/**
 * WeChat Pay order parameters (MallService.wxOpenpay).
 */
public class Openpay {
    private String appid;
    private String prepay_id;
    private String nonce_str;
    private String paytimestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getPaytimestamp() {
        return paytimestamp;
    }

    public String getSign() {
        return sign;
    }
}
