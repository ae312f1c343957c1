/*
 * Nine public static int fields, not final, named after CoordinatorLayout attributes. Their values
 * rise in declaration order.
 */
package layout.resources;

public final class CoordinatorLayoutAttributes {
    public static int coordinatorLayoutStyle = 2130968944;
    public static int keylines = 2130969258;
    public static int layout_anchor = 2130969271;
    public static int layout_anchorGravity = 2130969272;
    public static int layout_behavior = 2130969273;
    public static int layout_dodgeInsetEdges = 2130969322;
    public static int layout_insetEdge = 2130969332;
    public static int layout_keyline = 2130969333;
    public static int statusBarBackground = 2130969704;
}
