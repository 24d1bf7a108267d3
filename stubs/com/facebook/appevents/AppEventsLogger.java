// Stand-in for Facebook's app events (no such service is here): events go to the log.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class AppEventsLogger {

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
        // Only logs; Facebook's logger uploads events.
        Log.i("AppEventsLogger", eventName + " " + valueToSum + " " + parameters);
    }
}
