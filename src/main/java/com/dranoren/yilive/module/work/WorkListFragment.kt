/*
 * Shows the saved pictures in a grid and lets the user select and delete them. The fragment owns
 * the shared state: selectionMode sets whether the select-all and delete buttons are visible, and
 * selectedItems is handed to the adapter's bindings and changed by the click listeners. Pictures
 * are reloaded on each resume through loadPictures, which submits paths to the adapter and can
 * switch selection mode off.
 */
package com.dranoren.yilive.module.work

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.welsalia.base.arch.BaseFragment
import com.welsalia.base.arch.list.ItemCallbackWithData
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.widget.GridSpacingItemDecoration
import com.welsalia.kjzl.photocrop.activity.FragmentClickListener
import com.dranoren.yilive.BR
import com.dranoren.yilive.R
import com.dranoren.yilive.databinding.FragmentWorkListBinding
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import util.DensityUtils

class WorkListFragment : BaseFragment<FragmentWorkListBinding>() {

    /**
     * Starts false, so the select-all and delete buttons stay hidden until something sets it to
     * true.
     */
    val selectionMode = MutableLiveData(false)
    /**
     * Holds the selected file paths. This same instance is passed to the adapter under
     * BR.checkedItem.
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
            setTitle("我的作品")
            setBackgroundColor(0xFFF5F5F5.toInt())
            addLeftBackImageButton().setOnClickListener { requireActivity().finish() }
            val viewId = View.generateViewId()
            // QMUI sizes the text button and centres it vertically in the top bar.
            selectAll = addRightTextButton("全选", viewId)
            selectAll.setTextColor(0xFF4A4A4A.toInt())
            selectAll.setOnClickListener(SelectAllClickListener(this@WorkListFragment))

            delete = addRightTextButton("删除", View.generateViewId())
            delete.setTextColor(0xFFE4222D.toInt())
            delete.setOnClickListener(FragmentClickListener(this@WorkListFragment, 1))
        }

        // 设置 RecyclerView
        // The context comes from Koin, so this throws if Koin has not been started before the view
        // is built.
        mViewBinding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                DensityUtils.dp2px(GlobalContext.get().koin.get<Context>(), 10), true
            )
        )
        mViewBinding.recyclerView.adapter = adapter

        // 观察选择模式
        selectionMode.observe(viewLifecycleOwner) { isSelectionMode ->
            selectAll.visibility = if (isSelectionMode) View.VISIBLE else View.GONE
            delete.visibility = if (isSelectionMode) View.VISIBLE else View.GONE
        }
    }

    /**
     * Reloads on every resume, so coming back from the preview refreshes the list, and the
     * adapter's diff keeps the unchanged paths.
     */
    override fun onResume() {
        super.onResume()
        // 加载图片
        lifecycleScope.launch {
            loadPictures()
        }
    }

    /**
     * Built at construction, before initView runs, because initView attaches it to the
     * RecyclerView and loadPictures fills it.
     */
    val adapter = object : CommonAdapter<String>(
        BR.item,
        396,
        object : ItemCallbackWithData<String>() {
            // A path is both the identity and the whole content, so the diff treats a renamed file
            // as one removal plus one insert.
            override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
            override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
        },
        WorkItemClickListener(this),
        WorkItemLongClickListener(this),
        mapOf(BR.checkedItem to selectedItems)
    ) {
        override fun getLayoutId(): Int = R.layout.item_work
    }

}
