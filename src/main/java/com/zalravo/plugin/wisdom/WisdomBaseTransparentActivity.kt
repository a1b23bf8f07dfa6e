package com.zalravo.plugin.wisdom

import android.graphics.Color
import android.os.Bundle
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.zalravo.comm.ui.BaseActivity
import com.zalravo.comm.ui.UtilStatus

/**
 * Base of the wallet screens drawn under a transparent status bar (a coloured header fills it).
 */
abstract class WisdomBaseTransparentActivity<VM : BaseViewModel> : BaseActivity<VM>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UtilStatus.initStatus(this, Color.TRANSPARENT)
    }
}
