/*
 * Builds TransitionArgs from an image request and the target's current drawable, then passes them
 * to a target callback chosen by request type. The nested factory decides whether a request gets
 * this transition at all and otherwise delegates to the NONE factory. Both classes reject a
 * non-positive duration when constructed.
 */
package transition

import args.TransitionArgs
import app.imaging.CachePolicy
import request.DiskRequest
import request.ImageRequest
import request.MemoryRequest

/**
 * A [Transition] that passes [TransitionArgs] built from the request to its [TransitionTarget].
 *
 * @param durationMillis The duration of the transition animation in milliseconds.
 * @param preferFade Passed on unchanged to the created [TransitionArgs].
 */

class CrossfadeTransition(
    private val target: TransitionTarget,
    private val request:  ImageRequest,
    public val durationMillis: Int,
    public val preferFade : Boolean
) : Transition {

    init {
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun transition() {

        val transitionArgs = TransitionArgs(
            drawable= target.drawable(),
            uri = request.data,
            tag = request.size.tag,
            transitionDuration = durationMillis,
            fromCache =request !is MemoryRequest || !request.isCacheable ,
            preferFade = preferFade
        )

        // A request that is neither a MemoryRequest nor a DiskRequest reaches no target callback.
        when(request){
            is MemoryRequest -> {
                target.onStart(transitionArgs )
            }
            is DiskRequest ->{
                target.onError(transitionArgs)

            }
        }

    }

    /** A [Transition.Factory] that creates [CrossfadeTransition]s. */
    public class Factory(
        public val durationMillis: Int = 100,
        public val preferFade: Boolean = false,


    ) : Transition.Factory {

        init {
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(
            target: TransitionTarget,
            request: ImageRequest,
        ): Transition {
            // Only a MemoryRequest whose cache policy is not MEMORY_CACHE gets a crossfade. A
            // DiskRequest always gets the NONE transition here.
            if (request !is MemoryRequest || request.cachePolicy== CachePolicy.MEMORY_CACHE) {
                return Transition.Factory.NONE.create(target, request)
            }

            return CrossfadeTransition(
                target, request, durationMillis, preferFade,
            )
        }

        override fun equals(other: Any?): Boolean {
            return this === other || other is Factory &&
                    durationMillis == other.durationMillis &&
                    preferFade == other.preferFade
        }

        /**
         * Combines the same two fields that equals compares. With the defaults 100 and false, the
         * result is 31 * 100 + 1237 = 4337.
         */
        override fun hashCode(): Int {
            var result = durationMillis
            result = 31 * result + preferFade.hashCode()
            return result
        }
    }
}
