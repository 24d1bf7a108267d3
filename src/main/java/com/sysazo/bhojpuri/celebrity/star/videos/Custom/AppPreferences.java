/*
 * Stores the video chosen for display as four string keys in the private preferences file named by
 * Config.MyPreference, the same file that holds Config's rating counter. SplashActivity writes all
 * four before it opens VideoViewActivity.
 */
package com.sysazo.bhojpuri.celebrity.star.videos.Custom;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the video on show (id, title, thumbnail and YouTube id) in the preferences file.
 */
public class AppPreferences {

    private SharedPreferences pref;

    public AppPreferences(Context context) {
        pref = context.getSharedPreferences(Config.MyPreference, Context.MODE_PRIVATE);
    }

    public void set_id(String id) {
        // Each setter applies its own edit, which changes the in-memory value at once and writes
        // to disk in the background.
        pref.edit().putString("id", id).apply();
    }

    public void set_title(String title) {
        pref.edit().putString("title", title).apply();
    }

    public void set_profile_image(String profile_image) {
        pref.edit().putString("profile_image", profile_image).apply();
    }

    public void set_video_id(String video_id) {
        pref.edit().putString("video_id", video_id).apply();
    }

    public String get_title() {
        // Getters give an empty string for a key that was never written.
        return pref.getString("title", "");
    }

    public String get_video_id() {
        return pref.getString("video_id", "");
    }

    public String get_profile_image() {
        return pref.getString("profile_image", "");
    }
}
