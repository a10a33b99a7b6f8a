/*
 * Holds typed references to the views of the fragment_playlists_list layout, so callers reach the
 * toolbar, the list, the ad container and the banner without their own lookups. Both inflate
 * overloads build the view tree and pass it to bind. bind looks up five required children by id in
 * a fixed order and returns a binding only when all are found; otherwise it throws, naming the
 * first missing id. The root ConstraintLayout is kept for getRoot and is also exposed as
 * activityContent.
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import lorsanix.hiitmusic.R;

public final class FragmentPlaylistsListBinding implements ViewBinding {
    public final FrameLayout FrameAdViewPlaylists;
    /**
     * Refers to the same object as rootView, because bind passes the root for both.
     */
    public final ConstraintLayout activityContent;
    public final AdView avBottomBannerPlaylists;
    public final RelativeLayout bannerHiitPlaylists;
    public final RecyclerView recyclerPlaylists;
    private final ConstraintLayout rootView;
    public final Toolbar toolbarMainListamusica;

    private FragmentPlaylistsListBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, ConstraintLayout constraintLayout2, AdView adView, RelativeLayout relativeLayout, RecyclerView recyclerView, Toolbar toolbar) {
        this.rootView = constraintLayout;
        this.FrameAdViewPlaylists = frameLayout;
        this.activityContent = constraintLayout2;
        this.avBottomBannerPlaylists = adView;
        this.bannerHiitPlaylists = relativeLayout;
        this.recyclerPlaylists = recyclerView;
        this.toolbarMainListamusica = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentPlaylistsListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentPlaylistsListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here, so the inflater returns the new root itself and the
        // parent only supplies layout params. Attaching is done by hand below, and when z is true
        // a null viewGroup throws at addView.
        View inflate = layoutInflater.inflate(R.layout.fragment_playlists_list, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentPlaylistsListBinding bind(View view) {
        // i is reassigned before every lookup, so when one lookup returns null the throw at the
        // end names that exact id.
        int i = R.id.FrameAdViewPlaylists;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.FrameAdViewPlaylists);
        if (frameLayout != null) {
            // The root is cast only after the first lookup succeeds, so a root of another class
            // fails with ClassCastException rather than with the missing-view error.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            i = R.id.av_bottom_banner_playlists;
            AdView adView = (AdView) ViewBindings.findChildViewById(view, R.id.av_bottom_banner_playlists);
            if (adView != null) {
                i = R.id.banner_hiit_playlists;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.banner_hiit_playlists);
                if (relativeLayout != null) {
                    i = R.id.recycler_playlists;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler_playlists);
                    if (recyclerView != null) {
                        i = R.id.toolbar_main_listamusica;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar_main_listamusica);
                        if (toolbar != null) {
                            return new FragmentPlaylistsListBinding(constraintLayout, frameLayout, constraintLayout, adView, relativeLayout, recyclerView, toolbar);
                        }
                    }
                }
            }
        }
        // Example: if banner_hiit_playlists is absent, i holds R.id.banner_hiit_playlists when its
        // lookup returns null. The recycler and toolbar lookups are skipped, and the message ends
        // with that id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
