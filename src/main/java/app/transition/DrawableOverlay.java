package app.transition;

import android.graphics.drawable.Drawable;

/**
 * An overlay that draws drawables above a view's content.
 */
public interface DrawableOverlay {
	void addDrawable(Drawable drawable);

	void removeDrawable(Drawable drawable);
}
