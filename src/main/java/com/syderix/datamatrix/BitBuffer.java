/*
 * Holds a byte array with an int position; one constructor wraps an existing array, the other
 * allocates an empty one.
 */
package com.syderix.datamatrix;

public final class BitBuffer {
    public final byte[] data;
    public int index;

    public BitBuffer(int i, byte[] bArr) {
        this.index = i;
        this.data = bArr;
    }

    public BitBuffer(int i) {
        this.data = new byte[i];
        this.index = 0;
    }
}
