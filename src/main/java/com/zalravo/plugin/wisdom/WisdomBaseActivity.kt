package com.zalravo.plugin.wisdom

import com.calvidor.lib.mvvm.service.BaseViewModel
import com.zalravo.comm.ui.BaseActivity

/**
 * Base of the wallet screens: a comm BaseActivity (layout, bindView, initData, single clicks).
 */
abstract class WisdomBaseActivity<VM : BaseViewModel> : BaseActivity<VM>()
