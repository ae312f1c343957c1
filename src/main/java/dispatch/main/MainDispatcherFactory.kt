package dispatch.main

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

/**
 * Creates [MainDispatcher] instances backed by Android [Handler]s.
 */
public object MainDispatcherFactory {

    /** Dispatcher for the main looper, or `null` if it could not be created. */
    public val MAIN: MainDispatcher? = runCatching {
        // Any exception while creating the handler leaves MAIN null instead of failing object
        // initialization.
        HandlerContext(createHandler(Looper.getMainLooper(), true))
    }.getOrNull()

    /** Creates a handler for [looper]; an asynchronous one when [async] is set, where the platform allows it. */
    public fun createHandler(looper: Looper, async: Boolean): Handler {
        return when {
            !async -> Handler(looper)
            // On API 28 and above, Handler.createAsync is called through reflection.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            ).invoke(null, looper) as Handler

            else -> {
                // Below API 28 the (Looper, Callback, boolean) constructor is looked up
                // reflectively. If it does not exist, a synchronous Handler is returned instead.
                val constructor = try {
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                } catch (e: NoSuchMethodException) {
                    return Handler(looper)
                }
                // No callback, async set to true.
                constructor.newInstance(looper, null, true)
            }
        }
    }

    @Volatile
    private var choreographer: Choreographer? = null

    public fun createDispatcher(
        handler: Handler,
        name: String?
    ) : MainDispatcher {
        return HandlerContext(handler, name)
    }
}
