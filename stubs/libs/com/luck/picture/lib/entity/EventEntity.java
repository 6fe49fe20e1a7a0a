// Stand-in for the class the served pictureselector v2.7.3-rc10 lacks (com.luck.picture.lib.entity.EventEntity): a plain event object posted on the event bus.
package com.luck.picture.lib.entity;

public class EventEntity {

    /** The event code of events made with EventEntity(int). */
    public int what;
    /** The code of update events made with EventEntity(int, String, String). */
    public int flag;
    /** The update's apk location. */
    public String apkUrl;

    public EventEntity() {
    }

    public EventEntity(int what) {
        this.what = what;
    }

    public EventEntity(int flag, String apkUrl, String updateLog) {
        this.flag = flag;
        this.apkUrl = apkUrl;
    }
}
