package com.xyz.taro

import android.app.Application
import androidx.lifecycle.ViewModelProvider

// Makes the app's AndroidViewModels, TarotViewModel among them, for this application.
class AppViewModelFactory(application: Application) : ViewModelProvider.AndroidViewModelFactory(application)
