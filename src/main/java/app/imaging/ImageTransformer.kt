/*
 * Reads an image's EXIF mirroring and rotation when the policy supports the key, then redraws a
 * bitmap with that transform. applyTransform mirrors and then rotates about the bitmap center,
 * shifts the result back to the origin, and draws it into a new bitmap.
 */
package app.imaging

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import androidx.core.graphics.createBitmap
import app.graphics.safeConfig
import app.io.PeekableSource
import app.util.ExifReader

object ImageTransformer {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

    fun readTransform(
            key: String,
            source: PeekableSource,
            policy: TransformPolicy
    ): TransformInfo =
            if (policy.supports(key)) {
                with(ExifReader(ExifInputStream(source.peek().inputStream()))) {
                    TransformInfo(isMirrored(), getRotation())
                }
            } else {
                // Unsupported keys get no mirroring and zero rotation.
                TransformInfo.DEFAULT
            }

    fun applyTransform(
            bitmap: Bitmap,
            info: TransformInfo
    ): Bitmap {
        if (!info.mirrored && !info.hasRotation) {
            return bitmap
        }

        val matrix = Matrix()

        val px = bitmap.width / 2f
        val py = bitmap.height / 2f

        if (info.mirrored) {
            matrix.postScale(-1f, 1f, px, py)
        }

        if (info.hasRotation) {
            matrix.postRotate(info.rotation.toFloat(), px, py)
        }

        val boundingRect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        matrix.mapRect(boundingRect)

        // Turning about the center can push the bounds negative. For example, a 200x100 bitmap
        // rotated 90 maps to left 50 and top -50, so it is shifted by -50 and 50 to reach 0,0.
        if (boundingRect.left != 0f || boundingRect.top != 0f) {
            matrix.postTranslate(
                    -boundingRect.left,
                    -boundingRect.top
            )
        }

        val newWidth = if (info.hasRotationAngleMultipleOf90) bitmap.height else bitmap.width
        val newHeight = if (info.hasRotationAngleMultipleOf90) bitmap.width else bitmap.height

        val newConfig = bitmap.safeConfig
        val newBitmap = createBitmap(newWidth, newHeight, newConfig)

        val newCanvas = Canvas(newBitmap)
        newCanvas.drawBitmap(bitmap, matrix, paint)

        // The input is recycled, so callers must not reuse it; the early return hands the input
        // back unchanged.
        bitmap.recycle()

        return newBitmap
    }

}
