package app.transition;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

/**
 * Maps a matrix between a view's own coordinates and the window's, through every parent's
 * position, scroll and transformation.
 */
public final class ViewMatrixHelper {
	private ViewMatrixHelper() {
	}

	/** Turns a matrix in the view's coordinates into one in the window's. */
	public static void transformToGlobal(View view, Matrix matrix) {
		ViewParent parent = view.getParent();
		if (parent instanceof View) {
			View vp = (View) parent;
			transformToGlobal(vp, matrix);
			matrix.preTranslate(-vp.getScrollX(), -vp.getScrollY());
		}
		matrix.preTranslate(view.getLeft(), view.getTop());
		Matrix viewMatrix = view.getMatrix();
		if (!viewMatrix.isIdentity()) {
			matrix.preConcat(viewMatrix);
		}
	}

	/** Turns a matrix in the window's coordinates into one in the view's. */
	public static void transformToLocal(View view, Matrix matrix) {
		ViewParent parent = view.getParent();
		if (parent instanceof View) {
			View vp = (View) parent;
			transformToLocal(vp, matrix);
			matrix.postTranslate(vp.getScrollX(), vp.getScrollY());
		}
		matrix.postTranslate(-view.getLeft(), -view.getTop());
		Matrix viewMatrix = view.getMatrix();
		if (!viewMatrix.isIdentity()) {
			Matrix inverted = new Matrix();
			if (viewMatrix.invert(inverted)) {
				matrix.postConcat(inverted);
			}
		}
	}
}
