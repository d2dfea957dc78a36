/*
 * Carries one immutable animation step, built through ArcAnimationBuilder. The builder's
 * constructor requires the target position. Index and duration are optional setters that can be
 * chained before build.
 */
package animation;

/**
 * A DecoView event: move the series at an index to a new value over a duration.
 */
public class ArcAnimationConfig {
    private final float endPosition;
    private final int index;
    private final long duration;

    private ArcAnimationConfig(ArcAnimationBuilder builder) {
        endPosition = builder.endPosition;
        index = builder.index;
        duration = builder.duration;
    }

    public float getEndPosition() {
        return endPosition;
    }

    public int getIndex() {
        return index;
    }

    public long getDuration() {
        return duration;
    }

    public static class ArcAnimationBuilder {
        private final float endPosition;
        /**
         * Defaults apply when a setter is skipped: series index 0 and duration 0.
         */
        private int index = 0;
        private long duration = 0;

        public ArcAnimationBuilder(float endPosition) {
            this.endPosition = endPosition;
        }

        public ArcAnimationBuilder setIndex(int index) {
            this.index = index;
            return this;
        }

        public ArcAnimationBuilder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public ArcAnimationConfig build() {
            // Each build copies the builder's current values, so one builder can produce several
            // configs.
            return new ArcAnimationConfig(this);
        }
    }
}
