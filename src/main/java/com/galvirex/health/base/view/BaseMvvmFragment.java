/*
 * Hosts a data-bound fragment with a ViewModel scoped to itself, and can swap child fragments
 * inside one container. onCreate builds the ViewModel. onCreateView inflates the binding and runs
 * initView, and onViewCreated runs initData. Subclasses therefore see both the ViewModel and the
 * binding in those hooks.
 */
package com.galvirex.health.base.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.galvirex.health.base.util.ClassUtil;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.vm.BaseViewModel;

public abstract class BaseMvvmFragment<T extends BaseViewModel, B extends ViewDataBinding> extends Fragment {

    protected final String TAG = getClass().getSimpleName();
    /**
     * Package-private. Holds the child fragment last shown by loadMultipleRootFragment.
     */
    Fragment currentFragment;
    protected Activity mActivity;
    protected T mBaseViewModel;
    protected View mRootView;
    private B mBinding;

    protected B getBinding() {
        return mBinding;
    }

    protected T getViewModel() {
        return mBaseViewModel;
    }

    protected View initContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return mBinding.getRoot();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void initData() {
    }

    protected void initModel() {
        mBaseViewModel = new ViewModelProvider(this, onBindViewModelFactory()).get(onBindViewModel());
        getLifecycle().addObserver(mBaseViewModel);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, Fragment[] fragments) {
        // Follows the same rules as the activity base, but on the child fragment manager. The
        // current fragment is skipped. A fragment not yet added is added, otherwise it is shown,
        // and the previous fragment is hidden in both cases.
        if (fragments[showPosition] == currentFragment) {
            return;
        }
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        if (!fragments[showPosition].isAdded()) {
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            transaction.add(containerId, fragments[showPosition]);

        } else {
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            transaction.show(fragments[showPosition]);
        }

        // A plain commit throws IllegalStateException if it is called after the host has saved its
        // state. currentFragment is set before the transaction actually runs.
        transaction.commit();
        currentFragment = fragments[showPosition];
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        DebugLog.d(TAG, "onAttach()");
        // A context that is not an Activity throws ClassCastException.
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
                // modelClass is ignored; ClassUtil builds the instance from this fragment's
                // runtime class.
                return ClassUtil.getNewInstance(BaseMvvmFragment.this.getClass());
            }
        };
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugLog.d(TAG, "onCreate()");
        // Runs once per fragment instance before any view exists, so the ViewModel outlives view
        // recreation.
        initModel();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DebugLog.d(TAG, "onCreateView()");
        mRootView = initContentView(inflater, container);
        initView();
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
        DebugLog.d(TAG, "onResume()");
    }

    @Override
    public void onStop() {
        super.onStop();
        DebugLog.d(TAG, "onStop()");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DebugLog.d(TAG, "onViewCreated()");
        initData();
    }
}
