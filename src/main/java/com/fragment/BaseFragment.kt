package com.fragment

import androidx.fragment.app.Fragment

open class BaseFragment : Fragment()
