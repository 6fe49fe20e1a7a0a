/*
 * Shows product detail markup in a WebView. setInfo passes a ShoppingDetails detail string to
 * setUrl, which treats its argument as HTML rather than an address. setUrl configures the WebView,
 * widens elements with an empty style attribute to full width, and wraps the markup in a minimal
 * page before loading it.
 */
package com.eltetor.app.mvp.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.eltetor.app.R;
import com.eltetor.app.entity.ShoppingDetails;
import com.eltetor.mvp.base.BaseFragment;
import com.eltetor.mvp.di.component.AppComponent;

public class ShoppingDetailsImgFragment extends BaseFragment {
@BindView(R.id.webview)
    WebView mWebView;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.shopping_details_img_fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * 设置 html 内容
     * @param url
     */
    public void setUrl(String url){
        // With JavaScript off, scripts inside the detail markup do not run.
        mWebView.getSettings().setJavaScriptEnabled(false);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");

        WebSettings webSettings = mWebView.getSettings();
        // TEXT_AUTOSIZING is used from API 19 (KitKat) onward; older devices fall back to NORMAL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings
                    .setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        //支持屏幕适配  大屏 小屏显示相等
        webSettings.setUseWideViewPort(true);
        //让网页自适应
        mWebView.getSettings().setLoadWithOverviewMode(true);

        // Each style="" becomes style="width:100%", so an image tagged <img style="" ...>
        // stretches to the view width; any other style value is left as it is.
        String html = url.replace("style=\"\"", "style=\"width:100%\"");
        mWebView.loadDataWithBaseURL(null, "<html><head><title> 欢迎您 </title></head><body>"
                + html + "</body></html>", "text/html", "utf-8", null);
    }

    public static ShoppingDetailsImgFragment newInstance(int pageWhich) {
        ShoppingDetailsImgFragment fragment = new ShoppingDetailsImgFragment();
        Bundle args = new Bundle();
        args.putInt("page_which", pageWhich);
        fragment.setArguments(args);
        return fragment;
    }

    public void setInfo(ShoppingDetails sd){
        // A null ShoppingDetails leaves the WebView's current content unchanged.
        if(sd != null){
            setUrl(sd.getDetail());
        }
    }

}
