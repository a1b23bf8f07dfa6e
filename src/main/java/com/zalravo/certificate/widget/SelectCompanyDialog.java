/*
 * Dialog for searching companies by name and picking one from a paged list. The search button and
 * the keyboard's search action both refresh the list layout. Its load listener then sends a query
 * with the current search text, a page size of 20 and the page index it supplies, and hands the
 * returned page, or null on failure, back to the layout. Tapping a row passes that company to the
 * caller's callback, and the list highlights the search text inside each name.
 */
package com.zalravo.certificate.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvidor.lib.exception.HandleException;
import com.calvidor.lib.mvvm.service.BaseViewModel;
import com.calvidor.lib.rx.IResult;
import com.calvidor.lib.utils.UtilSoftKeyboard;
import com.zalravo.certificate.R;
import com.zalravo.certificate.req.ReqQueryCompanyInfo;
import com.zalravo.certificate.req.RespCompanyInfo;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.PageList;
import com.zalravo.comm.widget.pulltorefresh.OnLoadingListener2;
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout;

public class SelectCompanyDialog extends Dialog {

    /**
     * Receives the dialog along with the chosen company, so the caller decides whether to dismiss
     * it.
     */
    public interface Callback {
        void onClickOK(Dialog dialog, RespCompanyInfo companyInfo);
    }

    Callback callback;
    /**
     * Runs the request and shows error toasts; supplied by the caller.
     */
    BaseViewModel viewModel;

    /**
     * Read both when building the query and when binding each row, so rows bound later use
     * whatever text the box holds at that moment.
     */
    EditText et_search;

    public SelectCompanyDialog(@NonNull Context context, BaseViewModel viewModel, Callback callback) {
        super(context, R.style.palte_style_dialog);
        this.callback = callback;
        this.viewModel = viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_company_info_dialogs);
        SwipeRefreshMoreLayout recyclerView = findViewById(R.id.recyclerView);
        et_search = findViewById(R.id.et_search);
        // The title acts as the close control.
        findViewById(R.id.tv_title).setOnClickListener(v -> {
            dismiss();
        });
        findViewById(R.id.tvOk).setOnClickListener(v -> {
            // Starting a refresh makes the layout call onLoadUI, which runs the search with the
            // current text.
            recyclerView.onAutoRefresh();
            UtilSoftKeyboard.hide(v);
        });
        SelectCompanyInfoAdapter mAdapter = new SelectCompanyInfoAdapter();
        recyclerView.setAdapter(mAdapter, true);
        recyclerView.setEmptyView(R.layout.select_company_info_empty_dialogs);
        recyclerView.addOnItemListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RespCompanyInfo item = mAdapter.getItem(position);
                // The dialog stays open; dismissing is left to the callback.
                callback.onClickOK(SelectCompanyDialog.this, item);
            }
        });
        recyclerView.setOnLoadListener2(new OnLoadingListener2() {
            @Override
            public void onLoadUI(int index) {
                // Builds the query from the current search text, the constant 20 and the index the
                // layout passes in.
                ReqQueryCompanyInfo request = new ReqQueryCompanyInfo(et_search.getText().toString(), 20, index);
                viewModel.execute(request, new IResult<BaseRsp<PageList<RespCompanyInfo>>>() {
                    @Override
                    public void onFail(HandleException handleException) {
                        viewModel.showToast(handleException.getMessage());
                        // Null is passed so the layout still gets a completion call when there is
                        // no data; the same happens below when the response is not successful.
                        recyclerView.onRefreshCompale(null);
                    }

                    @Override
                    public void onSuccess(BaseRsp<PageList<RespCompanyInfo>> baseRsp) throws Exception {
                        if (baseRsp.success()) {
                            recyclerView.onRefreshCompale(baseRsp.getData());
                        } else {
                            recyclerView.onRefreshCompale(null);
                        }
                    }
                });
            }
        });
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                recyclerView.onAutoRefresh();
                UtilSoftKeyboard.hide(v);
            }
            // Returning false leaves the editor's own handling of the action in place.
            return false;
        });
    }

    class SelectCompanyInfoAdapter extends BaseQuickAdapter<RespCompanyInfo, BaseViewHolder> {
        public SelectCompanyInfoAdapter() {
            super(R.layout.select_company_info_item_dialogs);
        }

        @Override
        protected void convert(BaseViewHolder helper, RespCompanyInfo item) {
            String search = et_search.getText().toString();
            // Highlights only the first match and is case-sensitive: name "Harbor Ship Co" with
            // search "Ship" gives index 7 and colors characters 7 to 11.
            if (!TextUtils.isEmpty(search) && item.getBusinessLicenseName().contains(search)) {
                SpannableString text = new SpannableString(item.getBusinessLicenseName());
                int i = item.getBusinessLicenseName().indexOf(search);
                text.setSpan(new ForegroundColorSpan(Color.parseColor("#5086FC")), i, i + search.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.tv_item,text);
            } else {
                helper.setText(R.id.tv_item, item.getBusinessLicenseName());
            }
        }
    }
}
