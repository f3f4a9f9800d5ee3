/*
 * Loads the picture list off the main thread into mImgListLiveData and forwards device records to
 * AppDBUtils.
 */
package com.galvirex.health.main.vm;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.galvirex.health.base.vm.BaseViewModel;
import com.galvirex.health.main.model.bean.PictureItemVO;
import com.galvirex.health.main.model.data.AppDBUtils;
import com.galvirex.health.main.util.FileUtils;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UsbProductViewModel extends BaseViewModel {
    public MutableLiveData<List<PictureItemVO>> mImgListLiveData = new MutableLiveData<>();

    public void getImageList(Context context) {
        // A new single-thread executor is created per call. Calling shutdown right after execute
        // still lets the queued load finish before the thread ends, and postValue hands the list
        // to the main-thread observers.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            List<PictureItemVO> list = FileUtils.getImageList(context);
            mImgListLiveData.postValue(list);
        });
        executor.shutdown();
    }

    public void insertDeviceToDb(Activity activity, String mac, String name, String version, String product) {
        AppDBUtils.insertDeviceToDB(activity, mac, name, version, product);
    }
}
