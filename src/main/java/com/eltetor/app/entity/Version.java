/*
 * Holds app update information as four string fields: an update log, a download URL, an OS name
 * and an Android app version. Each field has a getter and setter that assign without checks. The
 * version is text, so comparing versions needs parsing first.
 */
package com.eltetor.app.entity;

public class Version {
    private String updatelog;

    public String getUpdatelog() {
        return updatelog;
    }

    public void setUpdatelog(String updatelog) {
        this.updatelog = updatelog;
    }

    private String downurl;

    public String getDownurl() {
        return downurl;
    }

    public void setDownurl(String downurl) {
        this.downurl = downurl;
    }

    private String osname;

    public String getOsname() {
        return osname;
    }

    public void setOsname(String osname) {
        this.osname = osname;
    }

    private String android_app_version;

    public String getAndroid_app_version() {
        return android_app_version;
    }

    public void setAndroid_app_version(String android_app_version) {
        this.android_app_version = android_app_version;
    }
}
