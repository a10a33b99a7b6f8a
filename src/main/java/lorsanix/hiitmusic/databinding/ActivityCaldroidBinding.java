/*
 * Binds the activity_caldroid layout to typed fields, so callers reach its thirteen child views
 * without doing their own ID lookups. Callers either inflate, which builds the view tree from the
 * layout and then runs bind on its root, or call bind directly on a tree that is already inflated.
 * bind looks up each child by ID in a fixed order, so a binding object exists only when every
 * field is non-null. The root must be a RelativeLayout, because bind casts it to that type.
 */
package lorsanix.hiitmusic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;

import lorsanix.hiitmusic.R;
import lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Bold;
import lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Light;
import lorsanix.hiitmusic.utils.fonts.TextView_Roboto_Regular;

public final class ActivityCaldroidBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as RelativeLayout rather
   * than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnSettime;

  @NonNull
  public final CompactCalendarView calendarView;

  @NonNull
  public final LinearLayout linearTvNombre;

  @NonNull
  public final LinearLayout llInfoDate;

  @NonNull
  public final LinearLayout llSetTime;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ImageButton removeDate;

  @NonNull
  public final SwitchCompat timerSwitch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView_Roboto_Regular tvNombreRutina;

  @NonNull
  public final TextView_Roboto_Light tvSettime;

  @NonNull
  public final TextView_Roboto_Bold txtdatecalendar;

  @NonNull
  public final TextView_Roboto_Light txtdatos;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private ActivityCaldroidBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnSettime, @NonNull CompactCalendarView calendarView,
      @NonNull LinearLayout linearTvNombre, @NonNull LinearLayout llInfoDate,
      @NonNull LinearLayout llSetTime, @NonNull NestedScrollView nestedScrollView,
      @NonNull ImageButton removeDate, @NonNull SwitchCompat timerSwitch,
      @NonNull Toolbar toolbar, @NonNull TextView_Roboto_Regular tvNombreRutina,
      @NonNull TextView_Roboto_Light tvSettime, @NonNull TextView_Roboto_Bold txtdatecalendar,
      @NonNull TextView_Roboto_Light txtdatos) {
    this.rootView = rootView;
    this.btnSettime = btnSettime;
    this.calendarView = calendarView;
    this.linearTvNombre = linearTvNombre;
    this.llInfoDate = llInfoDate;
    this.llSetTime = llSetTime;
    this.nestedScrollView = nestedScrollView;
    this.removeDate = removeDate;
    this.timerSwitch = timerSwitch;
    this.toolbar = toolbar;
    this.tvNombreRutina = tvNombreRutina;
    this.tvSettime = tvSettime;
    this.txtdatecalendar = txtdatecalendar;
    this.txtdatos = txtdatos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaldroidBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent from which to build layout parameters for the
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaldroidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater give the root the parent's layout parameters
    // while still returning the layout's own root view, not the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_caldroid, parent, false);
    // Attaching here rather than inside inflate keeps that return value; when attachToParent is
    // true the parent must not be null, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaldroidBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one not found is reported by its resource name.
    int id;
    // A labeled block: any break jumps past the return straight to the throw below, with id still
    // holding the ID whose lookup failed.
    missingId: {
      // Each lookup first stores its ID in id, so the message below names the exact view that was
      // missing; when several views are absent, the order of these checks decides which one is
      // reported.
      id = R.id.btn_settime;
      AppCompatButton btnSettime = ViewBindings.findChildViewById(rootView, id);
      if (btnSettime == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CompactCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.linearTvNombre;
      LinearLayout linearTvNombre = ViewBindings.findChildViewById(rootView, id);
      if (linearTvNombre == null) {
        break missingId;
      }

      id = R.id.ll_info_date;
      LinearLayout llInfoDate = ViewBindings.findChildViewById(rootView, id);
      if (llInfoDate == null) {
        break missingId;
      }

      id = R.id.ll_set_time;
      LinearLayout llSetTime = ViewBindings.findChildViewById(rootView, id);
      if (llSetTime == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.remove_date;
      ImageButton removeDate = ViewBindings.findChildViewById(rootView, id);
      if (removeDate == null) {
        break missingId;
      }

      id = R.id.timerSwitch;
      SwitchCompat timerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (timerSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNombreRutina;
      TextView_Roboto_Regular tvNombreRutina = ViewBindings.findChildViewById(rootView, id);
      if (tvNombreRutina == null) {
        break missingId;
      }

      id = R.id.tv_settime;
      TextView_Roboto_Light tvSettime = ViewBindings.findChildViewById(rootView, id);
      if (tvSettime == null) {
        break missingId;
      }

      id = R.id.txtdatecalendar;
      TextView_Roboto_Bold txtdatecalendar = ViewBindings.findChildViewById(rootView, id);
      if (txtdatecalendar == null) {
        break missingId;
      }

      id = R.id.txtdatos;
      TextView_Roboto_Light txtdatos = ViewBindings.findChildViewById(rootView, id);
      if (txtdatos == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new ActivityCaldroidBinding((RelativeLayout) rootView, btnSettime, calendarView,
          linearTvNombre, llInfoDate, llSetTime, nestedScrollView, removeDate, timerSwitch, toolbar,
          tvNombreRutina, tvSettime, txtdatecalendar, txtdatos);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, so the error
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
