/*
 * A ViewModel base whose lifecycle hooks are empty for subclasses to override, except onDestroy,
 * which drops the stored context reference. It also collects RxJava Disposables: being a
 * Consumer<Disposable>, it can be handed to any RxJava callback that takes one, and everything it
 * has collected is cleared when the ViewModel is cleared.
 */
package com.galvirex.health.base.vm;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

public class BaseViewModel extends ViewModel implements IBaseViewModel, Consumer<Disposable> {
    protected final String TAG = getClass().getSimpleName();
    private WeakReference<Context> mContext;
    private CompositeDisposable mCompositeDisposable;

    @Override
    public void onCreate() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        // Drops the weak context holder when the owner is destroyed, so getContext returns null
        // afterwards.
        setContext(null);
    }

    @Override
    public void onAny(LifecycleOwner owner, Lifecycle.Event event) {
    }

    public WeakReference<Context> getContext() {
        return mContext;
    }

    public void setContext(WeakReference<Context> mContext) {
        this.mContext = mContext;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // The container only exists after the first accept call, so it is null when nothing was
        // ever subscribed.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    @Override
    public void accept(Disposable disposable) {
        // Created lazily on first use, and then reused for every later disposable.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

}
