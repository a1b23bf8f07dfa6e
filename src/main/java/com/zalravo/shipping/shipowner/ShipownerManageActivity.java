/*
 * Lists ship owners in a pull-to-refresh, load-more list and lets the user search, add, delete,
 * enable and disable them. Each load calls ShipownerModel.page with the current search text.
 * Results come back through the @LiveDataMatch methods, whose names match the keys the model
 * passes to setValue. Every successful change, and a RESULT_OK return from ShipownerNewActivity,
 * ends in onAutoRefresh on the list.
 */
package com.zalravo.shipping.shipowner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.ui.AbstractLifecycleActivity;
import com.calvidor.lib.ui.dialog.DialogBuilder;
import com.calvidor.lib.utils.UtilSoftKeyboard;
import com.zalravo.comm.ui.UtilStatus;
import com.zalravo.comm.widget.AppToolber;
import com.zalravo.comm.widget.EditTextCloseView;
import com.zalravo.comm.widget.pulltorefresh.IPageList;
import com.zalravo.comm.widget.pulltorefresh.OnLoadingListener2;
import com.zalravo.comm.widget.pulltorefresh.SwipeRefreshMoreLayout;
import com.zalravo.shipping.R;

public class ShipownerManageActivity extends AbstractLifecycleActivity<ShipownerModel> {


    /**
     * Starts the screen without a request code; only ShipownerNewActivity is launched for a
     * result.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ShipownerManageActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shipowner_manage_activity);
        UtilStatus.initStatus(this, -1);
        // Keeps the keyboard hidden when the screen opens, and pans the window rather than
        // resizing it when the keyboard appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ((AppToolber) findViewById(com.zalravo.libtools.R.id.appToolber)).setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the add screen for a result, so onActivityResult can refresh the list when
                // the add screen reports RESULT_OK.
                ShipownerNewActivity.start(ShipownerManageActivity.this, REQUEST_CODE);
            }
        });
        et_search = findViewById(R.id.et_search);
        swipe_refresh_more_layout = findViewById(R.id.swipe_refresh_more_layout);
        swipe_refresh_more_layout.addItemDecorationSize(10);
        swipe_refresh_more_layout.setAdapter(new ShipownerAdapter(), true);
        swipe_refresh_more_layout.addOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is fetched before the branch so that each confirm callback captures the
                // tapped row's record.
                EShipowner item = (EShipowner) adapter.getItem(position);
                // Each of the three child buttons asks for confirmation first. The model call runs
                // only from the OK listener, after the dialog is dismissed.
                if (view.getId() == R.id.iv_delete) {
                    DialogBuilder builder = new DialogBuilder()
                            .setMessage("确认删除吗？")
                            .setOkListener(new DialogBuilder.DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogBuilder.DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    getViewModel(ShipownerModel.class).delete(item);
                                }
                            });
                    showDialog(builder);
                } else if (view.getId() == R.id.tv_start) {
                    DialogBuilder dialog = new DialogBuilder();
                    dialog.setMessage("确认启用当前记录吗？");
                    dialog.setOkListener(new DialogBuilder.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogBuilder.DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Status "1" goes with the enable confirmation, and "0" goes with the
                            // disable one.
                            getViewModel(ShipownerModel.class).updateStatus(new ReqUpdateStatus(item.relId, "1"));
                        }
                    });
                    showDialog(dialog);
                } else if (view.getId() == R.id.tv_stop) {
                    DialogBuilder dialog = new DialogBuilder();
                    dialog.setMessage("确认停用当前记录吗？");
                    dialog.setOkListener(new DialogBuilder.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogBuilder.DialogInterface dialog, int which) {
                            dialog.dismiss();
                            getViewModel(ShipownerModel.class).updateStatus(new ReqUpdateStatus(item.relId, "0"));
                        }
                    });
                    showDialog(dialog);
                }
            }
        });
        swipe_refresh_more_layout.setOnLoadListener2(new OnLoadingListener2() {
            @Override
            public void onLoadUI(int currentPage) {
                // The search box is read at each load, so later pages use whatever text is in it
                // at that moment, not necessarily the text that was last searched.
                getViewModel(ShipownerModel.class).page(currentPage, et_search.getText().toString());
            }
        });
        // The search button id comes from the certificate module's R.
        findViewById(com.zalravo.certificate.R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilSoftKeyboard.hide(v);
                // Hides the keyboard first, then refreshes so that the next load picks up the
                // current search text.
                swipe_refresh_more_layout.onAutoRefresh();
            }
        });
        // Starts the first load as soon as the views are wired.
        swipe_refresh_more_layout.onAutoRefresh();
    }

    EditTextCloseView et_search;
    SwipeRefreshMoreLayout swipe_refresh_more_layout;

    /**
     * Request code shared between the add-screen launch and the check in onActivityResult.
     */
    private static int REQUEST_CODE = 1000;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
            // Only an OK result from the add screen refreshes the list; a cancel leaves the list
            // as it was.
            onAutoRefresh();
        }
    }

    @LiveDataMatch
    public void page(IPageList<EShipowner> ePageList) {
        swipe_refresh_more_layout.onRefreshCompale(ePageList);
    }

    @LiveDataMatch
    public void onAutoRefresh() {
        swipe_refresh_more_layout.onAutoRefresh();
    }

    @LiveDataMatch
    public void onUpdateStatusSuccess(String msg) {
        showDialogToast(msg);
        swipe_refresh_more_layout.onAutoRefresh();
    }
}
