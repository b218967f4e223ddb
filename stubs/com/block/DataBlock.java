package com.block;

/** Shim: ZXing DataMatrix's block group (count blocks of dataCodewords each) under a de-minified name. */
public final class DataBlock {
    public final int count;
    public final int dataCodewords;

    public DataBlock(int count, int dataCodewords, int kind) {
        this.count = count;
        this.dataCodewords = dataCodewords;
    }
}
