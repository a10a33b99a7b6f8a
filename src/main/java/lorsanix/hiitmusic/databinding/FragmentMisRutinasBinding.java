/*
 * Binds the mis rutinas layout to typed references: an ad banner, its surrounding containers, a
 * nested binding for the no-rutinas view, a recycler and a no-internet text. inflate creates the
 * tree from the layout resource and passes the root to bind. bind first takes the root as
 * activityContent, then resolves the children one by one, wrapping the no-rutinas view in its own
 * binding. The first missing child stops the binding and is reported by resource name. Both
 * rootView and activityContent end up pointing at the same ConstraintLayout.
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Light;

/**
 * Holds only the references set in the private constructor, so a binding stays tied to the tree it
 * was bound from.
 */
public final class FragmentMisRutinasBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not looked up by id; bind fills it with the root cast to ConstraintLayout, so it is the same
     * object that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout activityContent;

    @NonNull
    public final AdView avBottomBannerMisRutinas;

    @NonNull
    public final RelativeLayout bannerHiitMisRutinas;

    @NonNull
    public final FrameLayout frameAdviewMisRutinas;

    /**
     * A nested binding rather than a raw view. Callers reach the included layout's children
     * through it.
     */
    @NonNull
    public final CustomToastNoRutinasBinding noRutinas;

    @NonNull
    public final RecyclerView recyclerRutinas;

    @NonNull
    public final TextView_Roboto_Light txvNointernetMisrutinas;

    private FragmentMisRutinasBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ConstraintLayout activityContent,
                                      @NonNull AdView avBottomBannerMisRutinas,
                                      @NonNull RelativeLayout bannerHiitMisRutinas,
                                      @NonNull FrameLayout frameAdviewMisRutinas,
                                      @NonNull CustomToastNoRutinasBinding noRutinas,
                                      @NonNull RecyclerView recyclerRutinas,
                                      @NonNull TextView_Roboto_Light txvNointernetMisrutinas) {
        this.rootView = rootView;
        this.activityContent = activityContent;
        this.avBottomBannerMisRutinas = avBottomBannerMisRutinas;
        this.bannerHiitMisRutinas = bannerHiitMisRutinas;
        this.frameAdviewMisRutinas = frameAdviewMisRutinas;
        this.noRutinas = noRutinas;
        this.recyclerRutinas = recyclerRutinas;
        this.txvNointernetMisrutinas = txvNointernetMisrutinas;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMisRutinasBinding inflate(@NonNull LayoutInflater inflater) {
        // The returned root has no parent and no container layout params; the caller is
        // responsible for adding it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMisRutinasBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater derive layout params, and the
        // explicit addView attaches the root only when asked. attachToParent true with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_mis_rutinas, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMisRutinasBinding bind(@NonNull View rootView) {
        // The root view doubles as the activityContent view
        ConstraintLayout activityContent = (ConstraintLayout) rootView;

        // id always holds the id of the lookup in progress, so a break out of the labeled block
        // leaves the failing view's id for the error message.
        int id;
        missingId:
        {
            id = R.id.av_bottom_banner_mis_rutinas;
            // Assigned to AdView, so a view of another class under this id fails with
            // ClassCastException before the null check.
            AdView avBottomBannerMisRutinas = ViewBindings.findChildViewById(rootView, id);
            if (avBottomBannerMisRutinas == null) {
                break missingId;
            }

            id = R.id.banner_hiit_mis_rutinas;
            RelativeLayout bannerHiitMisRutinas = ViewBindings.findChildViewById(rootView, id);
            if (bannerHiitMisRutinas == null) {
                break missingId;
            }

            id = R.id.frame_adview_mis_rutinas;
            FrameLayout frameAdviewMisRutinas = ViewBindings.findChildViewById(rootView, id);
            if (frameAdviewMisRutinas == null) {
                break missingId;
            }

            id = R.id.no_rutinas;
            // Found as a plain View because it is only a handle for the nested binding; its
            // presence is checked here before bind is called on it.
            View noRutinas = ViewBindings.findChildViewById(rootView, id);
            if (noRutinas == null) {
                break missingId;
            }
            // Any checks of the included layout's own children happen inside
            // CustomToastNoRutinasBinding.bind, after this view has been found.
            CustomToastNoRutinasBinding binding_noRutinas = CustomToastNoRutinasBinding.bind(noRutinas);

            // The lookup order decides which id gets reported. If both recyclerRutinas and
            // txv_nointernet_misrutinas are missing, the message names recyclerRutinas.
            id = R.id.recyclerRutinas;
            RecyclerView recyclerRutinas = ViewBindings.findChildViewById(rootView, id);
            if (recyclerRutinas == null) {
                break missingId;
            }

            id = R.id.txv_nointernet_misrutinas;
            TextView_Roboto_Light txvNointernetMisrutinas = ViewBindings.findChildViewById(rootView, id);
            if (txvNointernetMisrutinas == null) {
                break missingId;
            }

            // rootView is cast a second time here. Because the cast before the block already
            // succeeded, that second cast cannot fail, and both arguments are the same object.
            return new FragmentMisRutinasBinding((ConstraintLayout) rootView, activityContent, avBottomBannerMisRutinas,
                    bannerHiitMisRutinas, frameAdviewMisRutinas, binding_noRutinas, recyclerRutinas,
                    txvNointernetMisrutinas);
        }
        // Example: if frame_adview_mis_rutinas is absent, the first two lookups pass, id stays at
        // that id, and the message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
