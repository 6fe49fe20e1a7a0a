/*
 * Shows a shop web page in a WebView, optionally fed through a Sonic session, and hands every link
 * that leaves the mall host to AlibcTrade as a native page. initData creates the Sonic engine
 * once, opens a session for the shop URL, configures the WebView, registers a JavaScript bridge
 * and a touch listener, and then either lets the session client drive the page or loads the URL
 * directly. The bridge's move and up calls set isDown, which the touch listener reads to decide
 * whether parent views may intercept move events. The WebViewClient maps page start, finish and
 * error onto the loading layout's three states, and isGoBack with webViewGoBack expose the page
 * history.
 */
package com.eltetor.app.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionConfig;
import com.eltetor.app.MySonicRuntime;
import com.eltetor.app.MySonicSessionClient;
import com.eltetor.app.MyTradeCallback;
import com.eltetor.app.R;
import com.eltetor.app.di.component.DaggerMallTaobaoFragementComponent;
import com.eltetor.app.di.module.MallTaobaoFragmentModule;
import com.eltetor.app.mvp.contract.MallTaobaoFragmentContract;
import com.eltetor.app.mvp.presenter.MallTaobaoFragmentPresenter;
import com.eltetor.app.view.LoadingLayout;
import com.eltetor.mvp.base.BaseFragment;
import com.eltetor.mvp.di.component.AppComponent;

public class MallTaobaoFragment extends BaseFragment<MallTaobaoFragmentPresenter> implements
        MallTaobaoFragmentContract.View {

    @BindView(R.id.mall_web_view)
    WebView mWebView;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    /**
     * Written only by page scripts through the bridge and read on every ACTION_MOVE; starts false,
     * so parents may intercept moves until the page calls move().
     */
    boolean isDown;
    private MySonicSessionClient sonicSessionClient;
	private SonicSession sonicSession;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerMallTaobaoFragementComponent.builder()
				.appComponent(appComponent)
                .mallTaobaoFragmentModule(new MallTaobaoFragmentModule(this))
				.build()
				.inject(this);
    }
	
    public static MallTaobaoFragment newInstance() {
        return new MallTaobaoFragment();
    }
	
    @Override
    public int getLayoutId() {
        return R.layout.mall_taobao_layout;
    }
	
	@Override
	public void initData(Bundle savedInstanceState) {

		// The Sonic engine is a process-wide singleton, so it is created only when no instance can
		// yet be fetched; re-running initData reuses the existing engine.
		if (!SonicEngine.isGetInstanceAllowed()) {
			SonicEngine.createInstance(new MySonicRuntime(this.getActivity().getApplication()), new SonicConfig.Builder().build());
		}

		// Reset first so that a null session leaves this null and the later branch falls back to a
		// plain loadUrl.
		sonicSessionClient = null;
		String url = "http://html.mall.example/shop/index.html";
		// Create SonicSession
		SonicSessionConfig.Builder sessionConfigBuilder = new SonicSessionConfig.Builder();
		sonicSession = SonicEngine.getInstance().createSession(url, sessionConfigBuilder.build());
		if (null != sonicSession) {
			// The assignment inside the call stores and binds the client in one step, so
			// sonicSessionClient is non-null exactly when a session exists.
			sonicSession.bindClient(sonicSessionClient = new MySonicSessionClient());
		}

        WebSettings webSettings = mWebView.getSettings();
		//支持Javascript
		webSettings.setJavaScriptEnabled(true);
		//缓存方式
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		//打开 DOM storage API，这样 WebView 中的页面就能够使用 HTML5 提供的 API 在本地存储数据
		webSettings.setDomStorageEnabled(true);
		// Together with overview mode below, the page honours its viewport meta tag and starts
		// zoomed out to fit the screen width.
		webSettings.setUseWideViewPort(true);

		webSettings.setLoadWithOverviewMode(true);

		// TEXT_AUTOSIZING exists from API 19; older devices get NORMAL.
		if (Build.VERSION.SDK_INT >= 19) {
			webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
		} else {
			webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);

		}
		if (Build.VERSION.SDK_INT >= 21) {
			mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		}

		// Page scripts reach move() and up() as window.android; only methods marked
		// @JavascriptInterface are callable.
		mWebView.addJavascriptInterface(new JavaScriptinterface(getContext()), "android");
		mWebView.setOnTouchListener((v, event) -> {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					// A gesture always starts with the parent told not to intercept; on each move
					// the page's last move or up call decides.
					mWebView.requestDisallowInterceptTouchEvent(true);
					break;

				case MotionEvent.ACTION_MOVE:
					mWebView.requestDisallowInterceptTouchEvent(isDown);
					break;
				default:
					break;
			}
			// Returning false leaves the event to the WebView, so scrolling and clicks still work.
			return false;
		});
		mWebView.setWebViewClient(new SimpleWebViewClient());

		// bindWebView must come before clientReady, which signals the session that the WebView can
		// now receive its content.
		if (null != sonicSessionClient) {
			sonicSessionClient.bindWebView(mWebView);
			sonicSessionClient.clientReady();
		} else { // default mode
			mWebView.loadUrl(url);
		}
		mWebView.canGoBack();
		
	}
	
	/**
	 * Bridge object exposed to page scripts; its only effect is flipping the fragment's isDown
	 * flag.
	 */
	class JavaScriptinterface {
		
		Context context;
		
		public JavaScriptinterface(Context context) {
			this.context = context;
		}
		
		@JavascriptInterface
		public void move() {
			isDown = true;
		}
		
		@JavascriptInterface
		public void up() {
			isDown = false;
		}
	}
	
	/**
	 * Pair with webViewGoBack: check history first, since goBack with no history does nothing.
	 */
	public boolean isGoBack() {
		return mWebView.canGoBack();
	}
	
	public void webViewGoBack() {
		mWebView.goBack();
	}
	
	@Override
	public void setData(Object data) {
	
	}
	
	@Override
	public void showLoading() {
		// Any exception from the loading layout is printed and swallowed, so a WebView callback
		// never propagates it.
		try {
			loadingLayout.setLoadingStatus(LoadingLayout.Status.loading);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void hideLoading() {
		try {
			loadingLayout.setLoadingStatus(LoadingLayout.Status.loading_success);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void errorLoading() {
		try {
			loadingLayout.setLoadingStatus(LoadingLayout.Status.loading_failed);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void showMessage(String message) {
	
	}
	
	@Override
	public void launchActivity(Intent intent) {
	
	}
	
	@Override
	public void killMyself() {
	
	}

    /**
     * Routes navigations and reports page progress to the loading layout.
     */
    class SimpleWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //处理淘宝相关的
           boolean handle = false;

            // Any URL not containing the mall host string, for example an item page on another
            // domain, opens as a native AlibcTrade page; returning true stops the WebView loading
            // it, while mall URLs return false and load in place.
            if (!url.contains("mall.example")) {
                AlibcBasePage alibcBasePage = new AlibcPage(url);
                AlibcShowParams alibcShowParams = new AlibcShowParams(OpenType.Native, false);
                AlibcTrade.show(getActivity(), alibcBasePage, alibcShowParams, null, null, new MyTradeCallback());
                handle = true;
            }

            return handle;

        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
			showLoading();
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
			hideLoading();
        }
        
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
			// Switches the layout to its failed state.
			errorLoading();
		}
        
    }
}
