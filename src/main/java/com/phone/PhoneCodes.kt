package com.phone

/** The country calling codes a phone number may start with. */
object PhoneCodes {
    val codes = listOf("+1", "+44", "+49", "+61", "+81", "+86", "+852", "+886")
}
