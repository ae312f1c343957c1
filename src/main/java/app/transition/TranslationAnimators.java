/*
 * Builds one animator that moves a view between two translations, plus a listener that restores
 * the view around it. The start translation is applied at once, and null is returned when start
 * and end match. Calls share state through a tag on the start view: a cancelled animation stores
 * the view's on-screen position there, and the next call reads it and starts from that point.
 */
package app.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.view.View;

import androidx.transition.Transition;

/**
 * Creates animators that move a view through its translationX and translationY properties.
 */
public class TranslationAnimators {

	public static Animator createTranslationAnimator(View view, TransitionValues startValues, int viewPosX, int viewPosY,
		float startX, float startY,
		float endX, float endY,
		TimeInterpolator interpolator,
		Transition transition) {

		// The translation before this call, which the listener restores when the transition ends
		// or the animation pauses.
		float transitionPositionX = view.getTranslationX();
		float transitionPositionY = view.getTranslationY();

		// A position stored by a cancelled animation overrides the given start translation
		int[] originalPos = (int[]) startValues.view.getTag(Ids.transition_position);
		if (originalPos != null) {
			// Turns the stored on-screen position back into a translation: a stored 110 with
			// viewPosX 100 and current translation 10 gives startX 20.
			startX = originalPos[0] - viewPosX + transitionPositionX;
			startY = originalPos[1] - viewPosY + transitionPositionY;
		}

		// On-screen start position: viewPosX 100, current translation 10 and startX 30 give 100 +
		// 20 = 120.
		int startPosX = Math.round(startX - transitionPositionX) + viewPosX;
		int startPosY = viewPosY + Math.round(startY - transitionPositionY);
		view.setTranslationX(startX);
		view.setTranslationY(startY);
		// Checked after the start translation is applied, so when there is nothing to animate the
		// view is left at its end translation.
		if (startX == endX && startY == endY) {
			return null;
		}
		ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(view,
			PropertyValuesHolder.ofFloat(View.TRANSLATION_X, startX, endX),
			PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, startY, endY));
		// Created after the translation is set, because its constructor reads the view's current
		// translation to work out the untranslated position.
		TranslationAnimatorListener listener = new TranslationAnimatorListener(view, startValues.view, startPosX, startPosY, transitionPositionX, transitionPositionY);
		transition.addListener(listener);
		anim.addListener(listener);
		AnimatorPauseHelper.addPauseListener(anim, listener);
		anim.setInterpolator(interpolator);
		return anim;
	}


	/**
	 * Restores the view's original translation when the transition ends or the animation pauses,
	 * and stores the current position on the start view when the animation is cancelled.
	 */
	public static class TranslationAnimatorListener extends AnimatorListenerAdapter implements Transition.TransitionListener {
		public final View view;
		public final View startView;
		public final int left;
		public final int top;

		public final float terminalX;
		public final float terminalY;
		public float pausedX;
		public float pausedY;
		public int[] tempLoc;

		public TranslationAnimatorListener(View view, View startView, int startPosX, int startPosY, float terminalX, float terminalY) {
			this.view = view;
			this.startView = startView;
			// Untranslated position: startPosX 120 minus the current translation 30 gives 90, so
			// adding any later translation yields the on-screen position.
			this.left = startPosX - Math.round(view.getTranslationX());
			this.top = startPosY - Math.round(view.getTranslationY());
			this.terminalX = terminalX;
			this.terminalY = terminalY;
			// Takes over the array that a cancelled run left on the start view and clears the tag,
			// so a stored position is used only once and the array is reused on the next cancel.
			tempLoc = (int[]) startView.getTag(Ids.transition_position);
			if (tempLoc != null) {
				startView.setTag(Ids.transition_position, null);
			}
		}

		@Override
		public void onTransitionStart(Transition transition) {
		}

		@Override
		public void onTransitionCancel(Transition transition) {
		}

		@Override
		public void onTransitionEnd(Transition transition) {
			view.setTranslationX(terminalX);
			view.setTranslationY(terminalY);
			transition.removeListener(this);
		}

		@Override
		public void onTransitionPause(Transition transition) {
		}

		@Override
		public void onTransitionResume(Transition transition) {
		}

		@Override
		public void onAnimationCancel(Animator animation) {
			if (tempLoc == null) {
				tempLoc = new int[2];
			}
			// Position at cancellation: left 90 plus translation 20 gives 110, which the next
			// createTranslationAnimator turns back into a start translation.
			tempLoc[0] = Math.round(left + view.getTranslationX());
			tempLoc[1] = Math.round(top + view.getTranslationY());
			startView.setTag(Ids.transition_position, tempLoc);
		}

		@Override
		public void onAnimationPause(Animator animation) {
			// While paused the view shows its terminal translation; the animated values are saved
			// so that onAnimationResume can put them back.
			pausedX = view.getTranslationX();
			pausedY = view.getTranslationY();
			view.setTranslationX(terminalX);
			view.setTranslationY(terminalY);
		}

		@Override
		public void onAnimationResume(Animator animation) {
			view.setTranslationX(pausedX);
			view.setTranslationY(pausedY);
		}
	}
}
