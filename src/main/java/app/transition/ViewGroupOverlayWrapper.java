/*
 * Implements ViewOverlayHost by forwarding each drawable or view add and remove to the
 * ViewGroupOverlay fetched once from the group in the constructor, so those items are drawn over
 * the group without taking part in its layout.
 */
package app.transition;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

public class ViewGroupOverlayWrapper implements ViewOverlayHost {
	public final ViewGroupOverlay overlay;

	public ViewGroupOverlayWrapper(ViewGroup view) {
		overlay = view.getOverlay();
	}

	@Override
	public void addDrawable(Drawable drawable) {
		overlay.add(drawable);
	}

	@Override
	public void removeDrawable(Drawable drawable) {
		overlay.remove(drawable);
	}

	@Override
	public void addView(View view) {
		overlay.add(view);
	}

	@Override
	public void removeView(View view) {
		overlay.remove(view);
	}
}
