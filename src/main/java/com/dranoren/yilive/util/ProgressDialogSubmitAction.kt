package com.dranoren.yilive.util

import android.app.Dialog
import android.widget.SeekBar
import com.rainy.dialog.CommonBindDialog
import com.rainy.dialog.databinding.DialogAlphaBinding

/**
 * Wires the dialog_alpha sheet as the play-speed picker: each step of the slider is one of [SPEEDS],
 * starting at [defaultValueProgress]; a move passes the speed to [progressCallBack], cancel and
 * confirm close the sheet and run their callback.
 */
internal class ProgressDialogSubmitAction(
    private val defaultValueProgress: Float,
    private val dialog: CommonBindDialog<DialogAlphaBinding>,
    private val cancelCallBack: () -> Unit,
    private val submitCallBack: () -> Unit,
    private val progressCallBack: AlphaProgressCallback,
) : (DialogAlphaBinding, Dialog) -> Unit {

    override fun invoke(binding: DialogAlphaBinding, window: Dialog) {
        // Max of lastIndex makes the steps 0 to 4 map one to one onto SPEEDS.
        binding.seekBar.max = SPEEDS.lastIndex
        // indexOf needs an exact float match; a value not in SPEEDS gives -1, which SeekBar clamps
        // to 0, so 1.25f starts at 0.5.
        binding.seekBar.progress = SPEEDS.indexOf(defaultValueProgress)
        // The listener is set after the starting position, so that position is not reported to
        // progressCallBack.
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                progressCallBack(SPEEDS[progress])
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.btnCancel.setOnClickListener {
            // Both buttons close the dialog given to the constructor, not the window passed here.
            dialog.dismiss()
            cancelCallBack()
        }
        binding.btnSubmit.setOnClickListener {
            dialog.dismiss()
            submitCallBack()
        }
    }

    companion object {
        /** The play speeds, the ones VideoGifConverter.createGif can export. */
        private val SPEEDS = listOf(0.5f, 0.75f, 1.0f, 1.5f, 2.0f)
    }
}
