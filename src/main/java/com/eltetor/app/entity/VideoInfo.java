/*
 * Read-only pair of upload address and upload auth returned for a cloud video upload.
 */
package com.eltetor.app.entity;

/**
 * Upload credentials of the cloud video service (AppService.getAliYunAddress).
 */
public class VideoInfo {
    private String uploadAddress;
    private String uploadAuth;

    public String getUploadAddress() {
        return uploadAddress;
    }

    public String getUploadAuth() {
        return uploadAuth;
    }
}
