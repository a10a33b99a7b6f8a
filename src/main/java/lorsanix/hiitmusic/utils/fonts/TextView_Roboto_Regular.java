/*
 * An AppCompatTextView that sets a typeface loaded through FontCache in all three constructors.
 * This runs after the superclass has processed the XML attributes, so the asset font overrides any
 * typeface or fontFamily from the layout. Instances share the cached Typeface, and if the asset
 * fails to load, setTypeface receives null.
 */
package lorsanix.hiitmusic.utils.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextView_Roboto_Regular extends AppCompatTextView {

    public TextView_Roboto_Regular(Context context) {
        super(context);
        applyCustomFont(context);
    }

    public TextView_Roboto_Regular(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public TextView_Roboto_Regular(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context);
    }

    private void applyCustomFont(Context context) {
        Typeface customFont = FontCache.getTypeface("fonts/Roboto-Light.ttf", context);
        setTypeface(customFont);
    }

}
