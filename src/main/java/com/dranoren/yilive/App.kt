package com.dranoren.yilive

import android.app.Application
import api.BaseServiceApi
import callback.CropCallbacks
import com.dranoren.yilive.module.mine.BuyVipActivity
import com.dranoren.yilive.module.gifimages.vm.GifImageViewModel
import com.dranoren.yilive.module.gifimages.vm.MyGifImageViewModel
import com.dranoren.yilive.module.gifimages.vm.PhotoDetailViewModel
import com.dranoren.yilive.module.gifimages.vm.VideoImageViewModel
import com.dranoren.yilive.module.main.vm.MainMenuViewModel
import com.dranoren.yilive.module.main.vm.MainViewModel
import com.dranoren.yilive.module.vip.VipBuyViewModel
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.common.module.wechatlogin.AhzyLoginActivity
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module

/**
 * The application: starts Koin with the server API and the view model of every screen.
 * As the photo-crop module's host it hands the module its sign-in, VIP purchase and unlock steps.
 */
class App : Application() {

    /**
     * single makes one BaseServiceApi for the whole process. viewModel makes a new instance for
     * each ViewModel owner, built only when first asked for.
     */
    private val appModule = module {
        single { BaseServiceApi(androidContext()) }
        viewModel { MainViewModel(androidApplication()) }
        viewModel { MainMenuViewModel(androidApplication()) }
        // get() resolves the BaseServiceApi single above. Any new dependency of a view model must
        // be declared in this module as well.
        viewModel { VideoImageViewModel(androidApplication(), get()) }
        viewModel { GifImageViewModel(androidApplication()) }
        viewModel { MyGifImageViewModel(androidApplication()) }
        viewModel { PhotoDetailViewModel(androidApplication()) }
        viewModel { VipBuyViewModel(androidApplication()) }
    }

    override fun onCreate() {
        super.onCreate()
        // Koin starts in onCreate, before any screen can ask it for a view model.
        startKoin {
            androidContext(this@App)
            modules(appModule)
        }
        // FragmentLauncher is built from the Context each screen passes in, so the launch runs
        // from that screen.
        CropCallbacks.loginAction = { FragmentLauncher(it).startActivity(AhzyLoginActivity::class.java) }
        CropCallbacks.buyVipAction = { BuyVipActivity.Launcher.start(it) }
        // The unlock goes on to the module's reward ad.
        CropCallbacks.unlockHandler = { _, unlock -> unlock() }
    }
}
