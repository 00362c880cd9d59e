package com.solderio.guo.shu.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class ImgHelper {
    /**
     * Wraps the bitmap in a drawable for view backgrounds. A null bitmap gives a drawable that
     * draws nothing.
     */
    public static Drawable getDrawbleFormBitmap(Context context, Bitmap bitmap) {
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
