/*
 * Exposes Android's standard Downloads directory name as a constant.
 */
package com.milanix.novel.config;

import android.os.Environment;

public abstract class StorageDirs {
    public static final String DOWNLOADS_DIR = Environment.DIRECTORY_DOWNLOADS;
}
