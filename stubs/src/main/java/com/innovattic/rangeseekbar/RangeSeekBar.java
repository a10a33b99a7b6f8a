// Stand-in for innovattic's RangeSeekBar (com.innovattic:range-seek-bar, not served here): a View with
// a track and two draggable thumbs that pick a range within 0..max, at least minRange wide.
package com.innovattic.rangeseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Maps values 0..max linearly onto the track, between the thumb radii inside the padding. A press
 * picks the nearer thumb; on a tie it picks the min thumb if the press is left of it. That thumb
 * then follows the finger, kept within 0..max and at least minRange from the other thumb. For
 * example, with max 100, minRange 10 and the max thumb at 50, dragging the min thumb to 70 leaves
 * it at 40. The setters store values without clamping and only redraw.
 */
public class RangeSeekBar extends View {
    public interface SeekBarChangeListener {
        void onStartedSeeking();

        void onStoppedSeeking();

        void onValueChanged(int minThumbValue, int maxThumbValue);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int max = 100;
    private int minThumbValue = 0;
    private int maxThumbValue = 100;
    private int minRange = 0;
    private int trackColor = Color.LTGRAY;
    private int trackSelectedColor = Color.DKGRAY;
    private SeekBarChangeListener listener;
    private boolean draggingMin;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 10 * getResources().getDisplayMetrics().density;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public int getMinThumbValue() {
        return minThumbValue;
    }

    public void setMinThumbValue(int value) {
        minThumbValue = value;
        invalidate();
    }

    public int getMaxThumbValue() {
        return maxThumbValue;
    }

    public void setMaxThumbValue(int value) {
        maxThumbValue = value;
        invalidate();
    }

    public void setMinRange(int minRange) {
        this.minRange = minRange;
    }

    public void setTrackColor(int color) {
        trackColor = color;
        invalidate();
    }

    public void setTrackSelectedColor(int color) {
        trackSelectedColor = color;
        invalidate();
    }

    public void setSeekBarChangeListener(SeekBarChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    /** The x position of a value on the track. */
    private float x(int value) {
        float left = getPaddingLeft() + radius;
        float width = getWidth() - getPaddingRight() - radius - left;
        return max > 0 ? left + width * value / max : left;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        float x1 = x(minThumbValue);
        float x2 = x(maxThumbValue);
        paint.setStrokeWidth(radius / 2);
        paint.setColor(trackColor);
        canvas.drawLine(x(0), y, x(max), y, paint);
        paint.setColor(trackSelectedColor);
        canvas.drawLine(x1, y, x2, y, paint);
        paint.setColor(Color.GRAY);
        canvas.drawCircle(x1, y, radius, paint);
        canvas.drawCircle(x2, y, radius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float start = x(0);
        float span = x(max) - start;
        int value = span <= 0 ? 0 : Math.round((event.getX() - start) / span * max);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float toMin = Math.abs(event.getX() - x(minThumbValue));
                float toMax = Math.abs(event.getX() - x(maxThumbValue));
                draggingMin = toMin < toMax || (toMin == toMax && event.getX() < x(minThumbValue));
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartedSeeking();
                // falls through: the pressed point moves the thumb too
            case MotionEvent.ACTION_MOVE:
                if (draggingMin) minThumbValue = Math.max(0, Math.min(value, maxThumbValue - minRange));
                else maxThumbValue = Math.min(max, Math.max(value, minThumbValue + minRange));
                invalidate();
                if (listener != null) listener.onValueChanged(minThumbValue, maxThumbValue);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) listener.onStoppedSeeking();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
