package app.random

/**
 * No members; the Random that Throwables.defaultRandom creates.
 */
class FallbackRandom : Random()
