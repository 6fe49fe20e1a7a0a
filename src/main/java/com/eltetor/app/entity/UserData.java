/*
 * Keeps the app's single current-user session: the User object, its id, and an API token with the
 * time it was fetched. The id is also persisted under LOCALUSER through SpUtil, and isLogin and
 * isLocalLogin reread it from storage. The User object lives only in memory until setUser or
 * loadLocalUser supplies it. setUser posts the user on EventBus and persists its id, while
 * loginOut clears both, resets push alias and tags, and posts a loginOut event. loadToken
 * refetches the token when it is empty or older than one day.
 */
package com.eltetor.app.entity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import com.eltetor.app.JPushManager;
import com.eltetor.app.MyApplication;
import com.eltetor.app.api.service.AppService;
import com.eltetor.app.mvp.ui.activity.LoginActivity;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.utils.SpUtil;
import com.eltetor.mvp.base.App;
import com.eltetor.mvp.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class UserData {
    /**
     * Storage key for the logged-in user id, written by setmUserId, read by isLogin and
     * isLocalLogin, and removed by loginOut and isHaveWeixinLoginInfo.
     */
    public final static String LOCALUSER="LOCALUSER";
    /**
     * Set true by loginOut; no method in this class sets it back to false.
     */
    public static boolean login_out=false;
    private User mUser;
    private String mUserId;
    private String token;
    private Long t;
    /**
     * Milliseconds from System.currentTimeMillis when the token was last fetched; it stays 0 until
     * the first fetch.
     */
    private long tokenTime;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getTokenTime() {
        return tokenTime;
    }

    public void setTokenTime(long tokenTime) {
        this.tokenTime = tokenTime;
    }

    public Long getT() {
        return t;
    }

    public void setT(Long t) {
        this.t = t;
    }

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private volatile static UserData userData = null;

    public static UserData getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both passed the outer check from each creating one.
        if (userData == null) {
            synchronized (UserData.class) {
                if (userData == null) {
                    userData = new UserData();
                }
            }
        }
        return userData;
    }

    private UserData() {

    }

    /**
     * The event is posted only for a non-empty user, but the id is then read from mUser
     * regardless, so the argument must not be null.
     */
    public void setUser(User mUser) {
        this.mUser = mUser;
        if(!EmptyUtil.isEmpty(mUser)){
            EventBus.getDefault().post(mUser);
        }
        setmUserId(mUser.getUserId());
    }

    /**
     * Stores the id both in memory and in SpUtil, so later isLogin and isLocalLogin calls, which
     * reread storage, see it.
     */
    public void setmUserId(String mUserId) {
        this.mUserId = mUserId;
        SpUtil.getInstance(MyApplication.getContext()).putString(LOCALUSER,mUserId);
    }

    public boolean isLogin()
    {
        // Overwrites the in-memory id with the stored one. True needs both a stored id and an
        // in-memory User, so a stored id with no setUser yet gives false.
        mUserId = SpUtil.getInstance(MyApplication.getContext()).getString(LOCALUSER);
        if(EmptyUtil.isEmpty(mUserId)){
            return false;
        }
        if(getUser()==null){
            return false;
        }
        return true;
    }

    /**
     * Only starts the login screen and then re-evaluates, so the result is the current state, not
     * the outcome of logging in.
     */
    public boolean isLogin(boolean intentToLogin) {
        if (intentToLogin && !isLogin()) {
            LoginActivity.open(MyApplication.mContext);
        }
        return isLogin();
    }

    //判断本地是否保存了登录用户（首次启动或版本更新后视为未登录）
    public boolean isLocalLogin() {
        mUserId = SpUtil.getInstance(MyApplication.getContext()).getString(LOCALUSER);
        // Any exception from the version check is swallowed, after which only the stored id
        // decides the result.
        try {
            // On first run or a version change the stored id has just been removed, but mUserId
            // still holds the value read above; returning here keeps it from counting as logged
            // in.
            if(isHaveWeixinLoginInfo(mUserId)){
                return false;
            }
        } catch (Exception e) {

        }
        if (!EmptyUtil.isEmpty(mUserId)) {
            return true;
        }
        return false;
    }

    //首次启动或版本号变化时记录当前版本并清除本地用户，返回true
    private boolean isHaveWeixinLoginInfo(String userId) throws Exception {
        boolean need = false;
        SharedPreferences preferences = MyApplication.getContext().getSharedPreferences("WEI_XIN_LOGIN_INFO", Context.MODE_PRIVATE);
        String weixinInfo = preferences.getString("WEI_XIN_LOGIN_INFO", null);

        // getPackageInfo can throw NameNotFoundException, which is why this method declares throws
        // Exception.
        PackageInfo packageInfo = MyApplication.getContext().getApplicationContext()
                .getPackageManager()
                .getPackageInfo(MyApplication.getContext().getPackageName(), 0);
        // The stored versionCode defaults to 0 when absent. For example, stored 5 and installed 6
        // makes need true, records 6 and clears the stored id.
        if (TextUtils.isEmpty(weixinInfo)||packageInfo.versionCode!=preferences.getInt("versionCode",0)) {
            need = true;

            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("WEI_XIN_LOGIN_INFO","WEI_XIN_LOGIN_INFO");
            editor.putInt("versionCode",packageInfo.versionCode);
            // apply writes to disk asynchronously, but the in-memory preferences update at once,
            // so the next call already sees the new version.
            editor.apply();

            if(!TextUtils.isEmpty(userId)){
                SpUtil.getInstance(MyApplication.getContext()).removeKey(LOCALUSER);
            }
        }
        return need;
    }

    /**
     * State is cleared before the event is posted, so listeners reacting to loginOut already see
     * no user and no stored id.
     */
    public void loginOut() {
        mUser=null;
        mUserId=null;
        SpUtil.getInstance(MyApplication.getContext()).removeKey(LOCALUSER);
        JPushManager.newInstence(MyApplication.getContext()).setAliasAndTags("","");
        UserData.login_out=true;
        EventBus.getDefault().post(new StringEvent("loginOut"));
    }

    public void loadLocalUser() {
        // Requests the user for getUserId(), which is an empty string when no id is known, unwraps
        // the Entity result, and delivers it on the schedulers chosen by rxSchedulerHelper.
        RxErrorHandler rxErrorHandler = ((App) MyApplication.getContext()).getAppComponent().rxErrorHandler();
        ((App) MyApplication.getContext()).getAppComponent().repositoryManager().obtainRetrofitService(AppService.class)
                .getUserInfo(getUserId())
                .flatMap(new Function<Entity<User>, ObservableSource<User>>() {
                    @Override
                    public ObservableSource<User> apply(Entity<User> userEntity) throws Exception {
                        // RxJava 2 Observable.just rejects null, so a null result turns into an
                        // error for the error handler and skips onNext.
                        return Observable.just(userEntity.getResult());
                    }
                })
                .compose(RxUtils.<User>rxSchedulerHelper())
                .subscribe(new ErrorHandleSubscriber<User>(rxErrorHandler) {
                    @Override
                    public void onNext(User user) {
                        // setUser posts the same non-null user again, so subscribers receive it
                        // twice per load.
                        EventBus.getDefault().post(user);
                        setUser(user);
                    }
                });
    }

    private void getNetToken() {
        RxErrorHandler rxErrorHandler = ((App) MyApplication.getContext()).getAppComponent().rxErrorHandler();
        ((App) MyApplication.getContext()).getAppComponent().repositoryManager().obtainRetrofitService(AppService.class)
                .getToken(1)
                .flatMap(new Function<Entity<String>, ObservableSource<String>>() {
                    @Override
                    public ObservableSource<String> apply(Entity<String> userEntity) throws Exception {
                        return Observable.just(userEntity.getResult());
                    }
                })
                .compose(RxUtils.<String>rxSchedulerHelper())
                .subscribe(new ErrorHandleSubscriber<String>(rxErrorHandler) {
                    @Override
                    public void onNext(String token) {
                        setToken(token);
                        // Records the fetch time that loadToken uses to judge the token's age.
                        setTokenTime(System.currentTimeMillis());
                    }
                });
    }

    public void loadToken() {
        if(!TextUtils.isEmpty(token)){
            long spance = System.currentTimeMillis() - tokenTime;
            // The threshold is 24*60*60*1000 = 86,400,000 ms. A token fetched 25 hours ago
            // (90,000,000 ms) is refreshed. The fetch is asynchronous, so the old token stays in
            // use until onNext runs.
            if (spance > 24 * 60 * 60 * 1000) {
                getNetToken();
            }
        } else {
            getNetToken();
        }

    }

    public User getUser() {
        return mUser;
    }

    /**
     * Never returns null: the current user if one is held, otherwise a fresh empty User.
     */
    public User getRedEnvelopesCampaignUser(){
        User user=new User();
        if(mUser==null){
            return new User();
        }else{
            return mUser;
        }
    }

    public String getUserId(){
        // Returns "" rather than null, so callers can call equals on the result; the in-memory
        // value can lag storage until isLogin or isLocalLogin rereads it.
        return !EmptyUtil.isEmpty(mUserId)?mUserId:"";
    }

    public boolean isSelf(String userId){
        // A null or empty id never counts as self, which also keeps "" from matching the "" that
        // getUserId returns when no one is logged in.
        if(EmptyUtil.isEmpty(userId)){
            return false;
        }else{
            return userId.equals(getUserId());
        }
    }


}
