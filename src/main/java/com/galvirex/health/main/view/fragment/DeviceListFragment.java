/*
 * Shows the user's devices in a 12-span grid with pull-to-refresh. initData registers with
 * EventBus, asks the view model to fill devicesLiveData and starts its broadcast receiver; the
 * observer set up in initView pushes each posted list into the adapter and ends the refresh. A
 * refresh event from EventBus and a pull-to-refresh both run the same fetch. The view model's
 * mCloseData finishes the activity, and onDestroy undoes the EventBus and receiver registration.
 */
package com.galvirex.health.main.view.fragment;

import android.graphics.Color;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galvirex.health.base.bean.Event;
import com.galvirex.health.base.bean.option.DataSyncOption;
import com.galvirex.health.base.util.Constants;
import com.galvirex.health.base.view.BaseMvvmFragment;
import com.galvirex.health.main.R;
import com.galvirex.health.main.databinding.FragmentDevicesListBinding;
import com.galvirex.health.main.model.bean.LittleUVO;
import com.galvirex.health.main.view.adapter.DeviceListAdapter;
import com.galvirex.health.main.vm.DeviceListViewModel;
import com.galvirex.health.router.model.DataServiceHelper;
import com.galvirex.health.router.model.NetworkHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设备列表页面
 */
public class DeviceListFragment extends BaseMvvmFragment<DeviceListViewModel, FragmentDevicesListBinding> implements OnRefreshListener {
    private DeviceListAdapter mAdapter;
    /**
     * Every device fetch posts into this one LiveData, so the first load, events and refreshes all
     * end in the same observer.
     */
    MutableLiveData<List<LittleUVO>> devicesLiveData = new MutableLiveData<>();

    public static DeviceListFragment newInstance() {
        return new DeviceListFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_devices_list;
    }

    @Override
    protected void initData() {
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        getViewModel().getDevicesList(getActivity(), devicesLiveData);
        getViewModel().initBroadcastReceiver(getActivity());
    }

    @Override
    protected void initView() {
        mAdapter = new DeviceListAdapter(getViewModel(), new ArrayList<>());
        mAdapter.setHeaderAndEmpty(true);
        mAdapter.setEnableLoadMore(false);
        // Shown by the adapter when the device list is empty.
        View emptyView = getLayoutInflater().inflate(R.layout.item_setting_little_u_empty_layout, null);
        mAdapter.setEmptyView(emptyView);

        //初始化RecyclerView
        getBinding().recyclerview.setLayoutManager(new GridLayoutManager(mActivity, 12));
        getBinding().recyclerview.setAdapter(mAdapter);
        getBinding().recyclerview.setBackgroundColor(Color.TRANSPARENT);

        getBinding().swipeContainer.setPrimaryColors(Color.rgb(47, 223, 189));
        getBinding().swipeContainer.setOnRefreshListener(this);
        getBinding().swipeContainer.setEnableRefresh(true);
        getBinding().swipeContainer.setEnableLoadmore(false);

        // Observed with the fragment itself as owner; each posted list fully replaces the rows and
        // stops the refresh animation.
        devicesLiveData.observe(this, devices -> {
            mAdapter.setNewData(devices);
            getBinding().swipeContainer.finishRefresh();
        });
        // The null check keeps a close signal from crashing once the fragment is detached from its
        // activity.
        getViewModel().mCloseData.observe(this, objectEvent -> {
            if (mActivity != null) {
                mActivity.finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Matches initBroadcastReceiver in initData, using the same activity.
        getViewModel().unregisterReceiver(getActivity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event<Object> event) {
        if (event != null) {
            switch (event.getCode()) {
                // This event fetches the device list again; other codes are ignored.
                case Constants.Event.EVENT_REFRESH_OWNER_LITTLE_U: {
                    // The fetch runs again with the same target LiveData, so the observer in
                    // initView redraws the list.
                    getViewModel().getDevicesList(getActivity(), devicesLiveData);
                    break;
                }
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh syncs with the cloud (its end posts code 16, which fetches again) and runs the
        // same fetch as the initial load.
        syncCloudData();
        getViewModel().getDevicesList(getActivity(), devicesLiveData);
    }

    private void syncCloudData() {
        // The cloud sync is scoped to NetworkHelper's current user id.
        DataSyncOption option = new DataSyncOption();
        option.setUserId(NetworkHelper.getInstance().getUserId());
        DataServiceHelper.getInstance().syncCloud(option);
    }
}
