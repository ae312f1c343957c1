/*
 * Shows the text size slider and keeps it in step with the settings store. Once the view exists,
 * the stored size is read once to place the slider, and every later slider change is written back
 * until the view's lifecycle ends.
 */
package app.articledetail.di

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.di2.LayoutIds
import app.di2.ViewIds
import app.settings.SettingsStore
import app.textsize.TextSize
import com.google.android.material.slider.Slider
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Dialog of the article text size: the slider's position is the stored TextSize, and each move
 * stores the new size.
 */
class ArticleDetailDialogFragment : HiltArticleDetailDialogFragment() {

    @Inject
    lateinit var settingsStore: SettingsStore

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(LayoutIds.article_detail_text_size_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val slider: Slider = view.findViewById(ViewIds.text_size_slider) ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            // The value is set before the listener is attached, so placing the stored size does
            // not write it back.
            slider.value = settingsStore.observeUserSettings().first().ordinal.toFloat()
            // Each value is truncated and used as an index into TextSize.entries: 2.0 stores
            // entries[2]. Values outside the entries' range would throw.
            callbackFlow<Float> {
                val listener = SliderValueChangeAdapter(this)
                slider.addOnChangeListener(listener)
                awaitClose { slider.removeOnChangeListener(listener) }
            }.collect { value -> settingsStore.setUserSettings(TextSize.entries[value.toInt()]) }
        }
    }
}
