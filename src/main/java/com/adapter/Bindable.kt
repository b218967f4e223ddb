/*
 * Lets code name com.binder.ItemBinder as Bindable; both names denote one type.
 */
package com.adapter

typealias Bindable<T> = com.binder.ItemBinder<T>
