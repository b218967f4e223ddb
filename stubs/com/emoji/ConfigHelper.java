package com.emoji;

/** Declaration: an androidx emoji2 type under a de-minified name (merged library code; no app job runs it). */
import android.content.pm.PackageManager;
import android.content.pm.Signature;

public class ConfigHelper {
    public ConfigHelper(int kind) {}

    public native Signature[] getSigningSignatures(PackageManager manager, String packageName) throws PackageManager.NameNotFoundException;
}
