package app.imaging

class TransformInfo(

        val mirrored: Boolean,

        val rotation: Int

) {

    companion object {

        /**
         * One shared instance meaning not mirrored and no rotation.
         */
        val DEFAULT = TransformInfo(false, 0)

    }

}
