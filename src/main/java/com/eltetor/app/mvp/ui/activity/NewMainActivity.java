/*
 * Hosts the app's main screen: five tab fragments in a pager that a bottom tab bar drives, an
 * update-install dialog, ad-click handling from launch extras, and a press-back-twice exit.
 * initData builds or recovers the fragments, attaches the pager adapter, builds the tab bar, then
 * handles ad extras and starts the update and ad helpers. Tab taps move the pager, and page
 * changes move the tab bar back, so both stay on the same index. Event-bus handlers store state
 * that onResume later acts on: a deferred tab index and a saved forced-update event.
 */
package com.eltetor.app.mvp.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.luck.picture.lib.entity.EventEntity;
import com.eltetor.app.AdvertisementService;
import com.eltetor.app.JPushManager;
import com.eltetor.app.MyApplication;
import com.eltetor.app.R;
import com.eltetor.app.api.Api;
import com.eltetor.app.api.service.AppService;
import com.eltetor.app.entity.AppVersionInfo;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.entity.TabEntity;
import com.eltetor.app.entity.User;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.mvp.ui.adapter.ViewPagerAdapter;
import com.eltetor.app.mvp.ui.fragment.NewsFragment;
import com.eltetor.app.mvp.ui.fragment.RecommendNewsFragment;
import com.eltetor.app.mvp.ui.fragment.TabCommunityFragment;
import com.eltetor.app.mvp.ui.fragment.TabMyFragment;
import com.eltetor.app.mvp.ui.fragment.VideoFragment;
import com.eltetor.app.utils.AdvertisementLoad;
import com.eltetor.app.utils.EmptyUtil;
import com.eltetor.app.utils.FileUtils;
import com.eltetor.app.utils.RemindLoginDialog;
import com.eltetor.app.utils.SpUtil;
import com.eltetor.app.utils.ToastUtil;
import com.eltetor.app.utils.UpdataApk;
import com.eltetor.app.utils.suspensionWindow.floatwindow.FloatWindowManager;
import com.eltetor.app.view.MyGlobalShowToast;
import com.eltetor.app.view.NoScrollViewPager;
import com.eltetor.app.view.RightMenuLayout;
import com.eltetor.app.view.ShareRedPacketDialog;
import com.eltetor.mvp.base.App;
import com.eltetor.mvp.base.BaseActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.utils.MvpUtils;
import com.eltetor.mvp.utils.RxUtils;
import com.eltetor.mvp.utils.flyn.Eyes;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class NewMainActivity extends BaseActivity {
    @BindView(R.id.root_layout)
    RightMenuLayout rootLayout;
    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.prompt_iv)
    ImageView promptIv;
    /**
     * Index i of the titles matches index i of both icon arrays and position i in the fragment
     * list, so all must keep length 5 and the same order; setButtomNavigation indexes the icon
     * arrays by title index and would throw on a shorter array.
     */
    private String[] mTitles = {"推荐", "资讯", "发现", "视频", "我的"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private RecommendNewsFragment tabNewsRecommendFragment;           //推荐模块
    private NewsFragment newsFragment;           //资讯模块
    private TabCommunityFragment tabCommunityFragment;           //发现模块
    private TabMyFragment tabMyFragment;                         //我的模块
    private VideoFragment tabVideoFragment;                        //视频

    private UpdataApk updataApk;
    private Dialog dialog;

    private ArrayList<Fragment> mFragementList;

    private ShareRedPacketDialog shareRedPacketDialog;
    private RemindLoginDialog remindLoginDialog;

    private int[] mIconUnselectIds = {
            R.drawable.btn_tuijian_nor, R.drawable.btn_zixun_nor,
            R.drawable.btn_shequ_nor, R.drawable.btn_shipin_nor,
            R.drawable.btn_wode_nor};
    private int[] mIconSelectIds = {
            R.drawable.btn_tuijian_down, R.drawable.btn_zixun_down,
            R.drawable.btn_shequ_down, R.drawable.btn_shipin_down,
            R.drawable.btn_wode_down};



    /**
     * Time of the last back press that showed the exit prompt; starting at 0 means the first press
     * always prompts, because the current time minus 0 is far above 2000.
     */
    private long exitTime = 0;
    private FragmentManager supportFragmentManager;
    /**
     * Copy of a flag-113 update event, replayed by onResume whenever the activity resumes while it
     * is non-null.
     */
    private EventEntity updataEvent;
    private int lastPosition = 0;
    /**
     * isLogin and position hold a tab switch that setSelect deferred; onResume applies it and
     * clears isLogin.
     */
    private boolean isLogin = false;
    private int position;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_new_main;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        supportFragmentManager = getSupportFragmentManager();
        if (savedInstanceState != null) {
            // The pager's FragmentPagerAdapter restores its pages under "android:switcher:<pager id>:<position>".
            String pageTag = "android:switcher:" + R.id.viewPager + ":";
            tabNewsRecommendFragment = (RecommendNewsFragment) supportFragmentManager.findFragmentByTag(pageTag + 0);
            newsFragment = (NewsFragment) supportFragmentManager.findFragmentByTag(pageTag + 1);
            tabCommunityFragment = (TabCommunityFragment) supportFragmentManager.findFragmentByTag(pageTag + 2);
            tabVideoFragment = (VideoFragment) supportFragmentManager.findFragmentByTag(pageTag + 3);
            tabMyFragment = (TabMyFragment) supportFragmentManager.findFragmentByTag(pageTag + 4);
        }
        // If any of the five was not restored, all five are replaced with new instances, so the
        // pages always come from one source.
        if (tabNewsRecommendFragment == null || newsFragment == null || tabCommunityFragment == null || tabVideoFragment == null || tabMyFragment == null) {
            tabNewsRecommendFragment = RecommendNewsFragment.newInstance();
            newsFragment = NewsFragment.newInstance();
            tabCommunityFragment = new TabCommunityFragment();
            tabVideoFragment = new VideoFragment();
            tabMyFragment = new TabMyFragment();
        }
        //给第一个页面设置右边布局
        try {
            // Gives the recommend page the side-menu layout; any exception is only printed and
            // startup goes on.
            tabNewsRecommendFragment.setRootLayout(rootLayout);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // A locally logged-in user is reloaded; otherwise a remind-login dialog is created and
        // kept so onDestroy can release it.
        if (UserData.getInstance().isLocalLogin()) {
            UserData.getInstance().loadLocalUser();
        } else {
            remindLoginDialog = new RemindLoginDialog(this);
        }



        // Push is initialised on every launch and then stopped again when the saved "pushChecked"
        // preference is false.
        JPushManager.newInstence(this).initJPush();
        boolean pushChecked = SpUtil.getInstance(this).getBoolean("pushChecked");
        if (!pushChecked) {
            JPushManager.newInstence(this).stopJPush();
        }

        // Added in fixed order, so positions 0 to 4 match the restore tags above and the tab
        // titles.
        if (mFragementList == null) {
            mFragementList = new ArrayList<>();
        }
        mFragementList.add(tabNewsRecommendFragment);
        mFragementList.add(newsFragment);
        mFragementList.add(tabCommunityFragment);
        mFragementList.add(tabVideoFragment);
        mFragementList.add(tabMyFragment);

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), mFragementList, getBaseContext());
        mViewPager.setAdapter(viewPagerAdapter);
        // A limit of 5 covers the four pages besides the current one, so every page stays alive
        // and switching tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(5);

        // Runs after the adapter is set, because setButtomNavigation calls setCurrentItem(0) on
        // the pager.
        setButtomNavigation();
        isShowAdvertisement();
        AdvertisementLoadUpdataApk();

    }

    //广告、版本更新
    private void AdvertisementLoadUpdataApk() {
        // The AdvertisementLoad instance is not stored; only its construction runs here.
        updataApk = new UpdataApk(this);
        new AdvertisementLoad(getApplicationContext());
    }


    /**
     * Event-bus handler on the main thread. When this is the only activity in the app manager's
     * list, the pager switches at once; otherwise the index is stored and applied in onResume.
     * Example: with a login screen on top, posting 4 moves to tab 4 only when this screen resumes.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void setSelect(int position) {
        int size = ((App) getApplicationContext()).getAppComponent().appManager().getActivityList().size();
        if (size == 1) {
            mViewPager.setCurrentItem(position);
        } else {
            isLogin = true;
            this.position = position;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Replays the saved forced update; eventBus returns early while the dialog is still
        // showing, so no second dialog opens.
        if (updataEvent != null) {
            eventBus(updataEvent);
        }
        if (isLogin) {
            mViewPager.setCurrentItem(position);
            isLogin = false;
        }
        // A user who is no longer logged in loses the red-packet dialog.
        if (!UserData.getInstance().isLogin()) {
            if (!EmptyUtil.isEmpty(shareRedPacketDialog)) {
                shareRedPacketDialog.dismiss();
            }
        }
        // Status bar style by API level: 21 to 22 get a translucent bar, 23 and above dark text on
        // a transparent background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Eyes.translucentStatusBar(this, true);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Eyes.statusTextBlackTransparentBackground(this, true);
        }

        // Screen size and status bar height are cached app-wide once; a windowWidth of 0 means
        // they have not been measured yet.
        if (MyApplication.windowWidth == 0) {
            Display dd = getWindowManager().getDefaultDisplay();
            Point point = new Point();
            dd.getSize(point);
            MyApplication.windowWidth = point.x;
            MyApplication.windowHeight = point.y;
            // The status bar height comes from the system "status_bar_height" dimension resource,
            // looked up by name.
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            MyApplication.statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }

        // The token is reloaded on every resume, not only at startup.
        UserData.getInstance().loadToken();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the login dialog and the global toast that this screen may have left open.
        if (remindLoginDialog != null) {
            remindLoginDialog.onDestroy();
            remindLoginDialog = null;
        }
        MyGlobalShowToast toast = MyGlobalShowToast.getInstance();
        if (toast != null) {
            toast.onDestroy();
        }
    }

    @Subscriber
    public void shawFirstUser(User user) {
        // Only first-time users get the dialog. It is attached to the second-to-last activity in
        // the list, the one below the top, so at least two activities must be open.
        if (user.isfirst()) {
            List<Activity> activityList = ((App) getApplicationContext()).getAppComponent().appManager().getActivityList();
            if (EmptyUtil.isEmpty(shareRedPacketDialog)) {
                shareRedPacketDialog = new ShareRedPacketDialog(activityList.get(activityList.size() - 2));
            }
            shareRedPacketDialog.setType(-1, "10");
            // Repeated events reuse one dialog and do not show it twice.
            if (!shareRedPacketDialog.isShowing()) {
                shareRedPacketDialog.show();
            }
        }
    }

    @Subscriber
    public void eventBus(EventEntity obj) {
        //只有更新事件（112、113）弹出更新对话框
        if (this == null || (obj.flag != 112 && obj.flag != 113)) {
            return;
        }
        //当前有显示dialog，不在显示
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        MyGlobalShowToast instance = MyGlobalShowToast.getInstance();
        //非第三方登录时，先关闭全局提示
        if (instance != null && !LoginActivity.isThirdPartyLogin) {
            instance.onDestroy();
        }

        // Each update event builds a new dialog and view; the field keeps the latest one so the
        // showing check above and both click listeners act on it.
        dialog = new Dialog(this, R.style.dialog_setting);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        final View view = View.inflate(this, R.layout.updata_dialog_layout, null);
        dialog.addContentView(view, layoutParams);
        View topLayout = view.findViewById(R.id.updata_top_layout);
        Button cancel = (Button) view.findViewById(R.id.cancel);
        Button confirm = (Button) view.findViewById(R.id.confirm);
        final CheckBox cb = (CheckBox) view.findViewById(R.id.cb);
        //flag 为 113 时隐藏取消按钮和勾选框，并保存事件以便恢复页面时再次弹出
        if (obj.flag == 113) {
            // Only flag and apkUrl are copied, which is all onResume needs to rebuild the same
            // dialog.
            updataEvent = new EventEntity();
            updataEvent.flag = obj.flag;
            updataEvent.apkUrl = obj.apkUrl;
            topLayout.setBackground(getResources().getDrawable(R.mipmap.updata_top_background1));
            cancel.setVisibility(View.GONE);
            cb.setVisibility(View.GONE);
            confirm.setBackgroundResource(R.mipmap.updata_blue_background1);
        }
        // Cancel reads the stored version info, saves the checkbox state into it and writes it
        // back; a failure is printed and the dialog still closes.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    AppVersionInfo oldAvi = FileUtils.fileToBean(NewMainActivity.this, AppVersionInfo.class, AdvertisementService.NAME_VERSIONINFO);
                    if (oldAvi != null) {
                        boolean checked = cb.isChecked();
                        oldAvi.setCheck(checked);
                        FileUtils.beanToFile(NewMainActivity.this, AdvertisementService.NAME_VERSIONINFO, oldAvi);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed first, so the dialog closes even when the install steps below throw.
                dialog.dismiss();
                try {
                    File file;
                    Uri uri;
                    // An empty event path falls back to AdvertisementService.apkUrl; both are
                    // treated as local file paths.
                    if (TextUtils.isEmpty(obj.apkUrl)) {
                        file = new File(AdvertisementService.apkUrl);
                        uri = Uri.fromFile(file);
                    } else {
                        file = new File(obj.apkUrl);
                        uri = Uri.fromFile(file);
                    }
                    // Mode 644 lets users other than the owner read the file. The process is
                    // started and not waited on.
                    String[] command = {"chmod", "644", file.getPath()};
                    ProcessBuilder builder = new ProcessBuilder(command);
                    builder.start();
                    updataApk(uri);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Back presses and outside touches cannot close it; only the buttons can, and for flag 113
        // only confirm is visible.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // The video player handles back first, for example to leave full screen; only if it
        // declines does the activity go back.
        if (JZVideoPlayer.backPress()) {
        } else {
            super.onBackPressed();
        }
    }


    //更新
    private void updataApk(Uri apkUri) {
        // Three paths: below 7.0 the file URI goes straight to the installer; from 7.0 a
        // FileProvider URI is used; from 8.0 the install permission is checked first, and without
        // it settings open and the user must tap confirm again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // 8.0+系统加强了安全性,需要添加未知来源的允许
                boolean hasInstallPermission = getPackageManager().canRequestPackageInstalls();
                if (!hasInstallPermission) {
                    ToastUtil.showShort("请允许应用安装");
                    Intent androidOintent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                    androidOintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(androidOintent);
                    return;
                }
            }
            // apkUri came from Uri.fromFile, so its path is the APK's file path.
            String path = apkUri.getPath();
            File file = new File(path);
            String[] command = {"chmod", "644", file.getPath()};
            ProcessBuilder builder = new ProcessBuilder(command);
            try {
                builder.start();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (!Api.isTest) {
                long length = file.length();
                ToastUtil.showLongText("length = " + length);
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // From 7.0 a file link may not leave the app, so the installer reads the APK through
            // the app's FileProvider.
            intent.setDataAndType(FileProvider.getUriForFile(this, "com.eltetor.app.fileprovider", file), "application/vnd.android.package-archive");
            startActivity(intent);
        } else {
            // Before 7.0 the file URI is handed to the installer as it is.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    private void setButtomNavigation() {

        // Called once from initData; mTabEntities is never cleared, so a second call would append
        // duplicate tabs.
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], mIconSelectIds[i],
                    mIconUnselectIds[i]));
        }


        tablayout.setTabData(mTabEntities);
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
                lastPosition = position;
                // The side menu can only open while the first tab is selected.
                rootLayout.setCanOpen(lastPosition == 0);
            }

            @Override
            public void onTabReselect(int position) {
                if (position == 0) {       //重复点击推荐页时回到顶部
                    if (position == lastPosition) {
                        // Position 0 of the list is always the recommend fragment, so this cast
                        // holds.
                        RecommendNewsFragment frag = (RecommendNewsFragment) mFragementList.get(0);
                        if (!EmptyUtil.isEmpty(frag)) {
                            frag.onTop();
                        }
                    }
                }
            }
        });


        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the tab bar in step when the page changes from setSelect or onResume
                // rather than a tab tap.
                tablayout.setCurrentTab(i);
                // The floating window is removed on every page except the first.
                if (i != 0) {
                    FloatWindowManager.getInstance().removeFromWindow();
                }

                // 切换页面时释放所有视频播放
                JZVideoPlayer.releaseAllVideos();
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Always opens on the first page; a deferred index from setSelect is applied later in
        // onResume.
        mViewPager.setCurrentItem(0);
    }


    //监听返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // An open side menu is closed by any key and the key is consumed. Back otherwise goes to
        // the video player, then to exit(), and returns false; other keys go to the base class.
        boolean isCaptured = true;
        if (rootLayout.isOpen()) {
            rootLayout.close();
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (!JZVideoPlayer.backPress()) {
                    exit();
                    isCaptured = false;
                }
            } else {
                isCaptured = super.onKeyDown(keyCode, event);
            }
        }
        return isCaptured;
    }

    //再按一次退出
    public void exit() {
        // Two presses within 2000 ms exit. Example: a press at 10000 prompts and sets exitTime to
        // 10000; a press at 11500 gives 1500 and exits, while one at 12500 gives 2500 and prompts
        // again.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast
                           .LENGTH_SHORT)
                    .show();
            exitTime = System.currentTimeMillis();
        } else {
            // The floating window and global toast are removed before finishing and ending the
            // process.
            closeSuspensionWindow();
            finish();
            System.exit(0);
        }
    }

    private void closeSuspensionWindow() {
        FloatWindowManager windowManager = FloatWindowManager.getInstance();
        if (windowManager != null) {
            windowManager.removeFromWindow();
        }

        MyGlobalShowToast toast = MyGlobalShowToast.getInstance();
        if (toast != null) {
            toast.onDestroy();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //根据启动参数上报广告点击并打开链接
    public void isShowAdvertisement() {
        // The launch intent flag decides whether ad handling runs; the id and netUrl extras are
        // each optional and handled separately.
        Intent intent = getIntent();
        boolean isShowAdvertisement = intent.getBooleanExtra("isShowAdvertisement", false);
        if (isShowAdvertisement) {
            String netUrl = intent.getStringExtra("netUrl");
            String id = intent.getStringExtra("id");
            if (!EmptyUtil.isEmpty(id)) {
                // Reports the ad click with the ad id and the current user id. The call runs
                // asynchronously; its result is ignored and errors go to the shared error handler.
                MvpUtils.obtainAppComponentFromContext(this)
                        .repositoryManager()
                        .obtainRetrofitService(AppService
                                                      .class)
                        .adClick(id, UserData.getInstance().getUserId())
                        .compose(RxUtils
                                         .rxSchedulerHelper())
                        .subscribe(new ErrorHandleSubscriber<Entity<String>>(MvpUtils.obtainAppComponentFromContext(this)
                                                                                     .rxErrorHandler()) {
                            @Override
                            public void onNext(Entity<String> entity) {
                            }
                        });

            }

            // The URL opens with a VIEW intent at once, without waiting for the click report
            // above.
            if (!TextUtils.isEmpty(netUrl)) {
                Intent netIntent = new Intent();
                netIntent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(netUrl);
                netIntent.setData(content_url);
                startActivity(netIntent);
            }


        }
    }
}
