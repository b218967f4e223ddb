package com.google.android.material.navigationrail;

/**
 * Declaration: Material's NavigationRailView (newer than the Material served here) with its
 * minified system-window padding flags (merged library code; no app job runs it).
 */
public class NavigationRailView extends android.widget.FrameLayout {
    public Boolean x;
    public Boolean y;
    public Boolean z_2;

    public NavigationRailView(android.content.Context context) {
        super(context);
    }
}
