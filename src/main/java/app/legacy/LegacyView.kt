/*
 * Hosts a Fragment inside Compose. ScreenTemplate supplies back handling and padding, and an
 * AndroidView builds a FragmentContainerView through FragmentContainerFactory, which adds the
 * fragment to the given manager.
 */
package app.legacy

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import app.templates.ScreenTemplate

@Composable
fun LegacyView(
    fragment: Fragment,
    fragmentManager: FragmentManager,
    onViewCreated: ((FragmentContainerView) -> Unit)? = null,
    onBack: (() -> Unit)? = null
) {
    ScreenTemplate(onBack = onBack) { innerPadding ->
        AndroidView(
            factory = FragmentContainerFactory(fragmentManager, fragment),
            modifier = Modifier.padding(innerPadding),
            update = remember(onViewCreated) { ContainerViewCallback(onViewCreated) }
        )
    }
}
