package marker;

/**
 * Marks a read-only collection type; it adds no members.
 */
public interface CollectionMarker {
}
