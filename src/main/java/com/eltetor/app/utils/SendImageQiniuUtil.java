/*
 * Uploads images to Qiniu storage and reports results, progress and final URLs to one registered
 * SendImageQiniuResponse. Single uploads from bytes, a File or a path each get a random key and
 * end in MyUpCompletionHandler, which passes the key and the Api root path plus that key to
 * responseImagePath. sendImages starts one upload per path. The handler then counts successes in
 * finalX and failures in failedCount until their sum reaches the list size, and calls
 * responseImagePaths once.
 */
package com.eltetor.app.utils;

import android.content.Context;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.KeyGenerator;
import com.qiniu.android.storage.Recorder;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.storage.persistent.FileRecorder;
import com.eltetor.app.api.Api;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/*七牛发送图片*/
public class SendImageQiniuUtil {

    /**
     * A single shared instance. The listener, the cancel flag and the batch counters are shared by
     * every upload in flight.
     */
    private static SendImageQiniuUtil instance = null;

    private SendImageQiniuResponse sendImageQiniuResponse;

    private final String SENDIMAGEFOLDERNAME = "SifName";

    /**
     * Read by each upload's UpCancellationSignal. Every send call resets it to false, which also
     * clears a stopSend request for uploads still running.
     */
    private boolean isCancelled = false;

    /**
     * Count of successful uploads in the current batch, held as a float so finalX / size divides
     * without truncation.
     */
    private float finalX;

    /**
     * Counts failed uploads in the current batch.
     */
    private int failedCount;

    private SendImageQiniuUtil() {

    }

    public synchronized static SendImageQiniuUtil getInstance() {
        if (instance == null) {
            instance = new SendImageQiniuUtil();
        }
        return instance;
    }

    public void stopSend(){
        isCancelled = true;
    }

    public void setSendImageQiniuResponse(SendImageQiniuResponse sendImageQiniuResponse) {
        this.sendImageQiniuResponse = sendImageQiniuResponse;
    }

    public void sendImage(byte[] sendImageData, Context context, String token) {
        try {
            isCancelled = false;
            UploadManager uploadManager = getUploadManager(context);
            // A random UUID with its hyphens removed gives a 32-character hexadecimal key.
            String key = UUID.randomUUID().toString().replace("-", "");
            uploadManager.put(sendImageData, key, token, new MyUpCompletionHandler(false, 0, null), new UploadOptions(null, null, false, new UpProgressHandler() {
                @Override
                public void progress(String key, double percent) {
                    // percent is a fraction from 0 to 1; 0.42 is reported as 42.
                    setProgress((int) (percent * 100));
                }
            }, new UpCancellationSignal() {
                @Override
                public boolean isCancelled() {
                    return isCancelled;
                }
            }));
        } catch (Exception e) {
            // Any exception while starting, such as getUploadManager returning null, is only
            // printed, and no callback reaches the listener.
            e.printStackTrace();
        }

    }

    public void sendImage(File sendImagefile, Context context, String token) {
        sendImage(sendImagefile.getAbsolutePath(), context, token);
    }

    public void sendImage(String sendImagePath, Context context, String token) {
        String name = "";
        isCancelled = false;
        try {
            // The extension is taken after the last dot, so "a/pic.png" gives ".png". With no dot,
            // lastIndexOf returns -1 and the whole path follows the dot.
            name += "." + sendImagePath.substring(sendImagePath.lastIndexOf(".") + 1);
            UploadManager uploadManager = getUploadManager(context);
            String key = UUID.randomUUID().toString().replace("-", "") + name;
            uploadManager.put(sendImagePath, key, token, new MyUpCompletionHandler(false, 0, null), new UploadOptions(null, null, false, new UpProgressHandler() {
                @Override
                public void progress(String key, double percent) {
                    setProgress((int) (percent * 100));
                }
            }, new UpCancellationSignal() {
                @Override
                public boolean isCancelled() {
                    return isCancelled;
                }
            }));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts every upload without waiting for the previous one; all handlers share this batch's
     * map and size. An empty list only reports progress 0 and never calls responseImagePaths.
     */
    public void sendImages(List<String> sendImagePaths, Context context, String token) {
        int size = sendImagePaths.size();
        final Map<String, String> map = new HashMap<>();
        finalX = 0;
        failedCount = 0;
        setProgress((int) finalX);
        for (String sendImagePath : sendImagePaths) {
            String name = "";
            isCancelled = false;
            try {
                name += "." + sendImagePath.substring(sendImagePath.lastIndexOf(".") + 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            UploadManager uploadManager = getUploadManager(context);
            String key = UUID.randomUUID().toString().replace("-", "") + name;
            // No progress handler here; batch progress advances per finished file instead.
            uploadManager.put(sendImagePath, key, token, new MyUpCompletionHandler(true, size, map), new UploadOptions(null, null, false, null, new UpCancellationSignal() {
                @Override
                public boolean isCancelled() {
                    return isCancelled;
                }
            }));
        }
    }

    /**
     * Sends one upload's completion either to the single-image callback or to the shared batch
     * counters, depending on isImages.
     */
    class MyUpCompletionHandler implements UpCompletionHandler {
        private boolean isImages;
        private int size;
        private Map<String, String> map;//imagePaths

        public MyUpCompletionHandler(boolean isImages, int size, Map<String, String> map) {
            this.isImages = isImages;
            this.map = map;
            this.size = size;
        }

        @Override
        public void complete(String key, ResponseInfo info, JSONObject response) {
            if (isImages) {
                if (info.isOK()) {
                    if (sendImageQiniuResponse != null) {
                        finalX++;
                        // Progress counts whole files: with 3 paths, the second success gives (2 /
                        // 3) * 100 = 66.67, reported as 66.
                        setProgress((int) ((finalX / size) * 100));
                        map.put(key, Api.getQiNiuRootPath() + key);
                        // The batch ends when successes plus failures reach the list size. Success
                        // is reported only if nothing failed; for example, 2 successes and 1
                        // failure out of 3 give responseImagePaths(false, map) with two entries.
                        if ((int) finalX + failedCount == size) {
                            sendImageQiniuResponse.responseImagePaths(failedCount == 0, map);
                        }
                    }
                } else {
                    // A failed upload adds nothing to the map and does not advance progress.
                    failedCount++;
                    if ((int) finalX + failedCount == size && sendImageQiniuResponse != null) {
                        sendImageQiniuResponse.responseImagePaths(false, map);
                    }
                }
            } else {
                responseImagePath(info.isOK(), key, Api.getQiNiuRootPath() + key);
            }
        }


    }

    private void responseImagePath(boolean isOk, String key, String imagePath) {
        if (sendImageQiniuResponse != null) {
            sendImageQiniuResponse.responseImagePath(isOk, key, imagePath);
        }
    }

    private void setProgress(int progress) {
        if (sendImageQiniuResponse != null) {
            sendImageQiniuResponse.progressListener(progress);
        }
    }

    /**
     * Builds a new UploadManager on every call, with a file recorder in the app's SifName folder;
     * returns null if the recorder cannot be created.
     */
    private UploadManager getUploadManager(Context context) {
        UploadManager uploadManager = null;
        Recorder recorder;
        try {
            recorder = new FileRecorder(getUrl(context));
        } catch (Exception e) {
            return uploadManager;
        }

        // Names each recorder entry from the key's hash code, a fixed separator and the current
        // time in milliseconds.
        KeyGenerator config = new KeyGenerator() {
            @Override
            public String gen(String key, File file) {
                return key.hashCode() + "_._" + System.currentTimeMillis();
            }
        };

        // Uploads over 1 MiB are split into 512 KiB chunks. Connect and response timeouts are 20
        // and 120 seconds, and the zone is fixed.
        Configuration mConfiguration = new Configuration.Builder()
                .chunkSize(512 * 1024)
                .putThreshhold(1024 * 1024)
                .connectTimeout(20)
                .responseTimeout(120)
                .recorder(recorder)
                .recorder(recorder, config)
                .zone(FixedZone.zone1).build();

        uploadManager = new UploadManager(mConfiguration);
        return uploadManager;
    }

    /**
     * Returns the SifName folder under the app's internal files directory, creating it if it is
     * absent.
     */
    private String getUrl(Context context) {
        String url = context.getFilesDir().getAbsolutePath();
        File file = new File(url + "/" + SENDIMAGEFOLDERNAME);
        if (!file.exists())
            file.mkdirs();
        return file.getAbsolutePath();
    }

    /**
     * responseImagePath serves single uploads, and responseImagePaths is called once per batch.
     * progressListener receives whole percentages from 0 to 100.
     */
    public interface SendImageQiniuResponse {
        void responseImagePath(boolean isok, String key, String imagePath);

        void responseImagePaths(boolean isok, Map<String, String> imagePaths);

        void progressListener(int progress);
    }
}
