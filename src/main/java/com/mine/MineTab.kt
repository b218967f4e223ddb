package com.mine

import com.fragment.BaseFragment

/** The page of the user centre. */
class MineTab : BaseFragment()
