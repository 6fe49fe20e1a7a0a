/*
 * Mall list contract: the model pages goods by type with a page size and loads banners for a place
 * code, and the view gets an adapter, the banner list and a load-more switch.
 */
package com.eltetor.app.mvp.contract;

import com.eltetor.app.entity.ListEntry;
import com.eltetor.app.entity.Mall;
import com.eltetor.app.entity.MallSpotBanner;
import com.eltetor.app.mvp.ui.adapter.MallAdapter;
import com.eltetor.app.mvp.ui.adapter.OldMallAdapter;
import com.eltetor.mvp.mvp.IModel;
import com.eltetor.mvp.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface MallFragmentContract {
    interface View extends IView {

        /**
         * Overloaded with the OldMallAdapter form below; a call passing a bare null cannot pick
         * one and does not compile.
         */
        void setAdapter(MallAdapter adapter);                       //显示数据

        void setSpot(List<MallSpotBanner> spotList);

        void setAdapter(OldMallAdapter mallAdapter);

        void setEnableLoadMore();
    }

    interface Model extends IModel {
        Observable<ListEntry<Mall>> getMallList(String type, int page, int size);         //获取商品信息

        Observable<List<MallSpotBanner>> banner(int place);


    }

}
