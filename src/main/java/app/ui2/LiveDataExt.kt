/*
 * Turns a deferred value into LiveData that stays unset until a coroutine launched in the given
 * scope awaits the result.
 */
package app.ui2

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch

@SuppressLint("NullSafeMutableLiveData")
fun <T> Deferred<T>.asLiveData(
    scope: CoroutineScope,
): LiveData<T> {
    val live : MutableLiveData<T> =  MutableLiveData()
    scope.launch {
        // The value is set directly, which LiveData allows only on the main thread, so the scope
        // must dispatch there.
        live.value = this@asLiveData.await()
    }
    return live
}
