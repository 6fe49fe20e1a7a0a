/*
 * Checks the server for a newer app version once storage permission is granted. It then either
 * downloads a hot patch and hands it to Tinker, or downloads a full APK and posts an EventBus
 * event carrying the file path. The constructor's permission callback calls getAppVersionInfo,
 * whose result picks between downloadHotFile and downloadAndUpdate; both get their target file
 * from getApkUrl. The methods share the activity, rootFile, apk and avi fields and the static
 * apkUrl. A saved copy of the version info decides whether a non-forced update is downloaded
 * again.
 */
package com.eltetor.app.utils;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.ali.auth.third.core.context.KernelContext;
import com.luck.picture.lib.entity.EventEntity;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.eltetor.app.api.Api;
import com.eltetor.app.api.service.AppService;
import com.eltetor.app.entity.AppVersionInfo;
import com.eltetor.app.entity.Entity;
import com.eltetor.app.utils.download.DownLoadObserver;
import com.eltetor.app.utils.download.DownloadInfo;
import com.eltetor.app.utils.download.DownloadManager;
import com.eltetor.mvp.base.App;
import com.eltetor.mvp.integration.IRepositoryManager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * description：版本更新
 **/
public class UpdataApk {
    /**
     * FileUtils key under which the last downloaded AppVersionInfo is saved; it is deleted when
     * the server returns no result or the request fails.
     */
    public static final String NAME_VERSIONINFO = "VersionInfo";
    //默认更新
    public static final int UPDATE_IDENTIFICATION = 112;
    //强制更新
    public static final int UPDATE_FORCE_IDENTIFICATION = 113;
    /**
     * Used for the package manager and FileUtils calls; updateApk sets it to null after posting
     * its event.
     */
    private Activity activity;
    private int versionCode;
    private String apkName = "ttzx";
    private File rootFile;
    private File apk;
    /**
     * Static, so it is shared by all instances; updateApk fills it from apk only while it is still
     * empty, so an earlier path takes precedence.
     */
    public static String apkUrl;
    public AppVersionInfo avi;

    /**
     * The version check starts only inside the permission-granted callback; any exception there is
     * printed and the check stops.
     */
    public UpdataApk(Activity _activity) {
        this.activity = _activity;
        //权限
        PermisionUtils.getWriteAndReadPermission(_activity, new PermisionUtils.PermissionApplySuccessCallback() {
            @Override
            public void permissionApplySuccessCallback() {
                try {
                    PackageInfo packageInfo = _activity.getApplicationContext().getPackageManager().getPackageInfo(_activity.getPackageName(), 0);
                    // Kept so getApkUrl can name the file after the installed version when the
                    // server sends no version string.
                    versionCode = packageInfo.versionCode;
                    getAppVersionInfo(Build.BRAND, packageInfo.versionCode);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void getAppVersionInfo(String _deviceBrand, int _versionCode) throws Exception {

        String deviceBrand = _deviceBrand;
        // In test mode the brand sent to the server is replaced by the fixed value "text".
        if (Api.isTest)
            deviceBrand = "text";
        App appComponent = (App) activity.getApplicationContext();
        IRepositoryManager repositoryManager = appComponent.getAppComponent().repositoryManager();
        RxErrorHandler rxErrorHandler = appComponent.getAppComponent().rxErrorHandler();
        repositoryManager
                .obtainRetrofitService(AppService.class)
                .getAppVersionInfo(deviceBrand, _versionCode)
                .flatMap(new Function<Entity<AppVersionInfo>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Entity<AppVersionInfo> advertisementInfoEntity) throws Exception {
                        return Observable.just(advertisementInfoEntity.getResult());
                    }
                })
                .subscribeOn(Schedulers.io())
                .subscribe(new ErrorHandleSubscriber<Object>(rxErrorHandler) {

                    @Override
                    public void onNext(Object avi) {
                        try {
                            if (avi != null) {
                                AppVersionInfo newAvi = (AppVersionInfo) avi;
                                if (newAvi != null) {
                                    // A hot update clears the whole download directory first; a
                                    // full update keeps it, so a complete APK already there can be
                                    // reused.
                                    if (newAvi.isHotUpdate()) {
                                        clearRootFile();
                                        downloadHotFile(newAvi);
                                    } else {
                                        downloadAndUpdate(newAvi);
                                    }
                                    return;
                                }
                            }
                            // Reached only when the result is null, meaning no update: cached
                            // files and the saved version info are removed.
                            clearRootFile();
                            FileUtils.deleteFile(activity, NAME_VERSIONINFO);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed request gets the same cleanup as an empty result.
                        super.onError(throwable);
                        try {
                            clearRootFile();
                            FileUtils.deleteFile(activity, NAME_VERSIONINFO);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void downloadHotFile(AppVersionInfo newAvi) {

        // The patch is written to the same version-named file that full updates use.
        apk = getApkUrl(newAvi.getAndroid_app_version());
        DownloadManager.getInstance().download(apk, newAvi.getHotdownurl(), new DownLoadObserver() {
            @Override
            public void onNext(DownloadInfo value) {
                super.onNext(value);
            }

            @Override
            public void onComplete() {
                // downloadInfo comes from DownLoadObserver; the patch is applied only when it is
                // non-null.
                if (downloadInfo != null)
                    TinkerInstaller.onReceiveUpgradePatch(KernelContext.getApplicationContext(), apk.getAbsolutePath());
            }
        });
    }

    /**
     * 强制更新直接下载，否则对比本地保存的版本信息后下载
     *
     * @param newAvi
     */
    private void downloadAndUpdate(AppVersionInfo newAvi) {

        apk = getApkUrl(newAvi.getAndroid_app_version());

        if (Api.isTest)
            newAvi.setDownurl("http://static.download.example/apk/test/ttzx.apk");

        // A forced update skips the comparison with the saved info and downloads at once.
        if (newAvi.isCompel()) {
            downloadApk(newAvi, true);
        } else {

            AppVersionInfo oldAvi = FileUtils.fileToBean(activity, AppVersionInfo.class, NAME_VERSIONINFO);
            if (oldAvi == null) {
                FileUtils.beanToFile(activity, NAME_VERSIONINFO, newAvi);
                downloadApk(newAvi, false);
            } else {
                // Same version: the download runs only if the saved copy's isCheck is false,
                // otherwise nothing happens. A different version replaces the saved info and
                // downloads.
                if (oldAvi.getAndroid_app_version().equals(newAvi.getAndroid_app_version())) {
                    if (!oldAvi.isCheck()) {
                        setAvi(newAvi);
                        downloadApk(newAvi, false);
                    }
                } else {
                    FileUtils.deleteFile(activity, NAME_VERSIONINFO);
                    FileUtils.beanToFile(activity, NAME_VERSIONINFO, newAvi);
                    setAvi(newAvi);
                    downloadApk(newAvi, false);
                }
            }
        }
    }

    /**
     * 发送更新事件，携带安装包路径
     */
    private void updateApk(int UPDATE_IDENTIFICATION) {
        // If apkUrl is still empty, the path of the file chosen for this run is used.
        if (TextUtils.isEmpty(apkUrl))
            apkUrl = apk.getAbsolutePath();
        // The event code is 112 for a normal update and 113 for a forced one, so the subscriber
        // can choose how to prompt.
        EventBus.getDefault().post(new EventEntity(UPDATE_IDENTIFICATION, apkUrl, null));
        activity = null;
    }

    /**
     * 下载新版本，已存在完整文件时直接使用
     */
    private void downloadApk(final AppVersionInfo avi, final boolean force) {
        // Stored before the thread starts, so avi reflects this update even while the download is
        // running.
        this.avi = avi;
        Thread downLoadThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A file cut short by an interrupted download does not read as an APK, and
                    // is downloaded again.
                    if (apk.length() > 10000000L && activity.getPackageManager().getPackageArchiveInfo(apk.getAbsolutePath(), 0) != null) {
                        // The existing file is reused without downloading; force only chooses
                        // between code 113 and 112.
                        if (force)
                            updateApk(UPDATE_FORCE_IDENTIFICATION);
                        else
                            updateApk(UPDATE_IDENTIFICATION);
                    } else {
                        DownloadManager.getInstance().download(apk, avi.getDownurl(), new DownLoadObserver() {
                            @Override
                            public void onNext(DownloadInfo value) {
                                super.onNext(value);
                            }


                            @Override
                            public void onComplete() {
                                if (downloadInfo != null) {

                                    // The path is saved in the static field, in the version info
                                    // and in the persisted copy, so later checks see where the APK
                                    // is.
                                    UpdataApk.apkUrl = apk.getAbsolutePath();
                                    avi.setApkUrl(UpdataApk.apkUrl);
                                    FileUtils.beanToFile(UpdataApk.this.activity, NAME_VERSIONINFO, avi);
                                    setAvi(avi);
                                    if (force)
                                        updateApk(UPDATE_FORCE_IDENTIFICATION);
                                    else
                                        updateApk(UPDATE_IDENTIFICATION);

                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        downLoadThread.start();
    }

    private void setAvi(AppVersionInfo avi) {
        this.avi = avi;
    }

    private void inputstreamToFile(InputStream is, String filePath) {
        try {
            OutputStream os = new FileOutputStream(filePath);
            // Copies the stream in 8 KB chunks until read returns -1, then closes both streams; an
            // IOException is printed and leaves both unclosed.
            byte[] buffer = new byte[8192];
            int length = 0;
            while ((length = is.read(buffer, 0, buffer.length)) != -1) {
                os.write(buffer, 0, length);
            }
            os.close();
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private File getApkUrl(String netVersionCode) {

        rootFile = getRootPath();
        // Appends to the current apkName field. For example, server version "2.1" turns "ttzx"
        // into "ttzx_2.1.apk", and an empty one with versionCode 57 gives "ttzx_57.apk".
        if (!TextUtils.isEmpty(netVersionCode))
            apkName = apkName + "_" + netVersionCode + ".apk";
        else
            apkName = apkName + "_" + String.valueOf(versionCode) + ".apk";

        return getApkFile(rootFile, apkName);

    }

    private File getRootPath() {
        String apkRoot;
        //获取SDCARD状态
        String state = android.os.Environment.getExternalStorageState();
        //检测是否存在SDCARD
        if (state.equals(android.os.Environment.MEDIA_MOUNTED)) {
            apkRoot = android.os.Environment.getExternalStorageDirectory() + File.separator + "TTZX" + File.separator;

        } else {
            //设备存在 没有SDCARD
            apkRoot = android.os.Environment.getRootDirectory() + File.separator;
        }
        File file = new File(apkRoot);
        if (!file.exists())
            file.mkdirs();
        return file;
    }

    /**
     * 判断文件夹下是否已存在新版文件
     */
    private File getApkFile(File rootFile, String apkName) {
        File file;
        // Returns the first same-named file longer than 10,000,000 bytes. Every entry scanned
        // before it, including a shorter file with that name, is deleted; entries after the match
        // are left alone.
        if (rootFile.isDirectory()) {
            String[] subFile = rootFile.list();
            if (subFile != null && subFile.length > 0)
                for (String aSubFile : subFile) {
                    file = new File(rootFile, aSubFile);
                    if (file.getName().equals(apkName)) {
                        if (file.length() > 10000000L) {
                            return file;
                        }
                    }
                    file.delete();
                }
        }

        try {
            // Otherwise an empty file is created fresh, and chmod 644 is started as a separate
            // process without waiting for it. On IOException the current apk field is returned
            // instead.
            file = new File(rootFile.getAbsolutePath() + File.separator + apkName);
            if (file.exists())
                file.delete();
            file.createNewFile();
            //Apk所需权限 注意权限设置 系统执行命令 对文件赋予权限
            ProcessBuilder builder = new ProcessBuilder("chmod", "644", file.getPath());
            builder.start();
        } catch (IOException e) {
            e.printStackTrace();
            file = apk;
        }
        return file;
    }

    /**
     * Deletes every entry directly under rootFile; File.delete fails on non-empty subdirectories,
     * so those remain.
     */
    private void clearRootFile() throws Exception {
        if (rootFile == null)
            rootFile = getRootPath();
        if (rootFile.isDirectory()) {
            String[] subFile = rootFile.list();
            if (subFile != null && subFile.length > 0) {
                for (String aSubFile : subFile) {
                    File file = new File(rootFile, aSubFile);
                    file.delete();
                }
            }
        }
    }
}
