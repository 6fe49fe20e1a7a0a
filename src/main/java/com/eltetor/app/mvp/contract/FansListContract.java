/*
 * Fans list contract: the model adds nothing to the shared requests, which already include the
 * fans and follow lists, and the view receives an adapter.
 */
package com.eltetor.app.mvp.contract;

import com.eltetor.app.mvp.ui.adapter.FansAdapter;
import com.eltetor.mvp.mvp.IView;

public interface FansListContract {
    interface Model extends AppContract.Model {

    }

    interface View extends IView {
        void setAdapter(FansAdapter fansAdapter);
    }

}
