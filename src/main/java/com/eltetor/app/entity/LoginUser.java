/*
 * Login answer whose only content is the User, null when absent.
 */
package com.eltetor.app.entity;

/**
 * Login answer (LoginService.login).
 */
public class LoginUser {
    private User user;

    public User getUser() {
        return user;
    }
}
