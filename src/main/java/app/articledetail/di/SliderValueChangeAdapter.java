/*
 * Forwards every Material Slider value change, together with the stored ProducerScope, to
 * ValueChangeHelper.onValueChange unchanged.
 */
package app.articledetail.di;

import kotlinx.coroutines.channels.ProducerScope;

import com.google.android.material.slider.Slider;

public final class SliderValueChangeAdapter implements Slider.OnChangeListener {
  public final ProducerScope callback;

  public SliderValueChangeAdapter(ProducerScope callback) {
    this.callback = callback;
  }

  @Override
  public final void onValueChange(Slider slider, float value, boolean fromUser) {
    ValueChangeHelper.onValueChange(callback, slider, value, fromUser);
  }
}
