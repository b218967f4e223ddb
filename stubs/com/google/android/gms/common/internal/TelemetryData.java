package com.google.android.gms.common.internal;

/** Declaration: Play services' TelemetryData (merged library code; no app job runs it). */
public class TelemetryData {
    public native void writeToParcel(android.os.Parcel dest, int flags);
}
