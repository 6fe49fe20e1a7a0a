/*
 * Overlays a page with one of four states: a loading indicator, a failure panel with a reload
 * control, an empty-data panel with text and an optional logo, or nothing at all. The constructors
 * inflate the shared layout into this view and then switch to the success state, so a new instance
 * stays hidden until a caller sets another status. setLoadingStatus is the one place that changes
 * panel visibility and records the status that getCurrentStatus returns. A click on the reload
 * text is passed to whatever retry listener was last registered.
 */
package com.eltetor.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltetor.app.R;

/*********************************
 * 功       能: 状态切换（正在加载中，加载失败，加载成功，没有数据）
 **********************************/
public class LoadingLayout extends RelativeLayout {

    private LoadingView loading_layout;
    private FrameLayout loading_failed_layout;
    private FrameLayout empty_layout;
    private Context mContext;
    /**
     * Holds the last status applied by setLoadingStatus. It starts as loading_success because
     * initView calls setLoadingStatus during construction.
     */
    private Status mCurrentStatus;
    /**
     * Stays null until setRetryListener is called, and reload clicks are ignored while it is null.
     */
    private OnRetryListener mListener;
    private TextView tv_reload;
    private TextView empty_info;
    private ImageView empty_logo;

    public LoadingLayout(Context context) {
        super(context);
        initView(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * 描述 初始化layout
     */
    private void initView(Context context) {
        mContext = context;
        // Inflating with this view as root attaches the children directly, so the findViewById
        // lookups below find them.
        LayoutInflater.from(context).inflate(R.layout.layout_common_loading, this);
        loading_layout = (LoadingView) findViewById(R.id.tips_on_loading);
        loading_failed_layout = (FrameLayout) findViewById(R.id.tips_loading_failed);
        tv_reload = (TextView) findViewById(R.id.tv_reload);
        empty_info = (TextView) findViewById(R.id.empty_info);
        empty_logo = (ImageView) findViewById(R.id.certificatePicture);
        empty_layout = (FrameLayout) findViewById(R.id.empty_layout);
        // Must run after the lookups above, because every branch of setLoadingStatus uses the
        // child views.
        setLoadingStatus(Status.loading_success);
        tv_reload.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.retry();
                }
            }
        });
    }

    /**
     * 设置页面状态（正在加载中，加载失败，加载成功，没有数据）
     *
     * @param status 页面状态
     */
    public void setLoadingStatus(Status status) {
        // Each named status sets the visibility of all three panels and of this layout itself, so
        // the result depends only on the requested status and not on the previous one.
        // loading_success hides the whole overlay instead of showing a panel.
        switch (status) {
        case loading:
            setVisibility(VISIBLE);
            empty_layout.setVisibility(GONE);
            loading_failed_layout.setVisibility(GONE);
            loading_layout.setVisibility(View.VISIBLE);
            setLoadingAnimation(true);
            mCurrentStatus = Status.loading;
            break;
        case loading_success:
            empty_layout.setVisibility(GONE);
            loading_layout.setVisibility(GONE);
            loading_failed_layout.setVisibility(GONE);
            setVisibility(GONE);
            setLoadingAnimation(false);
            mCurrentStatus = Status.loading_success;
            break;

        case loading_failed:
            setVisibility(VISIBLE);
            empty_layout.setVisibility(GONE);
            loading_failed_layout.setVisibility(View.VISIBLE);
            loading_layout.setVisibility(View.GONE);
            setLoadingAnimation(false);
            mCurrentStatus = Status.loading_failed;
            break;
        case loading_empty:
            setVisibility(VISIBLE);
            empty_layout.setVisibility(VISIBLE);
            loading_failed_layout.setVisibility(GONE);
            loading_layout.setVisibility(GONE);
            setLoadingAnimation(false);
            mCurrentStatus = Status.loading_empty;
            break;

        default:
            break;
        }
    }

    public void setEmptyInfo(String text, int logoId) {
        empty_info.setText(text);
        // A negative logoId hides the logo with INVISIBLE, which keeps its space in the layout, so
        // setEmptyInfo(text, -1) shows only the text. Any other value is passed to
        // setImageResource.
        if (logoId < 0) {
            empty_logo.setVisibility(INVISIBLE);
        } else {
            empty_logo.setVisibility(VISIBLE);
            empty_logo.setImageResource(logoId);
        }
    }

    /**
     * Changes only the text; the logo keeps whatever visibility and image an earlier call gave it.
     */
    public void setEmptyInfo(String text) {
        empty_info.setText(text);
    }

    /**
     * 正在加载中状态页面动画
     *
     * @param isStart 是否开始
     */
    private void setLoadingAnimation(boolean isStart) {
    }

    public Status getCurrentStatus() {
        return mCurrentStatus;
    }

    /**
     * Replaces any earlier listener, and passing null makes reload clicks do nothing.
     */
    public void setRetryListener(OnRetryListener listener) {
        mListener = listener;
    }

    // 定义状态
    public enum Status {
        loading, loading_success, loading_failed, loading_empty
    }

    // 加载失败，重试按钮接口回调
    public interface OnRetryListener {
        void retry();
    }
}
