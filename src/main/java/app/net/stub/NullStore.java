package app.net.stub;

/**
 * Type under which ServiceLocator keeps the storage backend.
 */
public interface NullStore {
}
