/*
 * Holds path and link constants; the storage paths are built once, when the class is first loaded,
 * from the device's external storage root.
 */
package com.eltetor.app.entity.local;

import android.os.Environment;

import java.io.File;

public class HttpContent {
    /**
     * sd卡根目录文件夹
     */
    public static final String FILE_URL = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "ttzxnews" + File.separator;
    public static final String DOWNLOAD_URL = "http://a.app.qq.com/o/simple.jsp?pkgname=com.eltetor.app";
    /**
     * FILE_URL already ends in a separator, so this yields root/ttzxnews/picture/ with a trailing
     * separator, ready for a file name to be appended.
     */
    public static final String PICTURE_PATH = FILE_URL + "picture" + File.separator;
}
