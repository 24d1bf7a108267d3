/*
 * Loads YouTube's embed page for the id in the video_id extra into the layout's WebView, with
 * JavaScript enabled for the embedded player; when the extra is absent, the URL ends in null.
 */
package com.sysazo.bhojpuri.celebrity.star.videos;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

/**
 * Plays the YouTube video whose id comes in the extra "video_id", in YouTube's embedded player.
 */
public class VideoPlayerActivity extends AppCompatActivity {

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);

        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("https://www.youtube.com/embed/" + getIntent().getStringExtra("video_id"));
    }
}
