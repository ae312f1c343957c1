package app.imaging

class TransformInfo(

        val mirrored: Boolean,

        val rotation: Int

) {

    val hasRotation: Boolean get() = rotation > 0

    /** A quarter or three-quarter turn, which swaps width and height. */
    val hasRotationAngleMultipleOf90: Boolean get() = rotation == 90 || rotation == 270

    companion object {

        /**
         * One shared instance meaning not mirrored and no rotation.
         */
        val DEFAULT = TransformInfo(false, 0)

    }

}
