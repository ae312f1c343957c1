package startup;

/**
 * Holds the string resource id whose text marks meta-data entries as initializers.
 */
public final class StartupResources {
    public static int androidx_startup = 2131951647;
}
