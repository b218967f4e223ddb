package com.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.quabeno.AppContext
import com.viewutils.ViewAnimUtils

/** A value being loaded, loaded, or failed. */
sealed class Resource<out T> {
    object Loading : Resource<Nothing>()
    data class Success<T>(val data: T?) : Resource<T>()
    data class Error(val message: String?) : Resource<Nothing>()
}

/** The ids of the books on the shelf, kept up to date. */
class BookEndRepository {
    fun fetch(): LiveData<Resource<Set<String>>> =
        ViewAnimUtils.buildDb(AppContext.getContext()).bookDao().observeBooks().map { books -> Resource.Success(books.map { it.id }.toSet()) }
}
