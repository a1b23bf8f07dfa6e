/*
 * A bottom-sheet dialog for picking a bank, with a search box over a refreshable list. Every
 * refresh calls loadBankList, which reads the current text. Empty text fetches the public bank
 * channel list and converts it to the row type the adapter holds. Other text queries banks by
 * name. Typing is debounced through one main-thread Handler, and the search key and dismiss both
 * cancel any pending search. A tapped row goes to Callback with this dialog, and the dialog does
 * not close itself.
 */
package com.zalravo.plugin.wisdom.bank.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calvidor.lib.exception.HandleException;
import com.calvidor.lib.mvvm.service.BaseViewModel;
import com.calvidor.lib.rx.IResult;
import com.calvidor.lib.utils.UtilSoftKeyboard;
import com.zalravo.comm.config.HttpURLConfig;
import com.zalravo.comm.http.entity.BaseRsp;
import com.zalravo.comm.http.entity.PageList;
import com.zalravo.comm.utils.imgloader.ImgUtil;
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout;
import com.zalravo.plugin.wisdom.R;
import com.zalravo.plugin.wisdom.bank.req.ReqQueryBankListByName;
import com.zalravo.plugin.wisdom.bank.req.RspQueryBankListByName;
import com.zalravo.plugin.wisdom.req.bank.ReqQueryPublicBankChanleList;
import com.zalravo.plugin.wisdom.rsp.bank.RspAddPublicBankChanleList;

import java.util.ArrayList;
import java.util.List;

public class QueryAffiliatBankDialog extends Dialog {

    /**
     * Debounce window: typing "abc" quickly cancels the pending run on each key, so one refresh
     * fires 300 ms after the last key.
     */
    private static final long SEARCH_DELAY_MS = 300;

    BaseViewModel viewModel;
    SwipeRefreshMoreLayout recyclerView;
    SelectBankInfoAdapter mAdapter;
    EditText et_search;
    ImageView iv_clear;
    private final Handler searchHandler = new Handler(Looper.getMainLooper());
    /**
     * The pending debounced search, kept so it can be removed; null when nothing is scheduled.
     */
    private Runnable searchRunnable;

    Callback callback;

    /**
     * viewModel runs both requests and shows error toasts, so loading fails if it is null.
     */
    public QueryAffiliatBankDialog(Context context, BaseViewModel viewModel, Callback callback) {
        super(context, R.style.palte_style_dialog);
        this.callback = callback;
        this.viewModel = viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_bank_info_dialog);
        // The dialog theme's window wraps its content: the picker spans the screen at its foot.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        this.recyclerView = findViewById(R.id.recyclerView);
        this.et_search = findViewById(R.id.et_search);
        this.iv_clear = findViewById(R.id.iv_clear);
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        iv_clear.setOnClickListener(v -> et_search.setText(""));
        mAdapter = new SelectBankInfoAdapter();
        recyclerView.setAdapter(mAdapter, false);
        recyclerView.setEmptyView(R.layout.select_bank_info_empty_dialog);
        // The callback gets the dialog itself, so the caller chooses whether to dismiss it after a
        // pick.
        recyclerView.addOnItemListener((adapter, view, position) -> {
            RspQueryBankListByName item = this.mAdapter.getItem(position);
            if (item == null) {
                return;
            }
            if (callback != null) {
                callback.onClickOK(QueryAffiliatBankDialog.this, item.getBankName(), item.getBankno());
            }
        });
        // The page number is not passed on; each load reruns the query built from the field's
        // current text.
        recyclerView.setOnLoadListener2(page -> loadBankList());
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString();
                boolean hasText = !TextUtils.isEmpty(keyword);
                // The clear icon follows the raw text, so it shows even for spaces only, which
                // loadBankList trims to empty.
                iv_clear.setVisibility(hasText ? View.VISIBLE : View.GONE);
                // Runs on every edit, including the clear button's setText(""), so clearing also
                // reloads the unfiltered list after the delay.
                scheduleSearch();
            }
        });
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Drops the pending debounced run so the search key does not trigger a second
                // refresh of the same query.
                cancelScheduleSearch();
                recyclerView.onAutoRefresh();
                UtilSoftKeyboard.hide(v);
                return true;
            }
            return false;
        });
        // Loads the first list as soon as the dialog is built; which request runs depends on the
        // field's text at that moment.
        recyclerView.onAutoRefresh();
    }

    /**
     * 延迟搜索，避免输入过程中频繁请求
     */
    private void scheduleSearch() {
        cancelScheduleSearch();
        searchRunnable = () -> {
            // The runnable fires later on the main looper, so it checks the list view before
            // refreshing it.
            if (null != recyclerView) {
                recyclerView.onAutoRefresh();
            }
        };
        searchHandler.postDelayed(searchRunnable, SEARCH_DELAY_MS);
    }

    private void cancelScheduleSearch() {
        if (searchRunnable != null) {
            searchHandler.removeCallbacks(searchRunnable);
            searchRunnable = null;
        }
    }

    private void loadBankList() {
        // Trimming makes whitespace-only input count as empty, which selects the unfiltered list.
        String keyword = et_search.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            loadMainstreamBanks();
        } else {
            loadBanksByName(keyword);
        }
    }

    private void loadMainstreamBanks() {
        ReqQueryPublicBankChanleList req = new ReqQueryPublicBankChanleList();
        req.setShowFlag("1");
        viewModel.execute(req, new IResult<BaseRsp<PageList<RspAddPublicBankChanleList>>>() {
            @Override
            public void onFail(HandleException msg) {
                viewModel.showToast(msg.getMessage());
                // Completing with null still ends the refresh state, so the spinner stops after a
                // failure.
                recyclerView.onRefreshCompale(null);
            }

            @Override
            public void onSuccess(BaseRsp<PageList<RspAddPublicBankChanleList>> value) {
                if (!value.success()) {
                    recyclerView.onRefreshCompale(null);
                } else {
                    // The adapter holds RspQueryBankListByName rows, so channel entries are
                    // converted before display.
                    recyclerView.onRefreshCompale(convertBankList(value.getData()));
                }
            }
        });
    }

    private void loadBanksByName(String keyword) {
        viewModel.execute(new ReqQueryBankListByName(keyword), new IResult<BaseRsp<PageList<RspQueryBankListByName>>>() {
            @Override
            public void onFail(HandleException msg) {
                viewModel.showToast(msg.getMessage());
                recyclerView.onRefreshCompale(null);
            }

            @Override
            public void onSuccess(BaseRsp<PageList<RspQueryBankListByName>> value) {
                if (!value.success()) {
                    recyclerView.onRefreshCompale(null);
                } else {
                    recyclerView.onRefreshCompale(value.getData());
                }
            }
        });
    }

    /**
     * Copies bankno, bankName and logoPic into each row. A null source or null array gives an
     * empty row list, and the paging fields keep PageList defaults. A total page count of zero or
     * less becomes 1. A total size of zero or less falls back to the row count, so 12 rows with
     * totalSize 0 report 12.
     */
    private PageList<RspQueryBankListByName> convertBankList(PageList<RspAddPublicBankChanleList> source) {
        PageList<RspQueryBankListByName> result = new PageList<>();
        List<RspQueryBankListByName> rows = new ArrayList<>();
        if (source != null && source.getRootArray() != null) {
            for (RspAddPublicBankChanleList item : source.getRootArray()) {
                rows.add(new RspQueryBankListByName(item.getBankno(), item.getBankName(), item.getLogoPic()));
            }
            result.setNowPage(source.getNowPage());
            result.setTotalPage(source.getTotalPage() > 0 ? source.getTotalPage() : 1);
            result.setTotalSize(source.getTotalSize() > 0 ? source.getTotalSize() : rows.size());
            result.setPageSize(source.getPageSize());
        }
        result.setRootArray(rows);
        return result;
    }

    @Override
    public void dismiss() {
        // Cancels the pending search first so it cannot refresh the list after the dialog is gone.
        cancelScheduleSearch();
        super.dismiss();
    }

    public interface Callback {
        void onClickOK(Dialog dialog, String bankName, String bankNo);
    }

    class SelectBankInfoAdapter extends BaseQuickAdapter<RspQueryBankListByName, BaseViewHolder> {

        public SelectBankInfoAdapter() {
            super(R.layout.select_bank_item_dialogs);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, RspQueryBankListByName info) {
            baseViewHolder.setText(R.id.tv_item, info.getBankName());
            ImageView ivLogo = baseViewHolder.getView(R.id.iv_logo);
            if (!TextUtils.isEmpty(info.getLogoPic())) {
                ImgUtil.loadViewUrl(ivLogo, HttpURLConfig.getUrlImage(info.getLogoPic()));
            } else {
                // Clears the image when there is no logo, so a reused row view does not keep an
                // earlier bank's logo.
                ivLogo.setImageDrawable(null);
            }
        }
    }
}
