package com.home

import com.fragment.BaseFragment

/** The page of the book home. */
class HomeTab : BaseFragment()
