/*
 * Fragment that only supplies fragment_tab_mall as its layout; its other three hooks are empty, so
 * it injects no dependencies and neither loads nor accepts data.
 */
package com.eltetor.app.mvp.ui.fragment;

import android.os.Bundle;

import com.eltetor.app.R;
import com.eltetor.mvp.base.BaseFragment;
import com.eltetor.mvp.di.component.AppComponent;

public class TabMallFragment extends BaseFragment {

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_mall;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setData(Object data) {

    }
}
