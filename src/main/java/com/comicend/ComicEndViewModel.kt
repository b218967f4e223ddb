package com.comicend

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.api.ComicApi
import com.locator.ServiceLocator

/** The end page of the comic of the intent's "comicId": its end card (endModel) and the author's other comics (picks). */
class ComicEndViewModel : ViewModel() {
    val picks = MutableLiveData<List<Any>>()
    val endModel = MutableLiveData<Any>()
    private var comicId = ""

    fun parseIntent(intent: Intent) {
        comicId = intent.getStringExtra("comicId").orEmpty()
    }

    fun load() {
        ServiceLocator.get(ComicApi::class.java).end(comicId).enqueue { result ->
            result.getOrNull()?.data?.let {
                endModel.postValue(it.tip)
                picks.postValue(it.picks)
            }
        }
    }
}
