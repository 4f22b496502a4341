package com.welsalia.base.arch

import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import com.qmuiteam.qmui.widget.QMUITopBarLayout

/**
 * Base of the app's screens: sets the data-bound layout as the content (under a QMUI top bar when
 * [showTitleBar] says so), observes the view model's page state and then calls [initView].
 */
abstract class BaseVMActivity<VB : ViewDataBinding, VM : BaseViewModel> : AppCompatActivity() {

    lateinit var mViewBinding: VB

    /** The top bar, present only when [showTitleBar] is true. */
    var topBar: QMUITopBarLayout? = null

    /** The screen's view model. */
    abstract fun getViewModel(): VM

    /** The layout to bind; 0 inflates the binding class given as the type argument. */
    open fun getLayoutId(): Int = 0

    /** Whether a top bar with the screen's title and a back button is shown above the layout. */
    open fun showTitleBar(): Boolean = false

    /** Sets up the views once the layout is bound. */
    open fun initView(savedInstanceState: Bundle?) {}

    /** Called on each change of the view model's [PageState]. */
    open fun onPageStateChanged(state: PageState) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null parent because no content view is set yet; the root is attached by setContentView
        // below.
        mViewBinding = BindingInflater.inflate(this, getLayoutId(), layoutInflater, null)
        if (showTitleBar()) {
            val bar = QMUITopBarLayout(this)
            // The title is read once here, so a later setTitle on the activity does not change the
            // bar.
            bar.setTitle(title?.toString())
            bar.addLeftBackImageButton().setOnClickListener { onBackPressed() }
            topBar = bar
            val column = LinearLayout(this)
            column.orientation = LinearLayout.VERTICAL
            column.addView(bar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            column.addView(mViewBinding.root, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            setContentView(column)
        } else {
            setContentView(mViewBinding.root)
        }
        // LiveData only delivers once the activity is started, and not at all until pageState has
        // a value.
        getViewModel().pageState.observe(this) { onPageStateChanged(it) }
        initView(savedInstanceState)
    }
}
