/*
 * Produces an ImageView showing a bitmap snapshot of a view, sized and laid out at the view's
 * place within a scene root, and merges optional animators. createSnapshotView builds the matrix
 * and bounds, then drawViewToBitmap draws through that matrix, moving a detached view into the
 * scene root's overlay for the drawing and back afterwards.
 */
package app.transition;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Picture;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ViewSnapshotHelper {
	public static final boolean SUPPORTS_OVERLAY = true;
	public static final boolean REPARENT_VIEWS = true;
	public static final boolean USE_PICTURE_RECORDING = Build.VERSION.SDK_INT >= 28;

	public static View createSnapshotView(ViewGroup sceneRoot, View view, View container) {
		Matrix matrix = new Matrix();
		// The container's scroll is subtracted first so the snapshot matches what was scrolled
		// into view; the two ViewMatrixHelper calls then adjust the same matrix for the view and
		// the scene root.
		matrix.setTranslate(-container.getScrollX(), -container.getScrollY());
		ViewMatrixHelper.transformToGlobal(view, matrix);
		ViewMatrixHelper.transformToLocal(sceneRoot, matrix);

		final RectF bounds = new RectF(0f, 0f, view.getWidth(), view.getHeight());
		matrix.mapRect(bounds);
		int left = Math.round(bounds.left);
		int top = Math.round(bounds.top);
		int right = Math.round(bounds.right);
		int bottom = Math.round(bounds.bottom);

		ImageView snapshot = new ImageView(view.getContext());
		snapshot.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// Called after the bounds are mapped and rounded, because drawViewToBitmap adds a
		// translate and a scale to this same matrix.
		Bitmap bitmap = drawViewToBitmap(view, matrix, bounds, sceneRoot);
		// A null bitmap, returned when neither the view nor the scene root is attached, still
		// yields an empty ImageView laid out at the bounds.
		if (bitmap != null) {
			snapshot.setImageBitmap(bitmap);
		}
		int widthSpec = View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY);
		int heightSpec = View.MeasureSpec.makeMeasureSpec(bottom - top, View.MeasureSpec.EXACTLY);
		snapshot.measure(widthSpec, heightSpec);
		snapshot.layout(left, top, right, bottom);

		return snapshot;
	}

	@SuppressWarnings("ConstantConditions")
	public static Bitmap drawViewToBitmap(View view, Matrix matrix, RectF bounds, ViewGroup sceneRoot) {
		Bitmap bitmap = null;
		boolean needsReset = false;
		boolean sceneRootAttached = false;
		if (SUPPORTS_OVERLAY) {
			needsReset = !view.isAttachedToWindow();
			sceneRootAttached = sceneRoot != null && sceneRoot.isAttachedToWindow();
		}
		ViewGroup parent = null;
		int index = 0;
		// A detached view is moved into the attached scene root's overlay so that it can be drawn;
		// its parent and child index are saved so that it can be put back.
		if (REPARENT_VIEWS && needsReset) {
			if (!sceneRootAttached) {
				return null;
			}
			parent = (ViewGroup) view.getParent();
			index = parent.indexOfChild(view);
			sceneRoot.getOverlay().add(view);
		}
		int width = Math.round(bounds.width());
		int height = Math.round(bounds.height());
		if (width > 0 && height > 0) {
			// Scale down so the bitmap holds at most about one million pixels
			float scale = Math.min(1f, 1_048_576f / (width * height));
			int scaledWidth = Math.round(width * scale);
			int scaledHeight = Math.round(height * scale);

			// Moves the top-left corner of the bounds to the bitmap origin before scaling, so the
			// scaled drawing starts at 0,0.
			matrix.postTranslate(-bounds.left, -bounds.top);
			matrix.postScale(scale, scale);

			if (USE_PICTURE_RECORDING) {
				final Picture picture = new Picture();
				final Canvas canvas = picture.beginRecording(scaledWidth, scaledHeight);
				canvas.concat(matrix);
				view.draw(canvas);
				picture.endRecording();
				bitmap = Bitmap.createBitmap(picture);
			} else {
				bitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(bitmap);
				canvas.concat(matrix);
				view.draw(canvas);
			}
		}
		// Runs even when the bounds are empty, so a view that was moved into the overlay returns
		// to its original parent and index.
		if (REPARENT_VIEWS && needsReset) {
			sceneRoot.getOverlay().remove(view);
			parent.addView(view, index);
		}
		return bitmap;
	}

	@SuppressWarnings("ConstantConditions")
	public static Animator mergeAnimators(Animator set, Animator animator) {
		// Either argument may be null; a new AnimatorSet that starts both together is built only
		// when both are present.
		if (set == null) return animator;
		if (animator == null) return set;
		AnimatorSet newSet = new AnimatorSet();
		newSet.playTogether(set, animator);
		return newSet;
	}
}
