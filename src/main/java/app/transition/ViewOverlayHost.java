/*
 * Extends DrawableOverlay with adding and removing whole views.
 */
package app.transition;

import android.view.View;

public interface ViewOverlayHost extends DrawableOverlay {
	void addView(View view);

	void removeView(View view);
}
