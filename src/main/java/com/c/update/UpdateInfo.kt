/*
 * The server's update answer: version, download address, text and force flag.
 */
package com.c.update

data class UpdateInfo(val version: String = "", val url: String = "", val content: String = "", val force: Boolean = false)
