// Stand-in for the HMS game SDK, not the real SDK: see the README.
package com.huawei.hms.jos.games.buoy;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * The floating buoy: a small plain view on the activity's window, found by its tag.
 */
public class BuoyClient {
    public static final String BUOY_TAG = "hms_buoy";
    private final Activity activity;

    public BuoyClient(Activity activity) {
        this.activity = activity;
    }

    public void showFloatWindow() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (decor.findViewWithTag(BUOY_TAG) == null) {
            View buoy = new View(activity);
            buoy.setTag(BUOY_TAG);
            buoy.setBackgroundColor(Color.rgb(207, 10, 44));
            decor.addView(buoy, new ViewGroup.LayoutParams(96, 96));
        }
    }

    public void hideFloatWindow() {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View buoy = decor.findViewWithTag(BUOY_TAG);
        if (buoy != null) {
            decor.removeView(buoy);
        }
    }
}
