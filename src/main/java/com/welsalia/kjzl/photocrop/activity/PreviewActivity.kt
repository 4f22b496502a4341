package com.welsalia.kjzl.photocrop.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranoren.yilive.R
import com.dranoren.yilive.databinding.ActivityPreviewBinding
import com.welsalia.base.arch.BaseFragment
import com.welsalia.common.CommonHelper
import com.welsalia.topon.module.reward.RewardAdHelper
import store.SelectionCache
import java.io.File

/**
 * The photo-crop module's preview: lists the result pictures (argument [KEY_IMAGES]) with their
 * originals ([KEY_ORIGINS], same order). The check group shows the results or the originals
 * (check_origin); holding the compare button shows the originals. The results show in low
 * resolution until unlocked, by VIP or by the reward ad the unlock button leads to.
 */
class PreviewActivity : BaseFragment<ActivityPreviewBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_preview

    /** One picture: its result, its original, and whether the original is shown for a press. */
    class Item(val path: String, val origin: String) {
        var showOriginal = false
    }

    /** Id of the chosen check (results, or R.id.check_origin); null until one is clicked. */
    val checkedId = MutableLiveData<Int>()
    val items = ArrayList<Item>()
    var adapter: RecyclerView.Adapter<*>? = null

    /** A reward ad was watched on this screen: its results are unlocked. */
    var rewarded = false
    private lateinit var unlockView: Button

    override fun initView(view: View, savedInstanceState: Bundle?) {
        topBar?.setTitle("预览")
        val context = requireContext()
        val checks = RadioGroup(context).apply { orientation = RadioGroup.HORIZONTAL }
        for ((id, label) in listOf(View.generateViewId() to "效果", R.id.check_origin to "原图")) {
            checks.addView(RadioButton(context).apply {
                this.id = id
                text = label
                setOnClickListener(CheckClickListener(this@PreviewActivity))
            })
        }
        checks.check(checks.getChildAt(0).id)
        val compare = Button(context).apply {
            text = "按住对比"
            setOnTouchListener(PreviewTouchListener(this@PreviewActivity))
        }
        unlockView = Button(context).apply {
            text = "解锁高清"
            setOnClickListener(FragmentClickListener(this@PreviewActivity, 0))
        }
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = PictureAdapter()
        }
        adapter = list.adapter
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(checks)
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(compare)
            addView(unlockView)
        }
        (mViewBinding.root as ViewGroup).addView(column, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        checkedId.observe(viewLifecycleOwner, Function1Observer { refresh() })
    }

    override fun initData(view: View) {
        reload()
    }

    /** Reads the pictures of the arguments again and shows them. */
    fun reload() {
        items.clear()
        val paths = arguments?.getStringArrayList(KEY_IMAGES).orEmpty()
        val origins = arguments?.getStringArrayList(KEY_ORIGINS).orEmpty()
        paths.forEachIndexed { i, path -> items.add(Item(path, origins.getOrElse(i) { path })) }
        SelectionCache.pressCache.clear()
        refresh()
    }

    /** Shows the pictures again: at full resolution once unlocked. */
    fun refresh() {
        SelectionCache.releaseCache.clear()
        unlockView.isVisible = !unlocked()
        adapter?.notifyDataSetChanged()
    }

    private fun unlocked() = rewarded || isUnlocked(requireContext())

    private fun decode(path: String, sampleSize: Int): Bitmap? = runCatching {
        val uri = if (path.startsWith("/")) Uri.fromFile(File(path)) else Uri.parse(path)
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize }
        requireContext().contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
    }.getOrNull()

    private inner class PictureAdapter : RecyclerView.Adapter<PictureAdapter.Holder>() {
        inner class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(ImageView(parent.context).apply {
            adjustViewBounds = true
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            val original = item.showOriginal || checkedId.value == R.id.check_origin
            val path = if (original) item.origin else item.path
            val cache = if (original) SelectionCache.pressCache else SelectionCache.releaseCache
            val bitmap = cache[path] ?: decode(path, if (original || unlocked()) 1 else LOCKED_SAMPLE_SIZE)
                ?.also { cache[path] = it }
            holder.image.setImageBitmap(bitmap)
        }
    }

    /** Goes on with an unlock the host's handler let through: the reward ad, whose reward unlocks. */
    class ActivityContinuation(private val preview: PreviewActivity) : () -> Unit {
        override fun invoke() {
            val helper = RewardAdHelper(preview.requireActivity(), ViewRewardListener(preview, preview.unlockView), null)
            RewardAdHelper.show(helper, REWARD_AD_ID)
        }
    }

    companion object {
        const val KEY_IMAGES = "images"
        const val KEY_ORIGINS = "origins"
        private const val REWARD_AD_ID = "reward_crop_preview"
        private const val LOCKED_SAMPLE_SIZE = 8

        /** Whether the results are open to the user without an ad: a VIP membership. */
        fun isUnlocked(context: Context): Boolean = CommonHelper.isVip(context)

        /** The rewarded [view] hides and the pictures show unlocked. */
        fun onViewUnlocked(activity: PreviewActivity, view: View) {
            view.isVisible = false
            activity.refresh()
        }
    }
}
