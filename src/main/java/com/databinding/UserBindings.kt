/*
 * Gathers the bindings of the user screens: nickname, account restore by email or phone, restore
 * account choice, privacy settings, tasks with a task section, and VIP. Each class finds its views
 * once by id in the given root, and a missing id throws at construction.
 * ActivityRestorePhoneBinding extends the email binding, so the phone layout must hold every id of
 * the email layout plus the country code spinner. TaskSectionBinding is the one inflated view
 * here. It keeps an ItemDataBinding as a member and passes its data on through setVariable when
 * the data is set.
 */
package com.databinding

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import com.milanix.novel.user.R

/** Bindings of the user screens' layouts (written here as the binding compiler is not run). */
class ActivityNicknameBinding(val root: View) {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    /**
     * The field for the new nickname, sent with btnSubmit.
     */
    val etNickname: EditText = root.findViewById(R.id.et_nickname)
    val btnSubmit: Button = root.findViewById(R.id.btn_submit)

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityNicknameBinding(root)
    }
}

/** activity_restore_email, and activity_restore_phone with its country code. */
open class ActivityRestoreEmailBinding(val root: View) {
    /**
     * Open so the phone binding can extend it. Every field here is found again in the phone
     * layout, so both layouts need the same ids.
     */
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val tvRestoreTip: TextView = root.findViewById(R.id.tv_restore_tip)
    val etAccount: EditText = root.findViewById(R.id.et_account)
    /**
     * The field for the code that comes with the account; btnGetVoucher and btnUseEmail are the
     * layout's other actions.
     */
    val etCode: EditText = root.findViewById(R.id.et_code)
    val btnSubmit: Button = root.findViewById(R.id.btn_submit)
    val btnGetVoucher: Button = root.findViewById(R.id.btn_get_voucher)
    val btnUseEmail: Button = root.findViewById(R.id.btn_use_email)

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityRestoreEmailBinding(root)
    }
}

/**
 * Passes root to the parent, which finds the shared views before this class looks up the spinner,
 * since parent initialisers run first.
 */
class ActivityRestorePhoneBinding(root: View) : ActivityRestoreEmailBinding(root) {
    /**
     * The country code picker, the only view the phone layout adds.
     */
    val spiCountryPhone: Spinner = root.findViewById(R.id.spi_country_phone)

    /**
     * The companion's bind returns the phone type, so Java callers of
     * ActivityRestorePhoneBinding.bind get the spinner field, while the parent's bind gives only
     * the shared views.
     */
    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityRestorePhoneBinding(root)
    }
}

/**
 * The restore account screen: a sign button, the last used email and phone entries, and a tip
 * text.
 */
class ActivityRestoreAccountBinding(val root: View) {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val btnSign: Button = root.findViewById(R.id.btn_sign)
    /**
     * TextViews, so the screen can write the last used email and phone into these entries.
     */
    val btnLastRestoreEmail: TextView = root.findViewById(R.id.btn_last_restore_email)
    val btnLastRestorePhone: TextView = root.findViewById(R.id.btn_last_restore_phone)
    val tvRestoreTip: TextView = root.findViewById(R.id.tv_restore_tip)

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityRestoreAccountBinding(root)
    }
}

/**
 * The privacy settings screen, whose three SwitchCompat toggles are checked and read by the
 * screen.
 */
class ActivitySettingPrivacyBinding(val root: View) {
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val tvAppDay: TextView = root.findViewById(R.id.tv_app_day)
    val swPersonalizedRecommendation: SwitchCompat = root.findViewById(R.id.sw_personalized_recommendation)
    val swPersonalizedAds: SwitchCompat = root.findViewById(R.id.sw_personalized_ads)
    /**
     * The app lock toggle, next to the personalised recommendation and ads toggles.
     */
    val swAppLock: SwitchCompat = root.findViewById(R.id.sw_app_lock)

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivitySettingPrivacyBinding(root)
    }
}

/**
 * The task screen: the account header, the gold and stat texts, the gold and check-in rows, and
 * the lists for check-in days and tasks.
 */
class ActivityTaskBinding(val root: View) {
    val appBar: com.google.android.material.appbar.AppBarLayout = root.findViewById(R.id.app_bar)
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    /**
     * The swipe-to-refresh container around the page, which the screen stops once its data comes
     * back.
     */
    val refreshLayout: androidx.swiperefreshlayout.widget.SwipeRefreshLayout = root.findViewById(R.id.refresh_layout)
    val civAvatar: android.widget.ImageView = root.findViewById(R.id.civ_avatar)
    val tvAccountName: TextView = root.findViewById(R.id.tv_account_name)
    val tvUserValidityPeriod: TextView = root.findViewById(R.id.tv_user_validity_period)
    val ivVipFlag: View = root.findViewById(R.id.iv_vip_flag)
    val tvGoldNumber: TextView = root.findViewById(R.id.tv_gold_number)
    val tvStatPrimary: TextView = root.findViewById(R.id.tv_stat_primary)
    val tvStatSecondary: TextView = root.findViewById(R.id.tv_stat_secondary)
    val rowGold: View = root.findViewById(R.id.row_gold)
    val rowGoldHelp: View = root.findViewById(R.id.row_gold_help)
    val rowCheckIn: View = root.findViewById(R.id.row_check_in)
    /**
     * The check-in list and the task list are separate RecyclerViews, each with its own adapter
     * set by the screen.
     */
    val rvCheckIn: androidx.recyclerview.widget.RecyclerView = root.findViewById(R.id.rv_check_in)
    val rvTask: androidx.recyclerview.widget.RecyclerView = root.findViewById(R.id.rv_task)

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityTaskBinding(root)
    }
}

/** view_task_section: its section (data) shows in the tagged title. */
class TaskSectionBinding(val root: View) {
    /**
     * Built from the same root, so setVariable on it reaches the section's tagged title.
     */
    private val binding = com.binder.ItemDataBinding(null, root)
    val rvTaskOption: androidx.recyclerview.widget.RecyclerView = root.findViewById(R.id.rv_task_option)
    /**
     * Any type, so the section's data goes on as given, with no type check here.
     */
    var data: Any? = null
        set(value) {
            field = value
            // Runs after the field is stored, so a read of data during the update already sees the
            // new value; null is passed on too.
            binding.setVariable(com.binder.ItemDataBinding.ITEM, value)
        }

    companion object {
        /**
         * Inflates view_task_section against parent without attaching, so it gets parent's layout
         * params, and appends it only when attach is true.
         */
        @JvmStatic
        fun inflate(inflater: android.view.LayoutInflater, parent: android.view.ViewGroup, attach: Boolean) =
            TaskSectionBinding(inflater.inflate(R.layout.view_task_section, parent, false).also { if (attach) parent.addView(it) })
    }
}

/**
 * The VIP screen: the profile header, the VIP, time and gold texts, the exchange code and support
 * email, the tabs with their ViewPager2 pages, and the action button.
 */
class ActivityVipBinding(val root: View) {
    val appBar: com.google.android.material.appbar.AppBarLayout = root.findViewById(R.id.app_bar)
    val toolbar: Toolbar = root.findViewById(R.id.toolbar)
    val avatar: android.widget.ImageView = root.findViewById(R.id.avatar)
    val nicknameText: TextView = root.findViewById(R.id.nickname_text)
    val vipStatusText: TextView = root.findViewById(R.id.vip_status_text)
    val vipTimeText: TextView = root.findViewById(R.id.vip_time_text)
    val goldHintText: TextView = root.findViewById(R.id.gold_hint_text)
    val goldCountText: TextView = root.findViewById(R.id.gold_count_text)
    val exchangeCodeText: TextView = root.findViewById(R.id.exchange_code_text)
    val supportEmailText: TextView = root.findViewById(R.id.support_email_text)
    val vipBanner: View = root.findViewById(R.id.vip_banner)
    val tabLayout: com.google.android.material.tabs.TabLayout = root.findViewById(R.id.tab_layout)
    val viewPager: androidx.viewpager2.widget.ViewPager2 = root.findViewById(R.id.view_pager)
    /**
     * A Button, so the screen can set its label; the order link and kefuText are TextViews for the
     * same reason.
     */
    val actionButton: Button = root.findViewById(R.id.action_button)
    val orderLink: TextView = root.findViewById(R.id.order_link)
    val kefuText: TextView = root.findViewById(R.id.kefu_text)

    companion object {
        @JvmStatic
        fun bind(root: View) = ActivityVipBinding(root)
    }
}
