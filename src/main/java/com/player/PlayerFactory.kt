package com.player

import android.content.Context
import xyz.doikki.videoplayer.player.AndroidMediaPlayer

/** Id 0: the video player is Android's MediaPlayer. */
class PlayerFactory(private val id: Int) : xyz.doikki.videoplayer.player.PlayerFactory<AndroidMediaPlayer>() {
    override fun createPlayer(context: Context) = AndroidMediaPlayer(context)
}
