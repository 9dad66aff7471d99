/*
 * Launches the app by writing the white-label host and CDN path from string resources into the
 * shared ModelWhiteLableAPIDetails singleton, then placing HomeFragmentTour as the whole screen's
 * content.
 */
package com.valrilio.goa;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.valrilio.goa.splashmodel.ModelWhiteLableAPIDetails;
import com.valrilio.goa.tourmodule.HomeFragmentTour;

/** The launcher: stores the white-label settings that the splash would load, shows the tours. */
public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ModelWhiteLableAPIDetails.geInstance().setCurrentUrl(getString(R.string.white_label_host));
        ModelWhiteLableAPIDetails.geInstance().getSetterWhiteLableAPIDetails().setCDN_Path(getString(R.string.white_label_cdn_path));
        // After recreation the fragment manager restores the fragment by itself, so adding it
        // again would stack a second tour screen.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragmentTour()).commit();
        }
    }
}
