package log.bridge;

public final class TreePlanter {
    public static final void plantTree(timber.log.Timber.Tree tree) {
        // Registers the given tree through Timber.Forest.plant.
        timber.log.Timber.Forest.plant(tree);
    }
}
