package com.input;

/* Declaration: Material's text-field end-icon delegate (clear text) under the app's name; only the merged focus lambda reaches it. */
public class FocusInput {
    public native Object currentState();

    public native void applyState(Object state);
}
