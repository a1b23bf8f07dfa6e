/*
 * Shows a keyword search screen for the source list: a search box, a recent-search history stored
 * as a JSON string list in AppCacheManager, and a container that hosts a result fragment. Tapping
 * the search button or a history chip runs searchData, which hides the search panel, builds a
 * fresh fragment for the current tab with the trimmed keyword, and records non-empty keywords in
 * the history. initListener must run before any search because it loads mData and reads the tab
 * index from the intent. The history list is kept most-recent-first, capped at ten entries, and
 * re-saved and redrawn on every change.
 */
package com.zalravo.shipping.source;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.library.AutoFlowLayout;
import com.example.library.FlowAdapter;
import com.calvidor.lib.AppCacheManager;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.calvidor.lib.utils.UtilSoftKeyboard;
import com.zalravo.comm.utils.json.JsonUtil;
import com.zalravo.shipping.source.module.list.model.SourceListModel;

import java.util.ArrayList;
import java.util.List;

public class SourceSearchActivity extends AbstractLifecycleActivity<SourceListModel> {

    /**
     * Cache key under which the history list is stored as JSON, so it survives across launches of
     * this screen.
     */
    private static final String HISTORY_KEY = "HISTORY_KEY";

    private LinearLayout lySearch;
    private ImageView iv_back;
    private EditText et_search;
    private TextView tv_search;
    private TextView tvHistory;
    private AutoFlowLayout historyFlexboxLayout;
    private View fy_layout;

    private SourceListBatchFragment sourceListBatchFragment;
    private SourceListCommonFragment sourceListCommonFragment;

    /**
     * Tab the caller was on: 0 shows results in SourceListCommonFragment and 1 in
     * SourceListBatchFragment; any other value makes searches load no fragment.
     */
    private int currectTab;

    public static void startContentUI(Context context, int currectTab) {
        Intent intent = new Intent(context, SourceSearchActivity.class);
        intent.putExtra("currectTab", currectTab);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.source_search_activity);
        initListener();
    }

    private void initListener() {
        iv_back = findViewById(R.id.iv_back);
        fy_layout = findViewById(R.id.fy_layout);

        et_search = findViewById(R.id.et_search);
        lySearch = findViewById(R.id.ly_search);
        tv_search = findViewById(R.id.tv_search);
        tvHistory = findViewById(R.id.tv_history);
        historyFlexboxLayout = findViewById(R.id.history_flexboxLayout);

        iv_back.setOnClickListener(view -> finish());

        tv_search.setOnClickListener(view -> searchData());

        // A history chip copies its text into the box, puts the cursor at the end and searches it,
        // which also moves that entry to the front of the history.
        historyFlexboxLayout.setOnItemClickListener((position, view) -> {
            lySearch.setVisibility(View.GONE);
            et_search.setText(mData.get(position));
            et_search.setSelection(mData.get(position).length());
            searchData();
        });

        String cache = AppCacheManager.getCache(HISTORY_KEY, String.class);
        // With no saved history the list starts empty and the history header and chips stay
        // hidden.
        if (TextUtils.isEmpty(cache)) {
            mData = new ArrayList<>(10);
            tvHistory.setVisibility(View.GONE);
            historyFlexboxLayout.setVisibility(View.GONE);
        } else {
            tvHistory.setVisibility(View.VISIBLE);
            historyFlexboxLayout.setVisibility(View.VISIBLE);
            mData = JsonUtil.toJsonArray(cache, String.class);
            historyFlexboxLayout.setAdapter(new FlowAdapter<String>(mData) {
                @Override
                public View getView(int position) {
                    return getTextView(getItem(position));
                }
            });
        }
        // Defaults to 0, the common list, when the caller passed no tab.
        currectTab = getIntent().getIntExtra("currectTab", 0);
    }

    private void searchData() {
        String keyword = et_search.getText().toString().trim();
        lySearch.setVisibility(View.GONE);
        querySourceList(et_search.getText().toString().trim());
        // An empty keyword still runs a query but is never added to the history.
        if (!TextUtils.isEmpty(et_search.getText().toString().trim())) {
            addHistory(keyword);
        }
    }
    //history
    private List<String> mData;

    /**
     * Keeps the list most-recent-first: a new keyword drops the last entry once ten are held and
     * goes to the front, while a repeated one is moved to the front, so [a, b, c] searched for b
     * becomes [b, a, c]. Either way the list is saved and the chips are rebuilt from scratch.
     */
    private void addHistory(CharSequence keyword) {
        if (!mData.contains(keyword.toString())) {
            if (mData.size() >= 10) {
                mData.remove(mData.size() - 1);
            }
            mData.add(0, keyword.toString());
            AppCacheManager.putCache(HISTORY_KEY, JsonUtil.toJson(mData));
            historyFlexboxLayout.clearViews();
            historyFlexboxLayout.setAdapter(new FlowAdapter<String>(mData) {
                @Override
                public View getView(int position) {
                    return getTextView(getItem(position));
                }
            });
        } else {
            int index = mData.indexOf(keyword.toString());
            mData.add(0, mData.remove(index));
            AppCacheManager.putCache(HISTORY_KEY, JsonUtil.toJson(mData));
            historyFlexboxLayout.clearViews();
            historyFlexboxLayout.setAdapter(new FlowAdapter<String>(mData) {
                @Override
                public View getView(int position) {
                    return getTextView(getItem(position));
                }
            });
        }
    }


    private void querySourceList(String keyword) {
        UtilSoftKeyboard.hide(et_search);
        // Each search drops the previous fragment of this tab and replaces the container with a
        // new one built for the keyword, so results never mix between searches.
        if (currectTab == 0) {
            if (sourceListCommonFragment != null) {
                getSupportFragmentManager().beginTransaction().remove(sourceListCommonFragment).commit();
                sourceListCommonFragment = null;
            }
            sourceListCommonFragment = SourceListCommonFragment.instance(SourceSearchActivity.this, keyword);
            fy_layout.setVisibility(View.VISIBLE);
            getSupportFragmentManager().beginTransaction().replace(R.id.fy_layout, sourceListCommonFragment).commit();
        } else if (currectTab == 1) {
            if (sourceListBatchFragment != null) {
                getSupportFragmentManager().beginTransaction().remove(sourceListBatchFragment).commit();
                sourceListBatchFragment = null;
            }
            sourceListBatchFragment = SourceListBatchFragment.instance(SourceSearchActivity.this, keyword);
            fy_layout.setVisibility(View.VISIBLE);
            getSupportFragmentManager().beginTransaction().replace(R.id.fy_layout, sourceListBatchFragment).commit();
        }
    }

    private View getTextView(CharSequence keyword) {
        View inflate = View.inflate(this, R.layout.order_waybill_search_item, null);
        TextView tv = inflate.findViewById(R.id.tv);
        tv.setText(keyword);
        return inflate;
    }
}
