/*
 * Runs the app in Robolectric against whatever host the resources name. It lets the tour request
 * finish, then prints either the empty-list message or each row's two lines.
 */
package com.valrilio.goa;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The start, not a test: opens the launcher, waits for the answer and prints the screen. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        PausedExecutorService executor = new PausedExecutorService();
        // A paused executor holds AsyncTask background work until runAll is called.
        ShadowPausedAsyncTask.overrideExecutor(executor);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        executor.runAll();
        // Idling the main looper delivers onPostExecute and its handler message.
        shadowOf(Looper.getMainLooper()).idle();

        TextView message = activity.findViewById(R.id.txt_no_holiday_avail);
        ListView listView = activity.findViewById(R.id.liastViewHomeTourFrag);
        System.out.println(message.getVisibility() == View.VISIBLE ? message.getText() : listView.getCount() + " tours:");
        for (int i = 0; i < listView.getCount(); i++) {
            // A null convertView makes the adapter build a fresh row, so rows past the visible
            // area are printed too.
            View row = listView.getAdapter().getView(i, null, listView);
            System.out.println(((TextView) row.findViewById(android.R.id.text1)).getText() + " | "
                    + ((TextView) row.findViewById(android.R.id.text2)).getText());
        }
    }
}
