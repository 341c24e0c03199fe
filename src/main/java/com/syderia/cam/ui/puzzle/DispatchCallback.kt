/*
 * Chooses a branch by kind. The back-press branch ignores its argument, while the weather branch
 * casts it to WeatherInfo and fails on anything else.
 */
package com.syderia.cam.ui.puzzle

import com.syderia.biz.export.location.model.WeatherInfo
import com.syderia.widget.base.BaseWatermarkView
import com.xaldxs.timegps.camera.R
import app.dialog2.ConfirmDialogFactory

/**
 * `(Any) -> Unit` callbacks: [kind] 0 handles back presses of a [PuzzlePreviewActivity],
 * any other value pushes a [WeatherInfo] into a [BaseWatermarkView].
 */
class DispatchCallback(
    val kind: Int,
    val target: Any,
) : (Any) -> Unit {

    override fun invoke(value: Any) {
        when (kind) {
            0 -> with(target as PuzzlePreviewActivity) {
                // If the puzzle is unsaved, a confirmation dialog is shown instead of finishing.
                // Once it is saved, the screen closes at once.
                if (!hasSaved) {
                    val dialog = ConfirmDialogFactory.newInstance(
                        getString(R.string.confirm_to_exit_title),
                        getString(R.string.confirm_to_exit_puzzle)
                    ).apply {
                        // The confirm handler holds the activity, not the dialog. this@with is
                        // needed because this inside apply is the dialog.
                        onConfirm = PreviewFinishReference(this@with)
                    }
                    dialog.show(supportFragmentManager, System.currentTimeMillis().toString())
                } else {
                    finish()
                }
            }
            else -> (value as WeatherInfo).let { info ->
                with(target as BaseWatermarkView<*>) {
                    // If weatherBinder is null it is skipped, but the view model is updated either
                    // way.
                    weatherBinder?.setWeatherInfo(info)
                    weatherViewModel.onWeatherUpdated(info)
                }
            }
        }
    }
}
