package com.welbeno

import com.fragment.BaseFragment

/** The page of the comic home. */
class ComicTab : BaseFragment()
