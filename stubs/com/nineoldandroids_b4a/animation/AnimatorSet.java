// Stand-in for the NineOldAndroids B4A library's AnimatorSet: android.animation.AnimatorSet.
package com.nineoldandroids_b4a.animation;

public class AnimatorSet {
    private final android.animation.AnimatorSet set = new android.animation.AnimatorSet();

    public static class Builder {
        private final android.animation.AnimatorSet.Builder builder;

        Builder(android.animation.AnimatorSet.Builder builder) {
            this.builder = builder;
        }

        /**
         * Only with is mirrored. Android's AnimatorSet.Builder also offers before and after, which
         * this stub lacks.
         */
        public Builder with(ObjectAnimator other) {
            builder.with(other.getObject());
            return this;
        }
    }

    public Builder Play(ObjectAnimator animator) {
        return new Builder(set.play(animator.getObject()));
    }

    public void Start() {
        set.start();
    }
}
