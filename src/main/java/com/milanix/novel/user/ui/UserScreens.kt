package com.milanix.novel.user.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.core.ui.arch.XuArchActivity

/** The favourites of the user, a tab per kind; deleteType names what edit mode deletes. */
class FavorViewModel : ViewModel() {
    val deleteType = MutableLiveData("bookDelete")
    val editMode = MutableLiveData(false)

    fun setDeleteType(type: String) {
        deleteType.value = type
    }

    fun setEditMode(edit: Boolean) {
        editMode.value = edit
    }
}

class FavorActivity : XuArchActivity() {
    val viewModel = lazy { androidx.lifecycle.ViewModelProvider(this)[FavorViewModel::class.java] }
}

/** The users that this user invited. */
class InviteListActivity : XuArchActivity()
