/*
 * A TextView that applies the DS-DIGI typeface from the assets folder in every constructor,
 * whether created in code or inflated from XML. It loads the font through FontCache, so all
 * instances share one cached Typeface. If the asset fails to load, setTypeface receives null.
 */
package lorsanix.hiitmusic.utils.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextView_Digital extends TextView {

    public TextView_Digital(Context context) {
        super(context);
        applyCustomFont(context);
    }

    public TextView_Digital(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context);
    }

    public TextView_Digital(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context);
    }

    private void applyCustomFont(Context context) {
        Typeface customFont = FontCache.getTypeface("fonts/DS-DIGI.TTF", context);
        setTypeface(customFont);
    }

}
