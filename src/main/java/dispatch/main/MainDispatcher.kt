package dispatch.main

import kotlinx.coroutines.Delay
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Base for main-thread dispatchers that run their tasks through an Android Handler.
 */
public sealed class MainDispatcher : MainCoroutineDispatcher(), Delay {
    /**
     * Narrowed to MainDispatcher, so immediate stays inside this sealed hierarchy.
     */
    public override abstract val immediate: MainDispatcher
}
