/*
 * Launches a coroutine in the lifecycle's scope that runs block each time the lifecycle reaches
 * state and cancels it when the lifecycle falls below that state.
 */
package app.ui2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun Lifecycle.launchAndRepeatOnLifecycle(
    state: Lifecycle.State,
    block: suspend CoroutineScope.() -> Unit,
) = coroutineScope.launch {
    repeatOnLifecycle(state, block)
}

/**
 * The owner variant uses STARTED unless told otherwise.
 */
fun LifecycleOwner.launchAndRepeatOnOwnerLifecycle(
    state: Lifecycle.State = Lifecycle.State.STARTED,
    block: suspend CoroutineScope.() -> Unit,
) = lifecycle.launchAndRepeatOnLifecycle(state, block)
