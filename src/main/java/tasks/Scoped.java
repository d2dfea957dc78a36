package tasks;

/**
 * Marker with no members; AbstractScopedTask implements it.
 */
public interface Scoped<T> {
}
