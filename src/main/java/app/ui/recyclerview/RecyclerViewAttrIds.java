/*
 * Attribute ids that RecyclerViewStyleable places in its RecyclerView array. The array's order,
 * not these values, fixes each attribute's index there. recyclerViewStyle is not in that array.
 */
package app.ui.recyclerview;

/**
 * Attribute resource IDs of the RecyclerView attributes.
 */
public final class RecyclerViewAttrIds {
    public static int fastScrollEnabled = 2130969104;
    public static int fastScrollHorizontalThumbDrawable = 2130969105;
    public static int fastScrollHorizontalTrackDrawable = 2130969106;
    public static int fastScrollVerticalThumbDrawable = 2130969107;
    public static int fastScrollVerticalTrackDrawable = 2130969108;
    public static int layoutManager = 2130969270;
    public static int recyclerViewStyle = 2130969596;
    public static int reverseLayout = 2130969603;
    public static int spanCount = 2130969669;
    public static int stackFromEnd = 2130969685;
}
