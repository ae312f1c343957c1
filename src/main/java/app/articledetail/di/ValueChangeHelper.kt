package app.articledetail.di

import com.google.android.material.slider.Slider
import kotlinx.coroutines.channels.ProducerScope

/**
 * Hands each slider value to the flow that listens to the slider.
 */
object ValueChangeHelper {
    @JvmStatic
    fun onValueChange(callback: ProducerScope<Float>, slider: Slider, value: Float, fromUser: Boolean) {
        callback.trySend(value)
    }
}
