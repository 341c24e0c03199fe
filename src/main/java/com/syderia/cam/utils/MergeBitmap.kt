package com.syderia.cam.utils

import android.graphics.Bitmap

/** The picture with the watermark stretched over it, as a new bitmap. */
fun mergeBitmap(picture: Bitmap, watermark: Bitmap): Bitmap = PuzzleBitmapUtils.overlay(picture, watermark)
