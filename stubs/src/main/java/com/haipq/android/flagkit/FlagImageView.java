// Stand-in for FlagKit's FlagImageView (com.haipq.android:flag-kit, not served here): an ImageView
// that shows a plain grey flag-sized placeholder for any country code, no flag art.
package com.haipq.android.flagkit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class FlagImageView extends ImageView {
    public FlagImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountryCode(String countryCode) {
        float dp = getResources().getDisplayMetrics().density;
        GradientDrawable placeholder = new GradientDrawable();
        placeholder.setColor(Color.LTGRAY);
        placeholder.setSize((int) (24 * dp), (int) (16 * dp));
        setImageDrawable(placeholder);
        setContentDescription(countryCode);
    }
}
