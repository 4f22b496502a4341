package com.dranoren.yilive.databinding

import android.view.View
import androidx.databinding.DataBindingComponent

/** Binding of dialog_pay_vip: no views or variables to bind (its screen fills the root in code). */
abstract class DialogPayVipBinding protected constructor(component: DataBindingComponent?, root: View) : PlainBinding(component, root)

/** Built by the mapper for dialog_pay_vip. */
class DialogPayVipBindingImpl(component: DataBindingComponent?, root: View) : DialogPayVipBinding(component, root)
