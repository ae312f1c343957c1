package app.datastore2;

/**
 * The stored data a migration reads from.
 */
public interface MigrationSource {
}
