/*
 * Forwards view-model retrieval to the androidx lifecycle Compose helpers. One overload takes a
 * KClass and calls get; the other takes a Java Class plus the composition arguments and calls
 * viewModel. Both pass every argument through unchanged, so lookup by store owner, key, factory
 * and extras follows the library.
 */
package app.viewmodel2;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.reflect.KClass;

public final class ViewModelKt {
    public static final <VM extends ViewModel> VM viewModel(ViewModelStoreOwner viewModelStoreOwner, KClass<VM> modelClass, String key, ViewModelProvider.Factory factory, CreationExtras extras) {
        // Takes no Composer, so it does no composition work itself; the owner comes first here but
        // second in the other overload.
        return androidx.lifecycle.viewmodel.compose.ViewModelKt.get(viewModelStoreOwner, modelClass, key, factory, extras);
    }

    public static final <VM extends ViewModel> VM viewModel(Class<VM> modelClass, ViewModelStoreOwner viewModelStoreOwner, String key, ViewModelProvider.Factory factory, CreationExtras extras, Composer $composer, int $changed, int $default) {
        return androidx.lifecycle.viewmodel.compose.ViewModelKt.viewModel(modelClass, viewModelStoreOwner, key, factory, extras, $composer, $changed, $default);
    }
}
