/*
 * Checks that ImageFromAssets decodes asset pictures at their stored pixel size (160×64 for
 * backz.png, 48×64 for a differ digit) and gives null for a name with no asset.
 */
package com.solderio.guo.shu.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageFromAssetsTest {
    @Test
    public void decodesTheSwappedAssetPicturesAtTheirStoredSize() {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap button = ImageFromAssets.getImageFromAssets(context, "backz.png");
        assertEquals(160, button.getWidth());
        assertEquals(64, button.getHeight());
        Bitmap digit = ImageFromAssets.getImageFromAssets(context, "differ/differ_7z.png");
        assertEquals(48, digit.getWidth());
        assertEquals(64, digit.getHeight());
        // A missing asset yields null rather than an exception.
        assertNull(ImageFromAssets.getImageFromAssets(context, "no_such_picturez.png"));
    }
}
