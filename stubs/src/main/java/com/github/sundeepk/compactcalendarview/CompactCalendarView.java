// Stand-in for CompactCalendarView (com.github.sundeepk:compact-calendar-view, not served here for
// AndroidX, only against the old support library): the current month as a plain grid of day
// numbers (weeks start on Sunday); tapping a day tells the listener, as the library does.
package com.github.sundeepk.compactcalendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

public class CompactCalendarView extends View {
    public interface CompactCalendarViewListener {
        void onDayClick(Date dateClicked);

        /**
         * Never called here: this stub keeps the month it was built in and has no way to change
         * it, while the library calls this whenever another month is scrolled to.
         */
        void onMonthScroll(Date firstDayOfNewMonth);
    }

    private final Calendar month = Calendar.getInstance();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CompactCalendarViewListener listener;

    public CompactCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        month.set(Calendar.DAY_OF_MONTH, 1);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
    }

    public void setListener(CompactCalendarViewListener listener) {
        this.listener = listener;
    }

    private int offset() {
        return month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() / 7f, h = getHeight() / 6f;
        for (int d = 1; d <= month.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
            int cell = offset() + d - 1;
            canvas.drawText(String.valueOf(d), (cell % 7 + 0.5f) * w, (cell / 7 + 0.6f) * h, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0 && getHeight() > 0) {
            int col = (int) (event.getX() * 7 / getWidth()), row = (int) (event.getY() * 6 / getHeight());
            int day = row * 7 + col - offset() + 1;
            if (listener != null && day >= 1 && day <= month.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                Calendar picked = (Calendar) month.clone();
                picked.set(Calendar.DAY_OF_MONTH, day);
                listener.onDayClick(picked.getTime());
            }
        }
        return true;
    }
}
