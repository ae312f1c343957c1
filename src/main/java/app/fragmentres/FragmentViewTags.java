/*
 * Holds three integer identifiers named as fragment view tags, kept as mutable static fields.
 */
package app.fragmentres;

public final class FragmentViewTags {

    public static int fragment_container_view_tag = 2131362212;

    public static int special_effects_controller_view_tag = 2131362675;

    public static int visible_removing_fragment_view_tag = 2131362982;
}
