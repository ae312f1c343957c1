package log.bridge;

public final class TreePlanter {
    public static final void plantTree(i10.a_2.c_2 tree) {
        // Registers the given tree through i10.a_2.a.p.
        i10.a_2.a.p(tree);
    }
}
