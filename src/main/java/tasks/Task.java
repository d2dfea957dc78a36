package tasks;

/**
 * No members; the base AbstractScopedTask extends.
 */
public abstract class Task<T> {
}
