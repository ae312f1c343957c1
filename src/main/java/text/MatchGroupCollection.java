package text;

import java.util.Collection;

import marker.CollectionMarker;

/**
 * A collection of captured groups of a match.
 */
public interface MatchGroupCollection extends Collection<CapturedGroup>, CollectionMarker
{
}
