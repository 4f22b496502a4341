/*
 * A Koin-provided view model for the purchase screen that inherits all its behaviour unchanged.
 */
package com.dranoren.yilive.module.vip

import android.app.Application
import com.welsalia.common.module.mine.vip.AhzyVipViewModel

class VipBuyViewModel(app: Application) : AhzyVipViewModel(app)
