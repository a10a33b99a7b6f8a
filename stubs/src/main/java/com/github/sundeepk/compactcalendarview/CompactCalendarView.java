// Stand-in for CompactCalendarView (com.github.sundeepk:compact-calendar-view, not served here for
// AndroidX, only against the old support library): a plain empty View; only a binding names it.
package com.github.sundeepk.compactcalendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class CompactCalendarView extends View {
    public CompactCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
