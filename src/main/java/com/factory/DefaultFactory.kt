package com.factory

import androidx.lifecycle.ViewModelProvider

/** Makes view models with their no-argument constructors. */
class DefaultFactory : ViewModelProvider.NewInstanceFactory()
