/*
 * Screen-side operations any presenter may call: a loading indicator, messages, navigation and
 * closing itself.
 */
package com.eltetor.mvp.mvp;

import android.content.Intent;

/**
 * What every presenter may ask of its screen.
 */
public interface IView {
    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void launchActivity(Intent intent);

    void killMyself();
}
