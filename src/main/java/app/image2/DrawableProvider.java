/*
 * Resolves a Drawable from an integer id for image loading code.
 */
package app.image2;

import android.graphics.drawable.Drawable;

public interface DrawableProvider
{
    Drawable resolveDrawable(int drawableId);
}
