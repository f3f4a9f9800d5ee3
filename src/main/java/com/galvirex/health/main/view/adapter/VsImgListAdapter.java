/*
 * Shows a list of pictures by loading each PictureItemVO's path into img_icon of the caller's
 * layout through the app's image loader.
 */
package com.galvirex.health.main.view.adapter;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirex.health.base.util.language.ImageLoaderUtils;
import com.galvirex.health.main.R;
import com.galvirex.health.main.model.bean.PictureItemVO;

public class VsImgListAdapter extends BaseQuickAdapter<PictureItemVO, BaseViewHolder> {
    public VsImgListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PictureItemVO item) {
        // The cast requires img_icon to be an ImageView in the given layout. The item's path is
        // passed to the loader unchanged.
        ImageLoaderUtils.loadImage((ImageView) helper.getView(R.id.img_icon), item.getPath());
    }
}
