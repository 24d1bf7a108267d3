/*
 * Follows the launch chain under Robolectric. It builds the launcher activity, then each activity
 * the previous one started, and stops at the first that starts none. It then prints that last
 * screen's title and related-video titles and renders its window into target/screen.png.
 */
package com.sysazo.bhojpuri.celebrity.star.videos;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as the phone does: mvn test -Dtest=AppStart. Prints the front screen and
 * writes a picture of it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @SuppressWarnings("unchecked")
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        // Each pass builds with setup, which creates, starts and resumes the activity. The next
        // intent is whatever that activity started, so activity ends as the last one built.
        for (; intent != null; intent = shadowOf(activity).getNextStartedActivity()) {
            activity = Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent)
                    .setup().get();
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        System.out.println("Title: " + ((TextView) activity.findViewById(R.id.Title_txt)).getText());
        RecyclerView list = activity.findViewById(R.id.recycle_RelatedVideo);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Takes each row's second child as its title, so this follows the order of the row
            // layout.
            System.out.println("Related: " + ((TextView) ((ViewGroup) list.getChildAt(i)).getChildAt(1)).getText());
        }
        View screen = activity.getWindow().getDecorView();
        // NATIVE graphics mode makes draw paint real pixels, sized to the laid-out decor view.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
