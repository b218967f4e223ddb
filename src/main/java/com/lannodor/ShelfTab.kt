package com.lannodor

import com.fragment.BaseFragment

/** The page of the shelves. */
class ShelfTab : BaseFragment()
