/*
 * Shows a fixed two-column grid of product models and sends a tapped model to its setup guide.
 * initView sets up the toolbar and then calls initRv. initRv builds the adapter, installs the
 * click routing and fills the grid from getProductList, a hard-coded list of eight items in which
 * each name equals its productType. The click handler picks a guide by productType: the Bluetooth
 * guide for one group of codes, the USB guide for one code, and the Wi-Fi guide for others,
 * passing the code on where the guide takes one.
 */
package com.galvirex.health.main.view;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvirex.health.base.util.DensityUtils;
import com.galvirex.health.base.view.BaseMvvmActivity;
import com.galvirex.health.main.R;
import com.galvirex.health.main.databinding.ActivityProductListBinding;
import com.galvirex.health.main.model.IntentRouter;
import com.galvirex.health.main.model.bean.ProductItemVO;
import com.galvirex.health.main.view.adapter.ProductListAdapter;
import com.galvirex.health.main.view.recycler.DividerItemDecoration;
import com.galvirex.health.main.vm.ProductListViewModel;

import java.util.List;

public class ProductListActivity extends BaseMvvmActivity<ProductListViewModel, ActivityProductListBinding> {


    ProductListAdapter productAdapter;

    /**
     * Eight entries, shown in this order. productType is the value onItemClick compares, so each
     * entry must use a code that one of its branches knows.
     */
    private List<ProductItemVO> getProductList() {

        return ImmutableList8Utils.of(
                ProductItemVO.builder().name("KH-2306").productType("KH-2306").build(),
                ProductItemVO.builder().name("KH-2306A").productType("KH-2306A").build(),
                ProductItemVO.builder().name("KH-2313").productType("KH-2313").build(),
                ProductItemVO.builder().name("OR-2503").productType("OR-2503").build(),
                ProductItemVO.builder().name("KH-2404A").productType("KH-2404A").build(),
                ProductItemVO.builder().name("KF-2507").productType("KF-2507").build(),
                ProductItemVO.builder().name("KH-2412").productType("KH-2412").build(),
                ProductItemVO.builder().name("KH-2502").productType("KH-2502").build());
    }

    private void initRv() {

        productAdapter = new ProductListAdapter(R.layout.item_product_list);
        // Two items per row.
        getBinding().rvContent.setLayoutManager(new GridLayoutManager(this, 2));
        getBinding().rvContent.addItemDecoration(new DividerItemDecoration(this, 0,
                DensityUtils.dip2px(this, 0), Color.parseColor("#000000")));

        getBinding().rvContent.setAdapter(productAdapter);
        // The list is complete and static, so paging is turned off.
        productAdapter.setEnableLoadMore(false);

        productAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // getItem returns the tapped row's ProductItemVO from the list given to
                // setNewData.
                ProductItemVO item = (ProductItemVO) adapter.getItem(position);

                // Matching uses equals on the exact code string. Codes in this first group open
                // the Bluetooth guide with the code passed on. A code that matches no branch
                // leaves the tap with no effect.
                if (item.productType.equals("OR-2503") || item.productType.equals("KH-2404A") ||
                        item.productType.equals("KH-2502") || item.productType.equals("KH-2412") ||
                        item.productType.equals("KH-2511") || item.productType.equals("KF-2507") ) {
                    IntentRouter.toBleGuide(view.getContext(), item.productType);

                } else if (item.productType.equals("KH-2306")) {
                    //USB 有线连接
                    IntentRouter.toUsbGuide(view.getContext());
                } else if (item.productType.equals("KH-2306A") || item.productType.equals("KH-2313")) {
                    //  WiFi 蓝牙连接
                    IntentRouter.toWiFiGuide(view.getContext(), item.productType);
                } else if (item.productType.equals("KH-2306C")) {
                    //  WiFi 蓝牙连接
                    IntentRouter.toWiFiGuide(view.getContext(), item.productType);
                }
            }
        });


        List<ProductItemVO> dataList = getProductList();


        // setNewData replaces the adapter's whole data set with the fixed list.
        productAdapter.setNewData(dataList);


    }

    //打开链接
    private void openBrowser(String url) {

        Uri uri = Uri.parse(url);

        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_list;
    }

    @Override
    protected void initView() {

        getBinding().commonToolbar.setTitle(getResources().getString(R.string.product_list_title));
        setSupportActionBar(getBinding().commonToolbar.getToolbar());
        getBinding().commonToolbar.setCommonOnclick(view -> onBackPressed());


        // Runs after the toolbar is set, so the grid is filled once per creation of the activity.
        initRv();
    }

}
