// Stand-in for Google Mobile Ads' banner (no ad service is here): an empty view whose loads find no fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View implements AdRequest.Requester {

    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public AdListener listener() {
        return listener;
    }

    /**
     * Never shows an ad; Google's AdView loads and displays one.
     */
    public void loadAd(AdRequest request) {
        request.answer(this);
    }

    /** Drops the listener, so an answer still on its way reaches no one. */
    public void destroy() {
        listener = null;
    }
}
