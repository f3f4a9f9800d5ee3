/*
 * Two separate photo helpers. One stamps the current local date and time onto a JPEG and writes
 * the result back to the same path. The other lists the JPEG files in the app's photo directory as
 * PictureItemVO entries, newest first, and does not look inside subdirectories.
 */
package com.galvirex.health.main.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.galvirex.health.main.model.bean.PictureItemVO;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class FileUtils {

    public static void addWatermarkToImage(String filePath) {
        File imageFile = new File(filePath);
        Bitmap originalBitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath());

        // decodeFile yields null for a missing or undecodable file, and in that case the file is
        // left untouched.
        if (originalBitmap == null) {
            return; // 无法加载图像文件，退出方法
        }

        // 获取当前时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String currentDateAndTime = sdf.format(new Date());

        // 创建带有水印的图像
        Bitmap watermarkedBitmap = originalBitmap.copy(Bitmap.Config.ARGB_8888, true);
        // The decoded bitmap may be immutable, so drawing happens on a mutable ARGB_8888 copy.
        Canvas canvas = new Canvas(watermarkedBitmap);

        // 计算图像宽度
        int imageWidth = originalBitmap.getWidth();

        Paint paint = new Paint();
        paint.setColor(Color.WHITE); // 设置水印颜色
        paint.setAntiAlias(true);
        paint.setTypeface(Typeface.DEFAULT_BOLD); // 设置字体粗体

        float textMaxWidth = 50; // 初始字体大小
        paint.setTextSize(textMaxWidth);

        // Text size starts at 50 and drops by one until the timestamp is no wider than a quarter
        // of the image width, using integer division; for a 1000 px wide image the limit is 250
        // px.
        float textWidth = paint.measureText(currentDateAndTime);

        // 计算合适的字体大小
        while (textWidth > imageWidth / 4) { // 字体大小不超过图像宽度的四分之一
            textMaxWidth -= 1; // 减小字体大小
            paint.setTextSize(textMaxWidth);
            textWidth = paint.measureText(currentDateAndTime);
        }

        int x = 20; // 水印在左上角的X坐标
        int y = 20; // 水印在左上角的Y坐标

        // drawText treats y as the text baseline, so the glyphs sit just above y = 20.
        canvas.drawText(currentDateAndTime, x, y, paint);

        // 保存带有水印的图像
        File watermarkedFile = new File(filePath);
        // The JPEG at quality 100 replaces the source file, and an IOException is only printed, so
        // the caller gets no failure signal.
        try (FileOutputStream fos = new FileOutputStream(watermarkedFile)) {
            watermarkedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }



    public static List<PictureItemVO> getImageList(Context activity) {
        List<PictureItemVO> mItems = new ArrayList<>();
        // Below Android Q photos come from a savephoto folder at the external storage root; from Q
        // on, the app-specific DCIM directory is used.
        String PATH_COMMON_IMAGE = Environment.getExternalStorageDirectory().getAbsolutePath() + "/savephoto/";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //开启分区存储后，直接访问这个目录就不可以了,需要访问这个目录的api
            PATH_COMMON_IMAGE = new ContextWrapper(activity).getExternalFilesDir(Environment.DIRECTORY_DCIM).getAbsolutePath();
        }
        File file = new File(PATH_COMMON_IMAGE);
        if (file.exists()) {
            File[] files = file.listFiles();
            if (files!=null){
                for (File file1 : files) {
                    // Upper-casing the name makes the check case-insensitive, so a.jpg and A.JPG
                    // both pass while .jpeg and .png files are skipped.
                    final String extension = file1.getName().toUpperCase();
                    if (!file1.isDirectory() && file1.isFile() && extension.endsWith(".JPG")){
                        Log.d("FileUtils","   getName:" + file1.getAbsolutePath() +
                                "   file.getTotalSpace() =" + file1.getTotalSpace());

                        PictureItemVO item = new PictureItemVO();
                        item.name = file1.getName();
                        item.path = file1.getAbsolutePath();
                        item.uri = "file://" + item.path;
                        item.lastModifed = file1.lastModified();
                        item.isRecodeImage = false;
                        mItems.add(item);
                    }
                }
            }

        }
        // Descending lastModifed puts the newest photo first; a missing or empty directory gives
        // an empty list.
        mItems.sort((o1, o2) -> Long.compare(o2.lastModifed, o1.lastModifed));
        return mItems;
    }

}
