package app.articledetail.di;

import a00.r_2;

import com.google.android.material.slider.Slider;

/**
 * Passes every value change, whether user-made or programmatic, to ValueChangeHelper together with
 * callback.
 */
public final class SliderValueChangeAdapter implements Slider.OnChangeListener {
  public final r_2 callback;

  public SliderValueChangeAdapter(r_2 callback) {
    this.callback = callback;
  }

  @Override
  public final void onValueChange(Slider slider, float value, boolean fromUser) {
    ValueChangeHelper.onValueChange(callback, slider, value, fromUser);
  }
}
