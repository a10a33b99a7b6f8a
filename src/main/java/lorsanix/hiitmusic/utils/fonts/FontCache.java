/*
 * Loads typefaces from the app's assets and caches them in a static map keyed by asset path, so
 * repeated requests reuse the loaded Typeface.
 */
package lorsanix.hiitmusic.utils.fonts;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class FontCache {

    private static HashMap<String, Typeface> fontCache = new HashMap<>();


    public static Typeface getTypeface(String fontName, Context context) {
        Typeface typeface = fontCache.get(fontName);

        if (typeface == null) {

            try {
                typeface = Typeface.createFromAsset(context.getAssets(), fontName);
            } catch (Exception e) {
                // A failed load returns null and caches nothing, so the next call tries again.
                return null;
            }

            fontCache.put(fontName, typeface);
        }

        return typeface;
    }


}
