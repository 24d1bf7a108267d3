/*
 * Holds one video's id, title, thumbnail string and vID, all plain strings set by the constructor
 * and read back through getters, with no setters.
 */
package com.sysazo.bhojpuri.celebrity.star.videos.Model;

public class VideoData {
    String id, title, thumbnil, vID;

    public VideoData(String id, String title, String thumbnil, String vID) {
        this.id = id;
        this.title = title;
        this.thumbnil = thumbnil;
        this.vID = vID;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbnil() {
        return thumbnil;
    }

    public String getvID() {
        return vID;
    }
}
