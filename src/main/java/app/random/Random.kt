package app.random

/**
 * No members; the type Throwables.defaultRandom returns.
 */
abstract class Random
