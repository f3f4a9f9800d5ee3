/*
 * Shows the HistoryData records of one month in a pull-to-refresh list, with month tabs built from
 * a string array. initView adds the tabs and the list, then initData, which relies on those tabs
 * already existing, observes mBrushRecordLiveData, applies an optional month index and year from
 * the "crital" extra and starts a refresh. Every refresh asks the view model to load records for
 * mCurrentDate into the LiveData, and its observer hands them to updateUI, which fills the adapter
 * and ends the refresh. Selecting a tab changes mCurrentDate and triggers the same refresh.
 */
package com.galvirex.health.main.view;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.galvirex.health.base.bean.Crital;
import com.galvirex.health.base.bean.HistoryData;
import com.galvirex.health.base.util.CalendarUtils;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.util.DensityUtils;
import com.galvirex.health.base.util.ResourceUtils;
import com.galvirex.health.base.view.BaseMvvmActivity;
import com.galvirex.health.main.R;
import com.galvirex.health.main.databinding.ActivityMoreHistoryBinding;
import com.galvirex.health.main.view.adapter.HistoryAdapter;
import com.galvirex.health.main.view.recycler.HistoryDividerItemDecoration;
import com.galvirex.health.main.vm.MoreHistoryViewModel;

import java.util.HashMap;
import java.util.List;

public class MoreHistoryActivity extends BaseMvvmActivity<MoreHistoryViewModel, ActivityMoreHistoryBinding>
        implements OnRefreshLoadmoreListener {
    //RecyclerView 的 Adapter
    private HistoryAdapter mAdapterHistory;
    //刷刷历史页面的显示年份
    private int mCurrentYear = CalendarUtils.getYear();
    //刷刷历史页面的显示月份条目
    private String[] mTitles;
    // 当前显示的是哪个月份 格式是 mCurrentYear-月份-01
    private String mCurrentDate;
    //可以监测的 HistoryData List
    private final MutableLiveData<List<HistoryData>> mBrushRecordLiveData = new MutableLiveData<>();

    /**
     * 根据下标得出月份
     */
    private String getDate(int index) {
        // Maps a zero-based tab position to the first day of that month in mCurrentYear, so index
        // 2 gives mCurrentYear + "-03-01". Positions outside 0 to 11 fall to the default branch,
        // which returns only the current calendar year with no month or day and ignores
        // mCurrentYear.
        switch (index) {
            case 0:
                return mCurrentYear + "-01-01";
            case 1:
                return mCurrentYear + "-02-01";
            case 2:
                return mCurrentYear + "-03-01";
            case 3:
                return mCurrentYear + "-04-01";
            case 4:
                return mCurrentYear + "-05-01";
            case 5:
                return mCurrentYear + "-06-01";
            case 6:
                return mCurrentYear + "-07-01";
            case 7:
                return mCurrentYear + "-08-01";
            case 8:
                return mCurrentYear + "-09-01";
            case 9:
                return mCurrentYear + "-10-01";
            case 10:
                return mCurrentYear + "-11-01";
            case 11:
                return mCurrentYear + "-12-01";
            default:
                return CalendarUtils.getYear() + "";
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_more_history;
    }

    @Override
    public void initData() {
        // Observation is registered before any refresh is started, so the first result reaches
        // updateUI, and it is bound to this activity's lifecycle.
        mBrushRecordLiveData.observe(this, HistoryData -> updateUI(HistoryData));
        Object obj = getIntent().getSerializableExtra("crital");
        if (obj != null) {
            HashMap<String, Object> map = ((Crital) obj).getParams();
            //当前月份
            Integer index = (Integer) map.get("index");
            //当前年份
            mCurrentYear = (Integer) map.get("year");
            DebugLog.d(TAG, "initData() mCurrentYear = " + mCurrentYear);
            DebugLog.d(TAG, "initData() mCurrentMonth = " + index);
            //根据月份，将 tab 定位到对应的月份
            mCurrentDate = getDate(index);
            TabLayout.Tab tabItem = getBinding().tabLayout.getTabAt(index);
            // Selecting a tab other than the one already selected also fires the listener added in
            // initTab, which recomputes mCurrentDate and starts its own refresh.
            tabItem.select();
            // With 12 tabs, tabCount / 2 is 6, so only indexes above 7 scroll the strip; index 9
            // scrolls to 9 times the 56dp dimension in pixels. The scroll is posted so it runs
            // after the tab strip is laid out.
            if (index - 1 > getBinding().tabLayout.getTabCount() / 2) {
                getBinding().tabLayout.post(() ->
                        getBinding().tabLayout.smoothScrollTo(index
                                * getResources().getDimensionPixelSize(R.dimen.dimen_56dp), 0));
            }
        }
        // Starts the first load whether or not the extra was present; the refresh calls back into
        // onRefresh.
        getBinding().refreshLayout.autoRefresh();
    }

    /**
     * 初始化页面显示
     */
    @Override
    public void initView() {
        setSupportActionBar(getBinding().commonToolbar.getToolbar());
        getBinding().commonToolbar.setTitle(ResourceUtils.getString(R.string.nav_title_more_history));
        getBinding().commonToolbar.setCommonOnclick(view -> onBackPressed());
        getBinding().refreshLayout.setOnRefreshLoadmoreListener(this);
        // Only pull-to-refresh is used, which is why onLoadmore is left empty.
        getBinding().refreshLayout.setEnableLoadmore(false);
        // Default month matches the tab selected for the current month in initTab; initData may
        // replace it later.
        mCurrentDate = getDate(CalendarUtils.getMonth());
        initTab();
        initRvHistory();
    }

    /**
     * 刷新控件监听
     *
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Loads whichever month mCurrentDate holds at this moment, set by the last tab selection
        // or by initData.
        loadMoreHistory(mCurrentDate);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {

    }
    private void initRvHistory() {
        mAdapterHistory = new HistoryAdapter();
        getBinding().rvContent.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        getBinding().rvContent.addItemDecoration(new HistoryDividerItemDecoration(getApplicationContext(),
                0, 0, 0, 10));
        getBinding().rvContent.setAdapter(mAdapterHistory);
        mAdapterHistory.setEnableLoadMore(false);
    }

    /**
     * 初始化tab的内容
     */
    private void initTab() {
        //获取tab
        mTitles = getResources().getStringArray(R.array.monthlist);
        //将tab设置到滑动视图
        for (String title : mTitles) {
            TabLayout.Tab tab = getBinding().tabLayout.newTab();
            tab.setText(title);
            getBinding().tabLayout.addTab(tab);
        }
        // This selection happens before the listener is added, so it starts no refresh; the
        // initial load comes from initData.
        TabLayout.Tab currentTab = getBinding().tabLayout.getTabAt(CalendarUtils.getMonth());
        if (currentTab != null) {
            currentTab.select();
        }
        //监听tab 的切换事件
        getBinding().tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                DebugLog.d(TAG, "onTabSelected() tab text = " + tab.getText());
                mCurrentDate = getDate(tab.getPosition());
                //执行刷新
                getBinding().refreshLayout.autoRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void loadMoreHistory(String date) {
        // The view model is handed this activity as owner together with mBrushRecordLiveData,
        // whose observer in initData applies the result.
        getViewModel().fetchDataFromDB(this, mBrushRecordLiveData, date);
    }

    /**
     * 在主线程中刷新
     */

    private void updateUI(List<HistoryData> HistoryDataList) {
        DebugLog.d(TAG, "updateUI() data size = " + HistoryDataList.size());
        // An empty result shows the empty view and any other result hides it; the list is replaced
        // either way, so a month with no data clears the previous month's rows.
        getBinding().viewHistoryEmpty.setVisibility(HistoryDataList.size() == 0 ? View.VISIBLE : View.GONE);
        mAdapterHistory.setNewData(HistoryDataList);
        // Ends the refresh animation started by autoRefresh, for empty results as well.
        getBinding().refreshLayout.finishRefresh();
    }

}
