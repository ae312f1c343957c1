package viewmodel;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import androidx.compose.runtime.Composer;
import androidx.hilt.navigation.HiltViewModelFactory;

public final class CreationExtrasKt {
    public static final ViewModelProvider.Factory creationExtras(ViewModelStoreOwner owner, Composer composer, int changed) {
        composer.startReplaceableGroup(1770922558);
        // Only an owner that is a HasDefaultViewModelProviderFactory yields a result, built from its default view-model provider
        // factory; any other owner gets null.
        ViewModelProvider.Factory result = owner instanceof HasDefaultViewModelProviderFactory ? HiltViewModelFactory.create(composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()), ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory()) : null;
        composer.endReplaceableGroup();
        return result;
    }
}
