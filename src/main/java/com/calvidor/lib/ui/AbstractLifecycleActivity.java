package com.calvidor.lib.ui;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.calvidor.lib.event.RxBusEventManager;
import com.calvidor.lib.mvvm.service.BaseViewModel;
import com.calvidor.lib.ui.dialog.DialogBuilder;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashSet;
import java.util.Set;

/**
 * Base of the MVVM screens. The view model of type VM is created in onCreate and bound: its
 * setValue(key, …) calls the @LiveDataMatch method named key (or tagged so), and its loading,
 * toasts and dialogs show here. @RxBusEvent methods receive events until onDestroy, when every
 * disposable put here is disposed.
 */
public class AbstractLifecycleActivity<VM extends BaseViewModel> extends AppCompatActivity implements BaseViewModel.IUiOwner {

    private final CompositeDisposable mDisposable = new CompositeDisposable();
    private final Set<BaseViewModel> mBound = new HashSet<>();
    private VM mViewModel;
    private Dialog mLoading;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = getViewModel(UiHelper.<VM>viewModelClass(getClass(), AbstractLifecycleActivity.class));
        putDisposable(RxBusEventManager.register(this));
    }

    public VM getViewModel() {
        return mViewModel;
    }

    /**
     * The screen's view model of the given class, created and bound on first use.
     */
    public <T extends BaseViewModel> T getViewModel(Class<T> type) {
        T viewModel = new ViewModelProvider(this).get(type);
        if (mBound.add(viewModel)) {
            viewModel.bind(this, this);
        }
        return viewModel;
    }

    @Override
    public void showLoading(boolean cancelable) {
        if (isFinishing()) {
            return;
        }
        if (mLoading == null) {
            mLoading = UiHelper.loading(this, cancelable);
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
        UiHelper.toast(this, msg);
    }

    /**
     * The message in a dialog with only an OK button.
     */
    @Override
    public void showDialogToast(String msg) {
        showDialog(UiHelper.dialogToast(msg));
    }

    @Override
    public void showDialog(DialogBuilder builder) {
        if (!isFinishing() && builder != null) {
            UiHelper.show(this, builder);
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
    protected void onDestroy() {
        hideLoading();
        mDisposable.dispose();
        super.onDestroy();
    }
}
