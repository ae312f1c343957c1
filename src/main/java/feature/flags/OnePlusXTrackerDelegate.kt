/*
 * Gives a Fragment a TargetingKeywordsProvider that forwards every request to a ViewModel. That
 * ViewModel wraps the OnePlusXTracker in a CachingTargetingKeywordsProvider, so the cached
 * provider lives as long as the ViewModel rather than the fragment instance.
 */
package feature.flags

import advertising.CachingTargetingKeywordsProvider
import advertising.TargetingKeywordsProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

class OnePlusXTrackerDelegate(fragment: Fragment) : TargetingKeywordsProvider {
    class OnePlusXViewModel(onePlusXTracker: OnePlusXTracker) : ViewModel(),
        TargetingKeywordsProvider {
        private val tracker: CachingTargetingKeywordsProvider
        override suspend fun getTargetingKeywords(path: String): String? {
            return tracker.getTargetingKeywords(path)
        }

        /**
         * The cache gets viewModelScope, so any work it launches in that scope ends when the
         * ViewModel is cleared.
         */
        init {
            tracker = CachingTargetingKeywordsProvider(
                onePlusXTracker, viewModelScope
            )
        }
    }

    /**
     * The viewModels() delegate is lazy, so the ViewModel is looked up on the first keyword
     * request and not when the delegate is built.
     */
    private val viewModel: OnePlusXViewModel by fragment.viewModels()

    override suspend fun getTargetingKeywords(path: String): String? {
        return viewModel.getTargetingKeywords(path)
    }
}
