/*
 * Collects a complaint title, description and contact number, checks that none of them is blank,
 * and posts them with the current user id to the feedback service. No presenter is injected;
 * sendComplaint builds the Retrofit call itself from the application's repository manager and
 * error handler. Success is handed to the main thread through handler, which clears the fields,
 * shows a toast and closes the screen. A failure only lifts the loading mask. onDestroy clears
 * handler and sets it to null, so a late response does nothing.
 */
package com.eltetor.app.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.eltetor.app.R;
import com.eltetor.app.api.service.ComplaintFeedbackService;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.utils.ToastUtil;
import com.eltetor.app.view.LoadingLayout;
import com.eltetor.mvp.base.App;
import com.eltetor.mvp.base.BaseActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.integration.IRepositoryManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 投诉反馈
 */
public class ComplaintFeedbackActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    EditText tv_title;
    @BindView(R.id.tv_complaint)
    EditText tv_complaint;
    /**
     * The toolbar's right text serves as the send button, and its taps reach onClick.
     */
    @BindView(R.id.toolbar_right_text)
    TextView rightText;
    @BindView(R.id.tv_phone)
    EditText tv_phone;
    @BindView(R.id.mask_Layer)
    LoadingLayout maskLayer;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_complaint_feedback;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Turns the toolbar's right text into a visible 发送 button tinted with the app color.
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("发送");
        rightText.setTextColor(getResources().getColor(R.color.color_2f71ff));
    }


    @OnClick({R.id.toolbar_right_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_right_text:
                sendComplaint();
                break;
            default:
                break;
        }
    }

    /**
     * The handler is created with the activity on the main thread, so its messages run there. Any
     * message, whatever its what value, clears the form, thanks the user and finishes the
     * activity.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            tv_title.setText("");
            tv_complaint.setText("");
            tv_phone.setText("");
            ToastUtil.showLong("反馈成功，谢谢");
            maskLayer.setLoadingStatus(LoadingLayout.Status.loading_success);
            finish();
        }
    };

    private void sendComplaint() {
        // The fields are trimmed and checked in the order title, content, phone. The first blank
        // one stops the send with its own toast.
        String theme = this.tv_title.getText().toString().trim();
        if (EmptyUtil.isEmpty(theme)) {
            ToastUtil.showShort("标题不能为空");
            return;
        }
        String content = this.tv_complaint.getText().toString().trim();
        if (EmptyUtil.isEmpty(content)) {
            ToastUtil.showShort("投诉反馈内容不能为空");
            return;
        }
        String phone = this.tv_phone.getText().toString().trim();
        if (EmptyUtil.isEmpty(phone)) {
            ToastUtil.showShort("联系方式不能为空");
            return;
        }
        String userId = UserData.getInstance().getUserId();

        // The mask stays in its loading state until handleMessage or onError runs.
        maskLayer.setLoadingStatus(LoadingLayout.Status.loading);

        App app = (App) getApplicationContext();
        IRepositoryManager iRepositoryManager = app.getAppComponent().repositoryManager();
        RxErrorHandler rxErrorHandler = app.getAppComponent().rxErrorHandler();

        // subscribeOn puts the request on the io thread, and no observeOn follows, so flatMap and
        // the subscriber also run off the main thread. That is why all UI work goes through
        // handler or runOnUiThread.
        iRepositoryManager.obtainRetrofitService(ComplaintFeedbackService.class)
                .complaintFeedback(userId, theme, content, phone)
                .flatMap(new Function<Entity, ObservableSource<?>>() {

                    @Override
                    public ObservableSource<?> apply(Entity entity) {
                        Log.d("", "");
                        // A non-numeric code throws here. RxJava then sends it to the error
                        // subscriber instead of onNext, as it does with any code other than 0.
                        int code = Integer.valueOf(entity.getCode());
                        if (code != 0) {
                            // The server's message becomes the error that reaches onError.
                            return Observable.error(new IllegalStateException(entity.getMsg()));
                        }
                        // onDestroy nulls handler, so a late response reads a local copy.
                        Handler h = handler;
                        if (code == 0 && h != null) {
                            h.sendEmptyMessage(0);
                        }
                        return Observable.just(entity.getResult());
                    }

                })
                .subscribeOn(Schedulers.io())
                .subscribe(new ErrorHandleSubscriber<Object>(rxErrorHandler) {
                    @Override
                    public void onNext(Object value) {
                        Handler h = handler;
                        if (h != null) {
                            h.sendEmptyMessage(0);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError reports the failure to the app's RxErrorHandler before the
                        // mask is lifted.
                        super.onError(t);
                        // Runs on the io thread, and views are unbound once destroyed.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (maskLayer != null) {
                                    // Setting loading_success only hides the mask. The entered
                                    // text stays in the fields for another try.
                                    maskLayer.setLoadingStatus(LoadingLayout.Status.loading_success);
                                }
                            }
                        });
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null to removeCallbacksAndMessages drops every queued message, so a pending
        // success cannot touch views or finish the activity after it is destroyed.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }


    /**
     * No extras are needed.
     */
    public static void open(Activity activity) {
        Intent intent = new Intent(activity, ComplaintFeedbackActivity.class);
        activity.startActivity(intent);
    }
}
