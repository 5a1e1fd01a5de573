package binding;

/**
 * Ids of the bindable variables and properties; 0 is the whole-object change.
 */
public class BR {
  public static final int _all = 0;

  public static final int clickListener = 1;

  public static final int onClickListener = 2;

  public static final int topBinding = 3;
}
