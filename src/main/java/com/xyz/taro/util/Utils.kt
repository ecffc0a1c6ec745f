package com.xyz.taro.util

import android.app.Application
import android.content.Context

// The app's settings, kept in its shared preferences.
class Utils(application: Application) {
    private val preferences = application.getSharedPreferences("taro", Context.MODE_PRIVATE)

    fun putInt(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    // 0, the free deck, when nothing is stored.
    fun getInt(key: String): Int = preferences.getInt(key, 0)

    fun putBoolean(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    // true, the sound on, when nothing is stored.
    fun getBoolean(key: String): Boolean = preferences.getBoolean(key, true)
}
