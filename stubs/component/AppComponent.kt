// Stand-in for the observability agent's entry point (component.AppComponent): keeps the context and the configuration it is started with; nothing is sent.
package component

import android.content.Context

object AppComponent {
    @Volatile
    var startedWith: AppComponentConfig? = null
        private set

    fun start(context: Context, params: AppComponentConfig) {
        startedWith = params
        println("[observability] start key=${params.key} sampleRate=${params.sampleRate}")
    }
}
