package com.milanix.novel.book.ui.reader.util

enum class PageTurnMode { Cover, Slide, Simulation, Scroll, None }
