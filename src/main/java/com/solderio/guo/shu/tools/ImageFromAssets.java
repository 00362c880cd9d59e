/*
 * Loads a bitmap from the app's assets by reading the whole file into memory, swapping bytes
 * before decoding, and handing the result to BitmapFactory. It returns null when the asset cannot
 * be opened or read, or when decoding fails.
 */
package com.solderio.guo.shu.tools;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class ImageFromAssets {
    public static Bitmap getImageFromAssets(Context context, String fileName) {
        Bitmap bmp = null;
        InputStream is = null;
        AssetManager am = null;
        am = context.getResources().getAssets();
        try {
            is = am.open(fileName);
            // The buffer is sized from available() and filled by a single read call.
            int length = is.available();
            byte[] buffer = new byte[length];

            is.read(buffer);
            // 每隔5000字节交换相邻两个字节，还原图片数据
            for (int i = 0; i < buffer.length; i = i + 5000){
                byte b = buffer[i];
                buffer[i] = buffer[i + 1];
                buffer[i + 1] = b;
            }
            bmp = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
            if (is != null) {
                is.close();
                is = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bmp;
    }
}
