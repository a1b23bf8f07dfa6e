/*
 * Company-mode home page that shows the signed-in user's name and avatar, deliver and receive
 * counts with badges, and a four-column menu grid, and lets the user switch identity. Counts come
 * from ReceiveCountSocketUtil and are re-read on creation, on resume, on pull-to-refresh and
 * whenever the registered content observer fires. User data and identity results reach the
 * LiveDataMatch-annotated handlers from MainFragmentModel. An identity switch runs click, query,
 * dialog, select, then success. The success step hands the chosen mode to the IChangeModel given
 * by setChangeModel and caches it.
 */
package com.zalravo.shipping.home.main;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.billy.cc.core.component.CC;
import com.jaeger.library.StatusBarUtil;
import com.calvidor.lib.AppCacheManager;
import com.calvidor.lib.event.RxBusEventManager;
import com.calvidor.lib.mvvm.annotation.LiveDataMatch;
import com.calvidor.lib.rx.ui.UtilRxView;
import com.calvidor.lib.ui.AbstractLifecycleFragment;
import com.zalravo.comm.CommServer;
import com.zalravo.comm.config.HttpURLConfig;
import com.zalravo.comm.data.entity.ELogin;
import com.zalravo.comm.data.entity.EUser;
import com.zalravo.comm.event.EventWaybillChangeList;
import com.zalravo.comm.permission.PermissionCallBack;
import com.zalravo.comm.permission.PermissionUtil;
import com.zalravo.comm.socket.ContentObserverListener;
import com.zalravo.comm.socket.UriMatcherType;
import com.zalravo.comm.utils.JsonUtil;
import com.zalravo.comm.utils.imgloader.ImgUtil;
import com.zalravo.comm.utils.imgloader.Options;
import com.zalravo.shipping.R;
import com.zalravo.shipping.home.main.adapter.HomeMenuAdapter;
import com.zalravo.shipping.home.main.dialog.SelectUserIdentityDialog;
import com.zalravo.shipping.home.main.model.MainFragmentModel;
import com.zalravo.shipping.home.main.model.ReceiveCount;
import com.zalravo.shipping.home.main.model.ReceiveCountSocketUtil;
import com.zalravo.shipping.home.main.req.EUserIdentityList;
import com.zalravo.shipping.home.main.rsp.HomeMenuItem;
import com.zalravo.shipping.home.main.rsp.HomeMenuItemKt;
import com.zalravo.shipping.searchsource.req.PairingCargoCount;
import com.zalravo.shipping.user.info.UserInfoActivity;
import com.zalravo.shipping.user.info.UserSettingActivity;
import com.zalravo.shipping.user.login.model.AccountInfo;
import com.zalravo.shipping.user.message.UserMessageMainActivityV2;

import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class CompanyServerMainFragment extends AbstractLifecycleFragment<MainFragmentModel> implements View.OnClickListener, OnRefreshListener {

    /**
     * Cleared when a refresh starts and set again in onShowUser, so touches on the scroll view are
     * swallowed until user data comes back.
     */
    private boolean canScroll = true;
    private SwipeToLoadLayout swipeToLoadLayout;
    /**
     * Each badge is created the first time its count is non-zero and then reused. shipBadge1 sits
     * on the deliver count and shipBadge2 on the receive count.
     */
    private Badge shipBadge1;
    private Badge shipBadge2;
    private LinearLayout view_fa_huo;
    private TextView tv_fa_huo_size_title;
    private TextView tv_fa_huo_size;
    private LinearLayout view_shou_huo;
    private TextView tv_shou_huo_size_title;
    private TextView tv_shou_huo_size;
    private ImageView ivUser;
    private TextView tvName;
    private ImageView iv_msg_size;
    private RecyclerView homeMenuRecyclerView;
    private ConstraintLayout cl_change_model;
    private TextView tvCompany;
    private HomeMenuAdapter homeMenuAdapter = new HomeMenuAdapter();
    @Override
    public int getLayout() {
        return R.layout.home_main_fragment_v1;
    }

    /**
     * Creates the fragment with an empty argument Bundle. A fragment made this way has no
     * changeModel until setChangeModel is called, so until then identity selection leaves the mode
     * untouched.
     */
    public static CompanyServerMainFragment instance(Context context) {
        return (CompanyServerMainFragment) Fragment.instantiate(context, CompanyServerMainFragment.class.getName(), new Bundle());
    }
    private TextView tvMsg;

    @Override
    public void initData(View view) {
        initToolbar(view);
        // Registered here and unregistered in onDestroyView, so counts follow socket updates only
        // while the view exists.
        UriMatcherType.HandleCountAdd.registerContentObserverByQuery(getContext(), shipMentsSocketObserver);
        // The first read passes false, so it only redraws this screen and does not rebroadcast the
        // counts on the event bus.
        refreshShipMentsSocketCount(false);
    }

    @Override
    public void onDestroyView() {
        UriMatcherType.HandleCountAdd.unregisterContentObserver(getContext(), shipMentsSocketObserver);
        super.onDestroyView();
    }

    private void initToolbar(View view) {
        view_fa_huo = view.findViewById(R.id.view_fa_huo);
        tv_fa_huo_size_title = view.findViewById(R.id.tv_fa_huo_size_title);
        tv_fa_huo_size = view.findViewById(R.id.tv_fa_huo_size);
        view_shou_huo = view.findViewById(R.id.view_shou_huo);
        tv_shou_huo_size_title = view.findViewById(R.id.tv_shou_huo_size_title);
        tv_shou_huo_size = view.findViewById(R.id.tv_shou_huo_size);
        homeMenuRecyclerView = view.findViewById(R.id.homeMenuRecyclerView);
        cl_change_model = view.findViewById(R.id.cl_change_model);
        // Four menu items per row, filled from initMenuDataServer.
        homeMenuRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        homeMenuRecyclerView.setAdapter(homeMenuAdapter);
        homeMenuAdapter.setNewData(HomeMenuItemKt.initMenuDataServer());
        homeMenuAdapter.setOnItemClickListener((adapter, view1, position) -> {
            // Actions are chosen by the item's title text. The first two titles open the same
            // change-management screen, and any other title does nothing.
            String menuTitle = homeMenuAdapter.getData().get(position).getMenuTitle();
            switch (menuTitle) {
                case "变更管理":
                case "运单变更":
                    CC.obtainBuilder("ComponentWaybill").setContext(getContext())
                            .setActionName("ChangeManageActivity").build().call();
                    break;
                case "违约管理":
                    CC.obtainBuilder("ComponentWaybill").setContext(getContext())
                            .setActionName("waybillViolateListActivity").addParam("orderId", "").build().call();
                    break;
            }
        });
        NestedScrollView scrollView = view.findViewById(R.id.swipe_target);
        swipeToLoadLayout = view.findViewById(R.id.swipe_to_load_layout);
        swipeToLoadLayout.setOnRefreshListener(this);
        // block scrolling while a refresh is running
        scrollView.setOnTouchListener((v, event) -> !canScroll);

        view.findViewById(R.id.tv_set).setOnClickListener(this);
        iv_msg_size = view.findViewById(R.id.iv_msg_size);
        tvMsg = view.findViewById(R.id.tv_msg);
        tvMsg.setOnClickListener(this);
        ivUser = view.findViewById(R.id.iv_user);
        ivUser.setOnClickListener(this);
        tvName = view.findViewById(R.id.tv_name);
        tvName.setOnClickListener(this);
        cl_change_model.setOnClickListener(this);
        tvCompany = view.findViewById(R.id.tv_company);
        // Shows the identity name cached by selectCompanyShipRelationSuccess, which writes an
        // empty string when the own account is chosen.
        tvCompany.setText(AppCacheManager.getCache("IDENTITI_MODE_VALUE", String.class));

        View findViewById = view.findViewById(R.id.sl_top_view);
        StatusBarUtil.setTransparentForImageViewInFragment(requireActivity(), findViewById);
        // The panel click handlers use view_fa_huo and view_shou_huo, so they are wired only after
        // those views are looked up above.
        initData();
    }

    void initData() {
        // Each panel tap first asks for location permission. Only once permission is granted does
        // it post an EventWaybillChangeList: 2 for the deliver panel, 3 for the receive panel.
        putDisposable(UtilRxView.clicks(view_fa_huo, 1000L, aLong -> {
            PermissionUtil.location(requireActivity(), new PermissionCallBack() {
                @Override
                public void onHasPermission() {
                    RxBusEventManager.postEvent(new EventWaybillChangeList(2));
                }
            });
        }));
        putDisposable(UtilRxView.clicks(view_shou_huo, 1000L, aLong -> {
            PermissionUtil.location(requireActivity(), new PermissionCallBack() {
                @Override
                public void onHasPermission() {
                    RxBusEventManager.postEvent(new EventWaybillChangeList(3));
                }

            });
        }));
    }

    @Override
    public void onRefresh() {
        // canScroll stays false until onShowUser delivers the user, which also stops the refresh
        // spinner.
        canScroll = false;
        refreshShipMentsSocketCount(false);
        MainFragmentModel viewModel = getViewModel(MainFragmentModel.class);
        if (viewModel != null) {
            viewModel.onRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts and view-model data are reloaded on every resume, so values changed on other
        // screens show on return.
        refreshShipMentsSocketCount(false);
        MainFragmentModel viewModel = getViewModel(MainFragmentModel.class);
        if (viewModel != null) {
            viewModel.onRefresh();
        }
    }

    @LiveDataMatch(tag = "我要找货角标")
    public void pairingCargoCountSuccess(PairingCargoCount pairingCargoCount) {
        // The count string is passed as the notifyItemChanged payload so only that item redraws.
        // Nothing happens if no menu item carries the matching title.
        if (pairingCargoCount == null) return;
        String count = pairingCargoCount.getCount();
        List<HomeMenuItem> homeMenuItems = homeMenuAdapter.getData();
        HomeMenuItem searchFindItem = HomeMenuItemKt.refreshMenuCount(homeMenuItems,"我要找货",count);
        if(searchFindItem!=null)
            homeMenuAdapter.notifyItemChanged(searchFindItem.getIndex(),count);

    }

    @LiveDataMatch
    public void onShowUser(EUser eUser) {
        // Scrolling is re-enabled and the spinner stopped before the null check, so a null user
        // still ends the refresh.
        canScroll = true;
        swipeToLoadLayout.setRefreshing(false);
        if (eUser == null) return;
        // The member name wins over the plain name when non-empty. An empty head picture shows the
        // default avatar, which is also the placeholder and error image for a remote load.
        if (!TextUtils.isEmpty(eUser.getMemberName())) {
            tvName.setText(eUser.getMemberName());
        } else {
            tvName.setText(eUser.getName());
        }
        if (TextUtils.isEmpty(eUser.getUserHeadPic())) {
            ivUser.setImageResource(R.drawable.base_user_def);
        } else {
            ImgUtil.loadUrl(ivUser, HttpURLConfig.getUrlImage(eUser.getUserHeadPic()),
                    Options.creator().setCircle(true).setError(R.drawable.base_user_def).setPlaceholder(R.drawable.base_user_def));
        }
        // The cached list of remembered accounts is rewritten only when it holds more than one
        // entry. Each entry whose phone equals the user's mobile gets the current avatar and
        // display name; with two saved accounts, for example, the matching one is refreshed and
        // the list is saved back.
        List<AccountInfo> infoList = JsonUtil.toJsonArray(AppCacheManager.getCache("remember_phone", String.class), AccountInfo.class);
        if (infoList != null && infoList.size() > 1) {
            for (int j = 0; j < infoList.size(); j++) {
                if (TextUtils.equals(infoList.get(j).getPhone(), eUser.getMobile())) {
                    infoList.get(j).setHeadUrl(eUser.getUserHeadPic());
                    infoList.get(j).setUsername(!TextUtils.isEmpty(eUser.getMemberName()) ? eUser.getMemberName() : eUser.getName());
                }
            }
            AppCacheManager.putCache("remember_phone", JsonUtil.toJson(infoList));
        }
    }

    private final ContentObserver shipMentsSocketObserver = new ContentObserverListener() {
        @Override
        public void onChangeNew(boolean selfChange) {
            // Socket-driven changes pass true, so the new ReceiveCount is also posted on
            // RxBusEventManager for other listeners.
            refreshShipMentsSocketCount(true);
        }
    };

    private void refreshShipMentsSocketCount(boolean postEvent) {
        Context context = getContext();
        // Without an attached Context nothing is read, drawn or posted.
        if (context == null) {
            return;
        }
        ReceiveCount receiveCount = ReceiveCountSocketUtil.fromSocket(context);
        renderShipMentsSocketCount(receiveCount);
        refreshChangeManageBadge();
        if (postEvent) {
            RxBusEventManager.postEvent(receiveCount);
        }
    }
    /**
     * Sets the change-management menu item's count from pendingChangeBadge and redraws that item,
     * passing the item itself as the payload.
     */
    private void refreshChangeManageBadge() {
        if (homeMenuAdapter == null) return;
        List<HomeMenuItem> homeMenuItems = homeMenuAdapter.getData();
        if (homeMenuItems == null || homeMenuItems.isEmpty()) return;
        HomeMenuItem homeMenuItem = HomeMenuItemKt.refreshMenuCount(homeMenuItems,"变更管理",ReceiveCountSocketUtil.pendingChangeBadge(getContext()));
        if (homeMenuItem != null) homeMenuAdapter.notifyItemChanged(homeMenuItem.getIndex(),homeMenuItem);
    }


    /**
     * A count shows as a badge only when it is non-empty and not "0". A deliverCount of "3" colors
     * the title, blanks the count text and shows badge 3. Null, "" or "0" restores the plain
     * color, shows the placeholder text and hides any badge. The receive half follows the same
     * rule.
     */
    private void renderShipMentsSocketCount(ReceiveCount receiveCount) {
        String deliverCount = receiveCount.deliverCount;
        if (!TextUtils.isEmpty(deliverCount) && !TextUtils.equals("0", deliverCount)) {
            tv_fa_huo_size_title.setTextColor(getResources().getColor(R.color.color_FF712E));
            tv_fa_huo_size.setTextColor(getResources().getColor(R.color.color_777777));
            tv_fa_huo_size.setText("");
            // Bound to the count view once and reused afterwards, so later updates only change its
            // text.
            if (shipBadge1 == null) {
                shipBadge1 = new QBadgeView(getActivity()).bindTarget(tv_fa_huo_size).setBadgeGravity(Gravity.CENTER).setBadgeBackground(
                        ContextCompat.getDrawable(requireActivity(), R.drawable.file_home_read_size_bg)).setGravityOffset(0, 0, true);
            }
            shipBadge1.setBadgeText(deliverCount);

        } else {
            tv_fa_huo_size_title.setTextColor(getResources().getColor(R.color.color_333333));
            tv_fa_huo_size.setTextColor(getResources().getColor(R.color.color_777777));
            tv_fa_huo_size.setText("暂无");
            if (shipBadge1 != null) {
                shipBadge1.hide(false);
            }
        }

        String receiveCount1 = receiveCount.receiveCount;
        if (!TextUtils.isEmpty(receiveCount1) && !TextUtils.equals("0", receiveCount1)) {
            tv_shou_huo_size_title.setTextColor(getResources().getColor(R.color.color_FF712E));
            tv_shou_huo_size.setTextColor(getResources().getColor(R.color.color_777777));
            tv_shou_huo_size.setText("");
            if (shipBadge2 == null) {
                shipBadge2 = new QBadgeView(getActivity()).bindTarget(tv_shou_huo_size).setBadgeGravity(Gravity.CENTER).setBadgeBackground(
                        ContextCompat.getDrawable(requireActivity(), R.drawable.file_home_read_size_bg)).setGravityOffset(0, 0, true);
            }
            shipBadge2.setBadgeText(receiveCount1);

        } else {
            tv_shou_huo_size_title.setTextColor(getResources().getColor(R.color.color_333333));
            tv_shou_huo_size.setTextColor(getResources().getColor(R.color.color_777777));
            tv_shou_huo_size.setText("暂无");
            if (shipBadge2 != null) {
                shipBadge2.hide(false);
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_change_model:
                // Starts the identity switch; the result comes back in
                // queryCompanyShipPersonShipRelationSuccess.
                getViewModel(MainFragmentModel.class).queryCompanyShipPersonShipRelation();
                break;
            case R.id.iv_user:
            case R.id.tv_name:
                UserInfoActivity.start(getActivity());
                break;
            case R.id.tv_msg:
                UserMessageMainActivityV2.start(this, 51);
                break;
            case R.id.tv_set:
                UserSettingActivity.start(getActivity());
                break;
        }
    }

    /**
     * Holds the identity picked in the dialog until selectCompanyShipRelationSuccess reads it.
     */
    private String selectUserIdentityId;
    private String selectUserIdentityName;

    @LiveDataMatch
    public void queryCompanyShipPersonShipRelationSuccess(EUserIdentityList list) {
        SelectUserIdentityDialog identityDialog = new SelectUserIdentityDialog(getContext());
        identityDialog.setSubmitCallback(new SelectUserIdentityDialog.Callback() {
            @Override
            public void submitData(String userId, String name) {
                // The stored id and name keep their previous values when the dialog returns an
                // empty one, while the view model always gets userId exactly as submitted.
                if (!TextUtils.isEmpty(userId)) {
                    selectUserIdentityId = userId;
                }
                if (!TextUtils.isEmpty(name)) {
                    selectUserIdentityName = name;
                }
                getViewModel(MainFragmentModel.class).selectCompanyShipRelation(userId);
            }
        });

        identityDialog.show(list.getCompanyShipList());
    }

    private IChangeModel changeModel;

    @LiveDataMatch
    public void selectCompanyShipRelationSuccess() {
        // The selected id is compared with the logged-in user's id: equal means own-account mode
        // with no identity name, different means company mode with the picked name. With no login,
        // usrId is null, and TextUtils.equals treats two nulls as equal, so a never-set selection
        // also picks own-account mode.
        ELogin eLogin = CommServer.getUserServer().getLogin();
        String usrId;
        if (eLogin != null) {
            usrId = eLogin.getUserId();
        } else {
            usrId = null;
        }
        // Acts only when a change model was set. The mode and name are cached under IDENTITI_MODE
        // and IDENTITI_MODE_VALUE right after the fragments are switched.
        if (changeModel != null) {
            if (TextUtils.equals(selectUserIdentityId, usrId)) {
                changeModel.onSelectModel(IChangeModel.MODEL_SELF);
                AppCacheManager.putCache("IDENTITI_MODE", IChangeModel.MODEL_SELF + "");
                AppCacheManager.putCache("IDENTITI_MODE_VALUE", "");
            } else {
                changeModel.onSelectModel(IChangeModel.MODEL_COMPANY);
                AppCacheManager.putCache("IDENTITI_MODE", IChangeModel.MODEL_COMPANY + "");
                AppCacheManager.putCache("IDENTITI_MODE_VALUE", selectUserIdentityName);
            }
        }
    }

    public void setChangeModel(IChangeModel changeModel) {
        this.changeModel = changeModel;
    }

}
