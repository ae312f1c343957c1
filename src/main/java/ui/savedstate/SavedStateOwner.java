package ui.savedstate;

import androidx.lifecycle.a0_2;

/**
 * This adds access to a SavedStateRegistry on top of the a0_2 contract.
 */
public interface SavedStateOwner extends a0_2 {
    SavedStateRegistry getSavedStateRegistry();
}
