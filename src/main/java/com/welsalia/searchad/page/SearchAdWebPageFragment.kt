package com.welsalia.searchad.page

import android.os.Bundle
import android.view.View
import com.welsalia.common.module.web.WebPageFragment
import com.welsalia.kjzl.photocrop.activity.MultiClickListener

/**
 * The search-ad web page: a [WebPageFragment] whose back text closes the screen with
 * RESULT_CANCELED for the caller.
 */
class SearchAdWebPageFragment : WebPageFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        backView.setOnClickListener(MultiClickListener(this, 1))
    }
}
