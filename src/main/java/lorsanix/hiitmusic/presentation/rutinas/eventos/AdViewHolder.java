/*
 * Holds one native ad row of a RecyclerView: the constructor finds the template view and gives it
 * a default style, and setNativeAd later fills that template with an ad.
 */
package lorsanix.hiitmusic.presentation.rutinas.eventos;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAd;

import lorsanix.hiitmusic.R;

import nativetemplates.NativeTemplateStyle;
import nativetemplates.TemplateView;

public class AdViewHolder extends RecyclerView.ViewHolder {

    public TemplateView template;


    public AdViewHolder(View view) {
        super(view);
        template = view.findViewById(R.id.my_template);

        // No builder options are set, so the template keeps its default look.
        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
        template.setStyles(styles);

    }

    public void setNativeAd(NativeAd nAd) {
        template.setNativeAd(nAd);
    }
}
