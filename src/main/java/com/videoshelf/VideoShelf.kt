package com.videoshelf

import com.fragment.BaseFragment

/** The page of the saved videos. */
class VideoShelf : BaseFragment()
