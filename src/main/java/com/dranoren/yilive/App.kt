package com.dranoren.yilive

import android.app.Application
import api.BaseServiceApi
import com.dranoren.yilive.module.gifimages.vm.GifImageViewModel
import com.dranoren.yilive.module.gifimages.vm.MyGifImageViewModel
import com.dranoren.yilive.module.gifimages.vm.PhotoDetailViewModel
import com.dranoren.yilive.module.gifimages.vm.VideoImageViewModel
import com.dranoren.yilive.module.main.vm.MainMenuViewModel
import com.dranoren.yilive.module.main.vm.MainViewModel
import com.dranoren.yilive.module.vip.VipBuyViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.startKoin
import org.koin.dsl.module

/**
 * The application: starts Koin with the server API and the view model of every screen.
 */
class App : Application() {

    private val appModule = module {
        single { BaseServiceApi(androidContext()) }
        viewModel { MainViewModel(androidApplication()) }
        viewModel { MainMenuViewModel(androidApplication()) }
        viewModel { VideoImageViewModel(androidApplication(), get()) }
        viewModel { GifImageViewModel(androidApplication()) }
        viewModel { MyGifImageViewModel(androidApplication()) }
        viewModel { PhotoDetailViewModel(androidApplication()) }
        viewModel { VipBuyViewModel(androidApplication()) }
    }

    override fun onCreate() {
        super.onCreate()
        startKoin {
            androidContext(this@App)
            modules(appModule)
        }
    }
}
