package com.zalravo.plugin.wisdom.modle.settle

import com.calvidor.lib.mvvm.service.BaseViewModel

/**
 * The bond detail screen shows what its caller passes; it asks the server nothing.
 */
class WisdomSettleBondDetailModle : BaseViewModel()
