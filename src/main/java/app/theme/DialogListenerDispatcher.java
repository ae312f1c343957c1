/*
 * Fans dialog callbacks out to many receivers. One dispatcher can be set as a dialog's cancel,
 * dismiss, show, click and multi-choice listener, and each callback is forwarded to every
 * registered DialogListener in registration order. All five callbacks iterate the same
 * duplicate-free list.
 */
package app.theme;

import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

public final class DialogListenerDispatcher implements
	DialogInterface.OnCancelListener,
	DialogInterface.OnDismissListener,
	DialogInterface.OnShowListener,
	DialogInterface.OnClickListener,
	DialogInterface.OnMultiChoiceClickListener {

	/**
	 * Every callback iterates this list directly, so adding or removing a listener from inside a
	 * callback makes the ArrayList iterator throw ConcurrentModificationException.
	 */
	public final List<DialogListener> listeners = new ArrayList<>();

	public interface DialogListener extends DialogInterface.OnCancelListener, DialogInterface.OnDismissListener, DialogInterface.OnShowListener, DialogInterface.OnClickListener, DialogInterface.OnMultiChoiceClickListener {
		/**
		 * Static no-op bodies for the multi-choice, dismiss and cancel callbacks, which an
		 * implementation can delegate to when it has nothing to do there.
		 */
		final class DialogListenerDefaults {
			public static void onMultiChoice(DialogListener dialogListener, DialogInterface dialog, int which, boolean isChecked) {
			}
			public static void onDismiss(DialogListener dialogListener, DialogInterface dialog) {
			}
			public static void onCancel(DialogListener dialogListener, DialogInterface dialog) {
			}
		}
		@Override
		void onCancel(DialogInterface dialog);
		@Override
		void onClick(DialogInterface dialog, int which);
		@Override
		void onClick(DialogInterface dialog, int which, boolean isChecked);
		@Override
		void onDismiss(DialogInterface dialog);
		@Override
		void onShow(DialogInterface dialog);
	}

	public final void addListener(DialogListener listener) {
		// Duplicates are found with equals, so a listener registered twice still receives each
		// callback once.
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	/**
	 * Returns true only when the listener was in the list and has been removed.
	 */
	public final boolean removeListener(DialogListener listener) {
		return listeners.remove(listener);
	}

	@Override // android.content.DialogInterface.OnCancelListener
	public void onCancel(DialogInterface dialog) {
		for (DialogListener next : listeners) {
			next.onCancel(dialog);
		}
	}

	@Override // android.content.DialogInterface.OnClickListener
	public void onClick(DialogInterface dialog, int which) {
		for (DialogListener next : listeners) {
			next.onClick(dialog, which);
		}
	}

	@Override // android.content.DialogInterface.OnDismissListener
	public void onDismiss(DialogInterface dialog) {
		for (DialogListener next : listeners) {
			next.onDismiss(dialog);
		}
	}

	@Override // android.content.DialogInterface.OnShowListener
	public void onShow(DialogInterface dialog) {
		for (DialogListener next : listeners) {
			next.onShow(dialog);
		}
	}

	@Override // android.content.DialogInterface.OnMultiChoiceClickListener
	public void onClick(DialogInterface dialog, int which, boolean isChecked) {
		for (DialogListener next : listeners) {
			next.onClick(dialog, which, isChecked);
		}
	}
}
