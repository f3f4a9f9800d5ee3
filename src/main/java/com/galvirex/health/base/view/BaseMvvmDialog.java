/*
 * Hosts a data-bound DialogFragment with its own ViewModel and a size set relative to the screen.
 * onAttach keeps the host Activity and onCreate builds the ViewModel. onCreateView inflates the
 * binding, gives the window a transparent background and an animation, runs initView, and stops
 * the soft keyboard from resizing the window. onViewCreated runs initData. Each onResume then
 * resizes the window from getWidthPercent and getHeightPercent.
 */
package com.galvirex.health.base.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.galvirex.health.base.R;
import com.galvirex.health.base.util.ClassUtil;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.vm.BaseViewModel;

public abstract class BaseMvvmDialog<T extends BaseViewModel, B extends ViewDataBinding> extends DialogFragment {

    protected final String TAG = getClass().getSimpleName();
    protected T mBaseViewModel;
    protected View mRootView;
    protected Activity mActivity;
    private B mBinding;

    protected B getBinding() {
        return mBinding;
    }

    protected T getViewModel() {
        return mBaseViewModel;
    }

    protected View initContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return mBinding.getRoot();
    }

    protected abstract int getLayoutId();

    /**
     * Width is a fraction of the screen width: at the default 0.7, a 1080 px screen gives 756 px.
     * A height percent of exactly 1f means WRAP_CONTENT, while 0.5 on a 2400 px screen gives 1200
     * px. Relies on mActivity, which onAttach sets.
     */
    private void initWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        Activity activity = mActivity;
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        //按屏幕宽高的比例设置dialog的宽高
        getDialog().getWindow().setLayout((int)(dm.widthPixels * getWidthPercent()),
                getHeightPercent() == 1f ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int)(dm.heightPixels * getHeightPercent()));
    }

    private void initConfig() {
        // getDialog() is null when this fragment is shown without a dialog, and this line then
        // throws NullPointerException.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(R.style.DefaultAnim);
    }

    protected abstract void initView();

    protected void initData() {
    }

    protected void initModel() {
        // The ViewModel is scoped to this fragment. Unlike the activity base, no context is handed
        // to it.
        mBaseViewModel = new ViewModelProvider(this, onBindViewModelFactory()).get(onBindViewModel());
        getLifecycle().addObserver(mBaseViewModel);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        DebugLog.d(TAG, "onAttach()");
        // A context that is not an Activity throws ClassCastException here.
        mActivity = (Activity) context;
    }

    protected Class<T> onBindViewModel() {
        return ClassUtil.getInstance(getClass(), 0);
    }

    protected ViewModelProvider.Factory onBindViewModelFactory() {
        return new ViewModelProvider.NewInstanceFactory() {
            @NonNull
            @Override
            public <VM extends ViewModel> VM create(@NonNull Class<VM> modelClass) {
                // modelClass is ignored; ClassUtil builds the instance from this dialog's runtime
                // class.
                return ClassUtil.getNewInstance(BaseMvvmDialog.this.getClass());
            }
        };
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugLog.d(TAG, "onCreate()");
        initModel();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DebugLog.d(TAG, "onCreateView()");
        mRootView = initContentView(inflater, container);
        initConfig();
        initView();
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DebugLog.d(TAG, "onDestroy()");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        DebugLog.d(TAG, "onDestroyView()");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resizing on every resume applies the size again whenever the dialog returns to the
        // foreground.
        initWidth();
        DebugLog.d(TAG, "onResume()");
    }

    @Override
    public void onStop() {
        super.onStop();
        DebugLog.d(TAG, "onStop()");
    }
    protected float getWidthPercent() {
        return 0.7f;
    }

    protected float getHeightPercent() {
        // 1f is the marker for a wrap-content height, not for full screen height.
        return  1f;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DebugLog.d(TAG, "onViewCreated()");
        initData();
    }
}
