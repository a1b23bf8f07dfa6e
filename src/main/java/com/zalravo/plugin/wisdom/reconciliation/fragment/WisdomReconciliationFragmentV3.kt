/*
 * Shows a paged list of reconciled freight statements, filtered by month or by date range plus
 * fields from a filter screen or a keyboard search. Every load goes through
 * checkAuthenticationAndRefreshList: the home view model checks the device, and on failure sends
 * an SMS code and opens a verification dialog whose commit runs the pending load. refreshList
 * turns the shared reqFilter into a request for WisdomReconciliationModelV1, and results return
 * through the LiveDataMatch-tagged methods into the swipe layout. reqFilter is changed by the date
 * picker result, the filter bus event and the keyboard search, and the first load fires once, when
 * the page is both resumed and visible.
 */
package com.zalravo.plugin.wisdom.reconciliation.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.calvidor.lib.event.RxBusEvent
import com.calvidor.lib.mvvm.annotation.LiveDataMatch
import com.calvidor.lib.mvvm.service.BaseViewModel
import com.calvidor.lib.utils.UtilTool
import com.zalravo.comm.CommServer
import com.zalravo.comm.data.entity.ELogin
import com.zalravo.comm.http.entity.PageList
import com.zalravo.comm.ui.BaseFragment
import com.zalravo.comm.utils.ResUtil
import com.zalravo.comm.utils.ex.ViewUtil
import com.zalravo.plugin.wisdom.R
import com.zalravo.plugin.wisdom.cash.authenticationdialog.WisdomAuthenticationDialog
import com.zalravo.plugin.wisdom.date.RxDateSelect
import com.zalravo.plugin.wisdom.date.WisdomSelectDateActivity
import com.zalravo.plugin.wisdom.home.view.WisdomSelectDateLayout
import com.zalravo.plugin.wisdom.modle.home.WisdomHomeModle
import com.zalravo.plugin.wisdom.reconciliation.WisdomReconcileSettleDetailActivity
import com.zalravo.plugin.wisdom.reconciliation.WisdomReconciliationFilterActivity
import com.zalravo.plugin.wisdom.reconciliation.adapter.WisdomReconciliationAdapterV3
import com.zalravo.plugin.wisdom.reconciliation.model.WisdomReconciliationModelV1
import com.zalravo.plugin.wisdom.reconciliation.model.WisdomReconciliationModelV2
import com.zalravo.plugin.wisdom.reconciliation.req.ReqQueryAlreadyStatementListNew
import com.zalravo.plugin.wisdom.reconciliation.req.RspQueryAlreadyStatementListNew
import com.zalravo.plugin.wisdom.reconciliation.req.RxReconciliationFilter
import com.zalravo.plugin.wisdom.req.cash.ReqWisdomAuthenticaton
import com.zalravo.plugin.wisdom.util.WisdomUtils
import com.zalravo.plugin.wisdom.widget.SearchLayout
import kotlinx.android.synthetic.main.wisdom_reconciliation_fragment_v3.*

class WisdomReconciliationFragmentV3 :BaseFragment<BaseViewModel>() {

    // Shared query state; onFilterSuccess replaces the whole object, so a date chosen earlier
    // survives only if the incoming filter carries it (refreshList falls back to currentDate when
    // timeMonth is null).
    private var reqFilter = RxReconciliationFilter()
    private val mAdapter = WisdomReconciliationAdapterV3()
    // Set once and never reset, so the automatic first load happens at most once per fragment
    // instance.
    private var didInitialAutoRefresh = false

    override fun getLayout(): Int {
        return R.layout.wisdom_reconciliation_fragment_v3
    }

    override fun bindView(contentView: View, bundle: Bundle?) {
        // currentDate is lateinit and read by refreshList and onActivityResult, so it must be set
        // here first. The default filter is month mode for the current month.
        currentDate=WisdomUtils.getCurrentMonth()
        reqFilter.selectTimeType="1"
        reqFilter.timeMonth=currentDate
        selectDate.setOnSelectListener(object :WisdomSelectDateLayout.OnSelectListener{
            override fun onDateSelectListener() {
                val intent = Intent(activity,WisdomSelectDateActivity::class.java)
                intent.putExtra("show_time_remind",true)
                // 4115 is the request code that onActivityResult matches to read the picked date.
                startActivityForResult(intent,4115)
            }

            override fun onCarSelectListener() {

            }
        })
        search_layout.setListener(object : SearchLayout.SearchListener {
            override fun onSearch(content: String) {
                // The typed text is ignored here; the filter page is opened with type "2", the
                // only type onFilterSuccess accepts.
                WisdomReconciliationFilterActivity.jumpPage(context,"2")
            }

            override fun onKeyBoardSearch(content: String) {
                // Only orderId changes, and every other filter field is kept; the list restarts
                // from page 1.
                reqFilter.orderId = content
                checkAuthenticationAndRefreshList { refreshList(1) }
            }
        })

        swipe_refresh_more_layout.addItemDecorationSize(ResUtil.dp2px(7f))
        swipe_refresh_more_layout.setAdapter(mAdapter, true)
        // Rows are looked up by adapter position and null rows are skipped; missing fields go to
        // the detail page as empty strings.
        swipe_refresh_more_layout.addOnItemChildClickListener { adapter, view, position ->
            when(view?.id){
                R.id.tvDetail->{
                    val entity: RspQueryAlreadyStatementListNew? = mAdapter.data.get(position)
                    if(entity==null)return@addOnItemChildClickListener
                    WisdomReconcileSettleDetailActivity.jumpPage(
                        swipe_refresh_more_layout.context,
                        entity.batchNumber ?: "",
                        entity.state ?: "",
                        entity.packSuccessTime ?: "",
                        entity.statementId ?: ""
                    )
                }
                R.id.tvCopy->{

                    val entity: RspQueryAlreadyStatementListNew? = mAdapter.data.get(position)
                    if(entity==null)return@addOnItemChildClickListener
                    UtilTool.setCopyText(context,"运单号",entity.orderId)
                    showToast("复制成功")
                }
                R.id.tvCopy1->{

                    val entity: RspQueryAlreadyStatementListNew? = mAdapter.data.get(position)
                    if(entity==null)return@addOnItemChildClickListener
                    UtilTool.setCopyText(context,"批次号",entity.batchNumber)
                    showToast("复制成功")
                }
            }
        }
        // The layout supplies the page number, so both pull-to-refresh and load-more pass the same
        // authentication gate.
        swipe_refresh_more_layout.setOnLoadListener2{
            checkAuthenticationAndRefreshList { refreshList(it) }
        }
        ivClose.setOnClickListener{
            // Hides the warning banner that statementCheckVersion reveals.
            ViewUtil.setVisible(clTop,false)
        }
    }

    // Visibility and resume can arrive in either order, so both this and onResume try the first
    // load and the guards decide.
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            tryInitialAutoRefresh()
        }
    }

    override fun onResume() {
        super.onResume()
        tryInitialAutoRefresh()
    }

    // Loads the list once, the first time the page is resumed and visible
    private fun tryInitialAutoRefresh() {
        if (didInitialAutoRefresh) return
        if (!isAdded || view == null) return
        if (!isResumed) return
        if (!userVisibleHint) return
        // The flag is set before posting, so a second call during the same frame cannot queue
        // another refresh.
        didInitialAutoRefresh = true
        swipe_refresh_more_layout.post {
            // post runs after the current layout pass; isAdded is checked again because the
            // fragment may be detached by then.
            if (isAdded) swipe_refresh_more_layout.onAutoRefresh()
        }

    }

    // Runs onPass when the device is authenticated, otherwise sends a code and shows the verification dialog
    private fun checkAuthenticationAndRefreshList(onPass: () -> Unit) {
        // If activity is null, runOnUiThread never runs and onPass is dropped with no error shown.
        val homeViewModel= getViewModel(WisdomHomeModle::class.java)
        activity?.runOnUiThread{
            homeViewModel.checkAuthenticationMac {
                if(it){
                    onPass()
                }else{
                    // On a failed device check an SMS code is requested first, and the dialog
                    // appears only in that request's callback.
                    homeViewModel.sendAuthenticationSMS {
                        activity?.runOnUiThread {
                            showAuthenticationDialog(homeViewModel,onPass)
                        }
                    }
                }
            }
        }
    }
    // The dialog instance is reused, but its listener is reassigned on every call, so the most
    // recent onPass is the one a commit runs.
    private var authenticationDialog: WisdomAuthenticationDialog?=null
    fun showAuthenticationDialog(homeViewModel: WisdomHomeModle,onPass:()->Unit) {

        if (authenticationDialog == null) {
            authenticationDialog= WisdomAuthenticationDialog()
        }
        var dialog=authenticationDialog!!
        dialog.listener= object : WisdomAuthenticationDialog.Listener {
            override fun onClose() {
                activity?.runOnUiThread{
                    // Closing without verifying ends the loading state and empties the list.
                    swipe_refresh_more_layout.onLoadMoreFail()
                    mAdapter.setNewData(ArrayList())
                }
            }

            // Resending requests a new code and calls this method again; the dialog is already
            // visible, so only the listener and login are refreshed.
            override fun onReSendCode(data: ELogin) {
                homeViewModel.sendAuthenticationSMS {
                    activity?.runOnUiThread {
                        showAuthenticationDialog(homeViewModel,onPass)
                    }
                }
            }

            override fun onCommit(data: ELogin, code: String) {
                val param=ReqWisdomAuthenticaton()
                param.verifyCode=code
                param.moduleType="13"
                param.verifyCodeType="1"
                param.mobile=data.mobile
                // The callback dismisses the dialog and then runs the pending load.
                homeViewModel.checkAuthenticationCode(param){
                    activity?.runOnUiThread {
                        dialog.dismiss()
                        onPass()
                    }
                }
            }
        }
        var login=CommServer.getUserServer().login
        if(login!=null) dialog.setLogin(login)
        // The isVisible check keeps an open dialog from being shown a second time.
        if(!dialog.isVisible)dialog.show(this)
    }

    fun refreshList(page: Int) {
        var param= ReqQueryAlreadyStatementListNew()
        param.nowPage=page
        param.orderId=reqFilter.orderId
        param.carrierCustomerName=reqFilter.carrierCustomerName
        param.plateNumber=reqFilter.plateNumber
        param.goodsName=reqFilter.goodsName
        param.batchNumber=reqFilter.batchNumber
        // Only "2" selects range mode. For example, selectTimeType null and timeMonth null give
        // flag "1" with packTimeMonth = currentDate.
        param.timeQueryFlag=reqFilter.selectTimeType?:"1"
        if(reqFilter.selectTimeType=="2"){
            param.packTimeStart=reqFilter.timeStart
            param.packTimeEnd=reqFilter.timeEnd
            selectDate.setTvSelectDate("${reqFilter.timeStart?:""}至${reqFilter.timeEnd?:""}")
        }else{
            param.packTimeMonth=reqFilter.timeMonth?:currentDate
            selectDate.setTvSelectDate(reqFilter.timeMonth?:currentDate)
        }
        // The response comes back asynchronously to the methods tagged with the matching
        // LiveDataMatch tag below.
        getViewModel(WisdomReconciliationModelV1::class.java).queryAlreadyStatementListNew(param)
    }

    // Success hands the returned page to the swipe layout.
    @LiveDataMatch(tag = "运费对账列表查询")
    fun queryAlreadyStatementListNewSuccess(data: PageList<RspQueryAlreadyStatementListNew>) {
        swipe_refresh_more_layout.onRefreshCompale(data)


    }

    // Ends the refresh or load-more state when the query fails.
    @LiveDataMatch(tag = "运费对账列表查询")
    fun queryAlreadyStatementListNewError() {
        swipe_refresh_more_layout.onLoadMoreFail()
    }

    // Fills the banner text and shows it; refreshVersion starts this check.
    @LiveDataMatch(tag = "对账单已对账列表检查版本号")
    fun statementCheckVersion(msg: String) {
        tvWarningMsg.text=msg
        ViewUtil.setVisible(clTop,true)
    }


    private lateinit var currentDate:String
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker with no intent changes nothing and triggers no reload.
        if(data==null)return
        if(resultCode==Activity.RESULT_OK){
            if(requestCode==4115){
                val rxDateSelect = data.getParcelableExtra<RxDateSelect>("selectDate")
                var selectDateType = data.getStringExtra("selectDateType")
                // The type is copied unchecked; if it is null, the else branch sets month to
                // currentDate while selectTimeType stays null, and refreshList then sends flag
                // "1".
                reqFilter.selectTimeType=selectDateType
                if(selectDateType =="1"){
                    if(rxDateSelect!=null){
                        if(!TextUtils.isEmpty(rxDateSelect.selectMonth)){
                            selectDate.setTvSelectDate(rxDateSelect.selectMonth)
                            reqFilter.timeMonth=rxDateSelect.selectMonth
                        }else{
                            selectDate.setTvSelectDate(currentDate)
                            reqFilter.timeMonth=currentDate
                        }
                    }
                }else if(selectDateType =="2"){
                    if(rxDateSelect!=null){
                        // One-sided ranges become a single day: start "X" with no end gives
                        // timeStart = timeEnd = "X". With both empty it drops back to month mode.
                        // A null rxDateSelect keeps the previous range.
                        if(!TextUtils.isEmpty(rxDateSelect.selectDayStart)&&!TextUtils.isEmpty(rxDateSelect.selectDayEnd)){
                            selectDate.setTvSelectDate("${rxDateSelect.selectDayStart}  至  ${rxDateSelect.selectDayEnd}")
                            reqFilter.timeStart=rxDateSelect.selectDayStart
                            reqFilter.timeEnd=rxDateSelect.selectDayEnd
                        }else{
                            if(!TextUtils.isEmpty(rxDateSelect.selectDayStart)){
                                selectDate.setTvSelectDate(rxDateSelect.selectDayStart)
                                reqFilter.timeStart=rxDateSelect.selectDayStart
                                reqFilter.timeEnd=rxDateSelect.selectDayStart
                            }
                            else if(!TextUtils.isEmpty(rxDateSelect.selectDayEnd)){
                                selectDate.setTvSelectDate(rxDateSelect.selectDayEnd)
                                reqFilter.timeStart=rxDateSelect.selectDayEnd
                                reqFilter.timeEnd=rxDateSelect.selectDayEnd
                            }
                            else{
                                selectDate.setTvSelectDate(currentDate)
                                reqFilter.selectTimeType="1"
                                reqFilter.timeMonth=currentDate
                            }
                        }
                    }
                }else{
                    selectDate.setTvSelectDate(currentDate)
                    reqFilter.timeMonth=currentDate

                }
                // Any OK result for this request reloads from page 1, even when nothing in the
                // filter changed.
                checkAuthenticationAndRefreshList { refreshList(1) }
            }
        }
    }
    @RxBusEvent(from = "筛选")
    fun onFilterSuccess(data: RxReconciliationFilter) {
        // Filter events of any other type are ignored.
        if (data.type == "2") {
            reqFilter = data
            checkAuthenticationAndRefreshList { refreshList(1) }
        }
    }



    override fun initData() {

    }

    // Public entry for the version check; its message arrives in statementCheckVersion.
    fun refreshVersion() {
        getViewModel(WisdomReconciliationModelV2::class.java).statementCheckVersion()
    }

    companion object {

        /**
         * Factory that returns a new instance with no arguments.
         */
        @JvmStatic
        fun instance(): Fragment {
            return WisdomReconciliationFragmentV3()
        }
    }
}
