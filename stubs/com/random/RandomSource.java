package com.random;

import kotlin.random.Random;

/** Shim: kotlin's Random.Default under a de-minified name. */
public final class RandomSource {
    public static final Random Default = Random.Default;

    private RandomSource() {}
}
