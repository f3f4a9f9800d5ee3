/*
 * Scans the app's media folder for JPG, MP4 and AVI files and builds a flat list for a picture or
 * video gallery, grouped by day with the newest day first. searchPicList and searchVideosList set
 * isPicture, run getCacheData on an IO thread and post the result to mListLiveData. getCacheData
 * sorts files into a TreeMap through addList, and toMultipleItemList flattens that map into header
 * items followed by file items. isPicture is shared state read during the scan, so the last search
 * call decides which kind of file is kept. share sends selected adapter positions to a system
 * chooser as FileProvider URIs.
 */
package com.galvirex.health.main.vm;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.StringUtils;
import com.galvirex.health.base.util.CalendarUtils;
import com.galvirex.health.base.vm.BaseViewModel;
import com.galvirex.health.main.model.bean.FragmentPictureVO;
import com.galvirex.health.main.model.bean.MultipleItem;
import com.galvirex.health.main.model.bean.PictureItemVO;
import com.galvirex.health.main.view.adapter.PicOrRecordAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.SerialDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

public class PictureViewModel extends BaseViewModel {
    public FragmentPictureVO mFragmentPictureVO = FragmentPictureVO.builder().build();
    public MutableLiveData<List<MultipleItem>> mListLiveData = new MutableLiveData<>();
    /**
     * When null or empty, addList keeps every file. Otherwise it keeps only files whose day key
     * equals this yyyy-MM-dd string.
     */
    String searchDate = "";
    public boolean isPicture = true;
    /**
     * 100 * 256 = 25,600 bytes. Smaller MP4 or AVI files are deleted from disk during every scan,
     * in picture mode as well as video mode.
     */
    private static final long minVideoLength = 100 * 256;
    /**
     * Holds the current scan's subscription. Setting a new one disposes the previous scan, whose
     * emitter then sees isDisposed and emits nothing.
     */
    private final SerialDisposable mScanDisposable = new SerialDisposable();

    /**
     * The key is the first 10 characters of the formatted time, which is the yyyy-MM-dd date part.
     * The file is appended to that day's list, and the list is created on the first file of the
     * day.
     */
    private void addList(PictureItemVO pictureItemVO, TreeMap<String, ArrayList<PictureItemVO>> listTreeMap) {
        String key = CalendarUtils.getTimeString(pictureItemVO.lastModifed, "yyyy-MM-dd  HH-mm-ss").substring(0, 10);
        Log.d(TAG, "key = " + key + " size = " + listTreeMap.size());
        if (searchDate == null || StringUtils.isEmpty(searchDate)) {
            if (!listTreeMap.containsKey(key)) {
                ArrayList<PictureItemVO> list = new ArrayList<>();
                list.add(pictureItemVO);
                listTreeMap.put(key, list);
            } else {
                listTreeMap.get(key).add(pictureItemVO);
            }
        } else if (!StringUtils.isEmpty(searchDate) && searchDate.equals(key)) {
            if (!listTreeMap.containsKey(key)) {
                ArrayList<PictureItemVO> list = new ArrayList<>();
                list.add(pictureItemVO);
                listTreeMap.put(key, list);
            } else {
                listTreeMap.get(key).add(pictureItemVO);
            }
        }

    }

    public List<MultipleItem> getCacheData(Context context) {
        // The reversed comparator sorts the keys in descending order. Zero-padded yyyy-MM-dd
        // strings sort like dates, so the newest day comes first.
        TreeMap<String, ArrayList<PictureItemVO>> listTreeMap = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o2.compareTo(o1);
            }
        });

        // Before Android Q, files come from the savephoto folder on shared external storage. From
        // Q on, they come from the app's own DCIM directory, and the result is empty when that
        // directory is unavailable.
        String BASE_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/savephoto/";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            File file = new ContextWrapper(context).getExternalFilesDir(Environment.DIRECTORY_DCIM);
            if (file == null) {
                return new ArrayList<>();
            }
            BASE_PATH = file.getAbsolutePath();

        }
        File root = new File(BASE_PATH);
        if (root.exists()) {//判断根节点是否存在
            // listFiles returns null when the path cannot be listed, which gives an empty result.
            // Subdirectories are skipped, not searched.
            File[] files = root.listFiles();
            if (files != null) {
                for (File file : files) {//遍历根节点下的所有文件
                    String name = file.getName().toUpperCase();
                    if (file.isDirectory()) {//判断是否为文件夹
                    } else {//判断是否为文件
                        // The extension check ignores case because name was upper-cased.
                        if (file.isFile() && (name.endsWith(".JPG") || name.endsWith(".MP4") || name.endsWith(".AVI"))) {
                            Log.d(TAG, "isPicture:" + isPicture + "   getName:" + file.getAbsolutePath() + "   file.getTotalSpace() =" + file.getTotalSpace());
                            if (file.getName().toUpperCase().endsWith(".MP4") || file.getName().toUpperCase().endsWith(".AVI")) {
                                // For example, a 20,000-byte MP4 is below 25,600 and is deleted,
                                // while a 30,000-byte MP4 becomes an item. The result of the
                                // delete is ignored.
                                if (file.length() >= minVideoLength) {
                                    PictureItemVO pictureItemVO = new PictureItemVO();
                                    pictureItemVO.name = file.getName();
                                    pictureItemVO.path = file.getAbsolutePath();
                                    pictureItemVO.uri = "file://" + pictureItemVO.path;
                                    pictureItemVO.lastModifed = file.lastModified();
                                    // In this branch the path always ends in MP4 or AVI, so
                                    // isRecodeImage is always true here and only video mode adds
                                    // the item.
                                    if (pictureItemVO.path.toUpperCase().endsWith(".MP4") || pictureItemVO.path.toUpperCase().endsWith(".AVI")) {
                                        pictureItemVO.isRecodeImage = true;
                                    } else {
                                        pictureItemVO.isRecodeImage = false;
                                    }
                                    if (isPicture) {
                                        if (!pictureItemVO.isRecodeImage) {
                                            //图片
                                            addList(pictureItemVO, listTreeMap);
                                        }
                                    } else {
                                        if (pictureItemVO.isRecodeImage) {
                                            //视频
                                            addList(pictureItemVO, listTreeMap);
                                        }
                                    }
                                } else {
                                    file.delete();
                                }
                            } else {
                                // JPG files have no size threshold. isRecodeImage ends up false
                                // for them, so only picture mode adds them.
                                PictureItemVO pictureItemVO = new PictureItemVO();
                                pictureItemVO.name = file.getName();
                                pictureItemVO.path = file.getAbsolutePath();
                                pictureItemVO.uri = "file://" + pictureItemVO.path;
                                pictureItemVO.lastModifed = file.lastModified();
                                if (pictureItemVO.path.toUpperCase().endsWith(".MP4") || pictureItemVO.path.toUpperCase().endsWith(".AVI")) {
                                    pictureItemVO.isRecodeImage = true;
                                } else {
                                    pictureItemVO.isRecodeImage = false;
                                }
                                if (isPicture) {
                                    if (!pictureItemVO.isRecodeImage) {
                                        //图片
                                        addList(pictureItemVO, listTreeMap);
                                    }
                                } else {
                                    if (pictureItemVO.isRecodeImage) {
                                        //视频
                                        addList(pictureItemVO, listTreeMap);
                                    }
                                }

                            }


                        }
                    }
                }
            }

        }
        List<MultipleItem> result = toMultipleItemList(listTreeMap);
        return result;
    }

    /**
     * Replaces any running scan through mScanDisposable, so an earlier, disposed scan no longer
     * delivers its list.
     */
    @SuppressLint("CheckResult")
    public void searchPicList(Context context) {
        // The IO-thread scan reads this field when it runs, so it follows whatever value was set
        // last.
        isPicture = true;
        mScanDisposable.set(Observable.create((ObservableOnSubscribe<List<MultipleItem>>) emitter -> {
            List<MultipleItem> multipleItems = getCacheData(context);

            if (!emitter.isDisposed()) {
                emitter.onNext(multipleItems);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        list -> {
                            mListLiveData.postValue(list);

                        },
                        throwable -> Log.e(TAG, "searchPicList error", throwable)
                ));
    }

    /**
     * Works like searchPicList, except that the subscription is stored from onSubscribe. Errors
     * are only logged.
     */
    public void searchVideosList(Context context) {
        isPicture = false;
        Observable.create((ObservableOnSubscribe<List<MultipleItem>>) emitter -> {
            List<MultipleItem> multipleItems = getCacheData(context);
            if (!emitter.isDisposed()) {
                emitter.onNext(multipleItems);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<MultipleItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mScanDisposable.set(d);
                    }

                    @Override
                    public void onNext(List<MultipleItem> list) {
                        mListLiveData.postValue(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "searchVideosList error", e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * arr holds adapter positions, and each one should point at a file item. Date headers have no
     * path, and the resulting exception is caught and only printed.
     */
    public void share(List<Integer> arr, PicOrRecordAdapter adapter, Context context) {
        try {
            if (!arr.isEmpty()) {
                //分享
                Intent intent = new Intent();
                if (arr.size() == 1) {
                    int index = arr.get(0);
                    PictureItemVO pictureItemVO = adapter.getItem(index).getPictureItemVO();
                    intent.setAction(Intent.ACTION_SEND);
                    // The URI authority is the package name plus ".provider", which has to match a
                    // FileProvider declared in the manifest.
                    Uri u = FileProvider.getUriForFile(context.getApplicationContext(), context.getPackageName() + ".provider", new File(pictureItemVO.path));
                    intent.putExtra(Intent.EXTRA_STREAM, u);
                    if (pictureItemVO.isRecodeImage) {
                        // 设置图片中的video类型数据
                        intent.setDataAndType(u, "video/*");
                    } else {
                        // 设置图片中的image类型数据
                        intent.setDataAndType(u, "image/*");
                    }
                    intent.putExtra(Intent.EXTRA_TEXT, "分享");

                } else {
                    //分享多图
                    intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                    ArrayList<CharSequence> strings = new ArrayList<>();
                    ArrayList<Uri> image_uris = new ArrayList<>();
                    for (int index : arr) {
                        strings.add("分享");
                        PictureItemVO pictureItemVO = adapter.getItem(index).getPictureItemVO();
                        Uri image_uri = FileProvider.getUriForFile(context.getApplicationContext(), context.getPackageName() + ".provider", new File(pictureItemVO.path));
                        image_uris.add(image_uri);
                    }
                    intent.setType("*/*");
                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, image_uris);
                    intent.putCharSequenceArrayListExtra(Intent.EXTRA_TEXT, strings);
                }
                // The read grant lets the receiving app open the content URIs.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                ((Activity) context).startActivityForResult(Intent.createChooser(intent, "分享"), 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops any running scan when the ViewModel is cleared.
        mScanDisposable.dispose();
    }

    /**
     * For each day key, in map order, this emits a header of type 0 whose name is the key. It then
     * emits that day's files newest first, as type 1 in picture mode or type 2 in video mode. For
     * example, two days with 2 files and 1 file give 5 items: header, file, file, header, file.
     */
    public List<MultipleItem> toMultipleItemList(TreeMap<String, ArrayList<PictureItemVO>> listTreeMap) {
        List<MultipleItem> result = new ArrayList<>();
        Iterator<String> keyIterator = listTreeMap.keySet().iterator();
        while (keyIterator.hasNext()) {
            String key = keyIterator.next();
            MultipleItem multipleItem = MultipleItem.builder()
                    .itemType(0)
                    .pictureItemVO(PictureItemVO.builder().name(key).build())
                    .build();
            result.add(multipleItem);
            ArrayList<PictureItemVO> list = listTreeMap.get(key);
            if (list != null) {
                // Sorts the map's lists in place.
                list.sort((o1, o2) -> Long.compare(o2.lastModifed, o1.lastModifed));
                for (PictureItemVO pictureItemVO : list) {
                    MultipleItem multItem = MultipleItem.builder()
                            .itemType(isPicture ? 1 : 2)
                            .pictureItemVO(pictureItemVO)
                            .build();
                    result.add(multItem);
                }
            }
        }
        return result;
    }
}
