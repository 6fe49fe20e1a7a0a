/*
 * Audio list screen contract: the model adds paged audio loading to the shared requests, and the
 * view receives the list and a share result.
 */
package com.eltetor.app.mvp.contract;

import com.eltetor.app.entity.AudioDialogBean;
import com.eltetor.app.entity.AudioDialogRootBean;
import com.eltetor.app.entity.Share;
import com.eltetor.mvp.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

public interface AudioFrequencyContract {
    interface View extends IView {
        void setAdapterData(List<AudioDialogBean> content);

        /**
         * Takes the same Share type that the inherited getShare yields.
         */
        void share(Share result);
    }

    interface Model extends AppContract.Model {
        Observable<AudioDialogRootBean> getListData(int page);
    }
}
