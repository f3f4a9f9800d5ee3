/*
 * Two-column popup for picking a pump setting. The left list holds fixed entries with values 0, 1,
 * 2 and 5, and picking one fills the right list with what BrushUtils.getPumpTimeByML returns for
 * that value. Picking the off entry on the left reports it as both choices and closes at once.
 * Otherwise a tap on the right reports the remembered left entry together with the right one, then
 * closes. initView builds both adapters, so setData only reaches the right list once that has run.
 */
package com.galvirex.health.main.view.pop;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.util.ResourceUtils;
import com.galvirex.health.main.R;
import com.galvirex.health.main.model.bean.GeneralModeVO;
import com.galvirex.health.main.util.BrushUtils;
import com.galvirex.health.main.view.adapter.PumpModeAdapter;
import com.galvirex.health.main.view.widget.BasePopupWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 模式选择弹窗
 */
public class ModePumpSelectBlePop extends BasePopupWindow {
    private final static String TAG = "ModeSelectBlePop";
    private RecyclerView rvContentLeft;
    private RecyclerView rvContentRight;
    private PumpModeAdapter mAdapterLeft;
    private PumpModeAdapter mAdapterRight;
    /**
     * Left choice kept between clicks so the right list's handler can report the pair; it stays
     * null if the right list is filled by setData and tapped before any left pick, and then
     * onConfirm gets null as leftVO.
     */
    private GeneralModeVO mModeVOLeft;
    private GeneralModeVO mModeVORight;
    private int mCurrentPosition = -1;
    private ICallback iCallback;


    public ModePumpSelectBlePop(Context context) {
        super(context);
    }

    /**
     * Fixed left entries in display order; each modeValue is what the click handler passes to
     * getPumpTimeByML, and the value-0 entry's name is the one matched as off.
     */
    private List<GeneralModeVO> getPumpMLs() {
        List<GeneralModeVO> list = new ArrayList<>();
        list.add(GeneralModeVO.builder().name(getContext().getString(R.string.common_pump_off)).modeValue(0).build());
        list.add(GeneralModeVO.builder().name(ResourceUtils.getString(R.string.common_pump_one)).modeValue(1).build());
        list.add(GeneralModeVO.builder().name(ResourceUtils.getString(R.string.common_pump_two)).modeValue(2).build());
        list.add(GeneralModeVO.builder().name(ResourceUtils.getString(R.string.common_pump_five)).modeValue(5).build());
        return list;
    }

    private void initRv() {
        //左列表
        mAdapterLeft = new PumpModeAdapter(R.layout.item_popu_mode);
        rvContentLeft.setLayoutManager(new LinearLayoutManager(rvContentLeft.getContext(), LinearLayoutManager.VERTICAL, false));
        rvContentLeft.setAdapter(mAdapterLeft);
        mAdapterLeft.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mModeVOLeft = mAdapterLeft.getItem(position);
                DebugLog.d(TAG, "onLeftItemSelected() index=" + mModeVOLeft.getName());
                // Records the tapped position as the adapter's selected item before any branch
                // runs, so both the off path and the normal path mark it.
                mAdapterLeft.setSelectedItemPosition(position);
                // Off is detected by comparing the display name with the same string resource used
                // in getPumpMLs, not by modeValue 0, so both places must use the same resource.
                if (mModeVOLeft.getName().equals(getContext().getString(R.string.common_pump_off))) {
                    if (mModeVOLeft != null && iCallback != null) {
                        // The off entry fills both argument slots and the right list is never
                        // used; with no callback set the popup does not close here.
                        iCallback.onConfirm(mModeVOLeft, mModeVOLeft);
                        dismiss();
                    }
                } else {
                    // Any other pick replaces the whole right list, e.g. tapping the value-2 entry
                    // loads the entries built for 2, dropping whatever an earlier pick had loaded.
                    mAdapterRight.setNewData(BrushUtils.getPumpTimeByML(mModeVOLeft.getModeValue()));
                }

            }
        });
        mAdapterLeft.setEnableLoadMore(false);
        // Only the left list is filled up front; the right one stays empty until a left pick or
        // setData.
        mAdapterLeft.setNewData(getPumpMLs());

        //右列表
        mAdapterRight = new PumpModeAdapter(R.layout.item_popu_mode);
        rvContentRight.setLayoutManager(new LinearLayoutManager(rvContentRight.getContext(), LinearLayoutManager.VERTICAL, false));
        rvContentRight.setAdapter(mAdapterRight);
        mAdapterRight.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mModeVORight = mAdapterRight.getItem(position);
                DebugLog.d(TAG, "onItemSelected() index=" + mModeVORight.getName());
                if (mModeVORight != null && iCallback != null) {
                    // Pairs the current left choice with the tapped entry; the dismiss below runs
                    // even with no callback, unlike the off path.
                    iCallback.onConfirm(mModeVOLeft, mModeVORight);
                }
                dismiss();
            }
        });
        mAdapterRight.setEnableLoadMore(false);

    }

    public static ModePumpSelectBlePop newInstance(Context context) {
        return new ModePumpSelectBlePop(context);
    }


    public ICallback getCallback() {
        return iCallback;
    }

    @Override
    public int getLayoutId() {
        return R.layout.popu_select_pump_mode;
    }

    @Override
    public void initData() {
        super.initData();
        setAnimationStyle(R.style.pop_as_drop_anim_style);
        setShowAlpha(true);
        setMeasure(0);
        setOutsideTouch(true);

    }

    @Override
    public void initView(View contentView) {
        rvContentLeft = (RecyclerView) contentView.findViewById(R.id.rv_left);
        rvContentRight = (RecyclerView) contentView.findViewById(R.id.rv_right);
        initRv();
    }


    public ModePumpSelectBlePop setCallback(ICallback iCallback) {
        this.iCallback = iCallback;
        return this;
    }


    public ModePumpSelectBlePop setCurrentPosition(int currentPosition) {
        mCurrentPosition = currentPosition;
        return this;
    }

    /**
     * Replaces the whole right list; before initView has created mAdapterRight the list is
     * dropped, and a null list throws at the size() call.
     */
    public ModePumpSelectBlePop setData(List<GeneralModeVO> list) {
        DebugLog.d(TAG, "setData() list=" + list.size());

        if (mAdapterRight != null) {
            mAdapterRight.setNewData(list);
        }

        return this;
    }


    /**
     * leftVO is the volume entry; rightVO is the tapped right entry, or the same off entry when
     * off was picked.
     */
    public interface ICallback {
        void onConfirm(GeneralModeVO leftVO, GeneralModeVO rightVO);

    }
}
