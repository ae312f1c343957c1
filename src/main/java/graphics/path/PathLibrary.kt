package graphics.path

/**
 * Loads the native path library when the class is initialized.
 */
internal abstract class PathLibrary {
    companion object {
        /**
         * Loads the shared library.
         */
        init {
            // Runs once, on first access to the companion; a missing library throws
            // UnsatisfiedLinkError here.
            System.loadLibrary("androidx.graphics.path")
        }
    }
}
