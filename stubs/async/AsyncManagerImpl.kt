// Stand-in for the 1plusX audience SDK's async manager: one background thread, main-thread posts.
package async

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors
import java.util.concurrent.Future

class AsyncManagerImpl : AsyncManager {
    private val executor = Executors.newSingleThreadExecutor()
    private val main = Handler(Looper.getMainLooper())
    private val pending = mutableListOf<Future<*>>()

    override fun post(block: () -> Unit) { main.post(block) }
    override fun execute(block: () -> Unit) = runAsync(block)
    override fun runAsync(block: () -> Unit) { synchronized(pending) { pending.add(executor.submit(block)) } }
    override fun runOnMainThread(block: () -> Unit) { main.post(block) }
    override fun cancelAll() = synchronized(pending) { pending.forEach { it.cancel(false) }; pending.clear() }
}
