/*
 * Shows one image whose path comes from the "img" param of the "crital" extra, titles the toolbar
 * with its file name, and lets the user rename that file or pick a gallery image to upload.
 * initData must set mImage before initTitle and the image load read it. The toolbar's right text
 * asks for storage permission and opens the picker with request code 188; onActivityResult then
 * hands each picked path to uploadPhoto. Tapping the title opens ChangeNameDialog, whose confirmed
 * name goes to renameFileName, which moves mImage to the new path on success. Tapping the photo
 * closes the screen.
 */
package com.galvirex.health.main.view;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.galvirex.health.base.bean.CommonBackBean;
import com.galvirex.health.base.bean.Crital;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.util.ToastUtils;
import com.galvirex.health.base.util.language.ImageLoaderUtils;
import com.galvirex.health.base.view.BaseMvvmActivity;
import com.galvirex.health.base.vm.BaseViewModel;
import com.galvirex.health.main.R;
import com.galvirex.health.main.databinding.ActivityPreImgBinding;
import com.galvirex.health.main.view.dialog.ChangeNameDialog;
import com.galvirex.health.main.view.widget.custom.CommonToolBar;
import com.galvirex.health.router.model.NetworkHelper;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PreImgActivity extends BaseMvvmActivity<BaseViewModel, ActivityPreImgBinding> {

    /**
     * Path of the shown image. It is set from the intent in initData and replaced by the new
     * absolute path after a successful rename, so later title taps and renames act on the renamed
     * file.
     */
    private String mImage;
    private  final MutableLiveData<CommonBackBean> mReadUserLiveData = new MutableLiveData<>();
    private  final MutableLiveData<CommonBackBean> mInsertUserLiveData = new MutableLiveData<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_pre_img;
    }

    @Override
    public void initData() {
        // Callers must supply this extra with an "img" path. Without it mImage stays null, and the
        // File that getImgPathName builds from it cannot take a null path.
        Crital crital = (Crital) getIntent().getSerializableExtra("crital");
        if (crital != null) {
            mImage = (String) crital.getParams().get("img");
        }

        initTitle();
        ImageLoaderUtils.loadImage(getBinding().photoView, mImage);

    }

    public void initTitle() {

        // Falls back to a fixed string when the file no longer exists (see getImgPathName).
        getBinding().commonToolbar.setTitle(getImgPathName(mImage));

    }

    @Override
    public void initView() {



        //设置标题栏
        setSupportActionBar(getBinding().commonToolbar.getToolbar());

        getBinding().commonToolbar.setTitleColor(Color.WHITE);

        getBinding().commonToolbar.setBackgroundColor(Color.BLACK);

        getBinding().commonToolbar.setCommonOnclick(new CommonToolBar.Onclick() {
            @Override
            public void onLeftIconOnclick(View view) {
                onBackPressed();
            }

            @Override
            public void onRightTextOnclick(View view, String text) {

                // requestEach emits one result per requested permission, here just one. A grant
                // opens a single-image picker whose result comes back with request code 188 in
                // onActivityResult.
                new RxPermissions(PreImgActivity.this)
                        .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(permission -> {
                            if (permission.granted) {
                                PictureSelector.create(PreImgActivity.this)
                                        .openGallery(PictureMimeType.ofImage())
                                        .imageEngine(com.galvirex.health.main.util.PictureImageEngine.INSTANCE)
                                        .compress(true)
                                        .maxSelectNum(1)
                                        .forResult(188);
                            } else if (!permission.shouldShowRequestPermissionRationale) {
                                // Reached only when the permission is denied and the system would
                                // not show a rationale. A plain denial ends silently.
                                ToastUtils.showNormalLong(getString(R.string.mine_head_portrait_change_permission_toast));

                            }
                        });
            }
        });

        // Renaming works only on a file that still exists; otherwise the tap does nothing.
        getBinding().commonToolbar.getTvTitle().setOnClickListener(v -> {

            File srcFile = new File(mImage);

            if (!srcFile.exists()) {
               return;
            }

            // Drops the last dot and what follows it, so "a.tar.png" gives "a.tar". A name without
            // a dot is kept whole, and a name made only of a dot and a suffix, such as ".png",
            // gives an empty string.
            String oldName = srcFile.getName().replaceFirst("[.][^.]+$", "");

            // Keeps the last dot and the text after it, e.g. "a.tar.png" gives ".png". A name
            // without a dot gives an empty string.
            String extension = srcFile.getName().contains(".") ? "." + srcFile.getName().replaceFirst(".*[.]", "") : "";
            DebugLog.d(TAG, "extension = " + extension);
            DebugLog.d(TAG, "oldName = " + oldName);
            ChangeNameDialog.newInstance(oldName).setCallBack(new ChangeNameDialog.ICallBack() {
                @Override
                public void onConfirm(String newName) {

                    // The dialog edits only the base name, and the old extension is put back on.
                    // For example, entering "b" for "a.png" renames the file to "b.png".
                    renameFileName(newName + extension);

                }
            }).show(getSupportFragmentManager(), "");


        });

        // Any tap on the image closes the screen.
        getBinding().photoView.setOnClickListener(view -> {
            finish();
        });
    }



    /**
     * Compresses the picked image with Luban and then posts it as a multipart upload together with
     * the user id. Luban runs asynchronously, and the reply URL is only logged.
     */
    private void uploadPhoto(String path) {

        Luban.with(this)
                .load(path)
                .ignoreBy(20)
                .filter(path1 -> !(TextUtils.isEmpty(path1) || path1.toLowerCase().endsWith(".gif")))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        DebugLog.d(TAG, "onStart() uploadPhoto");
                    }

                    @Override
                    public void onSuccess(File file) {
                        DebugLog.d(TAG, "onSuccess() path = " + file.getAbsolutePath());

                        String userId = NetworkHelper.getInstance().getUserId();

                        // Text fields of the multipart request, keyed by form name; here only
                        // accountId.
                        HashMap<String, RequestBody> params = new HashMap<>();
                        // create RequestBody instance from the user id
                        RequestBody requestFile =
                                RequestBody.create(
                                        MediaType.parse("text/plain"),
                                        userId);

                        params.put("accountId", requestFile);

                        // create RequestBody instance from file
                        RequestBody requestFile1 =
                                RequestBody.create(
                                        MediaType.parse("image/png"),
                                        file);

                        // MultipartBody.Part is used to send also the actual file name
                        MultipartBody.Part body =
                                MultipartBody.Part.createFormData("multipartFile", file.getName(), requestFile1);


                        // A fresh LiveData is created for each upload and observed with this
                        // activity's lifecycle, so the observer stops when the screen is
                        // destroyed. Only a String result, taken as the uploaded URL, is acted on.
                        final MutableLiveData<Object> mPortraitLiveData = new MutableLiveData<>();


                        mPortraitLiveData.observe(PreImgActivity.this, o -> {

                            if (o instanceof String) {

                                String url = (String) o;

                                DebugLog.d(TAG, "onSuccess() url =" + url);

                            }

                        });
                        NetworkHelper.getInstance().uploadPhotoApi(mPortraitLiveData, body, params);


                    }

                    @Override
                    public void onError(Throwable e) {
                        DebugLog.d(TAG, "onError() uploadPhoto");
                        // A failed compression aborts the upload; no request is sent.
                        ToastUtils.showNormal(getResources().getString(R.string.toast_save_error));
                    }
                }).launch();


    }

    /**
     * 通过图片路径获取图片的名称
     *
     * @param srcPath 原始图片路径
     * @return 图片名称的字符串
     */
    public String getImgPathName(String srcPath) {

        // Returns just the last path segment. A missing file yields a fixed resource title
        // instead, so the toolbar never shows a stale name.
        File srcFile = new File(srcPath);

        if (!srcFile.exists()) {
            return getString(R.string.nav_title_pre_video);
        }

        return srcFile.getName();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker, or any other non-OK result, is ignored before the request code is
        // checked.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == 188) {

            // maxSelectNum(1) in the picker request caps this list at one item, so the loop
            // normally uploads once.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

            for (int i = 0; i < selectList.size(); i++) {
                LocalMedia localMedia = selectList.get(i);
                DebugLog.d(TAG, "onActivityResult() path = " + localMedia.getPath());
                uploadPhoto(localMedia.getPath());
            }
        }


    }


    /**
     * Renames the current image within its own directory to the given full file name, including
     * extension.
     */
    public void renameFileName(String newImgFileName) {
        File srcFile = new File(mImage);

        if (!srcFile.exists()) {
            return;
        }

        File dstFile = new File(srcFile.getParent(), newImgFileName);

        // Refuses when some other file already holds the target name. A target that is the source
        // itself passes, so confirming the unchanged name still reaches renameTo.
        if (dstFile.exists() && !dstFile.getAbsoluteFile().equals(srcFile.getAbsoluteFile())) {
            ToastUtils.showNormal(getResources().getString(R.string.toast_save_error));
            return;
        }

        // renameTo reports failure by returning false instead of throwing. Only on success do
        // mImage and the title move to the new file.
        if(srcFile.renameTo(dstFile)){
            mImage = dstFile.getAbsolutePath();
            getBinding().commonToolbar.setTitle(newImgFileName);
            ToastUtils.showNormal(getResources().getString(R.string.toast_save_success));
        }else{
            // On failure two toasts are shown: a fixed English message, then the shared error
            // string.
            ToastUtils.showNormal("Failed to rename image file.");
            ToastUtils.showNormal(getResources().getString(R.string.toast_save_error));
        }
    }
}
