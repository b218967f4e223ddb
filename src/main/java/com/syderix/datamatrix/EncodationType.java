/*
 * Seven encodation modes, in declaration order from PAD_ENCODE to BASE256_ENCODE.
 */
package com.syderix.datamatrix;

public enum EncodationType {
    PAD_ENCODE,
    ASCII_ENCODE,
    C40_ENCODE,
    TEXT_ENCODE,
    ANSIX12_ENCODE,
    EDIFACT_ENCODE,
    BASE256_ENCODE
}
