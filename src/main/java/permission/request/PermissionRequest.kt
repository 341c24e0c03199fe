/*
 * Drives a permission request from setup to final result. init binds an activity or fragment.
 * request() must come next, because it creates every lateinit set that later steps read.
 * setGrantHandler starts the runtime-permission task, and startRequest locks the orientation and
 * runs the special tasks in a fixed order. Every system prompt goes through one tagged invisible
 * fragment, which carries this request and the current task. deliverResult restores the
 * orientation and then either finishes at once or sends the user to settings first;
 * onReturnFromSettings checks again and finishes.
 */
package permission.request

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.dialog.PermissionForwardDialog
import app.device.TaskChainBuilder
import com.syderia.cam.helper.PermissionResult
import permission.check.PermissionChecker
import permission.chain.PermissionCallback
import permission.chain.PermissionChain
import permissioncallback.DeniedCallback
import permissioncallback.GrantCallback
import permissionscope.PermissionScope

/**
 * 权限请求主流程
 *
 * 调用 startRequest() 启动特殊权限链（通知→后台定位→使用统计→悬浮窗→安装→管理存储→闹钟→后台传感器），
 * 申请通过 InvisibleFragment + ActivityResultLauncher 发起系统权限申请
 */
class PermissionRequest {

    // Activity
    lateinit var activity: FragmentActivity

    // Fragment
    var fragment: Fragment? = null

    // 保存原始屏幕方向（权限请求期间锁定当前方向）
    var originalOrientation: Int = 0

    // 按类型分类的权限集合 -----------------------------------------

    // 普通权限
    lateinit var normalPermissions: MutableSet<String>
    // 待申请的权限
    lateinit var requestPermissions: MutableSet<String>

    var grantedPermissions: Boolean = false
    // 已处理的特殊权限（当前系统版本无需申请）
    lateinit var specialGranted: LinkedHashSet<String>
    lateinit var deniedPermissions: LinkedHashSet<String>
    lateinit var permanentlyDenied: LinkedHashSet<String>
    lateinit var ungrantedPermissions: LinkedHashSet<String>
    lateinit var rationalePermissions: LinkedHashSet<String>
    lateinit var forwardPermissions: LinkedHashSet<String>

    // 申请结果回调
    var callback: PermissionCallback? = null

    // 当前节点
    var chainTask: PermissionChain? = null

    // 内部方法 -----------------------------------------------------

    /**
     * 获取 InvisibleFragment 的 FragmentManager
     */
    fun getFragmentManager(): FragmentManager {
        // A fragment-based request puts the invisible fragment in that fragment's child manager;
        // otherwise the activity's manager holds it.
        return if (fragment != null) {
            fragment!!.childFragmentManager
        } else {
            activity.supportFragmentManager
        }
    }

    /**
     * 获取或创建透明的中间 Fragment，作为权限申请结果回调载体
     */
    fun getInvisibleFragment(): InvisibleFragment {
        val fragmentManager = getFragmentManager()
        // Looking up the fixed tag lets every task in one request share one fragment.
        // commitNowAllowingStateLoss attaches a new fragment before it is returned, even after the
        // state has been saved.
        val existedFragment = fragmentManager.findFragmentByTag("InvisibleFragment")
        return if (existedFragment != null) {
            existedFragment as InvisibleFragment
        } else {
            val invisibleFragment = InvisibleFragment()
            fragmentManager.beginTransaction()
                .add(invisibleFragment, "InvisibleFragment")
                .commitNowAllowingStateLoss()
            invisibleFragment
        }
    }

    /**
     * 获取应用的目标 SDK 版本号
     */
    fun getTargetSdkVersion(): Int {
        return activity.applicationInfo.targetSdkVersion
    }

    /**
     * 开启权限申请，依次执行特殊权限任务链
     */
    fun startRequest(callback: PermissionCallback) {
        this.callback = callback
        // Orientation is neither locked here nor restored in deliverResult on Android 8.0, so the
        // two steps stay paired.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            originalOrientation = activity.requestedOrientation
            // The sensor variants keep the current portrait or landscape side; any other
            // configuration value leaves requestedOrientation unchanged.
            when (activity.resources.configuration.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> {
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                }
                Configuration.ORIENTATION_LANDSCAPE -> {
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                }
            }
        }
        // Tasks are added in the order they should run, and only the head is started here.
        val task = TaskChainBuilder()
        task.add(NotificationPermissionTask(this))
        task.add(BackgroundLocationTask(this))
        task.add(UsageStatsPermissionTask(this))
        task.add(OverlayPermissionTask(this))
        task.add(InstallPackagesPermissionTask(this))
        task.add(ManageStoragePermissionTask(this))
        task.add(ScheduleAlarmPermissionTask(this))
        task.add(BodySensorsBackgroundTask(this))
        (task.head as PermissionTask?)?.checkAndRequest()
    }

    /**
     * 申请指定的危险权限组
     */
    fun requestPermissions(permissions: HashSet<String>, chainTask: PermissionTask) {
        // The fragment gets this request and the asking task before the launch, so the result has
        // a task to report to.
        val invisibleFragment = getInvisibleFragment()
        invisibleFragment.request = this
        invisibleFragment.task = chainTask

        val array = permissions.toTypedArray()
        invisibleFragment.permissionLauncher.launch(array)
    }

    // 结果回调 -----------------------------------------------------

    // 拒绝回调（含跳转设置前）
    var denyHandler: PermissionResult.DenyHandler? = null

    // 最终结果回调
    private var grantHandler: PermissionResult.GrantHandler? = null

    // 最终结果回调（全部授予、已授予、仍拒绝），在 grantHandler 之后收到同一结果
    var grantCallback: GrantCallback? = null

    /** Hands the final result to both result handlers; [denied] are the permissions still denied. */
    private fun finish(denied: List<String>) {
        // grantHandler gets only the denied array. grantCallback gets the all-granted flag, the
        // requested permissions minus the denied ones in request order, and the denied list. For
        // example, requesting CAMERA and RECORD_AUDIO with RECORD_AUDIO denied gives false,
        // [CAMERA], [RECORD_AUDIO].
        grantHandler?.granted(denied.toTypedArray())
        grantCallback?.onResult(denied.isEmpty(), ArrayList(requestPermissions.filter { it !in denied }), ArrayList(denied))
    }

    // 永久拒绝时的回调：可先弹出去设置说明弹窗，确认后再跳转设置页
    var deniedCallback: DeniedCallback? = null

    /**
     * Shows the forward-to-settings dialog: confirm opens the settings page, cancel ends the
     * request with the denial.
     */
    inner class ForwardScope(private val deniedList: List<String>) : PermissionScope {
        /**
         * deliverResult reads this flag to learn whether the denial callback actually showed the
         * dialog.
         */
        var shown = false

        override fun showDialog(dialog: PermissionForwardDialog) {
            shown = true
            // showNow commits the dialog synchronously before its button listeners are set.
            dialog.showNow(getFragmentManager(), "PermissionForwardDialog")
            dialog.confirmButton.setOnClickListener {
                dialog.dismissAllowingStateLoss()
                denyHandler?.beforeSetting()
                // Confirm does not finish here; cancel finishes with the same denied list that
                // deliverResult received.
                getInvisibleFragment().forwardToSettings(this@PermissionRequest)
            }
            dialog.cancelButton.setOnClickListener {
                dialog.dismissAllowingStateLoss()
                finish(deniedList)
            }
        }
    }

    /**
     * 设置要申请的权限
     */
    fun request(vararg permissions: String): PermissionRequest {
        // Each call replaces every set, so a reused request starts fresh; a LinkedHashSet drops
        // repeated names and keeps the call order.
        normalPermissions = LinkedHashSet(permissions.asList())
        requestPermissions = LinkedHashSet(permissions.asList())
        specialGranted = LinkedHashSet()
        deniedPermissions = LinkedHashSet()
        permanentlyDenied = LinkedHashSet()
        ungrantedPermissions = LinkedHashSet()
        rationalePermissions = LinkedHashSet()
        forwardPermissions = LinkedHashSet()
        return this
    }

    /**
     * 设置结果回调并开始申请：先申请运行时权限，再执行特殊权限链
     */
    fun setGrantHandler(handler: PermissionResult.GrantHandler) {
        grantHandler = handler
        // The handler is stored before the task starts, so it is in place whenever finish runs.
        NormalPermissionTask(this).checkAndRequest()
    }

    /**
     * 仍未授予的权限
     */
    fun collectDenied(): List<String> = requestPermissions.filter {
        // A permission counts as denied if a task marked it so, or if it is ordinary and the
        // system still reports it as not granted. Special permissions are judged only by
        // deniedPermissions: an unmarked special one counts as granted even without a system
        // check.
        it in deniedPermissions ||
            (it !in PermissionTask.SPECIAL_PERMISSIONS && !PermissionChecker.isGranted(activity, it))
    }

    /**
     * 链结束：通知拒绝；永久拒绝时先跳转设置页，返回后再给出结果
     */
    fun deliverResult(deniedList: List<String>) {
        // The orientation is restored before any result or settings step, so the activity is
        // unlocked in both paths.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            activity.requestedOrientation = originalOrientation
        }
        if (deniedList.isEmpty()) {
            finish(emptyList())
            return
        }
        ungrantedPermissions.addAll(deniedList)
        // never is true when any denied permission was marked permanently denied; denyHandler
        // hears the denial either way.
        val never = deniedList.any { it in permanentlyDenied }
        denyHandler?.denied(deniedList.toTypedArray(), never)
        val handler = denyHandler
        // The settings path is taken only when a denyHandler exists; without one, a permanent
        // denial finishes like any other.
        if (never && handler != null) {
            forwardPermissions.addAll(deniedList.filter { it in permanentlyDenied })
            // A denial callback decides first: it may show the forward dialog (which then leads to
            // the settings page); without a dialog the request ends with the denial.
            val callback = deniedCallback
            // A deniedCallback decides first. If it shows no dialog, the request finishes with the
            // denial right away and settings is never opened.
            if (callback != null) {
                val scope = ForwardScope(deniedList)
                callback.onDenied(scope, ArrayList(forwardPermissions))
                if (!scope.shown) {
                    finish(deniedList)
                }
                return
            }
            // Without a deniedCallback, beforeSetting runs and settings opens directly.
            handler.beforeSetting()
            getInvisibleFragment().forwardToSettings(this)
        } else {
            finish(deniedList)
        }
    }

    /**
     * 从设置页返回后重新检查
     */
    fun onReturnFromSettings() {
        // Forwarded permissions are removed from deniedPermissions, so collectDenied judges them
        // afresh. Ordinary ones are rechecked with the system; special ones drop out of the denied
        // list.
        deniedPermissions.removeAll(forwardPermissions)
        val denied = collectDenied()
        finish(denied)
    }

    companion object {
        /**
         * 以 Fragment 创建权限请求，InvisibleFragment 挂在其子 FragmentManager 下
         */
        @JvmStatic
        fun init(fragment: Fragment): PermissionRequest = PermissionRequest().apply {
            // requireActivity throws if the fragment is not attached, so init must run after the
            // fragment is attached.
            this.fragment = fragment
            activity = fragment.requireActivity()
        }

        @JvmStatic
        fun init(activity: FragmentActivity): PermissionRequest = PermissionRequest().apply {
            this.activity = activity
        }
    }
}
