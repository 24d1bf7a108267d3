// Stand-in for Facebook's app events (no such service is here): the names VideoViewActivity logs under.
package com.facebook.appevents;

public class AppEventsConstants {

    public static final String EVENT_PARAM_CONTENT_TYPE = "content_type";
    /**
     * Facebook's SDK value is fb_mobile_content_view.
     */
    public static final String EVENT_NAME_VIEWED_CONTENT = "viewed_content";
}
