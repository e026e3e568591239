package com.lantetro.helper;

import android.view.animation.Interpolator;

/**
 * Overshoots the end and settles on it, like a damped spring. A smaller amplitude damps faster, a
 * higher frequency swings more often.
 */
public class MyBounceInterpolator implements Interpolator {
    private double amplitude;
    private double frequency;

    public MyBounceInterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        return (float) (-1 * Math.pow(Math.E, -time / amplitude) * Math.cos(frequency * time) + 1);
    }
}
