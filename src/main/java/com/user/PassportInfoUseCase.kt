package com.user

import androidx.lifecycle.asFlow
import com.session.UserSession

/** The signed-in account (passport) as it changes. */
class PassportInfoUseCase {
    fun passportFlow() = UserSession.userState.asFlow()
}
