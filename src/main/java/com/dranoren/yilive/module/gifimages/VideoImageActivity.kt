/*
 * Runs a video editing screen. It reads the video's duration, builds a clip covering it, plays the
 * video in a looping ExoPlayer and drives a zoomable timeline made of a frame strip, a tag line
 * and a selection box. The clips list is the track: updateTimeline sums clip lengths into
 * timeLineValue, and selectClip and selectTag both repoint the shared selectAreaView, each with
 * its own lazily created change listener. onToolClick opens the sticker, text watermark, drawing
 * panel or playback speed tools on the sticker and drawing overlays. The player is lateinit and
 * built in initView, so the lifecycle callbacks that touch it assume initView has already run.
 */
package com.dranoren.yilive.module.gifimages

import android.annotation.SuppressLint
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.welsalia.base.arch.list.ListHelper
import com.welsalia.base.arch.list.adapter.BaseViewHolder
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.kjzl.photocrop.view.LoadingDialog
import com.welsalia.sticker.DeleteIconEvent
import com.welsalia.sticker.StickerView
import com.welsalia.sticker.ZoomIconEvent
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.dranoren.yilive.R
import com.dranoren.yilive.databinding.ActivityVideoImageBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.dranoren.yilive.module.base.MYBaseActivity
import com.dranoren.yilive.module.draw.DrawPaintColor
import com.dranoren.yilive.module.draw.DrawPaintColors
import com.dranoren.yilive.module.gifimages.vm.VideoImageViewModel
import com.dranoren.yilive.util.showImageListDialog
import com.dranoren.yilive.util.showPlaySpeedDialog
import com.dranoren.yilive.util.showTextEditDialog
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.sam.video.timeline.listener.OnFrameClickListener
import com.sam.video.timeline.listener.SelectAreaChangeListener
import com.sam.video.timeline.widget.SelectAreaView
import com.sam.video.timeline.widget.TagLineView
import com.sam.video.timeline.widget.TagPopupWindow
import com.sam.video.timeline.widget.TimeLineValue

import paint.DrawPaint
import screen.ScreenHelper
import screen.ScreenUtil
import sticker.Sticker
import sticker.StickerIcon
import systembar.StatusBarUtil
import timeline.SelectRange
import timeline.TagItem
import viewsticker.ViewSticker

import java.util.UUID

import kotlin.jvm.internal.Ref

class VideoImageActivity : MYBaseActivity<ActivityVideoImageBinding, VideoImageViewModel>() {

    /**
     * Built in initView. onStart, onStop, onDestroy and the play and speed handlers all use it, so
     * none of them may run before initView.
     */
    private lateinit var player: ExoPlayer
    private lateinit var playerView: PlayerView
    /**
     * Current playback rate, where 1f is normal speed. It is passed to the speed dialog as the
     * starting value and is overwritten by the dialog's progress callback.
     */
    var playSpeed: Float = 1f
    /**
     * When true, an idle scroll that leaves the timeline time outside the selection box does not
     * clear the selected clip.
     */
    var keepSelection = false

    // 当前选中的视频片段
    var selectedClip: SelectRange? = null
    private val mViewModel: VideoImageViewModel by viewModel()
    /**
     * Read lazily from the launching intent's "videoUrl" extra. initView needs it present, because
     * it feeds both the metadata retriever and the player, which asserts it non-null.
     */
    val videoUrl by lazy { intent.getStringExtra("videoUrl") }

    /**
     * Ordered clips on the track. Their summed lengths give the timeline duration, and the clips
     * before a given clip give its start time in selectClip.
     */
    private val clips: ArrayList<SelectRange> = ArrayList()
    /**
     * Time and scale state for the timeline. It is handed to zoomFrameLayout in initView, and
     * updateTimeline writes its duration and time.
     */
    val timeLineValue by lazy { TimeLineValue(this) }
    /**
     * Created on the first group click that contains the active tag and reused afterwards, so its
     * item-selected callback is set only once.
     */
    private var tagPopup: TagPopupWindow? = null
    /**
     * Text of the latest watermark sticker. Tool 2 resets it to the default text, and the edit
     * dialog's content callback updates it.
     */
    private var watermarkText : String = "我是文字水印"

    /**
     * Created on first use with margin 30. LaunchCoroutineAction shows it before the copy action
     * starts.
     */
    val loadingDialog by lazy {
        LoadingDialog.newInstance("保存中").apply { margin = 30 } as LoadingDialog
    }

    /**
     * Releases the player after the base teardown; this relies on initView having created it.
     */
    override fun onDestroy() {
        super.onDestroy()
        player.release()
    }

    /**
     * A GL-backed video surface is paused together with the activity; other surface types need no
     * call here.
     */
    override fun onPause() {
        super.onPause()
        val surfaceView = mViewBinding.mVideoView.videoSurfaceView
        if (surfaceView is GLSurfaceView) {
            surfaceView.onPause()
        }
    }

    /**
     * Stops playback while the screen is not visible; onStart sets playWhenReady back to true.
     */
    override fun onStop() {
        super.onStop()
        player.setPlayWhenReady(false)
    }

    override fun onResume() {
        super.onResume()
        val surfaceView = mViewBinding.mVideoView.videoSurfaceView
        if (surfaceView is GLSurfaceView) {
            surfaceView.onResume()
        }
    }

    override fun onStart() {
        super.onStart()
        player.setPlayWhenReady(true)
    }

    override fun showTitleBar(): Boolean = true

    override fun getViewModel(): VideoImageViewModel = mViewModel

    /**
     * Builds the screen in a fixed order: duration, initial clip, player, timeline, listeners,
     * drawing panel, stickers and default pen. The clip must be in clips before refreshFrames and
     * updateTimeline run, so the first timeline already has a duration.
     */
    override fun initView(savedInstanceState: Bundle?) {
        /**
         * 1. 初始化基础设置
         */
        mViewBinding.clRoot.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0)
        mViewBinding.viewModel = mViewModel
        mViewBinding.clickListener = this
        mViewBinding.lifecycleOwner = this
        /**
         * 2. 读取视频时长
         */
        val videoMetaData = MediaMetadataRetriever()
        // The retriever is used only to read the duration and is released straight afterwards.
        videoMetaData.setDataSource(
            this,
            videoUrl.toString().toUri()
        )
        // METADATA_KEY_DURATION is in milliseconds. The !! throws if the file reports no duration,
        // and toLong throws on non-numeric text.
        val duration =
            videoMetaData.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
                .toLong()
        videoMetaData.release()
        /**
         * 3. 初始化视频轨道
         */
        clips += SelectRange(
            UUID.randomUUID().toString(),
            videoUrl.toString(),
            duration,
            duration
        )
        // Frames and timeline are refreshed right after the clip is added, so both see the
        // one-clip track.
        mViewBinding.rvFrame.refreshFrames()
        updateTimeline()
        /**
         * 4. 初始化视频播放
         */
        val videoView = mViewBinding.mVideoView
        // playerView and videoView are the same bound PlayerView; onPause and onResume reach its
        // surface through mViewBinding instead.
        playerView = videoView
        player = ExoPlayer.Builder(this).build()
        playerView.player = player

        // A progressive source reads the single file through DefaultDataSource, which accepts
        // local, content and network URIs.
        val dataSourceFactory = DefaultDataSource.Factory(this)
        val mediaSource2 =
            ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(videoUrl!!))
        player.setMediaSource(mediaSource2)
        player.prepare()
        player.play()
        // The listener makes playback loop. When the player reports STATE_ENDED, it seeks to 0 ms
        // of the current item and plays again.
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // 播放结束后从头循环播放
                if (playbackState == Player.STATE_ENDED) {
                    player.seekTo(player.currentWindowIndex, 0)
                    player.play()
                }
            }

            override fun onEvents(player: Player, events: Player.Events) {
            }
        })

        /**
         * 返回按钮
         */
        mViewBinding.btnBack.setOnClickListener {
            finish()
        }

        /**
         * 播放按钮
         */
        mViewBinding.btnPlay.setOnClickListener {
            // Toggles based on the player's own isPlaying state, so no separate flag can drift out
            // of sync.
            if (player.isPlaying) {
                player.pause()
            } else {
                player.play()
            }
        }
        /**
         * 5. 初始化时间轴
         */
        val screenWidth = ScreenUtil.getScreenWidth(baseContext)
        // Half a screen width of padding on each side lets the start and end of the strip scroll
        // to the screen centre. The tap handler treats x = paddingLeft as the current position.
        val padding = screenWidth / 2
        mViewBinding.rvFrame.setPadding(padding, 0, padding, 0)

        /**
         * 设置剪切时间轴点击事件
         */
        mViewBinding.rvFrame.addOnItemTouchListener(object :
            OnFrameClickListener(mViewBinding.rvFrame) {
            override fun onLongPress(e: MotionEvent) {

            }

            // If the tapped clip is also the clip under paddingLeft, the tap toggles it: it
            // selects the clip, or clears the selection if that clip is already selected.
            // Otherwise the clip under the same x is looked up again after 100 ms and selected. A
            // tap on no clip clears any selection and is not consumed.
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                val clip = mViewBinding.rvFrame.getClipAt(e.x)
                if (clip != null) {
                    // 点击的是视频片段
                    if (mViewBinding.rvFrame.getClipAt(mViewBinding.rvFrame.paddingLeft.toFloat()) == clip) {
                        selectClip(if (selectedClip == clip) null else clip)
                    } else {
                        // 延迟后按点击位置重新选中片段
                        mViewBinding.rvFrame.postDelayed({
                            // x is resolved again after the delay, so the selection goes to
                            // whatever clip is there at that moment; a null result clears the
                            // selection.
                            selectClip(mViewBinding.rvFrame.getClipAt(e.x))
                        }, 100)
                    }
                    return true
                }
                // 点击了空白区域，取消选中
                if (selectedClip != null) selectClip(null)
                return false
            }
        })

        mViewBinding.rvFrame.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        mViewBinding.rvFrame.getAvFrameHelper()
                        // On idle, a selected clip stays only while the time lies within the box's
                        // startTime..endTime (inclusive at both ends) or while keepSelection is
                        // set. For example, with a box of 2000..5000, a time of 5000 keeps the
                        // clip and 5001 clears it. A null helper counts as outside.
                        if (selectedClip != null) {
                            // 当前时间不在选中区域内时取消选中
                            val helper = mViewBinding.selectAreaView.timeLineValue
                            val isTimeInside = helper != null &&
                                    mViewBinding.selectAreaView.startTime <= helper.time &&
                                    helper.time <= mViewBinding.selectAreaView.endTime
                            if (!isTimeInside && !keepSelection) selectClip(null)
                        }
                    }
                    RecyclerView.SCROLL_STATE_DRAGGING,
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        mViewBinding.rvFrame.getAvFrameHelper()
                    }
                }
            }
        })

        /**
         * 设置标签点击事件
         */
        mViewBinding.tagView.setOnItemClickListener(object : TagLineView.OnItemClickListener {
            override fun onGroupClick(groupData: List<TagItem>, x: Float) {
                // The active item is compared by identity. If the group holds it, a popup lists
                // the group; otherwise the first tag is selected directly, which requires a
                // non-empty group.
                val hasActive =
                    mViewBinding.tagView.getActiveItem()?.let { active -> groupData.any { it === active } } == true
                if (hasActive) {
                    val popup = tagPopup ?: TagPopupWindow(mViewBinding.zoomFrameLayout.context).also {
                        tagPopup = it
                        it.onItemSelected = { item -> selectTag(item, true) }
                    }
                    // 激活项排在首位
                    popup.setData(groupData, mViewBinding.tagView.getActiveItem())

                    // 计算标签区域顶部的 Y 坐标，popup 会放置到此高度上方
                    val lineLoc = IntArray(2).also { mViewBinding.tagView.getLocationInWindow(it) }
                    // Index 1 of getLocationInWindow is the tag view's top Y in window
                    // coordinates.
                    val top = lineLoc[1]
                    // The popup offset is the screen height minus the window Y of the
                    // tag view's top.
                    val popupYOffset = screenHeightLazy.value - top

                    // The popup is anchored at the tapped x. For example, a 2340 px screen height
                    // and a top of 1800 give an offset of 540.
                    popup.show(mViewBinding.tagView, x, popupYOffset)
                } else {
                    selectTag(groupData[0], false)
                }
            }

            // A direct item click selects without the popup, so selectTag only redraws the tag
            // line instead of focusing the item.
            override fun onItemClick(item: TagItem) {
                selectTag(item, false)
            }
        })
        // The label always starts at 0.0s and ends at the box's current time text, both on each
        // change and once at setup.
        mViewBinding.selectAreaView.setOnTextTimeChangeListener(object : SelectAreaView.OnTextTimeChangeListener {
            @SuppressLint("SetTextI18n")
            override fun onTextTimeChange(text: String) {
                mViewBinding.tvTrimmed.text = "当前已裁剪：0.0s~$text"
            }
        })
        mViewBinding.tvTrimmed.text = "当前已裁剪：0.0s~${mViewBinding.selectAreaView.time}"
        mViewBinding.btnSave.setOnClickListener {
            LaunchCoroutineAction(this).invoke()
        }

        MediaController(this).setAnchorView(mViewBinding.mVideoView)
        // 启用手动缩放
        mViewBinding.zoomFrameLayout.setScaleEnable(true)
        // 设置视频剪辑数据
        mViewBinding.rvFrame.videoData = clips
        // 设置时间轴数值
        mViewBinding.zoomFrameLayout.setTimeLineValue(timeLineValue)
        // Pushes the initial time and scale to the zoom layout once clip data and the timeline
        // value are set; updateTimeline repeats the same two dispatches.
        mViewBinding.zoomFrameLayout.dispatchUpdateTime()
        mViewBinding.zoomFrameLayout.dispatchScaleChange()
        /**
         * 画笔面板
         */
        mViewBinding.dialogShowLinePanel.let { panel ->

            mViewBinding.dialogShowLinePanel.root.visibility = View.GONE
            // 初始化点击事件
            //   1）取消
            panel.btnCancel.setOnClickListener {
                // Cancel hides both the panel and the drawing board.
                mViewBinding.dialogShowLinePanel.root.visibility = View.GONE
                mViewBinding.drawBoardView.visibility = View.GONE
            }
            //   2）确定
            panel.btnSubmit.setOnClickListener {
                // Submit hides only the panel and leaves the board visible in preview mode; tool 3
                // turns preview mode off again.
                mViewBinding.dialogShowLinePanel.root.visibility = View.GONE
                mViewBinding.drawBoardView.setPreviewMode(true)
            }
            //   3）画笔
            panel.btnSepan.setOnClickListener {
                // Pen and eraser are kept mutually exclusive through the two buttons' selected
                // states.
                panel.btnSepan.isSelected = true
                panel.btnRubber.isSelected = false
            }
            //   4）橡皮檫
            panel.btnRubber.setOnClickListener {
                panel.btnSepan.isSelected = false
                panel.btnRubber.isSelected = true
            }
            //   5) 颜色数据
            val selectColorItem: Ref.IntRef = Ref.IntRef() // 选中的颜色
            // 绑定默认的颜色数据
            val colorList = resources.getIntArray(R.array.colorList)
            // Items come from DrawPaintColors.list, but each swatch colour is taken from
            // R.array.colorList at the same position. colorList therefore needs at least as many
            // entries as there are items, or the index lookup throws.
            panel.mListHorizontal.adapter = object : CommonAdapter<DrawPaintColor>(
                ListHelper.getSimpleItemCallback(),
                ColorItemClickListener(selectColorItem, panel, colorList, this)
            ) {
                override fun getLayoutId(): Int = R.layout.item_color_layout

                override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
                    super.onBindViewHolder(holder, position)
                    val qmuiItemViewColor = holder.itemView
                        .findViewById<QMUILinearLayout>(R.id.qmuiItemViewColor)
                    qmuiItemViewColor.setBackgroundColor(colorList[position])
                    val borderColor: Int
                    // Only the row whose position equals selectColorItem gets border width 4. An
                    // index of -1, set by the colour pane button, leaves every row without a
                    // border.
                    if (position == selectColorItem.element) {
                        qmuiItemViewColor.setBorderWidth(4)
                        borderColor = Color.parseColor("#CECEF6")
                    } else {
                        borderColor = Color.TRANSPARENT
                        qmuiItemViewColor.setBorderWidth(0)
                    }
                    qmuiItemViewColor.setBorderColor(borderColor)
                }
            }
            //   6) 提交数据
            val data = DrawPaintColors.list
            (panel.mListHorizontal.adapter as CommonAdapter<DrawPaintColor>).submitList(data)
            //   7) 颜色面板
            panel.ivColorPane.setOnClickListener {
                // Clears the list highlight and rebinds every row before the colour pane action
                // runs.
                selectColorItem.element = -1
                panel.mListHorizontal.adapter?.notifyDataSetChanged()
                ActionClickListener(0, this, selectColorItem, panel).onClick(it)
            }
        }
        //   8) 加载贴纸资源
        mViewModel.loadStickers { }
        mViewBinding.stickerView.onStickerOperationListener = object : StickerView.OnStickerOperationListener {
            override fun onBlankTouched() {

            }

            override fun onStickerZoomFinished(sticker: Sticker) {

            }

            override fun onStickerAdded(sticker: Sticker) {

            }

            override fun onStickerClicked(sticker: Sticker) {

            }

            // Only ViewStickers that wrap a TextView are edited; any other sticker type is
            // ignored.
            override fun onStickerEdit(sticker: Sticker) {
                when (sticker) {
                    is ViewSticker -> {
                        val textView = sticker.view
                        val view = textView as? TextView
                        if (view != null) {
                            val text = view.text.toString()
                            // Cancel removes the sticker view's currentSticker rather than this
                            // sticker object. Colour, alpha and text changes go to the wrapped
                            // TextView, followed by a redraw.
                            showTextEditDialog(
                                this@VideoImageActivity,
                                text,
                                view,
                                cancelCallBack = {
                                    mViewBinding.stickerView.remove(mViewBinding.stickerView.currentSticker)
                                },
                                selectColorCallBack = { newColor ->
                                    (sticker.view as TextView).setTextColor(newColor)
                                    mViewBinding.stickerView.invalidate()
                                },
                                alphaCallBack = { newAlpha ->
                                    val currentColor = (sticker.view as TextView).currentTextColor
                                    val alphaValue = when (newAlpha) {
                                        // Only these exact values are matched, and anything else
                                        // falls to 255. The RGB channels of the current colour are
                                        // kept, so 0.5 applied to opaque red 0xFFFF0000 gives
                                        // 0x80FF0000.
                                        0.0f -> 0      // 透明 0%
                                        0.5f -> 128    // 半透明 50%
                                        1.0f -> 255    // 不透明 100%
                                        else -> 255
                                    }
                                    val rgb = Color.argb(
                                        alphaValue,
                                        Color.red(currentColor),
                                        Color.green(currentColor),
                                        Color.blue(currentColor)
                                    )
                                    (sticker.view as TextView).setTextColor(rgb)
                                    mViewBinding.stickerView.invalidate()
                                },
                                submitCallBack = { newIsBold ->
                                },
                                edContentCallBack = { newText ->
                                    // 获取贴纸持有的 TextView 实例
                                    (sticker.view as TextView).setText(newText) // 更新 TextView 文本
                                    mViewBinding.stickerView.invalidate() // 触发重绘
                                }
                            )
                        }
                    }

                }
            }

            override fun onStickerDeleted(sticker: Sticker) {

            }

            override fun onStickerDragFinished(sticker: Sticker) {

            }

            override fun onStickerTouchedDown(sticker: Sticker) {

            }

            override fun onStickerFlipped(sticker: Sticker) {

            }

            override fun onStickerDoubleTapped(sticker: Sticker) {

            }

        }
        // toggleFlag is reset to false on every initView.
        mViewModel.toggleFlag.value = false
        // first throws if no DrawPaint is selected; the selected paint becomes the board's default
        // pen.
        DrawPaint.paints.first { it.selected.get() }.let {
            // 设置默认画笔
            mViewBinding.drawBoardView.selectPaint(it)
            // 0.绑定画笔数据
            val drawPen = mViewBinding.drawBoardView.getDrawPaint()
            // The board's current paint is wrapped for the panel's size binding, and property
            // changes on its notifier are routed to mChangeCallbackForRefreshPreview.
            val selectDrawPaint = ObservableField(drawPen)
            selectDrawPaint.get()?.notifier?.addOnPropertyChangedCallback(mChangeCallbackForRefreshPreview)
            // 1.绑定尺寸数据
            mViewBinding.dialogShowLinePanel.setSelectDrawPaint(selectDrawPaint)
            // 2.监听颜色数据
            val currentColor = mViewModel.selectedColor
            // Each change of the selected colour triggers a board redraw.
            currentColor.observe(this) {
                mViewBinding.drawBoardView.invalidate()
            }
        }
    }

    /**
     * Registered on the pen's notifier in initView; its handler is empty, so pen property changes
     * trigger nothing here.
     */
    private val mChangeCallbackForRefreshPreview = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {

        }
    }

    /**
     * 工具点击：0 贴纸，1 无操作，2 文字水印，3 画笔，其他为播放倍速
     */
    fun onToolClick(type: Int) {
        when (type) {
            0 -> {
                // If stickers have not loaded yet, tool 0 opens no dialog.
                val stickers = mViewModel.stickerList.value
                if (stickers != null) {
                    showImageListDialog(this, stickers) { drawable ->
                        val stickerView = mViewBinding.stickerView
                        // Each chosen drawable becomes a new icon sticker with zoom and delete
                        // handles.
                        val sticker = StickerIcon(drawable, 0)
                        initStickerIcons(sticker)
                        stickerView.addSticker(sticker)
                    }
                }
            }
            1 -> {
            }
            2 -> {
                // Raises the sticker view to the top of clStickerView's children so the new text
                // draws above the drawing board.
                mViewBinding.clStickerView.bringChildToFront(mViewBinding.stickerView)
                watermarkText = "我是文字水印"
                val view = TextView(this)
                view.text = watermarkText
                view.setTextColor(Color.BLACK)
                // The TextView is added with wrap-content size and set INVISIBLE only after it is
                // wrapped in a ViewSticker. Unlike GONE, INVISIBLE keeps the view laid out.
                mViewBinding.stickerView.addView(
                    view,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                val stickerView = mViewBinding.stickerView
                val sticker = ViewSticker(view)
                initStickerIcons(sticker)
                stickerView.addSticker(sticker)
                view.visibility = View.INVISIBLE
                // Same callbacks as editing an existing text sticker. In addition, each edit
                // stores the text in watermarkText, with null saved as an empty string.
                showTextEditDialog(
                    this,
                    "我是文字水印",
                    view,
                    cancelCallBack = {
                        mViewBinding.stickerView.remove(mViewBinding.stickerView.currentSticker)
                    },
                    selectColorCallBack = { newColor ->
                        view.setTextColor(newColor)
                        mViewBinding.stickerView.invalidate()
                    },
                    alphaCallBack = { newAlpha ->
                        val currentColor = view.currentTextColor
                        val alphaValue = when (newAlpha) {
                            // Same alpha mapping as in onStickerEdit; 1.0 falls into else, which
                            // gives the same 255.
                            0.0f -> 0
                            0.5f -> 128
                            else -> 255
                        }
                        view.setTextColor(
                            Color.argb(
                                alphaValue,
                                Color.red(currentColor),
                                Color.green(currentColor),
                                Color.blue(currentColor)
                            )
                        )
                        mViewBinding.stickerView.invalidate()
                    },
                    submitCallBack = { newIsBold ->
                    },
                    edContentCallBack = { newText ->
                        watermarkText = newText.orEmpty()
                        view.text = newText
                    }
                )
            }
            3 -> {
                // Shows the panel and board, reapplies the selected paint, raises the board above
                // the stickers and switches preview off, which reverses the panel's submit button.
                mViewBinding.dialogShowLinePanel.root.visibility = View.VISIBLE
                mViewBinding.drawBoardView.visibility = View.VISIBLE
                mViewBinding.drawBoardView.selectPaint(DrawPaint.paints.first { it.selected.get() })
                mViewBinding.clStickerView.bringChildToFront(mViewBinding.drawBoardView)
                mViewBinding.drawBoardView.setPreviewMode(false)
            }
            else -> {
                // Any type other than 0 to 3 opens the speed dialog. Each progress step applies at
                // once as a PlaybackParameters speed with default pitch; cancel and submit do
                // nothing, so the last value stays.
                showPlaySpeedDialog(
                    this,
                    playSpeed,
                    progressCallBack = { speed ->
                        playSpeed = speed
                        player.playbackParameters = PlaybackParameters(speed)
                    },
                    cancelCallBack = {},
                    submitCallBack = {}
                )
            }
        }
    }

    /**
     * 为贴纸设置缩放和删除图标
     */
    private fun initStickerIcons(sticker: Sticker) {
        // Each sticker gets new icon instances, and assigning the list replaces any icons it had
        // before.
        val zoomIcon = StickerIcon(ContextCompat.getDrawable(this, R.drawable.icon_sticker_zoom), 3).apply {
            iconEvent = ZoomIconEvent()
        }
        val deleteIcon = StickerIcon(ContextCompat.getDrawable(this, R.drawable.icon_sticker_delete), 0)
        deleteIcon.iconEvent = DeleteIconEvent()
        sticker.icons = listOf(zoomIcon, deleteIcon)
    }

    /**
     * 视频片段变化后刷新时间轴及相关视图
     */
    fun updateVideoClips() {
        // The timeline is updated first so timeLineValue holds the new total before frames, ruler
        // and box redraw.
        updateTimeline()
        mViewBinding.rvFrame.refreshFrames()
        mViewBinding.rulerView.invalidate()
        mViewBinding.selectAreaView.invalidate()
    }

    /**
     * 更新时间轴显示
     */
    fun updateTimeline() {
        // Read before duration is overwritten. An old duration of 0 marks the first setup, so
        // refreshScale gets false on that run and true on later runs.
        val isTimeValueEmpty = timeLineValue.duration == 0L // 总时长
        var totalDuration = 0L
        // Total is the sum of endTime - startTime over all clips. For example, clips of 0..4000
        // and 1000..3000 give 6000.
        for (clip in clips) { // 累加各片段时长
            val clipDuration = clip.endTime - clip.startTime
            totalDuration += clipDuration
        }
        // After the total is set, time is clamped to it: a time of 7000 with a new total of 6000
        // moves to 6000.
        timeLineValue.duration = totalDuration

        // 当前时间超出总时长时回退
        if (timeLineValue.time > totalDuration) timeLineValue.updateTime(totalDuration)
        if (isTimeValueEmpty)
            timeLineValue.refreshScale(false)
        else
            timeLineValue.refreshScale(true)
        mViewBinding.let {
            it.zoomFrameLayout.dispatchUpdateTime()
            it.zoomFrameLayout.dispatchScaleChange()
        }
    }

    /**
     * Screen height is read on the first tag popup and cached for later ones.
     */
    private val screenHeightLazy =
        lazy { ScreenHelper.getScreenHeight() }

    /**
     * 选中标签
     */
    private fun selectTag(tag: TagItem, fromPopup: Boolean) {
        // Clears any clip selection first, then points the shared box at the tag's start and end
        // with the tag listener. fromPopup focuses the tag in the line; otherwise the line is only
        // redrawn.
        selectClip(null)                   // 清空视频选中
        mViewBinding.rvFrame.setHasBorder(false)
        mViewBinding.let {
            it.tagView.setActiveItem(tag)
            it.selectAreaView.startTime = tag.startTime // 同步框起止时间到标签范围
            it.selectAreaView.endTime = tag.endTime
            it.selectAreaView.visibility = View.VISIBLE
            it.selectAreaView.setOnChangeListener(tagListenerLazy.value)
            it.selectAreaView.invalidate()
            if (fromPopup) it.tagView.focusItem(tag) else it.tagView.invalidate()
            it.ivRemove.visibility = View.VISIBLE
        }
        // The same lazily created listener serves every tag; updateTimeSet hands it the newly
        // selected tag.
        tagListenerLazy.value.updateTimeSet(tag)
    }

    /**
     * Created on the first tag selection and kept for the life of the activity.
     */
    private val tagListenerLazy : Lazy<SelectAreaChangeListener> = lazy {
        TagLineTimelineListener(this, mViewBinding.tagView, mViewBinding.tagView.context)
    }

    /**
     * Created on the first clip selection and reused for later ones.
     */
    private val selectAreaListenerLazy : Lazy<SelectAreaTimelineListener> = lazy {
        SelectAreaTimelineListener(this, mViewBinding.selectAreaView.context)
    }

    /**
     * A clip's box start is the summed length of the clips before it, matched by identity. For
     * example, with clips of 4000 and 2000 ms, selecting the second gives 4000..6000. It gets a
     * start offset but no end offset because it is last; the first clip gets no start offset.
     * Passing null hides the box.
     */
    private fun selectClip(clip: SelectRange?) {
        selectedClip = clip
        if (clip != null) {
            // 隐藏时间轴选择框，因为选中了视频时间轴
            mViewBinding.selectAreaView.visibility = View.GONE
            mViewBinding.rvFrame.setHasBorder(true)
            mViewBinding.tagView.setActiveItem(null)
            mViewBinding.selectAreaView.startTime = 0L
            mViewBinding.selectAreaView.setOnChangeListener(selectAreaListenerLazy.value)

            // 找到选中视频在时间轴中的位置
            for ((index, it) in clips.withIndex()) {
                if (it === clip) {
                    mViewBinding.selectAreaView.setOffsetStart(if (index > 0) mViewBinding.rvFrame.getHalfDurationSpace() else 0)
                    mViewBinding.selectAreaView.setOffsetEnd(if (index < clips.size - 1) mViewBinding.rvFrame.getHalfDurationSpace() else 0)
                    break
                }
                mViewBinding.selectAreaView.startTime += it.endTime - it.startTime
            }
            mViewBinding.selectAreaView.endTime =
                mViewBinding.selectAreaView.startTime + (clip.endTime - clip.startTime)

            mViewBinding.rvFrame.setHasBorder(false)
            mViewBinding.selectAreaView.visibility = View.VISIBLE
        } else {
            mViewBinding.rvFrame.setHasBorder(true)
            mViewBinding.selectAreaView.visibility = View.GONE
        }
    }
}
