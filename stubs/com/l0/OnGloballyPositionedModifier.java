package com.l0;

/** Declaration: Jetpack Compose's OnGloballyPositionedModifier (merged library code; no app job runs it). */
public interface OnGloballyPositionedModifier {
    void onGloballyPositioned(Object coordinates);
}
