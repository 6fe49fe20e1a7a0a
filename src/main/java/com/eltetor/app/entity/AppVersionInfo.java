/*
 * Serializable holder for an app version record: identifiers, download addresses, an update log, a
 * version string and three boolean flags. Each is read and written through a getter and setter
 * with no further logic.
 */
package com.eltetor.app.entity;

import java.io.Serializable;

public class AppVersionInfo implements Serializable {

    private String id;
    private String channelname;
    private String osname;
    private String downurl;
    private String updatelog;
    /**
     * The version is kept as a String, so comparing two versions as text would put "1.10" before
     * "1.9".
     */
    private String android_app_version;
    private String apkUrl;
    private boolean compel;
    /**
     * For the boolean fields isCheck and isHotUpdate, the accessors drop the prefix: isCheck() and
     * setCheck() use isCheck, and isHotUpdate() and setHotUpdate() use isHotUpdate. Tools that
     * take property names from accessors would therefore see check and hotUpdate.
     */
    private boolean isCheck;
    private String hotdownurl;
    private boolean isHotUpdate;  //热更新


    public String getHotdownurl() {
        return hotdownurl;
    }

    public void setHotdownurl(String hotdownurl) {
        this.hotdownurl = hotdownurl;
    }

    public boolean isHotUpdate() {
        return isHotUpdate;
    }

    public void setHotUpdate(boolean hotUpdate) {
        isHotUpdate = hotUpdate;
    }

    public boolean isCompel() {
        return compel;
    }

    public void setCompel(boolean compel) {
        this.compel = compel;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChannelname() {
        return channelname;
    }

    public void setChannelname(String channelname) {
        this.channelname = channelname;
    }

    public String getOsname() {
        return osname;
    }

    public void setOsname(String osname) {
        this.osname = osname;
    }

    public String getDownurl() {
        return downurl;
    }

    public void setDownurl(String downurl) {
        this.downurl = downurl;
    }

    public String getUpdatelog() {
        return updatelog;
    }

    public void setUpdatelog(String updatelog) {
        this.updatelog = updatelog;
    }

    public String getAndroid_app_version() {
        return android_app_version;
    }

    public void setAndroid_app_version(String android_app_version) {
        this.android_app_version = android_app_version;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

}
