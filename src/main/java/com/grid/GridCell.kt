package com.grid

/** One cell of a 3x3 tap grid: its centre (x, y), index, size, column and row. */
data class GridCell(val x: Float, val index: Int, val y: Float, val size: Float, val column: Int, val row: Int)
