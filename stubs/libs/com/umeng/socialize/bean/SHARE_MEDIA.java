// Stand-in for the not-served service SDK Umeng Share (com.umeng.socialize): the platforms the app names.
package com.umeng.socialize.bean;

/**
 * Six platforms only; Umeng's enum has many more.
 */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA, MORE
}
