/*
 * Shows stored pictures or recordings in a three-column grid, with edit, delete and share actions.
 * The view model searches for one kind at a time and publishes the result to mListLiveData, which
 * replaces the adapter's data. The view model's isPicture flag tells which kind is showing, so the
 * list for that kind can be reloaded after a confirmed delete and on every resume. Selection lives
 * in the adapter and is cleared whenever the shown kind changes.
 */
package com.galvirex.health.main.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvirex.health.base.application.AppHolder;
import com.galvirex.health.base.bean.Crital;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.util.DensityUtils;
import com.galvirex.health.base.util.ToastUtils;
import com.galvirex.health.base.view.BaseMvvmFragment;
import com.galvirex.health.main.R;
import com.galvirex.health.main.databinding.FragmentPictureBinding;
import com.galvirex.health.main.model.IntentRouter;
import com.galvirex.health.main.model.bean.MultipleItem;
import com.galvirex.health.main.view.adapter.PicOrRecordAdapter;
import com.galvirex.health.main.view.dialog.CommonDialogFragment;
import com.galvirex.health.main.view.dialog.ICallBack;
import com.galvirex.health.main.view.recycler.DividerItemDecoration;
import com.galvirex.health.main.vm.PictureViewModel;

import java.util.ArrayList;
import java.util.HashMap;

public class FragmentPicture extends BaseMvvmFragment<PictureViewModel, FragmentPictureBinding> {
    private static final long minVideoLength = 25 * 1024;
    private PicOrRecordAdapter mAdapter;

    private void initRv() {
        mAdapter = new PicOrRecordAdapter(new ArrayList<>());
        getBinding().rvContent.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        getBinding().rvContent.addItemDecoration(new DividerItemDecoration(getActivity(), 0,
                DensityUtils.dip2px(AppHolder.getAppContext(), 0), Color.parseColor("#000000")));
        getBinding().rvContent.setAdapter(mAdapter);
        mAdapter.setEnableLoadMore(false);
        // Items of type 0 take all 3 columns as a full-width row; every other type takes one cell,
        // so three thumbnails share a row.
        mAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                int i = mAdapter.getData().get(position).getItemType();
                if (i == 0) {
                    return 3;
                }
                return 1;
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In edit mode a tap toggles selection, but full-width type 0 rows cannot be
                // selected.
                if (mAdapter.isEdit()) {
                    MultipleItem item = mAdapter.getItem(position);
                    if (item.getItemType() == 0) {
                        return;
                    }
                    mAdapter.toggleSelection(position);
                } else {
                    MultipleItem item = (MultipleItem) adapter.getItem(position);
                    // Outside edit mode, type 1 opens the image preview with the path under "img",
                    // type 2 opens the video preview under "path"; other types do nothing.
                    if (item.getItemType() == 1) {
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("img", item.getPictureItemVO().getPath());
                        IntentRouter.toPreImg(getActivity(), hashMap);
                    } else if (item.getItemType() == 2) {
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("path", item.getPictureItemVO().getPath());
                        IntentRouter.toPreVideo(getActivity(), hashMap);
                    }
                }
            }
        });
    }

    public static Fragment newInstance(Crital crital) {
        Fragment fragment = new FragmentPicture();
        Bundle bundle = new Bundle();
        // The Crital travels as a serializable argument under the key "crital".
        bundle.putSerializable("crital", crital);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_picture;
    }

    @Override
    protected void initData() {
        super.initData();
        getViewModel().mListLiveData.observe(this, list -> {
            DebugLog.d(TAG, "initData() list size = " + list.size());
            // The data is replaced first; the empty layout is attached only when the new list has
            // no items.
            mAdapter.setNewData(list);
            if (list.isEmpty()) {
                mAdapter.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.item_pic_emtyp_layout, null));
            }
        });
        getViewModel().searchPicList(getActivity());
    }

    @Override
    public void initView() {
        // Marks the picture tab as the starting tab.
        getBinding().btnPic.setSelected(true);
        getBinding().btnPic.setOnClickListener(v -> {
            getBinding().btnPic.setSelected(true);
            getBinding().btnRecord.setSelected(false);
            // Selected positions index the list being shown, so they are cleared before the other
            // kind is loaded.
            mAdapter.clearSelection();
            //清楚状态
            getViewModel().searchPicList(v.getContext());
        });
        getBinding().btnRecord.setOnClickListener(v -> {
            getBinding().btnPic.setSelected(false);
            getBinding().btnRecord.setSelected(true);
            mAdapter.clearSelection();
            getViewModel().searchVideosList(v.getContext());
        });
        //编辑模式
        getBinding().tvEdit.setOnClickListener(v -> {
            // The mode is read from the button's own text: pic_edit enters edit mode and pic_over
            // leaves it.
            if (getBinding().tvEdit.getText().toString().equals(getString(R.string.pic_edit))) {
                getBinding().tvEdit.setText(getString(R.string.pic_over));
                mAdapter.setEditMode(true);
                // Unchecking select-all fires its listener only if it was checked, which then
                // clears any selection.
                getBinding().cbAll.setChecked(false);
                getBinding().llBottom.setVisibility(View.VISIBLE);
            } else if (getBinding().tvEdit.getText().toString().equals(getString(R.string.pic_over))) {
                getBinding().tvEdit.setText(getString(R.string.pic_edit));
                mAdapter.setEditMode(false);
                getBinding().llBottom.setVisibility(View.GONE);
            }

        });

        //删除
        getBinding().tvDel.setOnClickListener(v -> {
            // Deletes the selection at once, without the confirmation dialog or list reload that
            // imgDel uses.
            mAdapter.deleteSelected();
        });
        getBinding().imgDel.setOnClickListener(v -> {
            // Nothing is selected, so it stops at a prompt and opens no dialog.
            if (mAdapter.getSelectedPositions().isEmpty()) {
                ToastUtils.show("请选择图片");
                return;
            }
            Crital crital = Crital.builder().title("提示")
                    .tipContent("确定删除所选图片？")
                    .confirm("确定")
                    .cancel("取消")
                    .build();

            CommonDialogFragment.newInstance(crital).setCallBack(new ICallBack() {
                @Override
                public void onConfirm() {
                    mAdapter.deleteSelected();
                    //刷新数据
                    if (getViewModel().isPicture) {
                        getViewModel().searchPicList(getActivity());
                    } else {
                        getViewModel().searchVideosList(getActivity());
                    }
                }
            }).show(getChildFragmentManager(), "dialog");
        });

        //分享
        getBinding().imgShare.setOnClickListener(v -> {
            if (mAdapter.getSelectedPositions().isEmpty()) {
                ToastUtils.show("请选择图片");
                return;
            }
            // The view model receives the positions along with the adapter, so it can map them
            // back to items.
            getViewModel().share(mAdapter.getSelectedPositions(), mAdapter, v.getContext());
        });

        getBinding().cbAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checking selects every item and unchecking clears the whole selection; individual
            // taps do not update this box.
            if (isChecked) {
                mAdapter.selectedAll();
            } else {
                mAdapter.clearSelection();
            }
        });
        initRv();
    }

    @Override
    public void onResume() {
        super.onResume();
        //重新刷新当前列表
        if (getViewModel().isPicture) {
            getViewModel().searchPicList(getActivity());
        } else {
            getViewModel().searchVideosList(getActivity());
        }
    }
}
