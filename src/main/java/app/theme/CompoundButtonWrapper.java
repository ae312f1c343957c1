/*
 * Wraps a CompoundButton so that its check listener also learns whether a change came from
 * setCheckedSilently. Text, enabled state and checked state are forwarded to the button, and each
 * platform check event reaches the caller's listener through dispatchCheckedChange, which adds the
 * current listenerEnabled flag.
 */
package app.theme;

import android.widget.CompoundButton;

public final class CompoundButtonWrapper {
	public final CompoundButton button;
	public boolean listenerEnabled;

	public CompoundButtonWrapper(CompoundButton button) {
		this.button = button;
		listenerEnabled = true;
	}

	public interface OnCheckedChangeListener {
		void onCheckedChanged(CompoundButton button, boolean isChecked, boolean listenerEnabled);
	}

	public static final void dispatchCheckedChange(OnCheckedChangeListener listener, CompoundButtonWrapper compoundButtonWrapper, CompoundButton button, boolean isChecked) {
		listener.onCheckedChanged(button, isChecked, compoundButtonWrapper.listenerEnabled);
	}

	/**
	 * Sets the checked state of the button; the listener receives false as its last argument for this change.
	 */
	public final void setCheckedSilently(boolean checked) {
		listenerEnabled = false;
		// CompoundButton calls its listener synchronously inside setChecked when the state
		// changes, so the flag is already false when dispatchCheckedChange reads it; setting the
		// current state again fires nothing.
		button.setChecked(checked);
		listenerEnabled = true;
	}

	public final void setButtonEnabled(boolean enabled) {
		button.setEnabled(enabled);
	}

	public final void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		// A null listener clears the platform listener instead of being wrapped.
		Object wrapper = listener != null ? (CompoundButton.OnCheckedChangeListener) (button,checked) -> dispatchCheckedChange(listener,this,button,checked) : null;
		button.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener) wrapper);
	}

	public final void setButtonText(CharSequence text) {
		button.setText(text);
	}
}
