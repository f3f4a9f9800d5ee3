/*
 * Runs a chat-style service screen whose messages are OnlineServiceVO items in a RecyclerView.
 * initView creates the adapter, the image-source popup and the button handlers, and initData,
 * which needs that adapter, binds the view model and seeds the list with a greeting and an empty
 * item. Sending appends the typed text as a type 1 item and scrolls to the bottom; the add button
 * opens the popup, whose choice launches the gallery or the camera, and onActivityResult tells the
 * two results apart by request code.
 */
package com.galvirex.health.main.view;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galvirex.health.base.bean.Crital;
import com.galvirex.health.base.util.ResourceUtils;
import com.galvirex.health.base.util.ToastUtils;
import com.galvirex.health.base.view.BaseMvvmActivity;
import com.galvirex.health.main.R;
import com.galvirex.health.main.databinding.ActivityOnlineServiceBinding;
import com.galvirex.health.main.model.bean.OnlineServiceVO;
import com.galvirex.health.main.view.adapter.OnlineServiceAdapter;
import com.galvirex.health.main.view.pop.OnlineSelectPop;
import com.galvirex.health.main.view.recycler.HistoryDividerItemDecoration;
import com.galvirex.health.main.vm.OnlineServiceViewModel;
import com.galvirex.health.router.common.IBtResultCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class OnlineServiceActivity extends BaseMvvmActivity<OnlineServiceViewModel, ActivityOnlineServiceBinding>
        implements IBtResultCallback {
    //弹框
    OnlineSelectPop selectPop;
    //拍照request code
    final int takePhotoRequestCode = 100;
    //相册
    final int albumRequestCode = 200;
    //适配器
    OnlineServiceAdapter chatAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_online_service;
    }

    @Override
    protected void initData() {
        super.initData();
        getBinding().setLayoutViewModel(getViewModel());
        getViewModel().init(this);
        initHeadInfo();

    }

    @Override
    protected void initView() {
        Crital obj = (Crital) getIntent().getSerializableExtra("crital");
        setSupportActionBar(getBinding().commonToolbar.getToolbar());
        getBinding().commonToolbar.setCommonOnclick(v -> onBackPressed());
        getBinding().commonToolbar.setTitle(ResourceUtils.getString(R.string.online_label_title));
        initRv();
        initPopup();

        getBinding().btnSend.setOnClickListener(v -> {
            String content = getBinding().etContent.getText().toString().trim();
            // Input that is blank or only whitespace trims to empty and just shows a hint toast;
            // nothing is added.
            if (!TextUtils.isEmpty(content)) {
                // Type 1 marks text typed by the user; types 0 and 2 are used only by
                // initHeadInfo.
                chatAdapter.addData(OnlineServiceVO.builder().itemType(1).content(content).build());
                getBinding().etContent.setText("");
                // Scrolling comes after the add and the input clear so the new row is included.
                scrollNestedToBottom();
            } else {
                ToastUtils.showNormal(ResourceUtils.getString(R.string.online_label_empty_input));
            }
        });
        getBinding().imgAdd.setOnClickListener(v -> {
            ToastUtils.showNormal("点击");
            selectPop.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        });
    }

    /**
     * 初始化头信息
     */
    private void initHeadInfo() {
        List<OnlineServiceVO> dataLit = new ArrayList<>();
        // The list starts with a type 0 greeting followed by a type 2 item with empty content.
        dataLit.add(OnlineServiceVO.builder().itemType(0).content(ResourceUtils.getString(R.string.online_label_hello)).build());
        dataLit.add(OnlineServiceVO.builder().itemType(2).content("").build());

        // Replaces the adapter's empty starting list; chatAdapter must already exist from initRv,
        // so this depends on initView having run first.
        chatAdapter.setNewData(dataLit);
    }

    /**
     * 初始化rv
     */
    private void initRv() {
        RecyclerView rv = getBinding().rvContent;
        // The adapter starts empty and is filled later by initHeadInfo.
        chatAdapter = new OnlineServiceAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext(), LinearLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new HistoryDividerItemDecoration(rv.getContext(), 0, 0, 0, 10));
        rv.setAdapter(chatAdapter);
        chatAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        chatAdapter.setEnableLoadMore(false);
    }

    /**
     * 初始化弹框相关
     */
    private void initPopup() {
        selectPop = OnlineSelectPop.newInstance(this);
        selectPop.setCallback(new OnlineSelectPop.ICallback() {
            @Override
            public void onClick(int itemType) {
                switch (itemType) {
                    case 0:
                        openAlBum();
                        break;
                    case 1:
                        takePhoto();
                }
                // The popup closes after any choice, including types other than 0 and 1, which
                // launch nothing.
                selectPop.dismiss();
            }
        });
    }

    /**
     * 打开相册
     */
    private void openAlBum() {
        ToastUtils.showNormal("点击了拍照");
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The picked image URI comes back to onActivityResult under albumRequestCode.
        startActivityForResult(intent, albumRequestCode);
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        //检查相机权限
        PermissionUtils.isGranted(Manifest.permission.CAMERA);
        ToastUtils.showNormal("点击了拍照");
        //打开照相机的Intent
        Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With no output URI supplied, the camera returns only a small bitmap in the "data" extra,
        // which onActivityResult reads.
        startActivityForResult(it, takePhotoRequestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //相册返回事件处理
        if (requestCode == albumRequestCode && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getData();
            if (uri != null) {
                File file = UriUtils.uri2File(uri);
                if (file != null) {
                    ToastUtils.showNormal(file.getPath());
                }
            }
        }
        if (requestCode == takePhotoRequestCode && resultCode == RESULT_OK && data != null) {
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            if (bitmap != null) {
                ToastUtils.showNormal("拍照成功");
                // The captured thumbnail replaces the add button's image.
                getBinding().imgAdd.setImageBitmap(bitmap);
            }
        }
    }

    private void scrollNestedToBottom() {
        // Posted so the scroll runs after the new row is laid out; scrolling to the first child's
        // height reaches the bottom of the content.
        getBinding().netScrollView.post(() -> getBinding().netScrollView.smoothScrollTo(0, getBinding().netScrollView.getChildAt(0).getHeight()));

    }

}
