/*
 * Pairs each styleable attribute array with index fields that give an attribute's position in that
 * array, so Fragment_android_tag = 2 reads the third entry of Fragment.
 */
package app.fragmentres;

public final class FragmentStyleables {

    public static int[] Fragment = {16842755, 16842960, 16842961};
    public static int Fragment_android_name = 0;
    public static int Fragment_android_id = 1;
    public static int Fragment_android_tag = 2;

    public static int[] FragmentContainerView = {16842755, 16842961};
    public static int FragmentContainerView_android_name = 0;
    public static int FragmentContainerView_android_tag = 1;
}
