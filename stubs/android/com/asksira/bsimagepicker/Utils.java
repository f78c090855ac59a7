/*
 * Stand-in for Utils of the image picker library BSImagePicker (com.asksira.bsimagepicker), which
 * no registry here serves. Written from the app's calls (WorkOutDaysActivity,
 * EditCustomWorkoutFragment): Utils.dp2px(int).
 */
package com.asksira.bsimagepicker;

import android.content.res.Resources;

public class Utils {

    /** dp to pixels at the screen's density. */
    public static int dp2px(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
