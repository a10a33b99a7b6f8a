/*
 * Maps the app's single data-binding layout, fragment_list_compartidas, to
 * FragmentListCompartidasBindingImpl for the data-binding runtime. getDataBinder checks the root
 * view's tag against TAG before building the binding, and getLayoutId maps that tag back to the
 * layout id. convertBrIdToString names the BR ids, and collectDependencies adds the library's
 * base-adapters mapper.
 */
package lorsanix.hiitmusic;

import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import java.util.ArrayList;
import java.util.List;
import lorsanix.hiitmusic.databinding.FragmentListCompartidasBindingImpl;

/** The app's one data-binding layout, fragment_list_compartidas, mapped to its binding (layout id -> class). */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The tag the inflated root view must carry.
   */
  private static final String TAG = "layout/fragment_list_compartidas_0";

  @Override public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (layoutId == R.layout.fragment_list_compartidas) {
      Object tag = view.getTag();
      // Only an exact match of the root view's tag builds the binding. Any other tag, including
      // null, throws below.
      if (TAG.equals(tag)) return new FragmentListCompartidasBindingImpl(component, view);
      throw new IllegalArgumentException("The tag for fragment_list_compartidas is invalid. Received: " + tag);
    }
    // Other layout ids get null.
    return null;
  }

  /**
   * No layout here is bound from several root views, so this always answers null.
   */
  @Override public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  /**
   * Any tag other than TAG, including null, gives 0.
   */
  @Override public int getLayoutId(String tag) {
    return TAG.equals(tag) ? R.layout.fragment_list_compartidas : 0;
  }

  @Override public String convertBrIdToString(int localId) {
    switch (localId) {
      case BR._all: return "_all";
      case BR.difficult: return "difficult";
      case BR.language: return "language";
      case BR.typeofdata: return "typeofdata";
      case BR.viewModel: return "viewModel";
      default: return null;
    }
  }

  /**
   * The single dependency is the base-adapters mapper.
   */
  @Override public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
