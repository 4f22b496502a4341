package com.dranoren.yilive.module.work

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import androidx.camera.core.o
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.welsalia.base.arch.BaseFragment
import com.welsalia.base.arch.list.ItemCallbackWithData
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.widget.GridSpacingItemDecoration
import com.welsalia.kjzl.photocrop.activity.FragmentClickListener
import com.dranoren.yilive.R
import com.dranoren.yilive.databinding.FragmentWorkListBinding
import di.KoinHolder
import kotlinx.coroutines.launch
import util.DensityUtils

/**
 * Lists image paths from the app's pictures folder; toggling selection mode shows the select-all
 * and delete buttons, and taps then select paths instead of opening a preview.
 */
class WorkListFragment : BaseFragment<FragmentWorkListBinding>() {

    /**
     * Starts false, so both header buttons stay hidden until selection mode is switched on.
     */
    val selectionMode = MutableLiveData(false)
    /**
     * Holds full file paths, the same strings the adapter lists, so containsAll and remove match
     * by string equality.
     */
    val selectedItems = ObservableArrayList<String>()

    lateinit var selectAll: Button
    lateinit var delete: Button

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // 设置系统窗口适配
        view.fitsSystemWindows = true
        view.setBackgroundColor(0xFFF5F5F5.toInt())

        // 设置标题
        topBar?.run {
            o("我的作品")
            setBackgroundColor(0xFFF5F5F5.toInt())
            b()
            val viewId = View.generateViewId()
            selectAll = m("全选")
            val height = G
            val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height)
            val topOffset = 0
            // Centres the button vertically in the top bar, never letting the margin go below
            // zero; e.g. a 56px bar with 40px buttons gives 8px.
            val marginTop = Math.max(topOffset, (getTopBarHeight() - G) / 2)
            layoutParams.topMargin = marginTop
            i(selectAll, viewId, layoutParams)
            selectAll.setTextColor(0xFF4A4A4A.toInt())
            selectAll.setOnClickListener(SelectAllClickListener(this@WorkListFragment))

            delete = j(View.generateViewId(), "删除")
            delete.setTextColor(0xFFE4222D.toInt())
            delete.setOnClickListener(FragmentClickListener(this@WorkListFragment, 1))
        }

        // 设置 RecyclerView
        val koinApplication = KoinHolder.koinApplication ?: error("KoinApplication has not been started")
        // The context comes from Koin, so this throws if Koin has not been started before the view
        // is built.
        mViewBinding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                DensityUtils.dp2px(koinApplication.a.c().c(null, Context::class, null) as Context, 10), true
            )
        )
        mViewBinding.recyclerView.adapter = adapter

        // 观察选择模式
        selectionMode.observe(viewLifecycleOwner) { isSelectionMode ->
            selectAll.visibility = if (isSelectionMode) View.VISIBLE else View.GONE
            delete.visibility = if (isSelectionMode) View.VISIBLE else View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // 加载图片
        lifecycleScope.launch {
            loadPictures()
        }
    }

    val adapter = object : CommonAdapter<String>(
        5,
        396,
        object : ItemCallbackWithData<String>() {
            // Paths are unique within one folder, so the path serves as both identity and content.
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
        },
        WorkItemClickListener(this),
        o(this),
        mapOf(1 to selectedItems)
    ) {
        override val layoutId: Int
            get() = R.layout.item_work
    }

}
