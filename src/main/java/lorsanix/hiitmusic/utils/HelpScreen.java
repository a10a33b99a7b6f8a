/*
 * Shows a spotlight tutorial overlay that masks the screen, highlights one view and displays a
 * heading and a subheading beside it.
 */
package lorsanix.hiitmusic.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.wooplr.spotlight.SpotlightView;

import lorsanix.hiitmusic.R;

public class HelpScreen {

    /**
     * Sets short intro, text and line animations, a dark mask, the R.color.Naranja_Hiit color for
     * the line and arc, and dismissal by touch or back press; usageId is passed to the library to
     * identify this tip.
     */
    public static void showHelp(Activity activity, View view, String heading, String subHeading, String usageId) {
        new SpotlightView.Builder(activity)
                .introAnimationDuration(90)
                .performClick(true)
                .fadeinTextDuration(150)
                .headingTvColor(Color.parseColor("#ffffff"))
                .headingTvSize(32)
                .headingTvText(heading)
                .subHeadingTvColor(Color.parseColor("#B3ffffff"))
                .subHeadingTvSize(16)
                .subHeadingTvText(subHeading)
                .maskColor(Color.parseColor("#dc000000"))
                .target(view)
                .lineAnimDuration(150)
                .lineAndArcColor(activity.getResources().getColor(R.color.Naranja_Hiit))
                .dismissOnTouch(true)
                .dismissOnBackPress(true)
                .enableDismissAfterShown(true)
                .usageId(usageId)
                .show();
    }

}
