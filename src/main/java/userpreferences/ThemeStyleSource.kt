/*
 * Exposes the stored appearance code as a flow of ThemeMode, converting each Int from the settings
 * store with toThemeMode as it arrives.
 */
package userpreferences

import app.layout2.ThemeMode
import app.settings.SettingsStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import theme.toThemeMode

public class ThemeStyleSource(
    private val localPreferencesHelper: SettingsStore,
) {
    public fun observeThemeStyle(): Flow<ThemeMode> =
        localPreferencesHelper.observeAppearance()
            .let(::ThemeStyleFlow)

    /**
     * Works like a map operator. Collecting this flow collects upstream and forwards each
     * converted value, so nothing is read until someone collects.
     */
    private class ThemeStyleFlow(
        private val upstream: Flow<Int>,
    ) : Flow<ThemeMode> {
        override suspend fun collect(collector: FlowCollector<ThemeMode>) {
            upstream.collect(ThemeStyleCollector(collector))
        }

        private class ThemeStyleCollector(
            private val collector: FlowCollector<ThemeMode>,
        ) : FlowCollector<Int> {
            override suspend fun emit(value: Int) {
                collector.emit(value.toThemeMode())
            }
        }
    }

}
