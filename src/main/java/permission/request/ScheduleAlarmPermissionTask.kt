/*
 * Acts only when the request lists SCHEDULE_EXACT_ALARM, and in every case hands on with proceed.
 */
package permission.request

import android.Manifest
import android.os.Build

/**
 * 精确闹钟权限申请任务
 * It is granted on a settings page, which this chain does not open: unless already allowed it
 * counts as denied.
 */
class ScheduleAlarmPermissionTask(request: PermissionRequest) : PermissionTask(request) {

    override fun checkAndRequest() {
        val permission = Manifest.permission.SCHEDULE_EXACT_ALARM
        if (request.requestPermissions.contains(permission)) {
            // AlarmManager.canScheduleExactAlarms needs Android S, so on older systems the
            // permission is dropped from the requested list and recorded in specialGranted.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                request.requestPermissions.remove(permission)
                request.specialGranted.add(permission)
            } else if (!(request.activity.getSystemService(android.app.AlarmManager::class.java).canScheduleExactAlarms())) {
                request.deniedPermissions.add(permission)
            }
        }
        proceed()
    }
}
