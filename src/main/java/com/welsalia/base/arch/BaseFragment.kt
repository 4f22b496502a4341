package com.welsalia.base.arch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.qmuiteam.qmui.widget.QMUITopBarLayout

/**
 * Base of the app's fragments: binds the layout, puts a QMUI [topBar] above it when [showTitleBar]
 * says so, then calls [initView] and [initData].
 */
abstract class BaseFragment<VB : ViewDataBinding> : Fragment() {

    lateinit var mViewBinding: VB

    /** The top bar, present only when [showTitleBar] is true. */
    var topBar: QMUITopBarLayout? = null

    /** The layout to bind; 0 inflates the binding class given as the type argument. */
    open fun getLayoutId(): Int = 0

    /** Whether the QMUI top bar is shown above the layout. */
    open fun showTitleBar(): Boolean = true

    /** Sets up the views once the layout is bound. */
    open fun initView(view: View, savedInstanceState: Bundle?) {}

    /** Loads the page's data after [initView]. */
    open fun initData(view: View) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is inflated against container but not attached; the fragment attaches
        // whatever view is returned.
        mViewBinding = BindingInflater.inflate(this, getLayoutId(), inflater, container)
        // Without a title bar the binding root is the fragment's view and topBar stays null.
        if (!showTitleBar()) return mViewBinding.root
        val bar = QMUITopBarLayout(requireContext())
        topBar = bar
        val column = LinearLayout(requireContext())
        column.orientation = LinearLayout.VERTICAL
        column.addView(bar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // Zero height with weight 1 lets the content fill all the space under the bar.
        column.addView(mViewBinding.root, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        return column
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs before initData; view is the column holding the bar when one is shown, not
        // the binding root.
        initView(view, savedInstanceState)
        initData(view)
    }
}
