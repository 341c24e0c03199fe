package com.syderia.cam.ui.video

import com.syderia.member.MemberLauncherActivity

/**
 * The save button once storage is granted: the VIP / free trial gate of [SaveVideoLambda], which
 * saves (10000) or opens the member page.
 */
fun MemberLauncherActivity.showMemberLauncher(requestCode: Int, activity: VideoPreviewActivity) =
    SaveVideoLambda(activity).invoke()
