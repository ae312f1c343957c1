package radio;

import be.galtavia.radio.RadioPlayerActivity;

/**
 * BaseActivity casts the activity component to this type before injecting the RadioPlayerActivity.
 */
public interface RadioInjector {
    void inject(RadioPlayerActivity activity);
}
