package com.correction;

import com.block.DataBlock;

/** Shim: ZXing DataMatrix's error-correction layout (codewords per block, block groups) under a de-minified name. */
public final class ErrorCorrection {
    public final int errorCodewords;
    public final Object blocks;

    public ErrorCorrection(int errorCodewords, DataBlock block) {
        this.errorCodewords = errorCodewords;
        this.blocks = new DataBlock[] {block};
    }

    public ErrorCorrection(DataBlock first, DataBlock second) {
        this.errorCodewords = 62;
        this.blocks = new DataBlock[] {first, second};
    }
}
