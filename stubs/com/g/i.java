package com.g;

/** Declaration: an androidx media-compat type under its minified name (merged library code; no app job runs it). */
import android.media.session.MediaController;

public class i extends h {
    public i(MediaController.TransportControls controls) {
        super(controls);
    }
}
