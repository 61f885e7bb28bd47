package com.renralin.utapao.ui

import android.media.MediaPlayer

/**
 * File-level player; reading it before it is assigned throws UninitializedPropertyAccessException.
 */
lateinit var mediaPlayer: MediaPlayer
