// Stand-in for the not-served service SDK Aliyun VOD upload (com.alibaba.sdk.android.vod.upload): the video's catalogue details (the app passes none).
package com.alibaba.sdk.android.vod.upload.model;

/**
 * Empty here; the SDK's VodInfo carries the title, description, tags and other upload details.
 */
public class VodInfo {
}
