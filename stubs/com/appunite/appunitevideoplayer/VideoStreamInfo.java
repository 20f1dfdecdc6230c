// Stand-in for com.appunite.appunitevideoplayer.VideoStreamInfo (AppUnite video player, not served): a stream's title and address.
package com.appunite.appunitevideoplayer;

public class VideoStreamInfo {

    private final String title;
    final String url;

    public VideoStreamInfo(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public String getTitle() {
        return title;
    }
}
