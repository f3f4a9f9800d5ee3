/*
 * Shows a gallery of date headers, photos and videos from MultipleItem rows, with an edit mode for
 * picking and deleting media. Selection lives in a SparseBooleanArray keyed by list position. The
 * check marks are drawn only while isEdit is true, and the selection is cleared whenever edit mode
 * changes. Callers toggle rows by position and read selected positions back in ascending order.
 * deleteSelected uses those positions to remove both the files on disk and their rows.
 */
package com.galvirex.health.main.view.adapter;

import android.annotation.SuppressLint;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirex.health.base.util.language.ImageLoaderUtils;
import com.galvirex.health.main.R;
import com.galvirex.health.main.model.bean.MultipleItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PicOrRecordAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> {
    /**
     * Holds only selected positions, each as a true entry. Unselected positions are deleted rather
     * than set to false, so size() equals the number of selected rows.
     */
    private SparseBooleanArray selectedItems = new SparseBooleanArray();
    public static final int MultipleItem_TIME_ITEM = 0;
    public static final int MultipleItem_PICTURE_ITEM = 1;
    public static final int MultipleItem_VIDEO_ITEM = 2;
    private boolean isEdit = false;   // 当前编辑模式
    public PicOrRecordAdapter(List<MultipleItem> data) {
        super(data);
        addItemType(MultipleItem_TIME_ITEM, R.layout.pic_multipleitem_time_layout);//时间
        addItemType(MultipleItem_PICTURE_ITEM, R.layout.pic_multipleitem_picture_layout);//图片
        addItemType(MultipleItem_VIDEO_ITEM, R.layout.pic_multipleitem_record_layout);//视频
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        int itemType = helper.getItemViewType();
        switch (itemType){
            case MultipleItem_TIME_ITEM:
                helper.setText(R.id.tv_time, item.getPictureItemVO().name);
                break;
            case MultipleItem_PICTURE_ITEM:
                ImageView ivPic = helper.getView(R.id.img_icon);
                ImageLoaderUtils.loadImage(ivPic, item.getPictureItemVO().path);
                // The check mark shows only when edit mode is on and this position is in
                // selectedItems. The default of false covers positions that were never toggled.
                helper.setVisible(R.id.img_select, isEdit && selectedItems.get(helper.getLayoutPosition(), false));
                break;
            case MultipleItem_VIDEO_ITEM:
                // A failure while loading the video cover is logged and skipped, so the selection
                // mark below is still bound for this row.
                try {
                    //展示录像的缩略图
                    ImageView ivRecord = helper.getView(R.id.img_record);

                    ImageLoaderUtils.loadVideoCover(ivRecord, item.getPictureItemVO().path);
                } catch (Exception e) {
                    Log.e(TAG, "提取视频封面失败", e);
                }
                helper.setVisible(R.id.img_select, isEdit && selectedItems.get(helper.getLayoutPosition(), false));
                break;
        }
    }
    @SuppressLint("NotifyDataSetChanged")
    public void setEditMode(boolean edit) {
        isEdit = edit;
        // Entering or leaving edit mode drops any earlier selection. The full refresh then hides
        // or shows every check mark.
        selectedItems.clear();
        notifyDataSetChanged();
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void toggleSelection(int position) {
        // Toggling off removes the key instead of storing false, which keeps selectedItems limited
        // to selected rows. Only this row is redrawn.
        if (selectedItems.get(position, false)) {
            selectedItems.delete(position);
        } else {
            selectedItems.put(position, true);
        }
        notifyItemChanged(position);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void clearSelection(){
        selectedItems.clear();
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void selectedAll(){
        for (int i = 0; i < getData().size(); i++) {
            // Date header rows are skipped. For a list of header, photo, video, only positions 1
            // and 2 are marked.
            if(getItem(i).getItemType() != MultipleItem_TIME_ITEM) {
                selectedItems.put(i, true);
            }
        }
        notifyDataSetChanged();
    }


    public List<Integer> getSelectedPositions() {
        List<Integer> selected = new ArrayList<>();
        // SparseBooleanArray keeps its keys sorted, so positions come back in ascending order, and
        // deleteSelected relies on that order.
        for (int i = 0; i < selectedItems.size(); i++) {
            selected.add(selectedItems.keyAt(i));
        }
        return selected;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void deleteSelected() {
        List<Integer> positions = getSelectedPositions();
        // Removing from the highest position down keeps the lower positions valid. With 1 and 3
        // selected, row 3 goes first, then row 1. Removing row 1 first would shift the old row 3
        // to index 2.
        for (int i = positions.size() - 1; i >= 0; i--) {
            int pos = positions.get(i);
            MultipleItem multipleItem = getItem(pos);
            // Every selected row must carry a PictureItemVO with a path. The file is removed from
            // storage, if it exists, before its row leaves the list.
            File file = new File(multipleItem.getPictureItemVO().path);
            //删除文件
            if(file.exists()){
                file.delete();
            }
            getData().remove(pos);
        }
        // The selection is cleared because its positions no longer match the shortened list.
        clearSelection();
        notifyDataSetChanged();
    }
}
