package com.dranoren.yilive.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of dialog_vip_buy, a layout no screen shows: no views, no variables. */
abstract class DialogVipBuyBinding protected constructor(component: DataBindingComponent?, root: View) : PlainBinding(component, root)

/** Built by the mapper for dialog_vip_buy. */
class DialogVipBuyBindingImpl(component: DataBindingComponent?, root: View) : DialogVipBuyBinding(component, root)
