package com.syderia.common.ext

// The served ImmersionBar under the name the app's calls use (its short member names: ImmersionBarMembers.kt).
typealias ImmersionBar = com.gyf.immersionbar.ImmersionBar
