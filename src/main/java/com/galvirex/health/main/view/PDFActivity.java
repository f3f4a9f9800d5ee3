/*
 * Takes a PDF source from the "crital" extra, either a file path or an assets path, and shows its
 * name in the toolbar. initData first sets the extra's title, then replaces it with the file name
 * or the assets path, preferring the file path when both are given, and records in isAssetsFile
 * which kind was chosen.
 */
package com.galvirex.health.main.view;

import android.text.TextUtils;
import android.view.View;

import com.galvirex.health.base.bean.Crital;
import com.galvirex.health.base.util.DebugLog;
import com.galvirex.health.base.view.BaseMvvmActivity;
import com.galvirex.health.base.vm.BaseViewModel;
import com.galvirex.health.main.R;
import com.galvirex.health.main.databinding.ActivityPdfBinding;

import java.io.File;
import java.util.HashMap;

public class PDFActivity extends BaseMvvmActivity<BaseViewModel, ActivityPdfBinding> {
    private static final String TAG = "PDFActivity";
    //Pdf 文件路径
    private String filePath;
    private int pageNumber = 0;
    private boolean isAssetsFile = false;
    //文件名
    private String pdfFileName;


    /**
     * 根据Assets路径显示文件名
     */
    private void displayFromAssets(String assetsFilePath) {
        // The assets path is shown in full as the title, not shortened to a file name.
        this.pdfFileName = assetsFilePath;
        getBinding().commonToolbar.setTitle(pdfFileName);
    }

    /**
     * 根据文件显示文件名
     *
     * @param filePath
     */
    private void displayFromFile(File filePath) {
        // Only the last path segment is used, so a path ending in docs/guide.pdf shows guide.pdf.
        this.pdfFileName = filePath.getName();
        // 设置导航栏显示文件名称
        getBinding().commonToolbar.setTitle(pdfFileName);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pdf;
    }

    @Override
    public void initData() {

        Crital obj = (Crital) getIntent().getSerializableExtra("crital");
        getBinding().commonToolbar.setTitle(obj.getTitle());
        HashMap<String, Object> map = obj.getParams();
        this.filePath = (String) map.get("path"); //Pdf文件路径
        String assetsPath = (String) map.get("assets_path"); // Pdf 文件Assets下的路径
        // A non-empty file path wins over an assets path; when both are empty the title from the
        // extra stays and only a debug message is logged.
        if (!TextUtils.isEmpty(filePath)) {
            //显示File文件
            displayFromFile(new File(filePath));
        } else if (!TextUtils.isEmpty(assetsPath)) {
            //显示Asset文件
            isAssetsFile = true;
            displayFromAssets(assetsPath);
        } else {
            DebugLog.d(TAG, "PDF文件路径为空");
        }

    }

    @Override
    public void initView() {
        // The toolbar's back action finishes the activity directly.
        getBinding().commonToolbar.setCommonOnclick(v -> {
            finish();
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
