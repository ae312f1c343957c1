package ad.tracking

/**
 * Receives the events of an ad view, each with the two ids of its placement.
 */
interface AdEventListener {
    fun trackAdClicked(rmbId: Long, format: Long)

    fun trackAdShown(rmbId: Long, format: Long)

    /** A failed load is not tracked unless a listener says otherwise. */
    fun trackAdFailed(rmbId: Long, format: Long) {}
}
