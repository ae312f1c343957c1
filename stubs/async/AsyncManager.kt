// Stand-in for the 1plusX audience SDK's async manager (one type for the SDK's AsyncManager names).
package async

interface AsyncManager {
    fun post(block: () -> Unit)
    fun execute(block: () -> Unit)
    fun runAsync(block: () -> Unit)
    fun runOnMainThread(block: () -> Unit)
    fun cancelAll()
}
