package lorsanix.hiitmusic;

/** Ids of the data-binding variables, as FragmentListCompartidasBindingImpl.setVariable numbers them. */
public class BR {
  /**
   * These values must stay equal to the cases of convertBrIdToString and of setVariable.
   */
  public static final int _all = 0;
  public static final int difficult = 1;
  public static final int language = 2;
  public static final int typeofdata = 3;
  public static final int viewModel = 4;
}
