/*
 * Shows the images passed in the intent as a grid with a watermark template over it. On save or
 * share it captures the grid as a bitmap, draws the watermark along its bottom edge and passes the
 * result to the album saver or a share chooser. The column count goes from the intent into
 * PuzzleViewModel, and that view model's state flow rebuilds the grid and clears the cached
 * capture. The bottom buttons go through dispatchFunc to listener classes, and member results come
 * back through onMemberResult, which starts handlePuzzle. A loading dialog covers the work, and
 * the saved flag marks that back may exit without asking.
 */
package com.syderia.cam.ui.puzzle

import app.puzzle.PuzzleEditAdapter
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.core.view.drawToBitmap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.didi.drouter.annotation.Router
import com.google.gson.internal.dkdwsyj_2
import com.syderia.cam.ui.picture.delegator.WatermarkTranslateDelegator
import com.syderia.cam.ui.puzzle.model.PuzzleModel
import com.syderia.cam.ui.puzzle.viewmodel.PuzzleViewModel
import com.syderia.common.ext.StateTuple1
import com.syderia.common.ext.ToastUtils
import com.syderia.common.ext.addClickScale
import com.syderia.common.ext.saveAsMd5Jpg
import com.syderia.common.ext.shareImageDir
import com.syderia.common.ext.transparentBar
import com.syderia.common.util.AlbumSaver
import com.syderia.common.util.ScrollCapture
import com.syderia.common.util.SpaceItemDecoration
import com.syderia.location.LocationManager
import com.syderia.member.MemberLauncherActivity
import com.xaldxs.timegps.camera.R
import app.binding.TemplateListBinding as ActivityPuzzleEditBinding
import app.dialog2.LoadingDialogFragment
import kotlin.math.min
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.watermark.settings.WatermarkSettings

/**
 * 拼图
 */
@Router(path = "/activity/puzzle/edit")
class PuzzleEditActivity : MemberLauncherActivity() {

    /**
     * Becomes true only after a save or a share finishes, and exitConfirmed reads it.
     */
    private var saved: Boolean = false
    private var pendingAction: Boolean = false
    private var loadingDialog: LoadingDialogFragment? = null
    /**
     * The captured grid without its watermark; handlePuzzle reuses it so that a repeat save or
     * share skips the capture, and a column change clears it.
     */
    private var puzzleBitmap: Bitmap? = null
    private val mBinding by lazy { ActivityPuzzleEditBinding.inflate(layoutInflater) }

    /** Set once the puzzle was saved or shared; back then finishes without asking. */
    val exitConfirmed: Boolean
        get() = saved
    private val viewModel by viewModels<PuzzleViewModel>()
    /**
     * Falls back to an empty list when the extra is absent; its size caps the column count and
     * decides whether the grid is fully on screen.
     */
    private val imagePaths by lazy {
        intent?.getStringArrayListExtra("img_path_list")
            ?: arrayListOf()
    }
    /**
     * Falls back to 2 when the extra is absent, and is read only once, to seed the view model in
     * onCreate.
     */
    private val columnCount by lazy {
        intent?.getIntExtra("colum_count", 2)
            ?: 2
    }
    private val templateDelegator by lazy {
        WatermarkTranslateDelegator(
            this, mBinding.wmTemplateView, mBinding.clRoot
        )
    }
    private val adapter by lazy { PuzzleEditAdapter() }

    /** The watermark mover, as the bottom buttons' listeners reach it. */
    val translateDelegator: Lazy<WatermarkTranslateDelegator>
        get() = lazyOf(templateDelegator)

    /** True while the puzzle is being captured (its loading dialog is up). */
    val isScreenshotting: Boolean
        get() = loadingDialog != null

    /** Set by FlagToggleCallback while a long-running piece of work is under way. */
    var isBusy = false

    /** Captures the puzzle with its watermark and hands it to [block] (share). */
    fun shareBitmap(block: (Bitmap) -> Unit) = handlePuzzle(block)

    /** Captures the puzzle with its watermark and hands it to [block] (save). */
    fun saveBitmap(block: (Bitmap) -> Unit) = handlePuzzle(block)

    /** [saveBitmap] under the name the save action (PickPhotoAction) uses. */
    fun pickAddress(block: (Bitmap) -> Unit) = handlePuzzle(block)

    /** The member page, under the name the save action (PickPhotoAction) uses. */
    fun launchPhotoPicker(requestCode: Int, reportFuncPrefix: String, pageFrom: String?) =
        launchMemberPage(requestCode, reportFuncPrefix, pageFrom)

    /**
     * The bottom buttons by flag: settings, template, save (10000) and share (10001); the save and
     * share listeners keep the member / free-trial check.
     */
    private fun dispatchFunc(flag: Int) {
        // 10000 and 10001 must match the callbackFlag values handled in onMemberResult.
        when (flag) {
            FREE_TRIAL_FLAG_SETTINGS ->
                FirstViewClickListener(mBinding.tvPuzzleSetting, this).onClick(mBinding.tvPuzzleSetting)
            FREE_TRIAL_FLAG_CHANGE_TEMPLATE ->
                SecondViewClickListener(mBinding.tvWatermark, this).onClick(mBinding.tvWatermark)
            10000 -> ThirdViewClickListener(mBinding.tvSave, this).onClick(mBinding.tvSave)
            10001 -> FourthViewClickListener(mBinding.tvShare, this).onClick(mBinding.tvShare)
        }
    }

    /**
     * These must stay distinct from the literal flags 10000 and 10001.
     */
    companion object {
        const val FREE_TRIAL_FLAG_SETTINGS = 10002
        const val FREE_TRIAL_FLAG_CHANGE_TEMPLATE = 10003
    }
    /**
     * The listener set in onCreate ties the start and end of the scroll capture to the loading
     * dialog.
     */
    private val scrollHelper by lazy { ScrollCapture(mBinding.recyclerView) }

    /**
     * 合并生成最终结果
     * @param puzzle 生成的拼图
     * @param watermarkBitmap 水印
     */
    private fun mergeBitmaps(puzzle: Bitmap, watermarkBitmap: Bitmap): Bitmap {
        // The result has the puzzle's size, with white showing through any transparent pixels; the
        // watermark is left-aligned at y = puzzle.height − watermark.height, so a 2400-pixel-tall
        // puzzle with a 300-pixel watermark puts it at y = 2100, and a taller watermark gets a
        // negative y and loses its top.
        val result = Bitmap.createBitmap(puzzle.width, puzzle.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawColor(Color.WHITE)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // 绘制第一张图
        canvas.drawBitmap(puzzle, 0f, 0f, paint)
        // 绘制第二张图
        canvas.drawBitmap(
            watermarkBitmap,
            0f,
            (puzzle.height - watermarkBitmap.height).toFloat(),
            paint
        )
        return result
    }

    /**
     * Non-members get nothing; the flags are the same ones dispatchFunc sends.
     */
    override fun onMemberResult(callbackFlag: Int, isMember: Boolean) {
        if (!isMember) return
        when (callbackFlag) {
            10000 -> {
                handlePuzzle { savePictureToSystemAlbum(it) }
            }

            10001 -> {
                handlePuzzle { shareImg(it) }
            }
        }
    }

    private fun showLoading() {
        // The guard keeps repeated calls from stacking dialogs, and the field is kept so
        // dismissLoading can close this one.
        if (loadingDialog == null) {
            val dialog = LoadingDialogFragment()
            dialog.arguments = bundleOf("param:loading_content" to getString(R.string.puzzle_saving))
            loadingDialog = dialog
            dialog.show(supportFragmentManager, "LoadingDialog")
        }
    }

    private fun dismissLoading() {
        // Does nothing when no dialog is up; clearing the field lets the next showLoading make a
        // new one.
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * Tries the cached capture first, then a direct draw of the view, then a scroll capture.
     */
    private fun handlePuzzle(block: (Bitmap) -> Unit) {
        showLoading()
        lifecycleScope.launch {
            // The watermark is taken fresh on each call, so template changes apply even when the
            // grid capture is cached.
            val template = mBinding.wmTemplateView.getWatermarkBitmap()
            val puzzle = puzzleBitmap
            if (puzzle != null) {
                block(mergeBitmaps(puzzle, template))
                return@launch
            }
            // The cast relies on the GridLayoutManager that the state flow in onCreate installs.
            val layoutManager = mBinding.recyclerView.layoutManager as GridLayoutManager
            val firstPos = layoutManager.findFirstCompletelyVisibleItemPosition()
            val endPos = layoutManager.findLastCompletelyVisibleItemPosition()
            // With 4 images, a first position of 0 and a last of 3 mean the whole grid is on
            // screen, so drawing the view is enough; a position of -1 (no item fully visible)
            // falls through to the scroll capture.
            if (firstPos == 0 && endPos == imagePaths.size - 1) {
                val bitmap = mBinding.recyclerView.drawToBitmap()
                block(mergeBitmaps(bitmap, template))
                puzzleBitmap = bitmap
                return@launch
            }
            // 列表未完整显示时，滚动截取整个列表
            scrollHelper.capture {
                val bitmap = it
                puzzleBitmap = bitmap
                block(mergeBitmaps(bitmap, template))
            }
        }
    }

    fun savePictureToSystemAlbum(bitmap: Bitmap) {
        lifecycleScope.launch {
            // The location from LocationManager is passed through this call before its latitude
            // and longitude go to the album saver.
            val latLng = dkdwsyj_2.dkdwsya(LocationManager.latLng)
            AlbumSaver.saveBitmapToAlbum(latLng.latitude, latLng.longitude, this@PuzzleEditActivity, bitmap)
            ToastUtils.showToast(getString(R.string.save_to_album_success))
            dismissLoading()
            saved = true
        }
    }

    fun shareImg(bitmap: Bitmap) {
        lifecycleScope.launch {
            val imgPath = shareImageDir.absolutePath
            val file = saveAsMd5Jpg(bitmap, imgPath)
            // From API 24 a file URI in an intent throws FileUriExposedException, so a
            // FileProvider content URI is used; its authority must match a provider declared with
            // packageName + ".provider".
            val uri = if (Build.VERSION.SDK_INT >= 24) {
                FileProvider.getUriForFile(
                    this@PuzzleEditActivity,
                    packageName + ".provider",
                    file
                )
            } else {
                Uri.fromFile(file)
            }
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "image/*"
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            startActivity(Intent.createChooser(intent, getString(R.string.share)))
            // The loading dialog closes once the chooser is started, not once sharing ends.
            dismissLoading()
            saved = true
        }
    }

    override fun finish() {
        //通知刷新验证码
        WatermarkSettings.instance.regenerateSecurityCode()
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        transparentBar(true, false)
        // The list is set before any layout manager exists; the state flow below supplies one.
        mBinding.recyclerView.adapter = adapter.apply {
            setList(imagePaths)
        }
        //等添加水印图片后再绘制拼图列表
        mBinding.wmTemplateView.post { templateDelegator.add(0, R.drawable.da) }
        mBinding.recyclerView.addItemDecoration(SpaceItemDecoration(this, 8f, 8f))
        // The watermark can't be dragged by touch on this screen.
        mBinding.wmTemplateView.touchEnabled = false
        scrollHelper.listener = object : ScrollCapture.Listener {
            override fun start() {
                showLoading()
            }

            override fun end() {
                dismissLoading()
            }
        }
        mBinding.tvSave.addClickScale()
        mBinding.tvShare.addClickScale()
        mBinding.tvWatermark.addClickScale()
        mBinding.tvPuzzleSetting.addClickScale()

        // Only column-count changes pass distinctUntilChanged; a count of 3 with 2 images gives 2
        // columns, and 0 images still give 1 column through coerceAtLeast.
        viewModel.readonlyState.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .map { StateTuple1(PuzzleModel::columCount.get(it)) }
            .distinctUntilChanged()
            .onEach {
                val miniCount = it.first
                //如果圖片數量 小于設置值
                mBinding.recyclerView.layoutManager = GridLayoutManager(
                    this@PuzzleEditActivity, min(miniCount, imagePaths.size).coerceAtLeast(1)
                )
                adapter.notifyDataSetChanged()
                //重置拼圖
                puzzleBitmap = null
            }
            .launchIn(lifecycleScope)
        onBackPressedDispatcher.addCallback {
            BackPressedLambda(0, this@PuzzleEditActivity)(this)
        }
        mBinding.tvPuzzleSetting.setOnClickListener { dispatchFunc(FREE_TRIAL_FLAG_SETTINGS) }
        mBinding.toolbar.backClickListener = PuzzleEditBackListener(this)
        mBinding.tvWatermark.setOnClickListener { dispatchFunc(FREE_TRIAL_FLAG_CHANGE_TEMPLATE) }
        mBinding.tvSave.setOnClickListener { dispatchFunc(10000) }
        mBinding.tvShare.setOnClickListener { dispatchFunc(10001) }
        // 设置初始列数
        viewModel.setColumnCount(columnCount)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only drops the reference; the dialog fragment itself is not dismissed here.
        loadingDialog = null
    }
}
