/*
 * Groups a list of VideoData entries under one id and title, all set by the constructor.
 */
package com.sysazo.bhojpuri.celebrity.star.videos.Model;

import java.util.ArrayList;

public class StarInfo {
    String id, title;
    ArrayList<VideoData> videoData;

    public StarInfo(String id, String title, ArrayList<VideoData> videoData) {
        this.id = id;
        this.title = title;
        this.videoData = videoData;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the stored list itself, not a copy, so changes to it show up here.
     */
    public ArrayList<VideoData> getVideoData() {
        return videoData;
    }
}
