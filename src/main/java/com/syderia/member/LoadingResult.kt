package com.syderia.member

/**
 * 加载中，init
 */
object LoadingResult
