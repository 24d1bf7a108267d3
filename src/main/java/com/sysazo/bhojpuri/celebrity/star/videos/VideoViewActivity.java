/*
 * Shows one selected video. Its title and thumbnail come from AppPreferences, and a tap on the
 * thumbnail opens VideoPlayerActivity when a connection is available. Below it, a list offers the
 * same star's other videos in random order. Picking a related video writes its details into
 * AppPreferences and restarts this activity, whose onCreate reads them back. onResume builds the
 * banner, the interstitial and the shared ad request; onBackPressed then loads that interstitial,
 * and the activity finishes only once the ad closes or fails to load. A card may also promote a
 * random entry from Config.allAppsModels.
 */
package com.sysazo.bhojpuri.celebrity.star.videos;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.sysazo.bhojpuri.celebrity.star.videos.Custom.AppPreferences;
import com.sysazo.bhojpuri.celebrity.star.videos.Custom.CheckNetworkConnection;
import com.sysazo.bhojpuri.celebrity.star.videos.Custom.Config;
import com.sysazo.bhojpuri.celebrity.star.videos.Model.VideoData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class VideoViewActivity extends AppCompatActivity implements View.OnClickListener {

    private FrameLayout flImgThumb;

    private RecyclerView recycle_RelatedVideo;

    private TextView Title_txt;

    private ImageView img_back, img_rate;

    private ImageView imgThumb;

    CardView L1;
    ImageView img_app;
    TextView txt_app_name;

    private ConnectivityManager manager;

    private static int Position;

    /**
     * Static, so each new instance overwrites the title and id in onCreate; videoId is the value
     * the thumbnail tap hands to the player.
     */
    private static String Video_Title = "";
    private static String videoId = "";
    private static SharedPreferences pref;
    private Activity ac;

    public AdView adView;

    /**
     * Built in setBannerNative and reused by onBackPressed to load the interstitial, so it is null
     * until the first onResume.
     */
    public static AdRequest adRequest;

    public RelativeLayout lay_header;
    /**
     * Only gets its ad unit id in setBannerNative; loading and showing wait until onBackPressed.
     */
    InterstitialAd interstitialAd;

    AppEventsLogger logger;
    AppPreferences appPreferences;

    /**
     * Holds the related videos. The adapter receives this same list object, so refilling it in
     * setRelatedVideoList also changes what an attached adapter holds.
     */
    ArrayList<VideoData> videoData = new ArrayList<>();


    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_view);

        ac = this;
        appPreferences = new AppPreferences(VideoViewActivity.this);
        pref = ac.getSharedPreferences(Config.MyPreference, Context.MODE_PRIVATE);
        manager = (ConnectivityManager) ac.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Marks the video screen as open in the shared preferences; onBackPressed sets the flag
        // back to false.
        pref.edit().putBoolean(Config.IS_VIDEO_VIEW, true).apply();

        logger = AppEventsLogger.newLogger(this);
        //////////////////////= DECLARE THE VARIABLE =///////////////////////
        lay_header = findViewById(R.id.lay_header);

        flImgThumb = findViewById(R.id.flImgThumb);

        flImgThumb.setVisibility(View.VISIBLE);

        imgThumb = findViewById(R.id.imgThumb);

        img_back = findViewById(R.id.img_back);
        img_rate = findViewById(R.id.img_rate);

        Title_txt = findViewById(R.id.Title_txt);

        recycle_RelatedVideo = findViewById(R.id.recycle_RelatedVideo);

        recycle_RelatedVideo.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ac);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle_RelatedVideo.setLayoutManager(linearLayoutManager);
        recycle_RelatedVideo.setNestedScrollingEnabled(false);

        flImgThumb.setOnClickListener(this);
        img_back.setOnClickListener(this);
        img_rate.setOnClickListener(this);

        Position = pref.getInt(Config.POSITION, 0);

        Video_Title = appPreferences.get_title();
        videoId = appPreferences.get_video_id();

        Title_txt.setText(Video_Title);

        Log.e("VideoViewActivity : ", " url : " + appPreferences.get_profile_image());

        // Uses the same stored image URL that a related-item click writes with set_profile_image
        // before restarting this screen.
        Glide.with(this).load(appPreferences.get_profile_image()).into(imgThumb);

        // Passes the current id so that video is left out of the list below.
        setRelatedVideoList(videoId);

        L1 = findViewById(R.id.L1);
        img_app = findViewById(R.id.img_app);
        txt_app_name = findViewById(R.id.txt_app_name);

        // The promo card stays visible only when the list exists and has at least one entry; both
        // other cases hide it with GONE.
        if (Config.allAppsModels != null) {
            if (Config.allAppsModels.size() > 0) {
                int lowerLimit = 0;
                int upperLimit = Config.allAppsModels.size() - 1;
                Random ran = new Random();
                // Picks an index in 0..size-1, so every entry can be chosen.
                int random = ran.nextInt(upperLimit - lowerLimit + 1) + lowerLimit;

                txt_app_name.setText(Config.allAppsModels.get(random).getName());
                Glide.with(VideoViewActivity.this).load(Config.allAppsModels.get(random).getImage()).into(img_app);
                L1.setVisibility(View.VISIBLE);

                //.........................=  clickListener   =..........................

                L1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // The listener captures the same random index used above, so the link
                        // opened belongs to the name and image shown. For example, with three
                        // entries, index 2 shows and opens the third.
                        intent.setData(Uri.parse(Config.allAppsModels.get(random).getLink()));
                        startActivity(intent);

                    }
                });

            } else {
                L1.setVisibility(View.GONE);
            }
        } else {
            L1.setVisibility(View.GONE);
        }
    }

    /**
     * Logs a viewed-content event whose content type is the given page name, and logs it only when
     * Config reports internet access.
     */
    private void FAnalytics(String pageName) {

        if (Config.isInternetAvailable(this)) {
            Bundle params = new Bundle();
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, pageName);
            logger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, 1, params);
        }
    }

    /**
     * Runs on every onResume, so each resume builds a new ad request and a new interstitial. The
     * banner is hidden when loading fails and shown when it succeeds.
     */
    private void setBannerNative() {
        MobileAds.initialize(VideoViewActivity.this, getResources().getString(R.string.app_id));
        adView = findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                adView.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
            }
        });
        adView.loadAd(adRequest);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(VideoViewActivity.this.getResources().getString(R.string.interstitial_single_video_ad_unit_id));

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;

            case R.id.img_rate:

                FAnalytics("Click_Rate_App_VideoViewActivity");
                // Tries the store app's market URI first; if no activity handles it, the catch
                // opens the web store page for the same package.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                        | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="
                            + getPackageName())));
                }

                break;

            case R.id.flImgThumb:

                FAnalytics("Video_Thumb_Click_VideoViewActivity");

                // Starts the player only when a connection is available; otherwise an alert with
                // the no-internet message is shown and nothing is launched.
                if (CheckNetworkConnection.isConnectionAvailable(ac.getApplicationContext())) {
                    Intent intent = new Intent(this, VideoPlayerActivity.class);
                    // Passed under the key the player reads, "video_id".
                    intent.putExtra("video_id", videoId);
                    startActivity(intent);
                } else {
                    Config.showAlertForValidation(ac, ac.getResources().getString(R.string.no_internet_connection));
                }
                break;

        }
    }

    /**
     * Rebuilds the related list from the current star's videos, skipping every entry whose vID
     * equals the given one. For example, five videos with one match give four entries, which are
     * shuffled before display.
     */
    private void setRelatedVideoList(String vID) {

        if (videoData.size() > 0) {
            videoData.clear();
        }

        // Config.star_list_position selects the star, so it must be a valid index into
        // Config.starInfos whenever this runs.
        for (int i = 0; i < Config.starInfos.get(Config.star_list_position).getVideoData().size(); i++) {
            if (!Config.starInfos.get(Config.star_list_position).getVideoData().get(i).getvID().equals(vID)) {
                videoData.add(new VideoData(Config.starInfos.get(Config.star_list_position).getVideoData().get(i).getId(),
                        Config.starInfos.get(Config.star_list_position).getVideoData().get(i).getTitle(),
                        Config.starInfos.get(Config.star_list_position).getVideoData().get(i).getThumbnil(),
                        Config.starInfos.get(Config.star_list_position).getVideoData().get(i).getvID()));

            }
        }

        // Shuffling makes the order change on each call, including after every restart.
        Collections.shuffle(videoData);

        // When no other videos remain, this call attaches no adapter.
        if (videoData.size() > 0) {
            RelatedVideoList_Adapter relatedVideo = new RelatedVideoList_Adapter(ac, videoData);
            recycle_RelatedVideo.setAdapter(relatedVideo);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setBannerNative();

        Config.rateNow(this);

    }

    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();

    }

    /**
     * Does not call super. Closing happens through finish in the ad listener, and this path relies
     * on onResume having already created interstitialAd and adRequest.
     */
    @Override
    public void onBackPressed() {
        FAnalytics("Back_Press_VideoViewActivity");

        pref.edit().putBoolean(Config.IS_VIDEO_VIEW, false).apply();
        // The loader stays up while the interstitial loads; it is dismissed on load or on failure.
        Config.OpenLoaderDialog(ac);

        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                finish();
            }

            // On failure the loader is dismissed and the screen finishes right away, so back still
            // works without an ad.
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                DismissLoader();
                finish();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                DismissLoader();
                // Shows the loaded ad; finish then waits for onAdClosed.
                interstitialAd.show();
            }
        });

    }


    /**
     * Dismisses the shared Config.loader_popup only when it exists and is showing, so calling this
     * with no dialog open does nothing.
     */
    private void DismissLoader() {
        if (Config.loader_popup != null) {
            if (Config.loader_popup.isShowing()) {
                Config.loader_popup.dismiss();
            }
        }
    }


    /**
     * Binds each related video to a row; a tap on a row makes that video the current one by
     * restarting the activity.
     */
    public class RelatedVideoList_Adapter extends RecyclerView.Adapter<RelatedVideoList_Adapter.MyViewHolder> {

        private Activity ac;
        ArrayList<VideoData> videoData;

        public RelatedVideoList_Adapter(Activity ac, ArrayList<VideoData> videoData) {
            this.ac = ac;
            this.videoData = videoData;

        }

        @Override
        public RelatedVideoList_Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.graphics_related_video, parent, false);

            return new RelatedVideoList_Adapter.MyViewHolder(itemView);
        }

        @SuppressLint("RecyclerView")
        @Override
        public void onBindViewHolder(final RelatedVideoList_Adapter.MyViewHolder holder, int position) {
            final VideoData vm = videoData.get(position);

            // Each row view's id is overwritten with its adapter position.
            holder.L1.setId(position);
            holder.Video_img.setId(position);
            holder.Title_txt.setId(position);

            holder.Title_txt.setText(vm.getTitle());

            Glide.with(ac).load(vm.getThumbnil()).into(holder.Video_img);

            holder.L1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    FAnalytics("Item_Click_Related_Video_List_VideoViewActivity");

                    // Refills the related list first, then stores the chosen video's id, title,
                    // thumbnail and vID; the new instance started below reads these values back in
                    // onCreate.
                    setRelatedVideoList(vm.getvID());
                    appPreferences.set_id(vm.getId());
                    appPreferences.set_title(vm.getTitle());
                    appPreferences.set_profile_image(vm.getThumbnil());
                    appPreferences.set_video_id(vm.getvID());
                    Intent it = new Intent(ac, VideoViewActivity.class);
                    ac.startActivity(it);
                    // Finishes the current instance so only the restarted screen stays on the back
                    // stack, and fades between the two screens.
                    ac.finish();
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

                }
            });
        }

        @Override
        public int getItemCount() {

            // Counts the shared list, so it reflects any refill done by setRelatedVideoList.
            return videoData.size();
        }

        /**
         * Looks up the row's container, title and thumbnail once per inflated row, so binding can
         * reuse them.
         */
        class MyViewHolder extends RecyclerView.ViewHolder {

            private RelativeLayout L1;
            private ImageView Video_img;
            private TextView Title_txt;

            MyViewHolder(View view) {
                super(view);

                L1 = itemView.findViewById(R.id.L1);

                Title_txt = itemView.findViewById(R.id.Title_txt);

                Video_img = itemView.findViewById(R.id.Video_img);


            }
        }
    }


}
