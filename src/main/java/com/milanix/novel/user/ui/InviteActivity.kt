package com.milanix.novel.user.ui

import com.core.ui.arch.XuArchActivity

/** The user's invite code and whom it invited. */
class InviteActivity : XuArchActivity()
