package com.milanix.novel.user.data

/** A thing to buy in the VIP centre: a VIP plan or a pack of gold ("vip" or "gold"). */
data class Product(val id: String = "", val title: String = "", val price: String = "", val type: String = "")
