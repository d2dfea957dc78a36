package unnamed;

/**
 * Returned by ResourceEncoder.getEncodeStrategy for a given set of Options.
 */
public enum EncodeStrategy {
    SOURCE, TRANSFORMED, NONE
}
