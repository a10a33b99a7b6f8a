/*
 * An AppCompatTextView that applies Roboto-Bold from the assets fonts folder in all three
 * constructors. This runs after the superclass has handled the XML attributes, so the asset font
 * replaces any typeface or fontFamily from the layout. The font comes from FontCache, so instances
 * share it.
 */
package lorsanix.hiitmusic.utils.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextView_Roboto_Bold extends AppCompatTextView {

    public TextView_Roboto_Bold(Context context) {
        super(context);
        applyCustomFont(context);
    }

    public TextView_Roboto_Bold(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public TextView_Roboto_Bold(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context);
    }

    private void applyCustomFont(Context context) {
        Typeface customFont = FontCache.getTypeface("fonts/Roboto-Bold.ttf", context);
        setTypeface(customFont);
    }

}
