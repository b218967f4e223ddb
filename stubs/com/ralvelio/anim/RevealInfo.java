package com.ralvelio.anim;

import com.google.android.material.circularreveal.CircularRevealWidget;

/** Shim: Material's CircularRevealWidget.RevealInfo (centre and radius) under its package here. */
public class RevealInfo extends CircularRevealWidget.RevealInfo {
    public RevealInfo() {
        super(0f, 0f, 0f);
    }
}
