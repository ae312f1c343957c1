package app.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Registers a listener for an animator's pause and resume.
 */
public final class AnimatorPauseHelper {
	private AnimatorPauseHelper() {
	}

	public static void addPauseListener(Animator animator, AnimatorListenerAdapter listener) {
		animator.addPauseListener(listener);
	}
}
