/*
 * Lists changes waiting for the carrier's decision and lets the user agree to or refuse each one.
 * initData sets up a paged list whose page requests go to ChangeManagerModel.fetchChangeAgreeList.
 * The model's answers come back through the LiveDataMatch methods, which are named after each call
 * with Success or Error added. Refusing sends the typed reason straight to fetchChangeBtn, while
 * agreeing first runs checkAmountControl and sends the agree only from that check's callbacks,
 * using the item kept in the agreeChangeItem field. When either decision succeeds, the loading
 * shown at the start is hidden and the list reloads from page 1.
 */
package com.zalravo.shipping.changemanager;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleFragment;
import com.calvidor.lib.ui.dialog.DialogBuilder;
import com.zalravo.certificate.R;
import com.zalravo.comm.http.entity.PageList;
import com.zalravo.comm.widget.pulltorefresh.OnLoadingListener2;
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout;
import com.zalravo.shipping.changemanager.adapter.AgreeChangeAdapter;
import com.zalravo.shipping.changemanager.adapter.ItemChildClickListener;
import com.zalravo.shipping.changemanager.model.AgreeChangeItem;
import com.zalravo.shipping.changemanager.model.AgreeChangeReq;
import com.zalravo.shipping.changemanager.model.AgreeChangeResp;
import com.zalravo.shipping.changemanager.model.ChangeBtnReq;
import com.zalravo.shipping.changemanager.model.ChangeManagerModel;
import com.zalravo.shipping.changemanager.model.ReqCheckAmountControl;

/**
 * 待处理的变更
 */
public class AgreeChangeFragment extends AbstractLifecycleFragment<ChangeManagerModel> {

    /**
     * Assigned in initData and used again by the list result callbacks to hand over each page or
     * report a failed load.
     */
    private SwipeRefreshMoreLayout swipeRefreshMoreLayout;
    /**
     * Length of the refuse reason after each edit, set by the text watcher in
     * ShowRefuseReasonDialog.
     */
    private int totalSize;

    @Override
    public void initData(View rootView) {
        // 待变更 列表
        swipeRefreshMoreLayout = rootView.findViewById(R.id.swipeRefreshMoreLayout);
        // The adapter's own agree callback goes straight to requestAgree, while the child-click
        // listener below asks for confirmation first; both refuse paths open the same reason
        // dialog.
        AgreeChangeAdapter agreeChangeAdapter = new AgreeChangeAdapter(new ItemChildClickListener() {
            @Override
            public void onAgreeClick(AgreeChangeItem agreeChangeItem) {
                requestAgree(agreeChangeItem);
            }

            @Override
            public void onRefuseClick(AgreeChangeItem agreeChangeItem) {
                ShowRefuseReasonDialog(agreeChangeItem);
            }
        });
        swipeRefreshMoreLayout.setAdapter(agreeChangeAdapter, true);
        swipeRefreshMoreLayout.addItemDecorationSize(20);
        swipeRefreshMoreLayout.setEmptyView(com.zalravo.shipping.R.layout.order_empty_page_view);
        swipeRefreshMoreLayout.setLayoutManager(new LinearLayoutManager(
                getContext()));
        // The layout passes the page number to load; getAgreeListData asks for that page, 10 rows
        // at a time, and the answer arrives in fetchChangeAgreeListSuccess or
        // fetchChangeAgreeListError.
        swipeRefreshMoreLayout.setOnLoadListener2(new OnLoadingListener2() {
            @Override
            public void onLoadUI(int nowPage) {
                getAgreeListData(nowPage);
            }
        });
        swipeRefreshMoreLayout.addOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's item is looked up in the adapter data by position, so the data
                // must hold AgreeChangeItem objects for this cast to succeed.
                AgreeChangeItem item = (AgreeChangeItem) adapter.getData().get(position);
                int id = view.getId();
                // Agree is confirmed in a dialog: only OK calls requestAgree, and cancel just
                // closes the dialog without any request or loading.
                if (id == com.zalravo.shipping.R.id.tv_agree) {
                        DialogBuilder dialogBuilder=new DialogBuilder()
                                .setTitle("提示")
                                .setMessage("确认同意该变更？")
                                .setOKText("确认")
                                .setCancelText("取消")
                                .setCancelListener(new DialogBuilder.DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogBuilder.DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setOkListener(new DialogBuilder.DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogBuilder.DialogInterface dialog, int which) {
                                        requestAgree(item);
                                        dialog.dismiss();
                                    }
                                });
                       showDialog(dialogBuilder);
                } else if (id == com.zalravo.shipping.R.id.tv_refuse) {
                        ShowRefuseReasonDialog(item);
                }
            }
        });

        swipeRefreshMoreLayout.addOnItemListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // Starts the first load at once, which goes through onLoadUI and getAgreeListData.
        swipeRefreshMoreLayout.onAutoRefresh();

    }

    /**
     * Builds a fresh dialog on each call, so the reason field starts empty and the counter is
     * bound to this dialog's own views; the item is captured for the submit button.
     */
    private void ShowRefuseReasonDialog(AgreeChangeItem agreeChangeItem) {
        Dialog dialog = new Dialog(getActivity(), com.zalravo.shipping.R.style.dialog_view);
        View view = LayoutInflater.from(getActivity()).inflate(com.zalravo.shipping.R.layout.refuse_reasson_dialog, null);
        // Both the close area and the close text only dismiss the dialog and send nothing.
        view.findViewById(com.zalravo.shipping.R.id.rl_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        view.findViewById(com.zalravo.shipping.R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });
        TextView tv_text_count = view.findViewById(com.zalravo.shipping.R.id.tv_text_count);
        EditText et_reason = view.findViewById(com.zalravo.shipping.R.id.et_reason);
        // Caps the reason at 30 characters, matching the counter's denominator.
        et_reason.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        et_reason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against the cap, e.g. 12 typed characters give
                // "（12/30）".
                tv_text_count.setText("（" + s.length() + "/30）");

            }

            @Override
            public void afterTextChanged(Editable s) {

                totalSize = s.toString().length();
            }
        });


        view.findViewById(com.zalravo.shipping.R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only a zero-length reason is rejected with a toast, and the dialog stays open;
                // any other text, including only spaces, is sent as typed.
                String trim = et_reason.getText().toString();
                if (TextUtils.isEmpty(trim)) {
                    Toast.makeText(getActivity(), "请输入备注信息",Toast.LENGTH_SHORT).show();
                    return;
                }

                requestRefuse(agreeChangeItem,et_reason.getText().toString());

                // Dismissed right after the request is issued, before its result arrives; the
                // loading shown by requestRefuse stays until the fetchChangeBtn callbacks hide it.
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        // Touching outside the dialog or pressing back also closes it without sending anything.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();
    }
    /**
     * Item of the agree in progress, stored by requestAgree and read by the amount-check callbacks
     * to fill changeId. A second agree before the first callback replaces it, so the callbacks act
     * on the latest item.
     */
    AgreeChangeItem agreeChangeItem;

    /**
     * Agreeing takes two steps. This call only runs the amount check with operation "5"; the agree
     * itself (carrierAgreeResult "2") is sent from checkAmountControlSuccess or
     * checkAmountControlError. The loading shown here is hidden by the fetchChangeBtn
     * callbacks, or when the amount-check dialog is cancelled.
     */
    private void requestAgree(AgreeChangeItem agreeChangeItem) {
        showLoading(true);
        this.agreeChangeItem=agreeChangeItem;
        ReqCheckAmountControl req=new ReqCheckAmountControl();
        req.setOrderId(agreeChangeItem.orderId);
        req.setOperation("5");
        req.setShipNameNew(agreeChangeItem.shipNameNew);
        req.setChangeId(agreeChangeItem.changId);
        getViewModel(ChangeManagerModel.class).checkAmountControl(req);
    }

    /**
     * Sends the refusal in one step, with carrierAgreeResult "1" and the typed reason as
     * carrierHandleRemarks, and runs no amount check. The loading shown here is hidden by
     * fetchChangeBtnSuccess or fetchChangeBtnError.
     */
    private void requestRefuse(AgreeChangeItem agreeChangeItem,String msg){
        showLoading(true);
        ChangeBtnReq changeBtnReq=new ChangeBtnReq();
        changeBtnReq.changeId=agreeChangeItem.changId;
        changeBtnReq.carrierAgreeResult="1";
        changeBtnReq.carrierHandleRemarks=msg;
        getViewModel(ChangeManagerModel.class).fetchChangeBtn(changeBtnReq,getContext());
    }

    /**
     * Requests page nowPage with 10 rows. Page 1 is requested both by the layout's refresh and by
     * fetchChangeBtnSuccess to reload after a decision.
     */
    private void getAgreeListData(int nowPage) {
        AgreeChangeReq req = new AgreeChangeReq();
        req.nowPage = nowPage;
        req.pageSize = 10;
        getViewModel(ChangeManagerModel.class).fetchChangeAgreeList(req);
    }

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private final static String ARG_PARAM1 = "param1";
    private final static String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    /**
     * Packs both strings into the arguments bundle so they are kept across fragment recreation.
     * ChangeManagerActivity builds this fragment with the plain constructor instead, so there
     * getArguments() is null and both fields stay null.
     */
    public static AgreeChangeFragment newInstance(String param1, String param2) {
        AgreeChangeFragment fragment = new AgreeChangeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public int getLayout() {
        return com.zalravo.shipping.R.layout.fragment_agree_change;
    }

    /**
     * Result of the amount check. A non-empty message is shown with "继续变更" and "取消变更": continue
     * sends the agree (carrierAgreeResult "2") for the stored item, and cancel hides the loading
     * and sends nothing. A null or empty message skips the dialog and sends the agree at once.
     */
    @LiveDataMatch
    public void checkAmountControlSuccess(String amountControlTipMsg){
        if(!TextUtils.isEmpty(amountControlTipMsg)){
            DialogBuilder dialogBuilder=new DialogBuilder();
            dialogBuilder.setTitle("提示");
            dialogBuilder.setCancelListener((dialogInterface, i) -> {
                dialogInterface.dismiss();
                hideLoading();
            });
            dialogBuilder.setCancelText("取消变更");
            dialogBuilder.setOKTextColor("继续变更",com.zalravo.shipping.R.color.text_blue);
            dialogBuilder.setMessageGravity(amountControlTipMsg,Gravity.CENTER);
            dialogBuilder.setOkListener((dialogInterface, i) -> {
                dialogInterface.dismiss();
                ChangeBtnReq changeBtnReq=new ChangeBtnReq();
                changeBtnReq.changeId=agreeChangeItem.changId;
                changeBtnReq.carrierAgreeResult="2";
                getViewModel(ChangeManagerModel.class).fetchChangeBtn(changeBtnReq,getContext());
            });
            showDialog(dialogBuilder);
        }else {
            ChangeBtnReq changeBtnReq=new ChangeBtnReq();
            changeBtnReq.changeId=agreeChangeItem.changId;
            changeBtnReq.carrierAgreeResult="2";
            getViewModel(ChangeManagerModel.class).fetchChangeBtn(changeBtnReq,getContext());
        }
    }

    /**
     * Shows the same continue/cancel dialog as the success case for every error, even when the
     * message is empty, so the user can still send the agree after a failed check.
     */
    @LiveDataMatch
    public void checkAmountControlError(String amountControlTipMsg){
        DialogBuilder dialogBuilder=new DialogBuilder();
        dialogBuilder.setCancelListener((dialogInterface, i) -> {
            dialogInterface.dismiss();
            hideLoading();
        });
        dialogBuilder.setTitle("提示");
        dialogBuilder.setCancelText("取消变更");
        dialogBuilder.setOKTextColor("继续变更",com.zalravo.shipping.R.color.text_blue);
        dialogBuilder.setMessageGravity(amountControlTipMsg,Gravity.CENTER);
        dialogBuilder.setOkListener((dialogInterface, i) -> {
            dialogInterface.dismiss();
            ChangeBtnReq changeBtnReq=new ChangeBtnReq();
            changeBtnReq.changeId=agreeChangeItem.changId;
            changeBtnReq.carrierAgreeResult="2";
            getViewModel(ChangeManagerModel.class).fetchChangeBtn(changeBtnReq,getContext());
        });
        showDialog(dialogBuilder);
    }

    /**
     * Wraps the response's rootArray in a PageList and hands it to the layout as the loaded page.
     */
    @LiveDataMatch
    public void fetchChangeAgreeListSuccess(AgreeChangeResp agreeChangeResp) {
        PageList pageList = new PageList();
        pageList.setRootArray(agreeChangeResp.rootArray);
        swipeRefreshMoreLayout.onRefreshCompale(pageList);
    }

    /**
     * Reports the failed load to the layout; no message is shown here.
     */
    @LiveDataMatch
    public void fetchChangeAgreeListError() {
        swipeRefreshMoreLayout.onLoadMoreFail();
    }

    /**
     * After an agree or refuse succeeds, hides the loading, shows "操作成功" and reloads page 1.
     */
    @LiveDataMatch
    public void fetchChangeBtnSuccess(){
        hideLoading();
        showToast("操作成功");
        getAgreeListData(1);
    }

    /**
     * On failure only the loading is hidden; the list is left as it was and no message is shown
     * here.
     */
    @LiveDataMatch
    public void fetchChangeBtnError(){
        hideLoading();
    }
}
