/*
 * Binds the adapter_rutina_top layout, whose fields mix plain child views with two bindings for
 * included layouts. Either inflate overload inflates the layout and passes its root to bind. bind
 * resolves each id in order. For the two includes it finds the included root in this hierarchy,
 * hands it to that layout's own bind method and stores the nested binding instead of the raw view.
 * The first missing id ends the process with a NullPointerException that names it.
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Light;
import lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Regular;

public final class AdapterRutinaTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClear;

  @NonNull
  public final TextView_Roboto_Light btnWarmup;

  /**
   * Binding of the layout included under include_info, not the view itself; reach the included
   * children through this object.
   */
  @NonNull
  public final EventoInfoBinding includeInfo;

  /**
   * Nested binding for the include_playlist_selector view, built during bind before the later ids
   * are checked.
   */
  @NonNull
  public final RutinaPlaylistSelectorInsertBinding includePlaylistSelector;

  @NonNull
  public final ConstraintLayout layWarmup;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final FrameLayout lyPlaylist;

  @NonNull
  public final TextView_Roboto_Regular textViewRobotoRegular;

  @NonNull
  public final TextView_Roboto_Regular txtTotalTime;

  private AdapterRutinaTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClear, @NonNull TextView_Roboto_Light btnWarmup,
      @NonNull EventoInfoBinding includeInfo,
      @NonNull RutinaPlaylistSelectorInsertBinding includePlaylistSelector,
      @NonNull ConstraintLayout layWarmup, @NonNull LinearLayout layoutTop,
      @NonNull FrameLayout lyPlaylist, @NonNull TextView_Roboto_Regular textViewRobotoRegular,
      @NonNull TextView_Roboto_Regular txtTotalTime) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnWarmup = btnWarmup;
    this.includeInfo = includeInfo;
    this.includePlaylistSelector = includePlaylistSelector;
    this.layWarmup = layWarmup;
    this.layoutTop = layoutTop;
    this.lyPlaylist = lyPlaylist;
    this.textViewRobotoRegular = textViewRobotoRegular;
    this.txtTotalTime = txtTotalTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRutinaTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRutinaTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets this layout's root; with attachToParent true the view is
    // added to parent afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_rutina_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRutinaTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_clear;
      AppCompatImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_warmup;
      TextView_Roboto_Light btnWarmup = ViewBindings.findChildViewById(rootView, id);
      if (btnWarmup == null) {
        break missingId;
      }

      id = R.id.include_info;
      // Looked up as a plain View because only its presence is checked here; its typed children
      // are resolved by EventoInfoBinding.bind.
      View includeInfo = ViewBindings.findChildViewById(rootView, id);
      if (includeInfo == null) {
        break missingId;
      }
      // Called before the remaining lookups, so any exception thrown by the nested bind propagates
      // from here, before lay_warmup and the later ids are checked.
      EventoInfoBinding binding_includeInfo = EventoInfoBinding.bind(includeInfo);

      id = R.id.include_playlist_selector;
      View includePlaylistSelector = ViewBindings.findChildViewById(rootView, id);
      if (includePlaylistSelector == null) {
        break missingId;
      }
      // Same pattern as include_info: the included root is bound into
      // RutinaPlaylistSelectorInsertBinding, and only that binding is kept.
      RutinaPlaylistSelectorInsertBinding binding_includePlaylistSelector = RutinaPlaylistSelectorInsertBinding.bind(includePlaylistSelector);

      id = R.id.lay_warmup;
      ConstraintLayout layWarmup = ViewBindings.findChildViewById(rootView, id);
      if (layWarmup == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.ly_playlist;
      FrameLayout lyPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (lyPlaylist == null) {
        break missingId;
      }

      id = R.id.textView_Roboto_Regular;
      TextView_Roboto_Regular textViewRobotoRegular = ViewBindings.findChildViewById(rootView, id);
      if (textViewRobotoRegular == null) {
        break missingId;
      }

      id = R.id.txt_total_time;
      TextView_Roboto_Regular txtTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalTime == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the constructor receives the nested
      // bindings, not the include roots.
      return new AdapterRutinaTopBinding((ConstraintLayout) rootView, btnClear, btnWarmup,
          binding_includeInfo, binding_includePlaylistSelector, layWarmup, layoutTop, lyPlaylist,
          textViewRobotoRegular, txtTotalTime);
    }
    // Reached only through a break: id still holds the first id whose lookup returned null, for
    // example R.id.lay_warmup if that view is absent after both includes were bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
