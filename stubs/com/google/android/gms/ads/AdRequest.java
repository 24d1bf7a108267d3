// Stand-in for Google Mobile Ads (no ad service is here): every request is answered with no fill.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class AdRequest {

    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }

    /** Someone who is told how a request ended: the listener that is set when the answer comes. */
    interface Requester {
        AdListener listener();
    }

    /** Answers later on the main thread, never during loadAd, as a request with no fill. */
    void answer(final Requester requester) {
        // Always answers no fill, unlike Mobile Ads, which fetches an ad over the network.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdListener listener = requester.listener();
                if (listener != null) {
                    listener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
                }
            }
        });
    }
}
