/*
 * Runs the settings screen: at start it asks the presenter to show, fills in the cache size and
 * app version, and reveals the switch-account row for a logged-in user. Row clicks open a confirm
 * dialog that clears the cache, or open the app's page in an app market. Other rows show the
 * agreement or disclaimer page in a web view, or log the user out and move to login. Dagger
 * injects the presenter in setupActivityComponent.
 */
package com.eltetor.app.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qq.e.ads.nativ.ADSize;
import com.eltetor.app.R;
import com.eltetor.app.di.component.DaggerSettingComponent;
import com.eltetor.app.di.module.SettingModule;
import com.eltetor.app.entity.UserData;
import com.eltetor.app.mvp.contract.SettingContract;
import com.eltetor.app.mvp.presenter.SettingPresenter;
import com.eltetor.app.utils.CleanCacheUtil;
import com.eltetor.app.utils.ToastUtil;
import com.eltetor.app.view.SweetAlertDialog;
import com.eltetor.app.view.SwitchButton;
import com.eltetor.mvp.base.BaseActivity;
import com.eltetor.mvp.di.component.AppComponent;
import com.eltetor.mvp.utils.LogUtils;

public class SettingActivity extends BaseActivity<SettingPresenter> implements SettingContract.View {


    @BindView(R.id.rl_push_setting)
    RelativeLayout rlPushSetting;
    @BindView(R.id.rl_clean_setting)
    RelativeLayout rlCleanSetting;
    @BindView(R.id.rl_score_setting)
    RelativeLayout rlScoreSetting;
    @BindView(R.id.rl_about_setting)
    RelativeLayout rl_about_setting;
    @BindView(R.id.rl_switch_account_setting)
    RelativeLayout rlSwitchAccountSetting;
    @BindView(R.id.switchButton)
    SwitchButton switchButton;
    SweetAlertDialog dialog;
    @BindView(R.id.tv_version_setting)
    TextView tvVersionSetting;
    @BindView(R.id.tv_clean_setting)
    TextView tvCleanSetting;
    boolean pushChecked = true;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerSettingComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .settingModule(new SettingModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mPresenter.show();
        try {
            // Cache size and version share one try block, so a failure while reading the size also
            // leaves the version label unset; either failure is only printed.
            String totalCacheSize = CleanCacheUtil.getTotalCacheSize(this);
            // A zero size is shown as "0 k" instead of "0k".
            if (totalCacheSize.equals("0k"))
                totalCacheSize = "0 k";
            tvCleanSetting.setText(totalCacheSize);
            PackageManager pm = getPackageManager();
            PackageInfo pi = pm.getPackageInfo(getPackageName(), PackageManager.GET_CONFIGURATIONS);
            tvVersionSetting.setText(pi.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The row is only ever made visible here, never hidden again.
        if (UserData.getInstance().isLogin()) {
            rlSwitchAccountSetting.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.rl_score_setting, R.id.rl_about_setting, R.id.rl_switch_account_setting, R.id.rl_statement_setting, R.id.rl_clean_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_clean_setting:
                setCleanCacheDialog();
                break;
            case R.id.rl_score_setting:
                openAppMarket();
                break;
            case R.id.rl_about_setting:
                LoadWebViewActivity.open(this, "http://test-site.example/agreement.html", "用户协议");
                break;
            // Logs out first, then opens login and finishes, so going back does not return to this
            // screen.
            case R.id.rl_switch_account_setting:
                UserData.getInstance().loginOut();
                LoginActivity.open(this);
                finish();
                break;
            case R.id.rl_statement_setting:
                LoadWebViewActivity.open(this, "http://h5-site.example/app/agreement.html", "免责声明");
                break;
            default:

                break;
        }
    }

    private ADSize getMyADSize() {
        return new ADSize(300, 100);
    }


    private void openAppMarket() {
        try {
            // Asks whichever installed app handles market links to open this package's page; the
            // new-task flag starts it outside this app's task.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());    //跳转到应用对应的应用市场
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {         //捕获到异常，说明用户没有安装应用市场app
           // The user sees a short toast and the full stack trace is logged as a warning.
           ToastUtil.show("您的手机没有安装应用市场", Toast.LENGTH_SHORT);
            LogUtils.warnInfo(Log.getStackTraceString(e));
        }
    }


    private void setCleanCacheDialog() {
        // A local dialog, separate from the dialog field; both listeners close over this instance.
        final SweetAlertDialog dialog = new SweetAlertDialog(this, 3);
        dialog.setTitleText("确定要清除缓存吗");
        dialog.setCancelText("取消");
        dialog.setConfirmText("确定");
        dialog.show();
        dialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // Clears first, then rereads the size, so the label shows what is left after
                // clearing; that value is shown as returned, without the "0 k" rewrite done in
                // initData.
                CleanCacheUtil.clearAllCache(getApplicationContext());
                // The dialog stays open if reading the size throws, since dismiss comes after it
                // in the same try.
                try {
                    tvCleanSetting.setText(CleanCacheUtil.getTotalCacheSize(getApplicationContext()));
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    /**
     * Closes the screen when the presenter asks for it.
     */
    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Starts the settings screen with no extras.
     */
    public static void open(Activity activity) {
        Intent intent = new Intent(activity, SettingActivity.class);
        activity.startActivity(intent);
    }
}
