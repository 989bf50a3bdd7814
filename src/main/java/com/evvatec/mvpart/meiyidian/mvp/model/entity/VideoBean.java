/*
 * Holds a video file path and the URL of its capture image. Both fields are package-private, so
 * classes in the same package can read or write them directly without the accessors.
 */
package com.evvatec.mvpart.meiyidian.mvp.model.entity;

public class VideoBean {

    String filePath;//":"url地址",
    String videoCaptureUrl;//":"截图图片的url地址"

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getVideoCaptureUrl() {
        return videoCaptureUrl;
    }

    public void setVideoCaptureUrl(String videoCaptureUrl) {
        this.videoCaptureUrl = videoCaptureUrl;
    }
}
