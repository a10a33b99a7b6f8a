/*
 * Holds typed references to the views of the fragment_profile layout: a toggle button, a floating
 * action button, a flag image, an image view, three linear layouts, four text views, a nested
 * scroll view, a recycler view and a toolbar. inflate turns the layout into a tree and hands it to
 * bind. bind checks fourteen ids in a fixed order and builds the binding only if all exist;
 * otherwise it throws with the first missing id. getRoot exposes the root ConstraintLayout.
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.haipq.android.flagkit.FlagImageView;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Light;

public final class FragmentProfileBinding implements ViewBinding {
    public final LinearLayout LinearFollow;
    public final ToggleButton btnFollow;
    public final FloatingActionButton floatingActionButton2;
    public final FlagImageView imgProfileFlag;
    public final ImageView imgProfilePicture;
    public final LinearLayout llFollowers;
    public final LinearLayout llFollowing;
    public final NestedScrollView nestedScrollView;
    public final RecyclerView recyclerRutinas;
    /**
     * Private and never looked up by id; bind casts the passed view itself, and getRoot is the
     * only way to reach it.
     */
    private final ConstraintLayout rootView;
    public final Toolbar toolbarDetailsProfile;
    public final TextView tvFollowers;
    public final TextView tvFollowing;
    public final TextView_Roboto_Light tvTesigue;
    public final TextView tvbio;

    /**
     * The root comes first and the rest follow field order. The three LinearLayout and three
     * TextView parameters share types, so their positions must match bind's call exactly or fields
     * would silently hold the wrong views.
     */
    private FragmentProfileBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, ToggleButton toggleButton, FloatingActionButton floatingActionButton, FlagImageView flagImageView, ImageView imageView, LinearLayout linearLayout2, LinearLayout linearLayout3, NestedScrollView nestedScrollView, RecyclerView recyclerView, Toolbar toolbar, TextView textView, TextView textView2, TextView_Roboto_Light textView_Roboto_Light, TextView textView3) {
        this.rootView = constraintLayout;
        this.LinearFollow = linearLayout;
        this.btnFollow = toggleButton;
        this.floatingActionButton2 = floatingActionButton;
        this.imgProfileFlag = flagImageView;
        this.imgProfilePicture = imageView;
        this.llFollowers = linearLayout2;
        this.llFollowing = linearLayout3;
        this.nestedScrollView = nestedScrollView;
        this.recyclerRutinas = recyclerView;
        this.toolbarDetailsProfile = toolbar;
        this.tvFollowers = textView;
        this.tvFollowing = textView2;
        this.tvTesigue = textView_Roboto_Light;
        this.tvbio = textView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentProfileBinding inflate(LayoutInflater layoutInflater) {
        // Inflates without a parent, so the root stays detached and gets no container layout
        // params.
        return inflate(layoutInflater, null, false);
    }

    public static FragmentProfileBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false regardless of z. The parent only lends layout params, and the
        // inflater returns the new root rather than the parent.
        View inflate = layoutInflater.inflate(R.layout.fragment_profile, viewGroup, false);
        // Manual attach; with z true, a null viewGroup throws at addView.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentProfileBinding bind(View view) {
        // i tracks the id under lookup so the throw below can name the one that came back null.
        int i = R.id.LinearFollow;
        // findChildViewById searches only view's children, not view itself, and yields null when
        // view is not a ViewGroup, so such a root is reported as missing LinearFollow.
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.LinearFollow);
        if (linearLayout != null) {
            i = R.id.btn_follow;
            ToggleButton toggleButton = (ToggleButton) ViewBindings.findChildViewById(view, R.id.btn_follow);
            if (toggleButton != null) {
                i = R.id.floatingActionButton2;
                FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.floatingActionButton2);
                if (floatingActionButton != null) {
                    i = R.id.img_profile_flag;
                    // The view under img_profile_flag must be a FlagImageView from the imported
                    // library, or the cast throws ClassCastException.
                    FlagImageView flagImageView = (FlagImageView) ViewBindings.findChildViewById(view, R.id.img_profile_flag);
                    if (flagImageView != null) {
                        i = R.id.img_profile_picture;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.img_profile_picture);
                        if (imageView != null) {
                            i = R.id.ll_followers;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_followers);
                            if (linearLayout2 != null) {
                                i = R.id.ll_following;
                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_following);
                                if (linearLayout3 != null) {
                                    i = R.id.nestedScrollView;
                                    NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(view, R.id.nestedScrollView);
                                    if (nestedScrollView != null) {
                                        i = R.id.recyclerRutinas;
                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerRutinas);
                                        if (recyclerView != null) {
                                            i = R.id.toolbar_details_profile;
                                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar_details_profile);
                                            if (toolbar != null) {
                                                // tv_Followers and tv_following differ in
                                                // capitalisation; each lookup uses its id exactly as
                                                // declared in R.
                                                i = R.id.tv_Followers;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_Followers);
                                                if (textView != null) {
                                                    i = R.id.tv_following;
                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_following);
                                                    if (textView2 != null) {
                                                        i = R.id.tv_tesigue;
                                                        TextView_Roboto_Light textView_Roboto_Light = (TextView_Roboto_Light) ViewBindings.findChildViewById(view, R.id.tv_tesigue);
                                                        if (textView_Roboto_Light != null) {
                                                            i = R.id.tvbio;
                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvbio);
                                                            if (textView3 != null) {
                                                                // The root cast happens only here, after all
                                                                // fourteen lookups succeed, so a root that is not a
                                                                // ConstraintLayout fails with ClassCastException at
                                                                // this point rather than earlier.
                                                                return new FragmentProfileBinding((ConstraintLayout) view, linearLayout, toggleButton, floatingActionButton, flagImageView, imageView, linearLayout2, linearLayout3, nestedScrollView, recyclerView, toolbar, textView, textView2, textView_Roboto_Light, textView3);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with ll_following missing, i holds R.id.ll_following when its lookup returns
        // null. Control falls through every enclosing if, and the message ends with that id's
        // resource name. The seven ids after it are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
