package com.xyz.taro

const val TAG = "TARO"
