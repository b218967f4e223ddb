package com.recycler

typealias ItemView<T> = com.binder.ItemBinder<T>
