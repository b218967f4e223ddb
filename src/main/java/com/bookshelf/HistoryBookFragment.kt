package com.bookshelf

import com.fragment.BaseFragment

/** The page of the book history. */
class HistoryBookFragment : BaseFragment()
