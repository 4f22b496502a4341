/*
 * A guide screen, hosted as a fragment, that pages through image-and-caption slides in a
 * ViewPager2 with one button below them. The slide list sets the page count, the adapter binding
 * and the button logic, so adding a pair adds a page. The button steps forward one page and, on
 * the last page, finishes the host activity. A page-change callback keeps the button label in step
 * with the current position.
 */
package com.dranoren.yilive.module.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.welsalia.base.arch.BaseFragment
import com.welsalia.base.arch.list.adapter.BaseViewHolder
import com.dranoren.yilive.R
import com.dranoren.yilive.databinding.ActivityGuideBinding
import com.dranoren.yilive.databinding.ItemBannerGuideBinding

class GuideActivity : BaseFragment<ActivityGuideBinding>() {

    /**
     * Each pair is a drawable resource and the caption shown with it; the list order is the page
     * order.
     */
    private val guideSlides = listOf(
        R.drawable.img_guide_1 to "图片无痕 轻松搞定",
        R.drawable.img_guide_2 to "瞬间压缩 快速省心",
        R.drawable.img_guide_3 to "图片工具 创意无限"
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ActivityGuideBinding.inflate(inflater, container, false)
        // initView reads mViewBinding, so the binding must be assigned here before initView runs.
        mViewBinding = binding
        return binding.root
    }

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        mViewBinding.next.setOnClickListener {
            // With three slides, a press on page 1 moves to page 2, while on page 2 nextIndex is
            // 3, which fails the size check and closes the guide.
            val nextIndex = mViewBinding.pager.currentItem + 1
            if (nextIndex < guideSlides.size) {
                mViewBinding.pager.currentItem = nextIndex
            } else {
                requireActivity().finish()
            }
        }
        mViewBinding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Comparing with lastIndex rather than a fixed number keeps the label correct if
                // the slide count changes.
                mViewBinding.next.text = if (position == guideSlides.lastIndex) "立即体验" else "下一步"
            }
        })
        mViewBinding.pager.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount(): Int = guideSlides.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val (image, title) = guideSlides[position]
                // Both casts hold only because onCreateViewHolder below builds every holder as a
                // BaseViewHolder around an ItemBannerGuideBinding.
                with((holder as BaseViewHolder<*>).dataBinding as ItemBannerGuideBinding) {
                    this.image.setImageResource(image)
                    this.title.text = title
                }
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                return BaseViewHolder<ItemBannerGuideBinding>(
                    ItemBannerGuideBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Makes the status bar translucent and switches it to light mode.
        QMUIStatusBarHelper.translucent(requireActivity())
        QMUIStatusBarHelper.setStatusBarLightMode(requireActivity())
    }
}
