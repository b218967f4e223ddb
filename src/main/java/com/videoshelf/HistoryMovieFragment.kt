package com.videoshelf

import androidx.lifecycle.MutableLiveData
import com.config.ApplicationHolder
import com.history.HistoryPage

/** The page of the movie history: the app keeps no movie history on the device, so it stays empty. */
class HistoryMovieFragment : HistoryPage("movieDelete", ApplicationHolder::movieBinders) {
    private val watched = MutableLiveData<List<Any>>(emptyList())

    override fun rows() = watched

    override fun clear() = watched.postValue(emptyList())
}
