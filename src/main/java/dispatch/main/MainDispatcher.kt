package dispatch.main

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Base for main-thread dispatchers that run their tasks through an Android Handler.
 */
@OptIn(InternalCoroutinesApi::class)
public sealed class MainDispatcher : MainCoroutineDispatcher(), Delay {
    /**
     * Narrowed to MainDispatcher, so immediate stays inside this sealed hierarchy.
     */
    public override abstract val immediate: MainDispatcher
}
