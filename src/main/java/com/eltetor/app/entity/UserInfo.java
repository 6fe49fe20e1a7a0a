/*
 * Groups a list of User records, a ListEntry of Chat items and a collect value held as a string,
 * each exposed through a plain getter and setter with no further logic.
 */
package com.eltetor.app.entity;

import java.util.List;

public class UserInfo {
    private List<User> userInfo;

    public List<User> getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(List<User> userInfo) {
        this.userInfo = userInfo;
    }
    private ListEntry<Chat> chat;

    public ListEntry<Chat> getChat() {
        return chat;
    }

    public void setChat(ListEntry<Chat> chat) {
        this.chat = chat;
    }
    private String collect;

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }
}
