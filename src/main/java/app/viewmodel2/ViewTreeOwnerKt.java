/*
 * Reads the ViewModelStoreOwner attached to the Android view that hosts the current composition,
 * inside a replaceable group with optional tracing.
 */
package app.viewmodel2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;

public final class ViewTreeOwnerKt {

    // Returns the ViewModelStoreOwner attached to the view tree of the current composition
    public static final ViewModelStoreOwner findViewTreeViewModelStoreOwner(Composer $composer, int $changed) {
        // The start and end group calls must pair on every path, which is why the single return
        // comes after endReplaceableGroup; the fixed key lets the group be matched across
        // recompositions.
        $composer.startReplaceableGroup(1382572291);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1382572291, $changed, -1, "androidx.lifecycle.viewmodel.compose.findViewTreeViewModelStoreOwner (LocalViewModelStoreOwner.android.kt:25)");
        }
        // ViewTreeViewModelStoreOwner.get returns null when no owner is set on the view or its
        // ancestors, so callers must handle null.
        ViewModelStoreOwner current = ViewTreeViewModelStoreOwner.get($composer.consume(AndroidCompositionLocals_androidKt.getLocalView()));
        // The end event is emitted only while a trace is active, matching the guarded start above
        // so trace events stay balanced.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        $composer.endReplaceableGroup();
        return current;
    }
}
