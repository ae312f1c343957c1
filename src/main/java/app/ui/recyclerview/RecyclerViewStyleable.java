/*
 * Pairs the RecyclerView attribute array with index constants. Each RecyclerView_* value is the
 * position of its attribute in that array, so styled attribute results are read by these indices.
 */
package app.ui.recyclerview;

public final class RecyclerViewStyleable {
    /**
     * Indices 0 to 2 hold the three platform attribute ids and the rest come from
     * RecyclerViewAttrIds. Entries and index constants must be reordered together.
     */
    public static int[] RecyclerView = {
            0x010100c4, 0x010100eb, 0x010100f1, RecyclerViewAttrIds.fastScrollEnabled,
            RecyclerViewAttrIds.fastScrollHorizontalThumbDrawable, RecyclerViewAttrIds.fastScrollHorizontalTrackDrawable,
            RecyclerViewAttrIds.fastScrollVerticalThumbDrawable, RecyclerViewAttrIds.fastScrollVerticalTrackDrawable,
            RecyclerViewAttrIds.layoutManager, RecyclerViewAttrIds.reverseLayout, RecyclerViewAttrIds.spanCount,
            RecyclerViewAttrIds.stackFromEnd,
    };
    public static int RecyclerView_android_orientation = 0;
    public static int RecyclerView_android_clipToPadding = 1;
    public static int RecyclerView_android_descendantFocusability = 2;
    public static int RecyclerView_fastScrollEnabled = 3;
    public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
    public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
    public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
    public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
    public static int RecyclerView_layoutManager = 8;
    public static int RecyclerView_reverseLayout = 9;
    /**
     * Worked example: RecyclerView_spanCount is 10 because spanCount follows three platform ids
     * and seven app ids in the array.
     */
    public static int RecyclerView_spanCount = 10;
    public static int RecyclerView_stackFromEnd = 11;
}
