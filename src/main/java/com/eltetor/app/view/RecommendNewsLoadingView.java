/*
 * Supplies the load-more footer layout and the ids of its loading, load-failed and load-end views,
 * with the end state shown through the view whose id is empty_layout.
 */
package com.eltetor.app.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.eltetor.app.R;

public class RecommendNewsLoadingView extends LoadMoreView
{

    @Override
    public int getLayoutId()
    {
        return R.layout.test_loading;
    }

    @Override
    protected int getLoadingViewId()
    {
        return R.id.tips_on_loading;
    }

    @Override
    protected int getLoadFailViewId()
    {
        return R.id.tips_loading_failed;
    }

    @Override
    protected int getLoadEndViewId()
    {
        return R.id.empty_layout;
    }

}
