package com.dranoren.yilive.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of activity_buy_vip: no views or variables to bind (its screen fills the root in code). */
abstract class ActivityBuyVipBinding protected constructor(component: DataBindingComponent?, root: View) : PlainBinding(component, root)

/** Built by the mapper for activity_buy_vip. */
class ActivityBuyVipBindingImpl(component: DataBindingComponent?, root: View) : ActivityBuyVipBinding(component, root)
