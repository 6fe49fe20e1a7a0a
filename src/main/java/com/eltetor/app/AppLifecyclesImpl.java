/*
 * Supplies the framework's Application lifecycle hooks, of which only onCreate does work. It sets
 * the picture library's image engine and registers an app-manager listener that switches on
 * message.what; attachBaseContext and onTerminate are empty.
 */
package com.eltetor.app;

import android.app.Application;
import android.content.Context;

import com.eltetor.mvp.base.delegate.AppLifecycles;
import com.eltetor.app.utils.PictureImageEngine;
import com.eltetor.mvp.utils.MvpUtils;
import com.luck.picture.lib.config.PictureSelectionConfig;

/**
* ================================================
* {@link AppLifecycles} 的默认实现类,用于管理App的生命周期
* 可以给App的生命周期中添加一些自己实现的逻辑, 相当于让框架中的 {@link Activity#onCreate(Bundle)} 和 {@link Activity#onDestroy()}
* 两个生命周期方法变得更容易控制
* <p>
* ================================================
*/

public class AppLifecyclesImpl implements AppLifecycles {


    @Override
    public void attachBaseContext(Context base) {

    }

    @Override
    public void onCreate(Application application) {
        // Assigning the static imageEngine makes the picture selector load images through
        // PictureImageEngine for the whole process.
        PictureSelectionConfig.imageEngine = new PictureImageEngine();
        MvpUtils.obtainAppComponentFromContext(application).appManager().setHandleListener((appManager, message) -> {
            switch (message.what) {
                case 0:


                    break;
                case 1:


                    break;
            }
        });
    }

    @Override
    public void onTerminate(Application application) {

    }
}
