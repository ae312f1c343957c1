/*
 * Holds one Android id resource, for the view tree saved state registry owner.
 */
package ui.savedstate;

public final class SavedStateResourceIds {
    public static int view_tree_saved_state_registry_owner = 2131362978;
}
