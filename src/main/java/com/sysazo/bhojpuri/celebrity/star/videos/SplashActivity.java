/*
 * Runs once at launch. It reads the bundled data file whole, builds Config.starInfos with each
 * star's videos and builds Config.allAppsModels. It then records the first star's first video in
 * AppPreferences and hands over to VideoViewActivity. The lists and preferences are written before
 * startActivity, so they are in place when the next screen is created.
 */
package com.sysazo.bhojpuri.celebrity.star.videos;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.sysazo.bhojpuri.celebrity.star.videos.Custom.AppPreferences;
import com.sysazo.bhojpuri.celebrity.star.videos.Custom.Config;
import com.sysazo.bhojpuri.celebrity.star.videos.Model.MoreApplications;
import com.sysazo.bhojpuri.celebrity.star.videos.Model.StarInfo;
import com.sysazo.bhojpuri.celebrity.star.videos.Model.VideoData;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * The start: loads the stars and other apps from assets/data.json, selects the first star's
 * first video and opens VideoViewActivity.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try (InputStream in = getAssets().open("data.json")) {
            // The \\A delimiter matches only at the start of input, so next() returns the whole
            // file as one token; an empty file makes next() throw, and the catch below turns that
            // into a crash.
            JSONObject data = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());

            Config.starInfos = new ArrayList<>();
            JSONArray stars = data.getJSONArray("stars");
            for (int i = 0; i < stars.length(); i++) {
                JSONObject star = stars.getJSONObject(i);
                JSONArray videos = star.getJSONArray("videos");
                ArrayList<VideoData> videoData = new ArrayList<>();
                for (int j = 0; j < videos.length(); j++) {
                    JSONObject v = videos.getJSONObject(j);
                    // getString throws for a missing key, so each video needs id, title, thumbnil
                    // and vID, which are passed in that order.
                    videoData.add(new VideoData(v.getString("id"), v.getString("title"), v.getString("thumbnil"), v.getString("vID")));
                }
                Config.starInfos.add(new StarInfo(star.getString("id"), star.getString("title"), videoData));
            }

            Config.allAppsModels = new ArrayList<>();
            JSONArray apps = data.getJSONArray("apps");
            for (int i = 0; i < apps.length(); i++) {
                JSONObject a = apps.getJSONObject(i);
                Config.allAppsModels.add(new MoreApplications(a.getString("id"), a.getString("name"),
                        a.getString("package_name"), a.getString("link"), a.getString("image"), a.getString("live")));
            }
        } catch (Exception e) {
            throw new RuntimeException("assets/data.json could not be read", e);
        }

        Config.star_list_position = 0;
        // Needs at least one star with at least one video; otherwise get(0) throws here, outside
        // the try.
        VideoData first = Config.starInfos.get(Config.star_list_position).getVideoData().get(0);
        AppPreferences appPreferences = new AppPreferences(this);
        appPreferences.set_id(first.getId());
        appPreferences.set_title(first.getTitle());
        appPreferences.set_profile_image(first.getThumbnil());
        appPreferences.set_video_id(first.getvID());

        startActivity(new Intent(this, VideoViewActivity.class));
        // Finishing removes the splash from the back stack, so back from the video screen does not
        // return here.
        finish();
    }
}
