// Stand-in for wooplr's Spotlight (com.wooplr:Spotlight, not served here): show() lays a plain mask
// with the heading and sub-heading over the activity's content, once per usageId, and a touch
// dismisses it. The target is not cut out and nothing is animated.
package com.wooplr.spotlight;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Each Builder fills one mask view. The text and mask-colour setters apply at once, while the
 * timing, target, line-colour, back-press and dismiss-after-shown options are ignored. show()
 * records a non-null usageId in the private spotlight_usage preferences before it adds the mask,
 * so a later show() with that id does nothing; with a null id the mask shows every time.
 */
public class SpotlightView extends LinearLayout {
    private final TextView heading;
    private final TextView subHeading;

    private SpotlightView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int padding = (int) (32 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        heading = new TextView(context);
        subHeading = new TextView(context);
        addView(heading);
        addView(subHeading);
        setOnClickListener(v -> ((ViewGroup) getParent()).removeView(this));
    }

    public static class Builder {
        private final Activity activity;
        private final SpotlightView view;
        private String usageId;

        public Builder(Activity activity) {
            this.activity = activity;
            view = new SpotlightView(activity);
        }

        public Builder introAnimationDuration(long millis) {
            return this;
        }

        public Builder performClick(boolean performClick) {
            return this;
        }

        public Builder fadeinTextDuration(long millis) {
            return this;
        }

        public Builder headingTvColor(int color) {
            view.heading.setTextColor(color);
            return this;
        }

        public Builder headingTvSize(int sp) {
            view.heading.setTextSize(sp);
            return this;
        }

        public Builder headingTvText(CharSequence text) {
            view.heading.setText(text);
            return this;
        }

        public Builder subHeadingTvColor(int color) {
            view.subHeading.setTextColor(color);
            return this;
        }

        public Builder subHeadingTvSize(int sp) {
            view.subHeading.setTextSize(sp);
            return this;
        }

        public Builder subHeadingTvText(CharSequence text) {
            view.subHeading.setText(text);
            return this;
        }

        public Builder maskColor(int color) {
            view.setBackgroundColor(color);
            return this;
        }

        public Builder target(View target) {
            return this;
        }

        public Builder lineAnimDuration(long millis) {
            return this;
        }

        public Builder lineAndArcColor(int color) {
            return this;
        }

        /** The stand-in always dismisses on touch. */
        public Builder dismissOnTouch(boolean dismiss) {
            return this;
        }

        public Builder dismissOnBackPress(boolean dismiss) {
            return this;
        }

        public Builder enableDismissAfterShown(boolean enable) {
            return this;
        }

        public Builder usageId(String usageId) {
            this.usageId = usageId;
            return this;
        }

        public void show() {
            if (usageId != null) {
                SharedPreferences shown = activity.getSharedPreferences("spotlight_usage", Context.MODE_PRIVATE);
                if (shown.getBoolean(usageId, false)) return;
                shown.edit().putBoolean(usageId, true).apply();
            }
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }
}
