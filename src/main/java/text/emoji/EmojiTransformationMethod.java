/*
 * Wraps an optional TransformationMethod: displayed text goes through that delegate first. After
 * that, once EmojiCompat has finished loading, it goes through EmojiCompat.process. Focus changes
 * are forwarded to the delegate unchanged.
 */
package text.emoji;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

public class EmojiTransformationMethod implements TransformationMethod {

    public final TransformationMethod delegate;

    public EmojiTransformationMethod(TransformationMethod delegate) {
        this.delegate = delegate;
    }

    public TransformationMethod getDelegate() {
        return this.delegate;
    }

    @Override
    public CharSequence getTransformation(CharSequence charSequence, View view) {
        // In the layout editor the text is returned untouched, so neither the delegate nor
        // EmojiCompat runs there.
        if (view.isInEditMode()) {
            return charSequence;
        }
        TransformationMethod delegate = getDelegate();
        CharSequence transformation =
                delegate != null ? delegate.getTransformation(charSequence, view) : charSequence;
        // EmojiCompat must be initialised before get() is called. While loading is pending or has
        // failed, the delegate's output is returned without emoji processing.
        EmojiCompat c = EmojiCompat.get();
        // 1 is EmojiCompat.LOAD_STATE_SUCCEEDED
        return (transformation == null || c.getLoadState() != 1) ? transformation :
                c.process(transformation);
    }

    @Override
    public void onFocusChanged(View view, CharSequence charSequence, boolean z,
            int i, Rect rect) {
        TransformationMethod delegate = getDelegate();
        if (delegate != null) {
            delegate.onFocusChanged(view, charSequence, z, i, rect);
        }
    }

}
