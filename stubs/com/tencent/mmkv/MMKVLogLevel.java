package com.tencent.mmkv;

/** Stand-in for MMKV's log level enum (MMKV's native store cannot load on this host). */
public enum MMKVLogLevel {
    LevelDebug, LevelInfo, LevelWarning, LevelError, LevelNone
}
