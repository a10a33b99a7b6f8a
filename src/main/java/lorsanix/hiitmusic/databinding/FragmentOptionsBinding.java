/*
 * Binds the options layout to typed references for its buttons, account views, theme spinner,
 * toolbar and text views. Both inflate methods create the tree from the layout resource and pass
 * its root to bind. bind checks 27 child ids one after another, stopping at the first one it
 * cannot find and reporting it by resource name. Only when all are found does it call the private
 * constructor with the ConstraintLayout root. The binding holds those references and nothing else,
 * so it is tied to the one tree it was bound from.
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Light;

/**
 * Created only through bind, so every public field is guaranteed non-null for the life of the
 * binding.
 */
public final class FragmentOptionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton btFollowUsTwitter;

    @NonNull
    public final AppCompatButton btOptionBuyPro;

    @NonNull
    public final AppCompatButton btOptionCalendario;

    @NonNull
    public final AppCompatButton btOptionCompartidas;

    @NonNull
    public final AppCompatButton btOptionCompartirApp;

    @NonNull
    public final AppCompatButton btOptionContacto;

    @NonNull
    public final AppCompatButton btOptionHistorial;

    @NonNull
    public final AppCompatButton btOptionModoNoche;

    @NonNull
    public final AppCompatButton btOptionSetting;

    @NonNull
    public final AppCompatButton btRateUs;

    @NonNull
    public final AppCompatButton btnGoogleOptionsFragment;

    /**
     * A ConstraintLayout Group is a helper that references other views by id rather than
     * containing them. It is still required here and found like any child.
     */
    @NonNull
    public final Group groupAccount;

    /**
     * Required like the other children; binding fails if the layout lacks this id.
     */
    @NonNull
    public final ImageView imageView13;

    @NonNull
    public final ImageView imgProfilePictureOptions;

    /**
     * Typed as ConstraintLayout, like llFollowersOptions and llFollowingOptions. A layout that
     * uses another container class under any of these ids would fail the assignment in bind.
     */
    @NonNull
    public final ConstraintLayout llAcc;

    @NonNull
    public final ConstraintLayout llFollowersOptions;

    @NonNull
    public final ConstraintLayout llFollowingOptions;

    /**
     * Declared as plain View, so bind only checks that the id exists; any view class is accepted
     * under it.
     */
    @NonNull
    public final View separador2;

    /**
     * bind assigns the lookup to Spinner, so a view of another class under spin_Tema throws
     * ClassCastException during binding.
     */
    @NonNull
    public final Spinner spinTema;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final Toolbar toolbarOptions;

    @NonNull
    public final TextView tvFollowersOptions;

    @NonNull
    public final TextView tvFollowingOptions;

    @NonNull
    public final TextView tvUsernameOptions;

    @NonNull
    public final TextView tvbioOptions;

    /**
     * Uses the app's TextView_Roboto_Light rather than a plain TextView; the layout must declare
     * that class under txt_instructions_signin for the assignment in bind to succeed.
     */
    @NonNull
    public final TextView_Roboto_Light txtInstructionsSignin;

    @NonNull
    public final TextView txtNull;

    /**
     * Takes the root first, then the children in the same order bind looks them up, so the
     * argument lists must stay aligned when a view is added or removed.
     */
    private FragmentOptionsBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull AppCompatButton btFollowUsTwitter,
                                   @NonNull AppCompatButton btOptionBuyPro,
                                   @NonNull AppCompatButton btOptionCalendario,
                                   @NonNull AppCompatButton btOptionCompartidas,
                                   @NonNull AppCompatButton btOptionCompartirApp,
                                   @NonNull AppCompatButton btOptionContacto,
                                   @NonNull AppCompatButton btOptionHistorial,
                                   @NonNull AppCompatButton btOptionModoNoche,
                                   @NonNull AppCompatButton btOptionSetting,
                                   @NonNull AppCompatButton btRateUs,
                                   @NonNull AppCompatButton btnGoogleOptionsFragment,
                                   @NonNull Group groupAccount, @NonNull ImageView imageView13,
                                   @NonNull ImageView imgProfilePictureOptions,
                                   @NonNull ConstraintLayout llAcc,
                                   @NonNull ConstraintLayout llFollowersOptions,
                                   @NonNull ConstraintLayout llFollowingOptions,
                                   @NonNull View separador2, @NonNull Spinner spinTema,
                                   @NonNull TextView textView5, @NonNull Toolbar toolbarOptions,
                                   @NonNull TextView tvFollowersOptions,
                                   @NonNull TextView tvFollowingOptions,
                                   @NonNull TextView tvUsernameOptions, @NonNull TextView tvbioOptions,
                                   @NonNull TextView_Roboto_Light txtInstructionsSignin,
                                   @NonNull TextView txtNull) {
        // Plain field assignments; the constructor does no checking, because bind has already
        // rejected any missing view.
        this.rootView = rootView;
        this.btFollowUsTwitter = btFollowUsTwitter;
        this.btOptionBuyPro = btOptionBuyPro;
        this.btOptionCalendario = btOptionCalendario;
        this.btOptionCompartidas = btOptionCompartidas;
        this.btOptionCompartirApp = btOptionCompartirApp;
        this.btOptionContacto = btOptionContacto;
        this.btOptionHistorial = btOptionHistorial;
        this.btOptionModoNoche = btOptionModoNoche;
        this.btOptionSetting = btOptionSetting;
        this.btRateUs = btRateUs;
        this.btnGoogleOptionsFragment = btnGoogleOptionsFragment;
        this.groupAccount = groupAccount;
        this.imageView13 = imageView13;
        this.imgProfilePictureOptions = imgProfilePictureOptions;
        this.llAcc = llAcc;
        this.llFollowersOptions = llFollowersOptions;
        this.llFollowingOptions = llFollowingOptions;
        this.separador2 = separador2;
        this.spinTema = spinTema;
        this.textView5 = textView5;
        this.toolbarOptions = toolbarOptions;
        this.tvFollowersOptions = tvFollowersOptions;
        this.tvFollowingOptions = tvFollowingOptions;
        this.tvUsernameOptions = tvUsernameOptions;
        this.tvbioOptions = tvbioOptions;
        this.txtInstructionsSignin = txtInstructionsSignin;
        this.txtNull = txtNull;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // The resulting root has no parent or container layout params; the caller must add it to
        // the hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOptionsBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent lets the inflater derive layout params for the root while
        // attachToRoot false keeps it detached. The addView below attaches it only on request, and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOptionsBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each break skips the constructor and lands on the error code with id
        // still holding the id that was just searched.
        missingId:
        {
            // The lookups run in a fixed order, and it decides what gets reported. If both
            // bt_rate_us and txt_null are missing, the message names bt_rate_us, because it is
            // checked first.
            id = R.id.bt_follow_us_twitter;
            // The generic lookup result is assigned to AppCompatButton, so a view of another class
            // under this id throws ClassCastException before the null check.
            AppCompatButton btFollowUsTwitter = ViewBindings.findChildViewById(rootView, id);
            if (btFollowUsTwitter == null) {
                break missingId;
            }

            id = R.id.bt_option_buy_pro;
            AppCompatButton btOptionBuyPro = ViewBindings.findChildViewById(rootView, id);
            if (btOptionBuyPro == null) {
                break missingId;
            }

            id = R.id.bt_option_calendario;
            AppCompatButton btOptionCalendario = ViewBindings.findChildViewById(rootView, id);
            if (btOptionCalendario == null) {
                break missingId;
            }

            id = R.id.bt_option_compartidas;
            AppCompatButton btOptionCompartidas = ViewBindings.findChildViewById(rootView, id);
            if (btOptionCompartidas == null) {
                break missingId;
            }

            id = R.id.bt_option_compartir_app;
            AppCompatButton btOptionCompartirApp = ViewBindings.findChildViewById(rootView, id);
            if (btOptionCompartirApp == null) {
                break missingId;
            }

            id = R.id.bt_option_contacto;
            AppCompatButton btOptionContacto = ViewBindings.findChildViewById(rootView, id);
            if (btOptionContacto == null) {
                break missingId;
            }

            id = R.id.bt_option_historial;
            AppCompatButton btOptionHistorial = ViewBindings.findChildViewById(rootView, id);
            if (btOptionHistorial == null) {
                break missingId;
            }

            id = R.id.bt_option_modo_noche;
            AppCompatButton btOptionModoNoche = ViewBindings.findChildViewById(rootView, id);
            if (btOptionModoNoche == null) {
                break missingId;
            }

            id = R.id.bt_option_setting;
            AppCompatButton btOptionSetting = ViewBindings.findChildViewById(rootView, id);
            if (btOptionSetting == null) {
                break missingId;
            }

            id = R.id.bt_rate_us;
            AppCompatButton btRateUs = ViewBindings.findChildViewById(rootView, id);
            if (btRateUs == null) {
                break missingId;
            }

            // Checked only after the ten bt_ ids above have been found; a missing one of those
            // stops binding before this lookup runs.
            id = R.id.btn_google_options_fragment;
            AppCompatButton btnGoogleOptionsFragment = ViewBindings.findChildViewById(rootView, id);
            if (btnGoogleOptionsFragment == null) {
                break missingId;
            }

            id = R.id.groupAccount;
            // Found by the same child search as ordinary views. A missing Group id fails binding
            // just as a missing button would.
            Group groupAccount = ViewBindings.findChildViewById(rootView, id);
            if (groupAccount == null) {
                break missingId;
            }

            id = R.id.imageView13;
            ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
            if (imageView13 == null) {
                break missingId;
            }

            id = R.id.img_profile_picture_options;
            ImageView imgProfilePictureOptions = ViewBindings.findChildViewById(rootView, id);
            if (imgProfilePictureOptions == null) {
                break missingId;
            }

            id = R.id.ll_acc;
            ConstraintLayout llAcc = ViewBindings.findChildViewById(rootView, id);
            if (llAcc == null) {
                break missingId;
            }

            id = R.id.ll_followers_options;
            ConstraintLayout llFollowersOptions = ViewBindings.findChildViewById(rootView, id);
            if (llFollowersOptions == null) {
                break missingId;
            }

            id = R.id.ll_following_options;
            ConstraintLayout llFollowingOptions = ViewBindings.findChildViewById(rootView, id);
            if (llFollowingOptions == null) {
                break missingId;
            }

            id = R.id.separador2;
            // No type narrowing beyond View here, so only absence can fail this step.
            View separador2 = ViewBindings.findChildViewById(rootView, id);
            if (separador2 == null) {
                break missingId;
            }

            id = R.id.spin_Tema;
            Spinner spinTema = ViewBindings.findChildViewById(rootView, id);
            if (spinTema == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.toolbar_options;
            Toolbar toolbarOptions = ViewBindings.findChildViewById(rootView, id);
            if (toolbarOptions == null) {
                break missingId;
            }

            // The resource id uses a capital F (tv_Followers_options) while the field is
            // tvFollowersOptions. Renaming the id in the layout means changing this reference too.
            id = R.id.tv_Followers_options;
            TextView tvFollowersOptions = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowersOptions == null) {
                break missingId;
            }

            id = R.id.tv_following_options;
            TextView tvFollowingOptions = ViewBindings.findChildViewById(rootView, id);
            if (tvFollowingOptions == null) {
                break missingId;
            }

            id = R.id.tv_username_options;
            TextView tvUsernameOptions = ViewBindings.findChildViewById(rootView, id);
            if (tvUsernameOptions == null) {
                break missingId;
            }

            id = R.id.tvbio_options;
            TextView tvbioOptions = ViewBindings.findChildViewById(rootView, id);
            if (tvbioOptions == null) {
                break missingId;
            }

            id = R.id.txt_instructions_signin;
            TextView_Roboto_Light txtInstructionsSignin = ViewBindings.findChildViewById(rootView, id);
            if (txtInstructionsSignin == null) {
                break missingId;
            }

            // The final lookup; reaching the constructor below means all earlier lookups
            // succeeded.
            id = R.id.txt_null;
            TextView txtNull = ViewBindings.findChildViewById(rootView, id);
            if (txtNull == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after every child is found. A different
            // root class shows up as ClassCastException here, not as the missing-view error.
            return new FragmentOptionsBinding((ConstraintLayout) rootView, btFollowUsTwitter, btOptionBuyPro,
                    btOptionCalendario, btOptionCompartidas, btOptionCompartirApp, btOptionContacto,
                    btOptionHistorial, btOptionModoNoche, btOptionSetting, btRateUs,
                    btnGoogleOptionsFragment, groupAccount, imageView13, imgProfilePictureOptions,
                    llAcc, llFollowersOptions, llFollowingOptions, separador2, spinTema, textView5,
                    toolbarOptions, tvFollowersOptions, tvFollowingOptions, tvUsernameOptions,
                    tvbioOptions, txtInstructionsSignin, txtNull);
        }
        // Example: if spin_Tema is absent, id stays at R.id.spin_Tema, and getResourceName
        // supplies its package-qualified name for the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
