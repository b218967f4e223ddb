/*
 * Fixed table of 30 symbol sizes plus the per-size data that goes with them. Each entry stores its
 * 1-based index, width, height, data-region width and height, and an ErrorCorrection built from
 * one or two DataBlock groups. The first 24 entries have equal width and height. The last six,
 * indexes 25 to 30, have width different from height. The constructor derives dataCapacity once
 * from the error correction's block groups, so each entry carries a ready total. toString yields
 * only the index.
 */
package com.syderix.datamatrix;

import com.block.DataBlock;
import com.correction.ErrorCorrection;

public final class SymbolInfo {
    /**
     * The index argument runs from 1 to 30 and matches array position plus one. Entry 24 alone
     * builds its ErrorCorrection from two DataBlocks instead of an int and one DataBlock.
     */
    public static final SymbolInfo[] SYMBOLS = {new SymbolInfo(1, 10, 10, 8, 8, new ErrorCorrection(5, new DataBlock(1, 3, 1))), new SymbolInfo(2, 12, 12, 10, 10, new ErrorCorrection(7, new DataBlock(1, 5, 1))), new SymbolInfo(3, 14, 14, 12, 12, new ErrorCorrection(10, new DataBlock(1, 8, 1))), new SymbolInfo(4, 16, 16, 14, 14, new ErrorCorrection(12, new DataBlock(1, 12, 1))), new SymbolInfo(5, 18, 18, 16, 16, new ErrorCorrection(14, new DataBlock(1, 18, 1))), new SymbolInfo(6, 20, 20, 18, 18, new ErrorCorrection(18, new DataBlock(1, 22, 1))), new SymbolInfo(7, 22, 22, 20, 20, new ErrorCorrection(20, new DataBlock(1, 30, 1))), new SymbolInfo(8, 24, 24, 22, 22, new ErrorCorrection(24, new DataBlock(1, 36, 1))), new SymbolInfo(9, 26, 26, 24, 24, new ErrorCorrection(28, new DataBlock(1, 44, 1))), new SymbolInfo(10, 32, 32, 14, 14, new ErrorCorrection(36, new DataBlock(1, 62, 1))), new SymbolInfo(11, 36, 36, 16, 16, new ErrorCorrection(42, new DataBlock(1, 86, 1))), new SymbolInfo(12, 40, 40, 18, 18, new ErrorCorrection(48, new DataBlock(1, 114, 1))), new SymbolInfo(13, 44, 44, 20, 20, new ErrorCorrection(56, new DataBlock(1, 144, 1))), new SymbolInfo(14, 48, 48, 22, 22, new ErrorCorrection(68, new DataBlock(1, 174, 1))), new SymbolInfo(15, 52, 52, 24, 24, new ErrorCorrection(42, new DataBlock(2, 102, 1))), new SymbolInfo(16, 64, 64, 14, 14, new ErrorCorrection(56, new DataBlock(2, 140, 1))), new SymbolInfo(17, 72, 72, 16, 16, new ErrorCorrection(36, new DataBlock(4, 92, 1))), new SymbolInfo(18, 80, 80, 18, 18, new ErrorCorrection(48, new DataBlock(4, 114, 1))), new SymbolInfo(19, 88, 88, 20, 20, new ErrorCorrection(56, new DataBlock(4, 144, 1))), new SymbolInfo(20, 96, 96, 22, 22, new ErrorCorrection(68, new DataBlock(4, 174, 1))), new SymbolInfo(21, 104, 104, 24, 24, new ErrorCorrection(56, new DataBlock(6, 136, 1))), new SymbolInfo(22, 120, 120, 18, 18, new ErrorCorrection(68, new DataBlock(6, 175, 1))), new SymbolInfo(23, 132, 132, 20, 20, new ErrorCorrection(62, new DataBlock(8, 163, 1))), new SymbolInfo(24, 144, 144, 22, 22, new ErrorCorrection(new DataBlock(8, 156, 1), new DataBlock(2, 155, 1))), new SymbolInfo(25, 8, 18, 6, 16, new ErrorCorrection(7, new DataBlock(1, 5, 1))), new SymbolInfo(26, 8, 32, 6, 14, new ErrorCorrection(11, new DataBlock(1, 10, 1))), new SymbolInfo(27, 12, 26, 10, 24, new ErrorCorrection(14, new DataBlock(1, 16, 1))), new SymbolInfo(28, 12, 36, 10, 16, new ErrorCorrection(18, new DataBlock(1, 22, 1))), new SymbolInfo(29, 16, 36, 14, 16, new ErrorCorrection(24, new DataBlock(1, 32, 1))), new SymbolInfo(30, 16, 48, 14, 22, new ErrorCorrection(28, new DataBlock(1, 49, 1)))};
    public final int dataCapacity;
    public final int dataHeight;
    public final int dataWidth;
    public final ErrorCorrection errorCorrection;
    public final int height;
    public final int index;
    public final int width;

    public SymbolInfo(int i, int i2, int i3, int i4, int i5, ErrorCorrection errorCorrection2) {
        this.index = i;
        this.width = i2;
        this.height = i3;
        this.dataWidth = i4;
        this.dataHeight = i5;
        this.errorCorrection = errorCorrection2;
        // Total codewords: per block group, count * (data codewords + error codewords)
        DataBlock[] dataBlockArr = (DataBlock[]) errorCorrection2.blocks;
        int length = dataBlockArr.length;
        int i6 = 0;
        int i7 = 0;
        // Each group adds count times (its dataCodewords plus the shared errorCodewords). For
        // example, a group with count 2, dataCodewords 102 and errorCodewords 42 adds (102 + 42) *
        // 2 = 288.
        while (i6 < length) {
            DataBlock dataBlock = dataBlockArr[i6];
            int i8 = dataBlock.count;
            i6++;
            i7 += (dataBlock.dataCodewords + errorCorrection2.errorCodewords) * i8;
        }
        // Despite the field name, this total includes the error codewords added for every block.
        this.dataCapacity = i7;
    }

    @Override
    public final String toString() {
        // Prints the 1-based table index, not the size.
        return String.valueOf(this.index);
    }
}
