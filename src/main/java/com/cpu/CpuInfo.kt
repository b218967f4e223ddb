package com.cpu

/** The /proc/cpuinfo entries that the app keeps (filled by AppInitTask 8). */
object CpuInfo {
    @JvmField
    val keys = listOf("processor", "Hardware", "model name", "CPU implementer", "CPU architecture", "CPU part")

    @JvmField
    var info: Map<String, String> = emptyMap()
}
