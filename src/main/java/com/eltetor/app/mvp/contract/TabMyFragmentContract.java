/*
 * Defines the banner of the tab this contract serves: the Model fetches a list of TabMyBanner
 * items with no arguments, and the View displays that list through setBanner.
 */
package com.eltetor.app.mvp.contract;

import com.eltetor.app.entity.TabMyBanner;
import com.eltetor.mvp.mvp.IModel;
import com.eltetor.mvp.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface TabMyFragmentContract {

    //对于经常使用的关于UI的方法可以定义到IView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {


        void setBanner(List<TabMyBanner> data);
    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节,即是否使用缓存
    interface Model extends IModel {

        Observable<List<TabMyBanner>> getBanner();
    }
}
