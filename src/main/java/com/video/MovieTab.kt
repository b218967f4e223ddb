package com.video

import com.fragment.BaseFragment

/** The page of the movie home. */
class MovieTab : BaseFragment()
