/*
 * Base fragment that inflates its layout, binds view models and keeps a second lifecycle that
 * decides when their results reach the screen. Every fragment lifecycle event is forwarded into
 * that registry through handleLifecycleEvent, which filters out moves the registry cannot take.
 * onCreate binds the declared view model and registers with the event bus. onDestroy closes the
 * loading dialog and disposes every collected subscription.
 */
package com.calvidor.lib.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelProvider;

import com.calvidor.lib.event.RxBusEventManager;
import com.calvidor.lib.mvvm.service.BaseViewModel;
import com.calvidor.lib.ui.dialog.DialogBuilder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashSet;
import java.util.Set;

/**
 * Base of the MVVM fragments: the view is inflated from getLayout() and handed to initData.
 * The view model of type VM is bound as in AbstractLifecycleActivity. Its results arrive while
 * the fragment's live-data lifecycle is started; that lifecycle follows the fragment's, and
 * activateLifecycleEvent()/handleLifecycleEvent() move it on explicitly.
 */
public abstract class AbstractLifecycleFragment<VM extends BaseViewModel> extends Fragment implements BaseViewModel.IUiOwner {

    /**
     * Disposed once in onDestroy; RxJava then disposes any later addition at once.
     */
    private final CompositeDisposable mDisposable = new CompositeDisposable();
    private final Set<BaseViewModel> mBound = new HashSet<>();
    private LifecycleRegistry mLiveRegistry;
    /**
     * Reads mLiveRegistry on each call, so the owner can exist before the constructor assigns the
     * registry it returns.
     */
    private final LifecycleOwner mLiveOwner = () -> mLiveRegistry;
    private VM mViewModel;
    private Dialog mLoading;

    /**
     * The view this fragment inflated from getLayout(), once onCreateView has run.
     */
    protected View mRoot;

    public AbstractLifecycleFragment() {
        mLiveRegistry = new LifecycleRegistry(mLiveOwner);
        // Registered in the constructor, while the fragment lifecycle is still initialized, so no
        // fragment event is missed.
        getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> handleLifecycleEvent(event));
    }

    public abstract int getLayout();

    public abstract void initData(View view);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // For a subclass declared as AbstractLifecycleFragment<SomeModel>, this resolves SomeModel
        // and binds it like any other view model.
        mViewModel = getViewModel(UiHelper.<VM>viewModelClass(getClass(), AbstractLifecycleFragment.class));
        putDisposable(RxBusEventManager.register(this));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRoot = inflater.inflate(getLayout(), container, false);
        return mRoot;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs again each time the view is recreated, for example when the fragment returns from
        // the back stack.
        initData(view);
    }

    public VM getViewModel() {
        return mViewModel;
    }

    public <T extends BaseViewModel> T getViewModel(Class<T> type) {
        T viewModel = new ViewModelProvider(this).get(type);
        // The provider returns the same instance per type here, so add is false on repeats and
        // each instance is bound once.
        if (mBound.add(viewModel)) {
            viewModel.bind(mLiveOwner, this);
        }
        return viewModel;
    }

    /**
     * Moves the live-data lifecycle to resumed, so pending results are delivered now.
     */
    public void activateLifecycleEvent() {
        handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    public void handleLifecycleEvent(Lifecycle.Event event) {
        Lifecycle.State state = mLiveRegistry.getCurrentState();
        // A destroyed registry is never moved again, and one still initialized is not sent
        // straight to destroyed.
        if (state == Lifecycle.State.DESTROYED || (state == Lifecycle.State.INITIALIZED && event == Lifecycle.Event.ON_DESTROY)) {
            return;
        }
        // Other events pass only once the fragment itself is created. For example, a fragment in
        // the back stack sits at created, and activateLifecycleEvent still moves the live
        // lifecycle to resumed there.
        if (event.getTargetState() == Lifecycle.State.DESTROYED || getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            mLiveRegistry.handleLifecycleEvent(event);
        }
    }

    @Override
    public void showLoading(boolean cancelable) {
        if (getContext() == null) {
            return;
        }
        // One dialog is created per fragment and reused. Later calls only update cancelable and
        // show it if hidden, so repeated calls never stack dialogs.
        if (mLoading == null) {
            mLoading = UiHelper.loading(getContext(), cancelable);
        }
        mLoading.setCancelable(cancelable);
        if (!mLoading.isShowing()) {
            mLoading.show();
        }
    }

    @Override
    public void hideLoading() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    @Override
    public void showToast(String msg) {
        UiHelper.toast(getContext(), msg);
    }

    @Override
    public void showDialogToast(String msg) {
        showDialog(UiHelper.dialogToast(msg));
    }

    @Override
    public void showDialog(DialogBuilder builder) {
        if (getContext() != null && builder != null) {
            UiHelper.show(getContext(), builder);
        }
    }

    public void putDisposable(Disposable disposable) {
        if (disposable != null) {
            mDisposable.add(disposable);
        }
    }

    public void postEvent(Object event) {
        RxBusEventManager.postEvent(event);
    }

    @Override
    public void onDestroy() {
        hideLoading();
        mDisposable.dispose();
        super.onDestroy();
    }
}
