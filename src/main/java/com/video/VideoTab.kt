package com.video

import com.fragment.BaseFragment

/** The page of the video home. */
class VideoTab : BaseFragment()
