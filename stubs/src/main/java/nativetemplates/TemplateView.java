// Stand-in for Google's native ads templates (TemplateView, a sample module not served here): an
// empty FrameLayout, since no native ad ever loads to fill it.
package nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends FrameLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(NativeTemplateStyle styles) {}

    /**
     * Ignored here, while the library view fills its template from the ad.
     */
    public void setNativeAd(NativeAd nativeAd) {}
}
