/*
 * Holds the newsletter list, the subscribed keys and two progress states for a newsletter screen,
 * and loads them through NewslettersRepository. refresh runs at construction and can be called
 * again; subscribe, subscribeIfNeeded and unsubscribe all go through updateSubscription, which
 * replaces the subscribed-key set with whatever the repository returns. Both async paths use
 * Result.Empty as an in-flight marker, so a call made while one is running is dropped rather than
 * queued.
 */
package be.galtavia.newsletters.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.newsletters.NewslettersRepository
import app.ui2.ConsumableValue
import app.ui2.Result
import be.galtavia.client.entity.newsletters.Newsletter
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class NewslettersViewModel @Inject constructor(
    private val newslettersRepository: NewslettersRepository,
) : ViewModel() {
    /**
     * One-shot key stored by setPendingNewsletterKey and handed out once by
     * consumePendingNewsletterKey.
     */
    private var _pendingNewsletterKey: String? = null
    private val _newsletters = MutableLiveData<List<Newsletter>>()
    val newsletters: LiveData<List<Newsletter>> = _newsletters

    /**
     * Starts as Loading, not Empty, so the first refresh call from init passes the in-flight
     * guard.
     */
    private val _refreshState = MutableLiveData<Result<Unit>>(Result.Loading)
    val refreshState: LiveData<Result<Unit>> = _refreshState

    /**
     * Starts as Loading for the same reason, so the first subscription update is not taken as one
     * already running.
     */
    private val _subscriptionState = MutableLiveData<Result<ConsumableValue<Action>>> (Result.Loading)
    val subscriptionState: LiveData<Result<ConsumableValue<Action>>> = _subscriptionState

    private val _subscribedKeys = MutableLiveData<Set<String>> (emptySet())
    val subscribedKeys: LiveData<Set<String>> = _subscribedKeys

    init {
        refresh()
    }

    /**
     * Returns the stored key and clears it, so a second call gives null until a new key is set.
     */
    fun consumePendingNewsletterKey(): String? = _pendingNewsletterKey?.also { _pendingNewsletterKey = null }

    fun setPendingNewsletterKey(key: String?) {
        _pendingNewsletterKey = key
    }

    /**
     * Refresh data in background.
     */
    fun refresh() {
        // A refresh is already running.
        if (_refreshState.value is Result.Empty) return
        // Set before launching, so calls that arrive before the coroutine finishes return at the
        // guard.
        _refreshState.value = Result.Empty
        viewModelScope.launch {
            try {
                // The list is fetched only while it is still unset; once loaded, later refreshes
                // reload just the subscription keys.
                if (_newsletters.value == null) {
                    _newsletters.value = newslettersRepository.getNewsletters()
                }
                _subscribedKeys.value = newslettersRepository.getSubscriptionKeys()
                _refreshState.value = Result.Success(Unit)
            } catch (e: Exception) {
                // Rethrown so cancellation propagates instead of being reported as an Error.
                if (e is CancellationException) throw e
                _refreshState.value = Result.Error(e)
            }
        }
    }

    fun subscribe(newsletter: Newsletter) {
        updateSubscription(newsletter, Action.Subscribe(newsletter))
    }

    fun subscribeIfNeeded(newsletter: Newsletter) {
        val subscribedState = _subscribedKeys.value
        // A null key set counts as not subscribed, so a subscribe is attempted.
        if (subscribedState == null || !subscribedState.contains(newsletter.key)) {
            subscribe(newsletter)
        }
    }

    fun unsubscribe(newsletter: Newsletter) {
        updateSubscription(newsletter, Action.Unsubscribe(newsletter))
    }

    private fun updateSubscription(newsletter: Newsletter, action: Action) {
        // An update is already running.
        if (_subscriptionState.value is Result.Empty) return
        _subscriptionState.value = Result.Empty
        viewModelScope.launch {
            try {
                // The repository returns the complete resulting key set, which replaces the
                // current one rather than being merged into it.
                val newSubscriptionsState = when (action) {
                    is Action.Subscribe -> newslettersRepository.subscribe(newsletter)
                    is Action.Unsubscribe -> newslettersRepository.unsubscribe(newsletter)
                }
                _subscribedKeys.value = newSubscriptionsState
                // Success carries the action that was performed, so observers can tell a subscribe
                // from an unsubscribe.
                _subscriptionState.value = Result.Success(ConsumableValue(action))
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                // Re-emit the current keys so observers reset their state.
                val errorSubscriptionsState = _subscribedKeys.value
                _subscribedKeys.value = errorSubscriptionsState
                _subscriptionState.value = Result.Error(e)
            }
        }
    }

    sealed class Action {
        abstract val newsletter: Newsletter

        data class Subscribe(
            override val newsletter: Newsletter
        ) : Action()

        data class Unsubscribe(
            override val newsletter: Newsletter
        ) : Action()
    }
}
