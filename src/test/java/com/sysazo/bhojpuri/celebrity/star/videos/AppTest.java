/*
 * Checks the app end to end under Robolectric. Every test starts from SplashActivity and reuses
 * the intent it started to open VideoViewActivity, so Config's lists and the preferences come from
 * the packaged data.json with two stars and two other apps. The ad stubs never fill and the event
 * logger stub writes to the log, which lets tests check the banner, the back flow and logged
 * clicks.
 */
package com.sysazo.bhojpuri.celebrity.star.videos;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.sysazo.bhojpuri.celebrity.star.videos.Custom.AppPreferences;
import com.sysazo.bhojpuri.celebrity.star.videos.Custom.Config;
import com.sysazo.bhojpuri.celebrity.star.videos.Model.MoreApplications;
import com.sysazo.bhojpuri.celebrity.star.videos.Model.VideoData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private Intent started;

    @Before
    public void start() {
        // Running before every test rebuilds Config's lists from data.json, so a test that empties
        // Config.allAppsModels does not affect the next one.
        started = shadowOf(Robolectric.buildActivity(SplashActivity.class).setup().get()).getNextStartedActivity();
    }

    private VideoViewActivity open() {
        return Robolectric.buildActivity(VideoViewActivity.class, started).setup().get();
    }

    private static Intent clickAndGetStarted(VideoViewActivity activity, int id) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity returns the oldest intent not yet read and removes it, giving
        // null when the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startLoadsTheDataFileAndOpensTheFirstVideo() {
        assertEquals(VideoViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, Config.starInfos.size());
        // Index 1 reaches the second star's second video and the second app, so both lists must
        // keep file order.
        assertEquals("Star Two: Song 2", Config.starInfos.get(1).getVideoData().get(1).getTitle());
        MoreApplications app = Config.allAppsModels.get(1);
        assertEquals("market://details?id=com.example.two", app.getLink());
        assertEquals("https://example.com/two.png", app.getImage());
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        assertEquals("Star One: Song 1", prefs.get_title());
        assertEquals("aaaaaaaaa11", prefs.get_video_id());
        assertEquals("https://img.youtube.com/vi/aaaaaaaaa11/0.jpg", prefs.get_profile_image());
    }

    @Test
    public void videoScreenShowsTitleRelatedVideosCardAndHidesFailedBanner() {
        VideoViewActivity activity = open();
        assertEquals("Star One: Song 1", ((TextView) activity.findViewById(R.id.Title_txt)).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recycle_RelatedVideo);
        ArrayList<VideoData> related = ((VideoViewActivity.RelatedVideoList_Adapter) list.getAdapter()).videoData;
        assertEquals(2, related.size());
        // The related list should leave out the video on show: two entries, none with the first
        // video's id aaaaaaaaa11.
        for (VideoData video : related) {
            assertNotEquals("aaaaaaaaa11", video.getvID());
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.L1).getVisibility());
        assertTrue(((TextView) activity.findViewById(R.id.txt_app_name)).getText().toString().startsWith("Other App"));
        // The AdView stub never fills, so the banner is expected to be hidden after setup.
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());

        // An empty app list on a fresh screen should hide the other-app card.
        Config.allAppsModels = new ArrayList<>();
        assertEquals(View.GONE, open().findViewById(R.id.L1).getVisibility());
    }

    @Test
    public void thumbnailPlaysOnlineAndAlertsOffline() {
        VideoViewActivity activity = open();
        Intent play = clickAndGetStarted(activity, R.id.flImgThumb);
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("aaaaaaaaa11", play.getStringExtra("video_id"));

        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes CheckNetworkConnection report offline, so the same click
        // must start nothing and raise the no-internet alert.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertNull(clickAndGetStarted(activity, R.id.flImgThumb));
        assertEquals(activity.getString(R.string.no_internet_connection),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void relatedRowOpensThatVideo() {
        VideoViewActivity activity = open();
        ViewGroup row = (ViewGroup) ((RecyclerView) activity.findViewById(R.id.recycle_RelatedVideo)).getChildAt(0);
        // Reads the row's second child as its title, which the click should store in the
        // preferences.
        String title = ((TextView) row.getChildAt(1)).getText().toString();
        row.performClick();
        assertEquals(title, new AppPreferences(activity).get_title());
        assertEquals(VideoViewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Expects the row to relaunch VideoViewActivity and finish the current screen rather than
        // update it in place.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rateButtonOpensStoreAndLogsTheClick() {
        VideoViewActivity activity = open();
        Intent rate = clickAndGetStarted(activity, R.id.img_rate);
        assertEquals("market://details?id=" + activity.getPackageName(), rate.getDataString());
        // The AppEventsLogger stub logs under the tag AppEventsLogger, so the first entry there is
        // the rate click event.
        assertTrue(ShadowLog.getLogsForTag("AppEventsLogger").get(0).msg.contains("Click_Rate_App_VideoViewActivity"));
    }

    @Test
    public void otherAppCardOpensThatAppsLink() {
        VideoViewActivity activity = open();
        String name = ((TextView) activity.findViewById(R.id.txt_app_name)).getText().toString();
        Intent view = clickAndGetStarted(activity, R.id.L1);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The test does not fix which app the card shows, so the expected link follows the
        // displayed name.
        assertEquals(name.equals("Other App One") ? "market://details?id=com.example.one" : "market://details?id=com.example.two",
                view.getDataString());
    }

    @Test
    public void ratingPromptShowsOnTheFifthResumeAndOpensTheStore() {
        ActivityController<VideoViewActivity> controller = Robolectric.buildActivity(VideoViewActivity.class, started).setup();
        // Setup's own resume counts as the first, and three more bring the resume count to 4, one
        // short of the fifth, which shows the prompt.
        for (int resumes = 1; resumes < 4; resumes++) {
            controller.pause().resume();
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        controller.pause().resume();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // AlertDialog delivers button clicks through a posted message, so the looper is idled
        // before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=" + controller.get().getPackageName(),
                shadowOf(controller.get()).getNextStartedActivity().getDataString());
        // Five more resumes reach 10, a multiple of 5, but RATE_DONE now blocks the prompt, so the
        // latest dialog stays the same.
        for (int resumes = 0; resumes < 5; resumes++) {
            controller.pause().resume();
        }
        assertSame(prompt, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void backShowsLoaderThenFinishesWhenTheInterstitialFails() {
        VideoViewActivity activity = open();
        activity.findViewById(R.id.img_back).performClick();
        // The read defaults to true, so only a stored false passes.
        assertFalse(activity.getSharedPreferences(Config.MyPreference, Context.MODE_PRIVATE).getBoolean(Config.IS_VIDEO_VIEW, true));
        assertTrue(Config.loader_popup.isShowing());
        // Idling runs the stub's posted no-fill answer to the interstitial's listener, after which
        // the loader should close and the screen finish.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Config.loader_popup.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void playerLoadsTheEmbeddedVideo() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class).putExtra("video_id", "aaaaaaaaa12");
        VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        // The WebView shadow records the URL it was asked to load without loading it.
        assertEquals("https://www.youtube.com/embed/aaaaaaaaa12",
                shadowOf((WebView) player.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
