/*
 * Shows a spotlight overlay over the given activity that highlights one target view with a heading
 * and a description. The connecting line and arc are drawn in the app's orange color.
 */
package lorsanix.hiitmusic.presentation.music;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.wooplr.spotlight.SpotlightView;

import lorsanix.hiitmusic.R;

public class HelpScreen {

    public static void showHelp(Activity activity, View target, String tittle, String desc, String id) {

        // The overlay closes on a touch or a back press, and the caller's id is passed to the
        // library through usageId to tag this overlay.
        new SpotlightView.Builder(activity)
                .introAnimationDuration(90)
                .performClick(true)
                .fadeinTextDuration(150)
                .headingTvColor(Color.parseColor("#ffffff"))
                .headingTvSize(32)
                .headingTvText(tittle)
                .subHeadingTvColor(Color.parseColor("#B3ffffff"))
                .subHeadingTvSize(16)
                .subHeadingTvText(desc)
                .maskColor(Color.parseColor("#dc000000"))
                .target(target)
                .lineAnimDuration(150)
                .lineAndArcColor(activity.getResources().getColor(R.color.Naranja_Hiit))
                .dismissOnTouch(true)
                .dismissOnBackPress(true)
                .enableDismissAfterShown(true)
                .usageId(id)
                .show();

    }
}
