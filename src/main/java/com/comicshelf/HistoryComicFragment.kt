package com.comicshelf

import com.fragment.BaseFragment

/** The page of the comic history. */
class HistoryComicFragment : BaseFragment()
