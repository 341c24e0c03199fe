/*
 * Extension wrappers: bottomView returns the CameraViews property, and bindRotation passes the
 * rotation and callback unchanged to updateRotation.
 */
package com.syderia.cam.ui.puzzle

import app.camera.views.CameraViews
import com.syderia.cam.widget.CameraBottomView

// The getter and rotation call under the names the puzzle screen's setup uses.
fun CameraViews.bottomView(): CameraBottomView = bottomView

fun CameraBottomView.bindRotation(rotation: Int, onChanged: (Any?) -> Unit) = updateRotation(rotation, onChanged)
