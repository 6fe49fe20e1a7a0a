/*
 * Immutable row of the account binding screen: icon, account kind, bound name, binding flag and
 * auth type, all set in the constructor.
 */
package com.eltetor.app.entity;

/**
 * One row of the account binding screen, built on the client.
 */
public class ThirdParty {
    /** Icon drawable. */
    private int image;
    /** Account kind. */
    private String name;
    /** Bound account name. */
    private String cname;
    private boolean binding;
    /** 0 phone, 1 QQ, 2 WeChat, 3 Weibo. */
    private int authtype;

    /**
     * The arguments follow field order; name and cname are both Strings, so swapping them compiles
     * without any warning.
     */
    public ThirdParty(int image, String name, String cname, boolean binding, int authtype) {
        this.image = image;
        this.name = name;
        this.cname = cname;
        this.binding = binding;
        this.authtype = authtype;
    }

    public int getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getCname() {
        return cname;
    }

    public boolean isBinding() {
        return binding;
    }

    public int getAuthtype() {
        return authtype;
    }
}
