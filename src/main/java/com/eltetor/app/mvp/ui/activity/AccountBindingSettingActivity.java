/*
 * Shows the method the account was registered with in a header and lists the remaining login
 * methods (phone and three social platforms) with their binding state, letting the user bind or
 * unbind each. getThirdParties rebuilds the four entries from the cached User in UserData, removes
 * the one at index firstreg for the header and gives the rest to the adapter; it runs in initData,
 * on every resume and after each server reply. Tapping an unbound entry opens phone binding or
 * starts platform authorization through UMShareAPI, whose listener builds a bind request; tapping
 * a bound one opens phone unbinding or builds an unbind request. sendDate posts either request
 * through UpdateUserInfoService, stores the returned User and refreshes the list.
 */
package com.eltetor.app.mvp.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltetor.app.R;
import com.eltetor.app.api.service.UpdateUserInfoService;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.ThirdParty;
import com.eltetor.app.entity.User;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.mvp.ui.adapter.AccountBindingdapter;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.utils.SweetAlertUtil;
import com.eltetor.mvp.base.App;
import com.eltetor.mvp.base.BaseActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.integration.IRepositoryManager;
import com.eltetor.mvp.utils.RxUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * 更改账号绑定
 */

public class AccountBindingSettingActivity extends BaseActivity {
    @BindView(R.id.iv_register)
    ImageView ivRegister;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_register_name)
    TextView tvRegisterName;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    /**
     * Created with no data; getThirdParties fills it.
     */
    private AccountBindingdapter accountBindingdapter;
    private User user;
    private List<ThirdParty> thirdPartyList;
    /**
     * Set just before authorization starts and read by umAuthListener, so the callbacks use the
     * last chosen platform rather than their share_media argument.
     */
    SHARE_MEDIA platform = null;
    private UMShareAPI mShareAPI;
    /**
     * Index 0-3 of the registration method, matching the order entries are added in
     * getThirdParties; read once in initData.
     */
    private int firstreg;
    /**
     * authType and uid are filled in umAuthListener.onComplete and then put into the bind request.
     */
    private String authType;
    private String uid;
    /**
     * Both are taken from AppComponent at the end of initData; sendDate depends on them.
     */
    private RxErrorHandler rxErrorHandler;
    private IRepositoryManager iRepositoryManager;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_account_binding_setting;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must run before any item tap, since setOnClick uses mShareAPI.
        initializeShareApi();
        user = UserData.getInstance().getUser();
        firstreg = user.getFirstreg();
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        accountBindingdapter = new AccountBindingdapter(null);
        recycleView.setAdapter(accountBindingdapter);
        getThirdParties();
        accountBindingdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position counts within the adapter data, which excludes the header entry.
                ThirdParty date = (ThirdParty) adapter.getData().get(position);
                if (!date.isBinding()) {
                    setOnClick(date);
                } else {
                    unBinding(date);
                }
            }
        });
        // The application object must be an App for this cast.
        AppComponent appComponent = ((App) getApplicationContext()).getAppComponent();
        rxErrorHandler = appComponent.rxErrorHandler();
        iRepositoryManager = appComponent.repositoryManager();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes after returning from BindingPhoneActivity or an authorization screen, since
        // the cached User may have changed.
        getThirdParties();
    }

    /**
     * 获取绑定状态
     */
    private void getThirdParties() {
        user = UserData.getInstance().getUser();
        thirdPartyList = new ArrayList<>();
        // Each entry holds icon, label, display text (phone number or nickname, empty string when
        // missing), bound flag and authtype 0-3; for social platforms the flag checks the id field
        // while the text comes from the name field.
        thirdPartyList.add(new ThirdParty(R.drawable.ic_account_phone, "手机号", EmptyUtil.isEmpty(user.getPhone()) ? "" : user.getPhone(),
                !EmptyUtil.isEmpty(user.getPhone()), 0));
        thirdPartyList.add(new ThirdParty(R.drawable.ic_account_qq, "QQ", EmptyUtil.isEmpty(user.getQqname()) ? "" : user.getQqname(),
                !EmptyUtil.isEmpty(user.getQq()), 1));
        thirdPartyList.add(new ThirdParty(R.drawable.ic_account_wechat, "微信", EmptyUtil.isEmpty(user.getWeixinname()) ? "" : user.getWeixinname(),
                !EmptyUtil.isEmpty(user.getWeixin()), 2));
        thirdPartyList.add(new ThirdParty(R.drawable.ic_account_weibo, "微博", EmptyUtil.isEmpty(user.getWeiboname()) ? "" : user.getWeiboname(),
                !EmptyUtil.isEmpty(user.getWeibo()), 3));
        // Removes by index, so firstreg 2 takes out the third entry and leaves phone, QQ and
        // Weibo; a value outside 0-3 throws IndexOutOfBoundsException.
        ThirdParty remove = thirdPartyList.remove(firstreg);
        ivRegister.setImageResource(remove.getImage());
        tvRegister.setText(remove.getName());
        tvRegisterName.setText(remove.getCname());
        if (!EmptyUtil.isEmpty(accountBindingdapter)) {
            accountBindingdapter.setNewData(thirdPartyList);
        }
    }

    /**
     * 解绑
     *
     * @param date
     */
    private void unBinding(ThirdParty date) {
        //手机
        if (date.getAuthtype() == 0) {
            // Phone unbinding is done in BindingPhoneActivity (flag true) instead of a request
            // from here.
            BindingPhoneActivity.open(this, true);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("authtype", date.getAuthtype() + "");
            map.put("id", UserData.getInstance().getUserId());
            // Unbind request: authtype, user id and bind "0".
            map.put("bind", "0");
            sendDate(map);
        }
    }

    /**
     * 发送解绑，绑定数据
     *
     * @param map
     */
    private void sendDate(Map<String, String> map) {
        // The loading dialog is dismissed on both success and error.
        SweetAlertUtil.showLoading(this);
        iRepositoryManager.obtainRetrofitService(UpdateUserInfoService.class).userBinding(map)
                .flatMap(new Function<Entity<User>, ObservableSource<User>>() {
                    @Override
                    public ObservableSource<User> apply(Entity<User> entity) throws Exception {
                        // A null result makes Observable.just throw, which ends in onError.
                        return Observable.just(entity.getResult());
                    }
                }).compose(RxUtils.<User>rxSchedulerHelper())
                .subscribe(new ErrorHandleSubscriber<User>(rxErrorHandler) {
                    @Override
                    public void onNext(User userEntity) {
                        // The server's User replaces the cached one before the list is rebuilt
                        // from it.
                        UserData.getInstance().setUser(userEntity);
                        getThirdParties();
                        SweetAlertUtil.dissmiss();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Error reporting is left to the shared RxErrorHandler.
                        super.onError(t);
                        SweetAlertUtil.dissmiss();
                    }
                });
    }

    /**
     * 第三方绑定
     *
     * @param date
     */
    private void setOnClick(ThirdParty date) {
        // Authtypes outside 0-3 fall through the switch and do nothing.
        switch (date.getAuthtype()) {
            //手机验证
            case 0:
                BindingPhoneActivity.open(this, false);
                break;
            //QQ授权
            case 1:
                //Android6.0以上动态获取权限
                if (Build.VERSION.SDK_INT >= 23) {
                    String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.SET_DEBUG_APP, Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS,};
                    // The request is asynchronous; authorization below starts without waiting for
                    // the user's answer, using request code 123.
                    ActivityCompat.requestPermissions(this, mPermissionList, 123);
                }
                platform = SHARE_MEDIA.QQ;
                mShareAPI.getPlatformInfo(this, platform, umAuthListener);
                break;
            //微信授权
            case 2:
                platform = SHARE_MEDIA.WEIXIN;
                mShareAPI.getPlatformInfo(this, platform, umAuthListener);
                break;
            //微博授权
            case 3:
                platform = SHARE_MEDIA.SINA;
                mShareAPI.getPlatformInfo(this, platform, umAuthListener);
                break;
        }
    }

    /**
     * 初始化第三方登录Api
     */
    private void initializeShareApi() {

        mShareAPI = UMShareAPI.get(AccountBindingSettingActivity.this);
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        // Applies the config through UMShareAPI.get(this) once, before any getPlatformInfo call.
        UMShareAPI.get(this).setShareConfig(config);
    }

    /**
     * 三方授权回调
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        private String userHead;
        private String userCname;

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> data) {
            // Switches on the field platform; the id key is "openid" for WEIXIN and "uid" for QQ
            // and SINA.
            switch (platform) {
                //QQ
                case QQ:
                    authType = "1";
                    uid = data.get("uid");
                    break;
                //微信
                case WEIXIN:
                    authType = "2";
                    uid = data.get("openid");
                    break;
                //新浪微博
                case SINA:
                    authType = "3";
                    uid = data.get("uid");
                    break;
            }
            // Avatar URL and nickname, sent with every bind request.
            userHead = data.get("profile_image_url");
            userCname = data.get("screen_name");

            // Bind request: bind "1", plus id and nickname under platform-specific keys, e.g.
            // authType "2" adds weixin and weixinname.
            Map<String, String> map = new HashMap<>();
            map.put("id", UserData.getInstance().getUserId());
            map.put("bind", "1");
            map.put("authtype", authType);
            map.put("head", userHead);
            switch (authType) {
                case "1":
                    map.put("qq", uid);
                    map.put("qqname", userCname);
                    break;
                case "2":
                    map.put("weixin", uid);
                    map.put("weixinname", userCname);
                    break;
                case "3":
                    map.put("weibo", uid);
                    map.put("weiboname", userCname);
                    break;
            }
            sendDate(map);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
            // The toast prefixes the enum name of the chosen platform.
            Toast.makeText(getApplicationContext(), platform + "授权失败", Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int action) {
            Toast.makeText(getApplicationContext(), platform + "授权取消", Toast.LENGTH_SHORT).show();

        }
    };


    /**
     * Starts the screen with no extras; all state comes from UserData.
     */
    public static void open(Activity activity) {
        final Intent intent = new Intent(activity, AccountBindingSettingActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /*第三方平台回调结果*/
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }
}
