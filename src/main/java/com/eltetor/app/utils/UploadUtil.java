/*
 * Posts a local file to the server as a multipart form and returns at once. Images go under field
 * "pic" and videos under "Filedata", to paths under Api.getIp(). Each call builds its own
 * OkHttpClient, and the caller's Callback receives the response or failure asynchronously.
 */
package com.eltetor.app.utils;

import com.eltetor.app.api.Api;

import java.io.File;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 上传文件 example
 */

public class UploadUtil {
    /**
     * The file is only read when OkHttp writes the body, so an unreadable path reaches the
     * Callback's onFailure rather than throwing here.
     */
    public static void uploadImage(String path, Callback callback) {
        OkHttpClient client = new OkHttpClient();
        File file = new File(path);

        MediaType fileType = MediaType.parse("image/png");
        //创建MediaType为image/png的文件内容
        RequestBody fileBody = RequestBody.create(fileType, file);
        //构建requestBody,其中包含name，和文件内容
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The server always sees the name defaul.png and type image/png, whatever the local file
        // is.
        builder.addFormDataPart("pic", "defaul.png", fileBody);
        RequestBody requestBody = builder.build();

        Request request = new Request.Builder()
                .url(Api.getIp() + "open/file/chatupload/image")
                .post(requestBody)
                .build();

        // enqueue returns immediately; the Callback runs on an OkHttp thread.
        client.newCall(request).enqueue(callback);
    }

    public static void uploadVideo(String path, Callback callback) {
        OkHttpClient client = new OkHttpClient();
        File file = new File(path);

        MediaType fileType = MediaType.parse("multipart/form-data");

        //创建MediaType为multipart/form-data的文件内容
        RequestBody fileBody = RequestBody.create(fileType, file);
        //构建requestBody,其中包含name，和文件内容
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The video part is sent as multipart/form-data with the fixed name defaul.mp4.
        builder.addFormDataPart("Filedata", "defaul.mp4", fileBody);
        RequestBody requestBody = builder.build();

        Request request = new Request.Builder()
                .url(Api.getIp() + "open/file/chatupload/video")
                .post(requestBody)
                .build();

        client.newCall(request).enqueue(callback);
    }
}
