/*
 * Shows one of several settings screens in a single grid list, picked by the view type inside the
 * serialized Crital argument. initView reads that argument, sets up the refresh container for the
 * view type and wires the adapter. initData, onRefresh and onLoadMoreRequested all go through
 * loadData with a load mode of 0, 1 or 2. Each loader builds MultipleItem rows, either at once or
 * in a LiveData callback filled by a data or network helper, and passes them to bindData, which
 * replaces or appends rows and ends the refresh animation. An EventBus subscription lets a close
 * event finish the host activity.
 */
package com.galvirex.health.main.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.galvirex.health.base.bean.CommonBackBean;
import com.galvirex.health.base.bean.Crital;
import com.galvirex.health.base.bean.Event;
import com.galvirex.health.base.bean.network.AllSwitchDTO;
import com.galvirex.health.base.bean.userinfo.UserDTO;
import com.galvirex.health.base.util.Constants;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.util.DensityUtils;
import com.galvirex.health.base.util.ResourceUtils;
import com.galvirex.health.base.view.BaseMvvmFragment;
import com.galvirex.health.main.R;
import com.galvirex.health.main.databinding.FragmentCommonBinding;
import com.galvirex.health.main.model.bean.AboutUsVO;
import com.galvirex.health.main.model.bean.ChildrenSetVO;
import com.galvirex.health.router.model.DataServiceHelper;
import com.galvirex.health.router.model.NetworkHelper;
import com.galvirex.health.main.model.bean.InstructVO;
import com.galvirex.health.main.model.bean.MultipleItem;
import com.galvirex.health.main.model.bean.NotifySetVO;
import com.galvirex.health.main.model.bean.PersonSetVO;
import com.galvirex.health.main.model.bean.SettingItemVO;
import com.galvirex.health.main.model.bean.WifiSetVO;
import com.galvirex.health.main.model.data.MainSpUtil;
import com.galvirex.health.main.view.adapter.CommonAdapter;
import com.galvirex.health.main.vm.CommonViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设置页面
 */
public class CommonFragment extends BaseMvvmFragment<CommonViewModel, FragmentCommonBinding>
        implements CommonViewModel.Views, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {

    /**
     * Created empty in initView; holds every row shown, and bindData is the only place that
     * changes its data.
     */
    private CommonAdapter mAdapter;

    /**
     * Stays null until initView reads the "crital" argument; its view type picks both the screen
     * layout and the loader, and the wifi loader also reads its params.
     */
    private Crital mCrital = null;

    /**
     * One instance is reused across loadSetting calls, so the user-info result always arrives on
     * the same LiveData.
     */
    private final MutableLiveData<CommonBackBean> mReadUserLiveData = new MutableLiveData<>();

    /**
     * Stores the Crital as a Serializable under "crital", the same key initView reads it back
     * from.
     */
    public static CommonFragment newInstance(Crital crital) {
        CommonFragment fragment = new CommonFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("crital", crital);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reached from the close event in onEvent; ends the whole host activity, not just this
     * fragment.
     */
    @Override
    public void close() {
        DebugLog.d(TAG, "close()");
        mActivity.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common;
    }

    @Override
    protected void initData() {
        // mCrital is only assigned in initView, so this needs initView to have run first; load
        // mode 0 marks the first load, which bindData treats like a refresh and replaces the rows.
        loadData(mCrital.getViewType(), 0);
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so events can arrive for the whole
        // fragment lifetime.
        EventBus.getDefault().register(this);
        getViewModel().setView(this);

        mAdapter = new CommonAdapter(getViewModel(), new ArrayList<>());
        mAdapter.setHeaderAndEmpty(true);

        //初始化RecyclerView
        getBinding().recyclerview.setLayoutManager(new GridLayoutManager(mActivity, 12));
        // The grid has 12 spans, and the span lookup set in bindData lets each row say how many of
        // them it fills.
        getBinding().recyclerview.setAdapter(mAdapter);
        getBinding().recyclerview.setBackgroundColor(Color.TRANSPARENT);
        // Pauses Glide requests while the list is dragged or flinging and resumes them once it is
        // idle, so images load only while the list is still.
        getBinding().recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //滑动暂停后恢复图片加载
                    Glide.with(CommonFragment.this).resumeRequests();

                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    //滑动时暂停加载图片
                    Glide.with(CommonFragment.this).pauseRequests();

                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    //惯性滑动时暂停图片加载
                    Glide.with(CommonFragment.this).pauseRequests();
                }
            }
        });

        getBinding().swipeContainer.setPrimaryColors(Color.rgb(47, 223, 189));
        getBinding().swipeContainer.setOnRefreshListener(this);

        // If the argument is missing, mCrital stays null and every later loadData call would throw
        // NullPointerException.
        if (getArguments() != null && getArguments().containsKey("crital")) {
            mCrital = (Crital) getArguments().getSerializable("crital");
            // Only positive view types change the container; types not named in the switch, such
            // as 14 and 15, keep the layout's default refresh setting.
            if (mCrital != null && mCrital.getViewType() > 0) {
                switch (mCrital.getViewType()) {
                    case 12:
                    case 16: {
                        // Types 12 and 16 are shown as a card with 16dp horizontal margins, and
                        // pull-to-refresh is turned off for them.
                        ViewGroup.MarginLayoutParams rlParams = new SmartRefreshLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        rlParams.setMargins(DensityUtils.dip2px(getContext(), 16f), 0,
                                DensityUtils.dip2px(getContext(), 16f), 0);
                        getBinding().recyclerview.setLayoutParams(rlParams);
                        getBinding().recyclerview.setBackgroundResource(R.drawable.common_card_bg);
                        getBinding().swipeContainer.setEnableRefresh(false);

                        break;
                    }
                    // Types 5 and 10 allow pull-to-refresh, which reloads through onRefresh in
                    // mode 1.
                    case 5:
                    case 10: {
                        getBinding().swipeContainer.setEnableRefresh(true);

                        break;
                    }
                    case 13: {
                        getBinding().swipeContainer.setEnableRefresh(false);

                        break;
                    }
                }
                // Load-more is turned off both in the refresh layout and in the adapter, so mode 2
                // is not requested for any view type that reaches this point.
                getBinding().swipeContainer.setEnableLoadmore(false);

                mAdapter.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView; without it EventBus would keep a reference to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because close finishes the activity. Other events are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event<Object> event) {
        // Only the close code does anything; a null event or any other code is ignored.
        if (event != null) {
            switch (event.getCode()) {
                case Constants.Event.EVENT_CLOSE_PERSON_SETTING: {
                    close();

                    break;
                }
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        DebugLog.d(TAG, "onLoadMoreRequested()");
        // Mode 2 makes bindData append the new rows instead of replacing them.
        loadData(mCrital.getViewType(), 2);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        DebugLog.d(TAG, "onRefresh()");
        // Mode 1 rebuilds the rows and replaces the list.
        loadData(mCrital.getViewType(), 1);
    }

    /**
     * Sends each view type to its loader; the load mode passes through unchanged to bindData. An
     * unlisted view type binds nothing, so a refresh that is running is never finished.
     */
    private void loadData(int viewType, int load) {
        DebugLog.d(TAG, "loadData() viewType = " + viewType + ", load = " + load);
        switch (viewType) {
            case 5: {
                loadSetting(load);
                break;
            }
            case 13: {
                loadNotifySet(load);
                break;
            }
            case 15: {
                loadWifiSet(mCrital, load);
                break;
            }
            case 10: {
                loadAboutUs(load);
                break;
            }
            case 12: {
                loadPersonSet(load);
                break;
            }
            case 16: {
                loadInstructList(load);
                break;
            }
            case 14: {
                // Type 14 binds one row at once, with no data request.
                List<MultipleItem> items = new ArrayList<>();
                items.add(MultipleItem.builder().childrenSetVO(ChildrenSetVO.builder().build()).itemType(628).build());
                bindData(items, load);
                break;
            }
        }
    }

    private void loadSetting(int load) {
        // Removing earlier observers first means repeated refreshes never stack observers, which
        // would otherwise bind the same result more than once.
        mReadUserLiveData.removeObservers(getViewLifecycleOwner());
        mReadUserLiveData.observe(getViewLifecycleOwner(), back -> {
            // A null result, a non-zero error code or an object that is not a UserDTO binds
            // nothing and leaves any refresh running.
            if (back == null) {
                return;
            }
            List<MultipleItem> items = new ArrayList<>();
            if (back.getErrorCode() == 0) {
                DebugLog.d(TAG, "loadSetting() insert userInfo success");
                //查询成功
                if (back.getObj() instanceof UserDTO) {
                    UserDTO userInfo = (UserDTO) back.getObj();
                    items.add(MultipleItem.builder()
                            .itemType(614)
                            .settingItemVO(SettingItemVO.builder()
                                    .name("")
                                    .phone("")
                                    .build())
                            .build());

                    bindData(items, load);
                }
            }
        });
        // Called after the observer is attached so the result posted to the LiveData is received.
        DataServiceHelper.getInstance().readUserInfo(mReadUserLiveData);
    }

    /**
     * Builds two rows at once; only the first, type 1, draws a divider line.
     */
    private void loadPersonSet(int load) {
        List<MultipleItem> items = new ArrayList<>();
        items.add(MultipleItem.builder()
                .personSetVO(PersonSetVO.builder()
                        .name(ResourceUtils.getString(R.string.mine_person_set_account))
                        .type(1)
                        .showLine(true)
                        .build())
                .itemType(626).build());
        items.add(MultipleItem.builder()
                .personSetVO(PersonSetVO.builder()
                        .name(ResourceUtils.getString(R.string.mine_person_set_notify))
                        .type(2)
                        .build())
                .itemType(626).build());

        bindData(items, load);
    }

    private void loadWifiSet(Crital result, int load) {
        // The Crital params must hold a String under "wifi"; any other type there throws
        // ClassCastException.
        String wifiName = (String) result.getParams().get("wifi");
        DebugLog.d(TAG, "loadWifiSet() wifi = " + wifiName);
        List<MultipleItem> items = new ArrayList<>();
        items.add(MultipleItem.builder()
                .wifiSetVO(WifiSetVO.builder()
                        .controlWifiName(wifiName)
                        .controlWifiPwd("1234567890")
                        .build())
                .itemType(629).build());

        bindData(items, load);
    }

    private void loadAboutUs(int load) {
        List<MultipleItem> items = new ArrayList<>();

        // "1".equals also accepts a null stored flag: only "1" gives the update text and red dot,
        // any other value gives the default version tip.
        String newVersion = null;
        boolean showCloud = true;
        boolean showRedTip = false;
        if ("1".equals(MainSpUtil.getUpgradeVersionUpdate())) {
            newVersion = ResourceUtils.getString(R.string.mine_about_update_up);
            showRedTip = true;
        } else {
            newVersion = ResourceUtils.getString(R.string.toast_version_tip);
        }

        // Shows the installed app's version name next to the update text.
        String version = AppUtils.getAppVersionName();
        items.add(MultipleItem.builder()
                .aboutUsVO(AboutUsVO.builder()
                        .version(version)
                        .newVersion(newVersion)
                        .hasCloud(showCloud)
                        .showRedTip(showRedTip)
                        .build())
                .itemType(623).build());

        bindData(items, load);
    }

    private void loadNotifySet(int load) {
        // A new LiveData is made for each call and observed with the activity as owner, so the
        // activity must be a LifecycleOwner and the observer lives as long as the activity.
        MutableLiveData<Object> switchLiveData = new MutableLiveData<>();
        switchLiveData.observe((LifecycleOwner) mActivity, result -> {
            // Results that are not a List are ignored and nothing is bound.
            if (result instanceof List) {
                List<AllSwitchDTO> switchList = (List<AllSwitchDTO>) result;
                AllSwitchDTO headSwitch = null;
                // The first entry with switch id "10001" wins.
                for (AllSwitchDTO switchVO : switchList) {
                    if ("10001".equals(switchVO.getSwitchId())) {
                        headSwitch = switchVO;
                        break;
                    }
                }
                // If the server list has no such entry, a default with status "1" is built, so the
                // switch shows as checked.
                if (headSwitch == null) {
                    headSwitch = AllSwitchDTO.builder()
                            .name(ResourceUtils.getString(R.string.brush_swith_head))
                            .switchId("10001")
                            .status("1")
                            .build();
                }

                List<MultipleItem> items = new ArrayList<>();
                // The row is checked only when the status is exactly "1"; a null status from the
                // server would throw NullPointerException here.
                items.add(MultipleItem.builder()
                        .notifySetVO(NotifySetVO.builder()
                                .name(ResourceUtils.getString(R.string.brush_swith_head))
                                .switchType("10001")
                                .check(headSwitch.getStatus().equals("1"))
                                .type(1)
                                .build())
                        .itemType(627).build());

                bindData(items, load);
            }
        });
        HashMap<String, String> hashMap = new HashMap<>();
        // The request is scoped by the account id taken from NetworkHelper's current user id.
        hashMap.put("accountId", NetworkHelper.getInstance().getUserId());
        NetworkHelper.getInstance().getAccountSwitchList(switchLiveData, hashMap);
    }

    private void loadInstructList(int load) {
        // Builds two instruction rows at once, each with a name resource and an image address.
        List<MultipleItem> items = new ArrayList<>();
        items.add(MultipleItem.builder()
                .instructVO(InstructVO.builder()
                        .name(ResourceUtils.getString(R.string.service_manual_p3a))
                        .urlAddress("https://api.manual.example/download/ins_2503_zh.png")
                        .build())
                .itemType(636).build());
        items.add(MultipleItem.builder()
                .instructVO(InstructVO.builder()
                        .name(ResourceUtils.getString(R.string.service_manual_f1))
                        .urlAddress("https://api.manual.example/download/ins_2503_zh.png")
                        .build())
                .itemType(636).build());

        bindData(items, load);
    }

    private void bindData(List<MultipleItem> items, int load) {
        // Every loader ends here, including mode 0 first loads.
        DebugLog.d(TAG, "bindData() load = " + load);
        // 加载更多时追加数据，否则替换数据
        if (load == 2) {
            mAdapter.addData(items);
        } else {
            mAdapter.setNewData(items);
        }
        // The lookup is set again on each bind and reads the span size from the row at each
        // position, for example 12 fills a full line of the 12-span grid.
        mAdapter.setSpanSizeLookup((gridLayoutManager, position) -> mAdapter.getData().get(position).getSpanSize());

        // Called after every bind, even when no refresh was running, so a pull-to-refresh always
        // stops once data arrives.
        getBinding().swipeContainer.finishRefresh();
    }

}
