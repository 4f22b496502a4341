/*
 * Shows the GIFs found in the app's GIF folder and returns the tapped one to the screen that
 * opened this one. [startForResult] registers a one-off launcher, starts the activity and passes
 * on its result. A tap goes through [FinishWithResultLambda], which ends this activity with the
 * result.
 */
package com.dranoren.yilive.module.gifimages

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import com.dranoren.yilive.R
import com.dranoren.yilive.adapter.ImageAdapter
import com.dranoren.yilive.databinding.ActivityMyGifImageBinding
import com.dranoren.yilive.module.base.MYBaseActivity
import com.dranoren.yilive.module.gifimages.vm.MyGifImageViewModel
import config.StorageConfig
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Lists the GIFs in the app's GIF folder; a tap finishes with the GIF's path as "imageUrl"
 * ([FinishWithResultLambda]).
 */
class MyGifImageActivity : MYBaseActivity<ActivityMyGifImageBinding, MyGifImageViewModel>() {
    private val myGifViewModel by viewModel<MyGifImageViewModel>()

    override fun getViewModel(): MyGifImageViewModel = myGifViewModel

    override fun getLayoutId(): Int = R.layout.activity_my_gif_image

    override fun showTitleBar(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // The title is set before super.onCreate, so it is in place before the base activity's own
        // setup runs.
        title = "我的GIF"
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val adapter = ImageAdapter(FinishWithResultLambda(this))
        findViewById<RecyclerView>(R.id.rv_gif).adapter = adapter
        // The folder is read once, when the view is set up.
        adapter.submitList(StorageConfig.gifFiles())
    }

    companion object {
        /** Opens the list over [activity]; [onResult] gets the result once a GIF was chosen. */
        fun startForResult(activity: ComponentActivity, onResult: (Intent) -> Unit) {
            lateinit var launcher: ActivityResultLauncher<Intent>
            // The registry is used directly, so nothing ties the launcher to a lifecycle. The
            // callback unregisters it on the first result, which frees the fixed key for the next
            // call.
            launcher = activity.activityResultRegistry.register(
                "MyGifImageActivity", ActivityResultContracts.StartActivityForResult()
            ) { result ->
                launcher.unregister()
                val data = result.data
                // Leaving with back gives no OK result and no data, so [onResult] runs only after
                // a GIF was tapped.
                if (result.resultCode == Activity.RESULT_OK && data != null) onResult(data)
            }
            launcher.launch(Intent(activity, MyGifImageActivity::class.java))
        }
    }
}
