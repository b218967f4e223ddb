package com.videoshelf

import com.fragment.BaseFragment

/** The page of the movie history. */
class HistoryMovieFragment : BaseFragment()
