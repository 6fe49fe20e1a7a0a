/*
 * Immutable snapshot of one download's progress. The download creates a new instance for each
 * chunk, so an observer can keep one without it changing.
 */
package com.eltetor.app.utils.download;

/**
 * Progress of one download: the file being written, bytes received so far and the total size
 * (-1 when the server does not say).
 */
public class DownloadInfo {

    private final String fileName;
    private final long total;
    private final long progress;

    public DownloadInfo(String fileName, long total, long progress) {
        this.fileName = fileName;
        this.total = total;
        this.progress = progress;
    }

    public String getFileName() {
        return fileName;
    }

    public long getTotal() {
        return total;
    }

    public long getProgress() {
        return progress;
    }
}
