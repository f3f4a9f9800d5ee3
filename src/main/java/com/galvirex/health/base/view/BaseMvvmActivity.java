/*
 * Wires data binding, a ViewModel, the saved app language, system bar styling and swipe-back into
 * every subclass activity. attachBaseContext swaps in a context that carries the saved language
 * before any resources load. onCreate sets orientation, styles the window and builds the
 * swipe-back helper, all before super.onCreate. It then registers with ActivityCollector, creates
 * the ViewModel and inflates the binding from getLayoutId. Only after that does it call initView
 * and initData, so both can rely on getViewModel and getBinding. Subclasses adjust the behavior
 * through the isPortrait, isNoActionBar and isFullScreen hooks.
 */
package com.galvirex.health.base.view;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Insets;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.galvirex.health.base.R;
import com.galvirex.health.base.util.ActivityCollector;
import com.galvirex.health.base.util.ClassUtil;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.util.SPUtils;
import com.galvirex.health.base.util.language.LanguageUtils;
import com.galvirex.health.base.vm.BaseViewModel;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class BaseMvvmActivity<T extends BaseViewModel, B extends ViewDataBinding> extends AppCompatActivity implements BGASwipeBackHelper.Delegate {
    /**
     * The fragment last shown by loadMultipleRootFragment. It is compared by identity to skip
     * repeat requests.
     */
    public Fragment currentFragment;
    protected final String TAG = getClass().getSimpleName();
    protected T mBaseViewModel;
    private B mBinding;
    private BGASwipeBackHelper mSwipeBackHelper;

    private void fitSystemBar() {
        // Applies only when a subclass returns true from isNoActionBar. Content is then laid out
        // under a transparent status bar with dark icons.
        if(!isNoActionBar()){
            return;
        }
        final Window window = getWindow();
        final View decorView = window.getDecorView();
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(option);
        // The system-bar-backgrounds flag must be set and translucent status cleared, or
        // setStatusBarColor has no effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }


    private void initSwipeBackFinish() {
        // This activity is both host and delegate, so the helper reports swipe events to the
        // callbacks at the end of this class.
        mSwipeBackHelper = new BGASwipeBackHelper(this, this);

        // 设置当前Activity侧滑返回手势是否可用
        mSwipeBackHelper.setSwipeBackEnable(true);
        // 设置是否仅仅跟踪左侧边缘的滑动返回
        mSwipeBackHelper.setIsOnlyTrackingLeftEdge(true);
        // 设置是否是微信滑动返回样式
        mSwipeBackHelper.setIsWeChatStyle(true);
        // 设置阴影资源id
        mSwipeBackHelper.setShadowResId(R.drawable.bga_sbl_shadow);
        // 设置是否显示滑动返回的阴影效果
        mSwipeBackHelper.setIsNeedShowShadow(true);
        // 设置阴影区域的透明度是否根据滑动的距离渐变
        mSwipeBackHelper.setIsShadowAlphaGradient(true);
        // 设置触发释放后自动滑动返回的阈值
        mSwipeBackHelper.setSwipeBackThreshold(0.3f);
        // 设置底部导航条是否悬浮在内容上
        mSwipeBackHelper.setIsNavigationBarOverlap(false);
    }

    private void setFullScreen() {
        if (isFullScreen()) {
            // Window features must be requested before content is set. That holds because onCreate
            // calls this before initContentView.
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);


        }
    }

    public void EdgeToEdge() {
        // Runs only above API 34, that is on API 35 and newer.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            final Window window = getWindow();
            ViewGroup rootView = window.getDecorView().findViewById(android.R.id.content);
            rootView.setOnApplyWindowInsetsListener((view, insets) -> {
                final Insets statusBarInsets = insets.getInsets(WindowInsets.Type.systemBars());
                final Insets navigationBarInsets = insets.getInsets(WindowInsets.Type.navigationBars());
                // 按状态栏和导航栏的高度设置内容的Padding
                view.setPadding(0, statusBarInsets.top, 0, navigationBarInsets.bottom);
                // The insets are returned unconsumed, so child views still receive them. Left and
                // right insets are not applied.
                return insets;
            });

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public boolean isPortrait() {
        return true;
    }
    protected boolean isNoActionBar(){
        return false;
    }
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // An empty stored language makes LanguageUtils fall back to the system preferred locale
        // for every resource this activity loads.
        String selectedLanguage = SPUtils.getLanguage(newBase);
        DebugLog.d(TAG, "attachBaseContext() selectedLanguage:" + selectedLanguage);
        Context context = LanguageUtils.attachBaseContext(newBase, selectedLanguage);
        super.attachBaseContext(context);
    }

    protected B getBinding() {
        return mBinding;
    }

    public RunningTaskInfo getTopTask() {
        List<RunningTaskInfo> list;
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for at most one task. A null or empty list yields null.
        list = manager.getRunningTasks(1);
        if (list != null && !list.isEmpty()) {
            return list.get(0);
        } else {
            return null;
        }
    }

    protected T getViewModel() {
        return mBaseViewModel;
    }

    protected void initContentView() {
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void initData() {
    }

    protected void initModel() {
        // ViewModelProvider calls the factory only when it holds no instance for this activity, so
        // a recreated activity gets the same ViewModel back.
        mBaseViewModel = new ViewModelProvider(this, onBindViewModelFactory()).get(onBindViewModel());
        getLifecycle().addObserver(mBaseViewModel);
        // Calling this on every initModel points a retained ViewModel at the new activity. The
        // weak reference lets the old activity be collected.
        mBaseViewModel.setContext(new WeakReference<>(this));
    }

    public boolean isTopActivity(RunningTaskInfo runningTaskInfo, String packageName, String clsName) {
        boolean isTopActivity = false;
        // A null task gives false. A match needs both the package name and the full class name to
        // be equal.
        if (runningTaskInfo != null) {
            ComponentName componentInfo = runningTaskInfo.topActivity;
            DebugLog.d(TAG, "isTopActivity() package name = " + componentInfo.getPackageName() + ", packageName:" + packageName);
            DebugLog.d(TAG, "isTopActivity() class name = " + componentInfo.getClassName() + ", activityName =" + clsName);
            if (componentInfo.getPackageName().equals(packageName) && componentInfo.getClassName().equals(clsName)) {
                isTopActivity = true;
            }
        }
        return isTopActivity;
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, Fragment... fragments) {
        FragmentManager manager = getSupportFragmentManager();

        // Asking for the already-current fragment does nothing. For example, with {A, B}, A
        // current, position 1 and B not yet added: A is hidden and B is added. Asking for position
        // 0 later hides B and shows A. An index outside the array throws
        // ArrayIndexOutOfBoundsException.
        if (fragments[showPosition] == currentFragment) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        if (!fragments[showPosition].isAdded()) {
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            transaction.add(containerId, fragments[showPosition]);

        } else {
            if (currentFragment != null) {
                transaction.hide(currentFragment).show(fragments[showPosition]);
            } else {
                transaction.show(fragments[showPosition]);
            }
        }
        // Allowing state loss means a call after onSaveInstanceState does not throw, but the
        // change may not be restored. currentFragment is updated at once, although the commit runs
        // later.
        transaction.commitAllowingStateLoss();
        currentFragment = fragments[showPosition];
    }

    protected Class<T> onBindViewModel() {
        // Resolves the ViewModel class through ClassUtil from this runtime class and index 0.
        // Override this to supply the class directly.
        return ClassUtil.getInstance(getClass(), 0);
    }

    protected ViewModelProvider.NewInstanceFactory onBindViewModelFactory() {
        return new ViewModelProvider.NewInstanceFactory() {
            @NonNull
            @Override
            public <VM extends ViewModel> VM create(@NonNull Class<VM> modelClass) {
                // modelClass is ignored; ClassUtil builds the instance from this activity's
                // runtime class. Overriding onBindViewModel alone therefore does not change what
                // is created.
                return ClassUtil.getNewInstance(BaseMvvmActivity.this.getClass());
            }
        };
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Orientation and window setup run before super.onCreate, so they are in place before any
        // content view exists.
        if (isPortrait()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        fitSystemBar();
        EdgeToEdge();
        initSwipeBackFinish();
        setFullScreen();
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
        // initModel comes before initContentView, so the ViewModel exists by the time initView and
        // initData run.
        initModel();
        initContentView();
        initView();
        initData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in onCreate.
        ActivityCollector.removeActivity(this);
        if (mSwipeBackHelper != null) {
            mSwipeBackHelper = null;
        }
    }

    /**
     * 是否支持滑动返回
     *
     * @return 是否支持
     */
    @Override
    public boolean isSupportSwipeBack() {
        // Enables swipe back for every subclass unless it overrides this.
        return true;
    }

    /**
     * 正在滑动返回
     *
     * @param slideOffset 从左向右滑动的偏移百分比，0到1
     */
    @Override
    public void onSwipeBackLayoutSlide(float slideOffset) {

    }

    /**
     * 没达到滑动返回的阈值，取消滑动返回动作，回到默认状态
     */
    @Override
    public void onSwipeBackLayoutCancel() {

    }

    /**
     * 滑动返回执行完毕，销毁当前 Activity
     */
    @Override
    public void onSwipeBackLayoutExecuted() {
        // The helper created in initSwipeBackFinish performs the backward swipe that ends this
        // activity.
        mSwipeBackHelper.swipeBackward();
    }
}
