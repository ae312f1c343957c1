/*
 * Declares a paged channel listing and a per-channel source lookup, each in Kotlin suspend form
 * that delivers a Result typed with Unit to its Continuation, while DefaultImpls fills in any
 * omitted getChannels arguments.
 */
package media.channel;

import app.media.StationType;
import app.resources2.Result;

import kotlin.Unit;

import be.galtavia.client.entity.media.Channel;
import be.galtavia.client.entity.media.ChannelSource;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface ChannelRepository {

    Object getChannels(int page, int pageSize, String stationType, List<Integer> channelIds, Continuation<? super Result<List<Channel>, Unit>> continuation);

    Object getChannelSources(long channelId, Continuation<? super Result<List<ChannelSource>, Unit>> continuation);

    // Applies the default arguments of getChannels for the bits set in the mask.
    final class DefaultImpls {
        public static Object getChannels$default(ChannelRepository channelRepository, int page, int pageSize, String stationType, List channelIds, Continuation continuation, int mask, Object superCall) {
            if (superCall == null) {
                // Example: mask 3 calls getChannels(1, 20, stationType, channelIds, continuation),
                // and mask 15 also uses StationType.Radio.getParam() and a null channel list.
                return channelRepository.getChannels((mask & 1) != 0 ? 1 : page, (mask & 2) != 0 ? 20 : pageSize, (mask & 4) != 0 ? StationType.Radio.getParam() : stationType, (mask & 8) != 0 ? null : channelIds, continuation);
            }
            // Any non-null superCall reaches this throw instead of the call.
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getChannels");
        }
    }
}
