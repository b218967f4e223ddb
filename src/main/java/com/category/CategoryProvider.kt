package com.category

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.session.UserSession

/** The user's comic category. */
class CategoryProvider {
    /** The category id each time the user changes. */
    fun changes(): LiveData<String> = UserSession.userState.map { it?.comicCategoryId.orEmpty() }
}
