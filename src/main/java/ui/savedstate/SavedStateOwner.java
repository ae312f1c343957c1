package ui.savedstate;

import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

/**
 * This adds access to a SavedStateRegistry on top of the LifecycleOwner contract.
 */
public interface SavedStateOwner extends LifecycleOwner {
    SavedStateRegistry getSavedStateRegistry();
}
