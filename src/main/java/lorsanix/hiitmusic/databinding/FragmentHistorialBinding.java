/*
 * Provides typed fields for the views of R.layout.fragment_historial, including a RecyclerView, a
 * Toolbar, an add button, an empty-list text view and a Google Mobile Ads AdView inside its
 * containers. inflate builds the view tree without attaching it and then delegates to bind. bind
 * checks the seven required ids in order and stops at the first missing one. An instance therefore
 * exists only when every view was found, so callers can use the fields without null checks.
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Light;

public final class FragmentHistorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout FrameAdViewHistorial;

  @NonNull
  public final AdView avBottomBannerHistorial;

  @NonNull
  public final RelativeLayout bannerHiitHistorial;

  @NonNull
  public final Button btnAddLog;

  @NonNull
  public final RecyclerView mRecyclerHistory;

  @NonNull
  public final Toolbar toolbarHistorial;

  @NonNull
  public final TextView_Roboto_Light txtHistoryListEmpty;

  /**
   * Reachable only from bind, which passes non-null views for every parameter.
   */
  private FragmentHistorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout FrameAdViewHistorial, @NonNull AdView avBottomBannerHistorial,
      @NonNull RelativeLayout bannerHiitHistorial, @NonNull Button btnAddLog,
      @NonNull RecyclerView mRecyclerHistory, @NonNull Toolbar toolbarHistorial,
      @NonNull TextView_Roboto_Light txtHistoryListEmpty) {
    this.rootView = rootView;
    this.FrameAdViewHistorial = FrameAdViewHistorial;
    this.avBottomBannerHistorial = avBottomBannerHistorial;
    this.bannerHiitHistorial = bannerHiitHistorial;
    this.btnAddLog = btnAddLog;
    this.mRecyclerHistory = mRecyclerHistory;
    this.toolbarHistorial = toolbarHistorial;
    this.txtHistoryListEmpty = txtHistoryListEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the returned view is the layout root bind expects.
    // The optional attach happens in the next step.
    View root = inflater.inflate(R.layout.fragment_historial, parent, false);
    // A null parent combined with attachToParent true fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistorialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null result leaves this labeled block early with id naming the missing view. Reaching
    // the end of the block is impossible without the return.
    missingId: {
      id = R.id.FrameAdViewHistorial;
      FrameLayout FrameAdViewHistorial = ViewBindings.findChildViewById(rootView, id);
      if (FrameAdViewHistorial == null) {
        break missingId;
      }

      id = R.id.av_bottom_banner_historial;
      // The AdView is looked up like any other child. A layout without av_bottom_banner_historial
      // makes bind throw.
      AdView avBottomBannerHistorial = ViewBindings.findChildViewById(rootView, id);
      if (avBottomBannerHistorial == null) {
        break missingId;
      }

      id = R.id.banner_hiit_historial;
      RelativeLayout bannerHiitHistorial = ViewBindings.findChildViewById(rootView, id);
      if (bannerHiitHistorial == null) {
        break missingId;
      }

      id = R.id.btn_add_log;
      Button btnAddLog = ViewBindings.findChildViewById(rootView, id);
      if (btnAddLog == null) {
        break missingId;
      }

      id = R.id.mRecyclerHistory;
      RecyclerView mRecyclerHistory = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerHistory == null) {
        break missingId;
      }

      id = R.id.toolbar_historial;
      Toolbar toolbarHistorial = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHistorial == null) {
        break missingId;
      }

      id = R.id.txt_history_list_empty;
      TextView_Roboto_Light txtHistoryListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (txtHistoryListEmpty == null) {
        break missingId;
      }

      // Executes only after all seven lookups returned views. The ConstraintLayout cast throws
      // ClassCastException for any other root type.
      return new FragmentHistorialBinding((ConstraintLayout) rootView, FrameAdViewHistorial,
          avBottomBannerHistorial, bannerHiitHistorial, btnAddLog, mRecyclerHistory,
          toolbarHistorial, txtHistoryListEmpty);
    }
    // For example, if txt_history_list_empty is missing, the earlier six lookups succeeded, id
    // equals R.id.txt_history_list_empty, and its resource name of the form
    // package:id/txt_history_list_empty ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
