/*
 * Lists products by name, with a logo chosen from each item's productType code. convert first sets
 * tv_name. It then matches the code against a fixed set of model strings, each mapped to a bundled
 * mipmap image that is loaded into img_icon.
 */
package com.galvirex.health.main.view.adapter;

import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galvirex.health.base.util.language.ImageLoaderUtils;
import com.galvirex.health.main.R;
import com.galvirex.health.main.model.bean.ProductItemVO;

public class ProductListAdapter extends BaseQuickAdapter<ProductItemVO, BaseViewHolder> {
    public ProductListAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProductItemVO item) {
        helper.setText(R.id.tv_name, item.name);
        String productType = item.productType;
        // A switch on a String compares with equals, so codes must match exactly, including case
        // and prefix, and a null productType throws NullPointerException. A code with no case
        // loads no image for that row.
        switch (productType){
            case "KH-2306A":
                ImageLoaderUtils.loadImage((ImageView) helper.getView(R.id.img_icon), R.mipmap.ic_2306a_logo);
                break;
            case "KH-2306C":
                ImageLoaderUtils.loadImage((ImageView) helper.getView(R.id.img_icon), R.mipmap.ic_2306c_logo);
                break;
            case "KH-2404A":
                ImageLoaderUtils.loadImage((ImageView) helper.getView(R.id.img_icon), R.mipmap.ic_2404a_logo);
                break;
            case "KH-2306":
                ImageLoaderUtils.loadImage((ImageView) helper.getView(R.id.img_icon), R.mipmap.ic_2306_logo);
                break;
            case "KH-2313":
                ImageLoaderUtils.loadImage((ImageView) helper.getView(R.id.img_icon), R.mipmap.ic_2313a_logo);
                break;
            case "KH-2412":
                ImageLoaderUtils.loadImage((ImageView) helper.getView(R.id.img_icon), R.mipmap.ic_2412_logo);
                break;
            case "KH-2502":
                ImageLoaderUtils.loadImage((ImageView) helper.getView(R.id.img_icon), R.mipmap.ic_2502_logo);
                break;
            // Not every code shares the same prefix, so each new model needs its exact full code
            // added as a case.
            case "OR-2503":
                ImageLoaderUtils.loadImage((ImageView) helper.getView(R.id.img_icon), R.mipmap.ic_2503_logo);
                break;
            case "KH-2511":
                ImageLoaderUtils.loadImage((ImageView) helper.getView(R.id.img_icon), R.mipmap.ic_2511_logo);
                break;
            case "KF-2507":
                ImageLoaderUtils.loadImage((ImageView) helper.getView(R.id.img_icon), R.mipmap.ic_2507_logo);
                break;
        }
    }
}
