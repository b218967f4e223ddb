/*
 * The messages screen shares one MsgViewModel across its host activity and both tab pages.
 * Whatever sets messages fills both pages at once. Each page picks its own list from the same
 * Messages value through the kind function. System and interactive pages differ only in that
 * function.
 */
package com.userui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.adapter.ServiceAdapter
import com.itemtype.LayoutItemType
import com.milanix.novel.user.R
import com.milanix.novel.user.data.Message
import com.milanix.novel.user.data.Messages

/** The messages screen's state: the messages last fetched and the unread count they came with. */
class MsgViewModel : ViewModel() {
    val messages = MutableLiveData<Messages>()
    val unread = MutableLiveData(0)
}

/** A page of the messages screen: the messages of one kind. */
open class MessageListFragment(private val kind: (Messages) -> List<Message>) : Fragment() {
    /**
     * The view model is scoped to the activity, so both pages and the activity see the same
     * instance.
     */
    private val viewModel: MsgViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val adapter = ServiceAdapter(LayoutItemType(Message::class.java, R.layout.item_message, com.ixleza.ItemBinder(null, 4)))
        // The observer is tied to the view's lifecycle. LiveData hands over its latest value at
        // once, so a re-created view shows the current messages without a new fetch.
        viewModel.messages.observe(viewLifecycleOwner) { adapter.setItems(kind(it)) }
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            this.adapter = adapter
        }
    }
}

/**
 * The subclasses provide the no-argument constructors the framework needs to re-create a fragment.
 */
class SystemMessageFragment : MessageListFragment(Messages::system)

class InteractiveMessageFragment : MessageListFragment(Messages::interactive)
