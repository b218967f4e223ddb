package com.input;

/* Declaration: Material's text-field end-icon delegate (dropdown menu) under the app's name; only the merged focus lambda reaches it. */
public class FocusField {
    public boolean focused;
    public boolean pending;

    public native void refresh();

    public native void setActive(boolean active);
}
