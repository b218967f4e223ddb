/*
 * Three line-spacing choices, each giving the Typeset line spacing it sets.
 */
package com.readerstyle

enum class LineSpacingSource(val lineSpacing: Float) { Compact(1.2f), Normal(1.5f), Loose(1.8f) }
