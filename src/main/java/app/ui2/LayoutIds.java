/*
 * Holds layout resource ids for an error view and a paging load-state footer.
 */
package app.ui2;

import androidx.annotation.LayoutRes;

public final class LayoutIds {
  @LayoutRes
  public static int error_view_layout = 2131558584;

  @LayoutRes
  public static int paging_load_state_footer = 2131558696;
}
