package com.welsalia.common.module.web

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.welsalia.base.util.FragmentLauncher

/**
 * A web page with a title bar: shows the page at the "url" argument under the "title" argument;
 * the back text closes the screen.
 */
open class WebPageFragment : Fragment() {

    /** The back text of the title bar. */
    protected lateinit var backView: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        backView = TextView(context).apply {
            text = "返回"
            setPadding(32, 24, 32, 24)
            setOnClickListener { activity?.onBackPressed() }
        }
        val title = TextView(context).apply {
            text = arguments?.getString(EXTRA_TITLE)
            textSize = 17f
            gravity = Gravity.CENTER_VERTICAL
        }
        val bar = LinearLayout(context).apply {
            addView(backView)
            addView(title, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
        }
        val web = WebView(context).apply {
            webViewClient = WebViewClient()
            arguments?.getString(EXTRA_URL)?.let { loadUrl(it) }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(bar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            addView(web, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_TITLE = "title"

        /** Opens the page at [url], titled [title], from [fragment]. */
        fun start(fragment: Fragment, url: String, title: String) {
            val launcher = FragmentLauncher(fragment)
            launcher.putExtra(EXTRA_URL, url)
            launcher.putExtra(EXTRA_TITLE, title)
            launcher.startActivity(WebPageFragment::class.java)
        }
    }
}
