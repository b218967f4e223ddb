package com.videoshelf

import com.fragment.BaseFragment

/** The page of the saved movies. */
class MovieShelf : BaseFragment()
