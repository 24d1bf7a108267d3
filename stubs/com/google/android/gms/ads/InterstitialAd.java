// Stand-in for Google Mobile Ads' interstitial (no ad service is here): its loads find no fill.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd implements AdRequest.Requester {

    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public AdListener listener() {
        return listener;
    }

    public void loadAd(AdRequest request) {
        request.answer(this);
    }

    /**
     * Shows nothing; Mobile Ads displays a loaded full-screen ad.
     */
    public void show() {
    }
}
