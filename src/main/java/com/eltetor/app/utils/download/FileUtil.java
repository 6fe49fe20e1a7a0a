/*
 * Builds a fresh, timestamped file path for advertisement data under the app's private files
 * directory. Before building it, the directory is created if needed and the files directly inside
 * it are deleted.
 */
package com.eltetor.app.utils.download;

import com.eltetor.app.MyApplication;

import java.io.File;

public class FileUtil {

    public static final String NAME_ADVERT = "AdvertisementInfo";

    public static File getFile() {
        String rootPath = MyApplication.getContext().getFilesDir().getAbsolutePath();
        File file = new File(rootPath + "/advertisement");
        if (!file.exists()) {
            file.mkdirs();
        }
        deleteFile(file);
        // The file itself is not created here. The millisecond timestamp in the name keeps each
        // returned path distinct.
        return new File(file.getAbsolutePath() + "/" + NAME_ADVERT + System.currentTimeMillis());
    }

    public static void deleteFile(File file) {
        if (file.isDirectory()) {
            String[] list = file.list();
            if (list != null && list.length > 0) {
                for (String name : list) {
                    File file1 = new File(file, name);
                    file1.delete();
                }
            }
        }
    }
}
