/*
 * Encodes a bitmap as full-quality PNG bytes and can recycle the bitmap afterwards; ShareTask uses
 * it for thumbnails.
 */
package cn.dradaria.music.share;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class BitmapUtils {

    public static byte[] bmpToByteArray(final Bitmap bmp, 
            final boolean needRecycle) {
        byte[] result = null;
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling happens after compress, so the caller must not touch the bitmap again once it
        // passes true.
        if (needRecycle) {
            bmp.recycle();
        }
        
        result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return result;
    }

}
