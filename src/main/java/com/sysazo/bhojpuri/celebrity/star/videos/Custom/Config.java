/*
 * Holds constants and static state that screens share. SplashActivity fills the star list, the app
 * list and the selected star position. The helpers wrap the network check, a one-button alert, a
 * blocking loader dialog and a rating prompt. The statics last as long as the process, so any
 * reader depends on SplashActivity having run first.
 */
package com.sysazo.bhojpuri.celebrity.star.videos.Custom;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.ProgressBar;

import com.sysazo.bhojpuri.celebrity.star.videos.Model.MoreApplications;
import com.sysazo.bhojpuri.celebrity.star.videos.Model.StarInfo;

import java.util.ArrayList;

public class Config {

    public static final String MyPreference = "MyPreference";
    public static final String IS_VIDEO_VIEW = "is_video_view";
    public static final String POSITION = "position";

    private static final String RATE_COUNT = "rate_count";
    private static final String RATE_DONE = "rate_done";
    // The rating prompt shows on every RATE_AFTER-th call of rateNow.
    private static final int RATE_AFTER = 5;

    /**
     * Null until SplashActivity fills it from assets/data.json.
     */
    public static ArrayList<StarInfo> starInfos;
    public static int star_list_position;
    public static ArrayList<MoreApplications> allAppsModels;
    /**
     * Only the latest loader is kept: calling OpenLoaderDialog again replaces the reference
     * without dismissing the earlier dialog.
     */
    public static Dialog loader_popup;

    public static boolean isInternetAvailable(Context context) {
        return CheckNetworkConnection.isConnectionAvailable(context);
    }

    public static void showAlertForValidation(Activity ac, String message) {
        new AlertDialog.Builder(ac).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    public static void OpenLoaderDialog(Activity ac) {
        loader_popup = new Dialog(ac);
        loader_popup.setContentView(new ProgressBar(ac));
        // Back and outside taps cannot close it, so it stays up until someone dismisses
        // loader_popup.
        loader_popup.setCancelable(false);
        loader_popup.show();
    }

    public static void rateNow(final Activity ac) {
        final SharedPreferences pref = ac.getSharedPreferences(MyPreference, Context.MODE_PRIVATE);
        // The count grows on every call, even after rating. Calls 1 to 4 store 1 to 4 and return;
        // call 5 stores 5, and since 5 % 5 == 0 it shows the prompt, then again at 10, 15 and so
        // on.
        int count = pref.getInt(RATE_COUNT, 0) + 1;
        pref.edit().putInt(RATE_COUNT, count).apply();
        // Later stores nothing, so the prompt returns five calls on until Rate now sets RATE_DONE.
        if (count % RATE_AFTER != 0 || pref.getBoolean(RATE_DONE, false)) {
            return;
        }
        new AlertDialog.Builder(ac)
                .setTitle("Rate this app")
                .setMessage("Enjoying the videos? Please rate us on the store.")
                .setPositiveButton("Rate now", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        pref.edit().putBoolean(RATE_DONE, true).apply();
                        // The market: scheme needs a store app; without one, the listing's web
                        // page opens instead.
                        try {
                            ac.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ac.getPackageName())));
                        } catch (ActivityNotFoundException e) {
                            ac.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="
                                    + ac.getPackageName())));
                        }
                    }
                })
                .setNegativeButton("Later", null)
                .show();
    }
}
