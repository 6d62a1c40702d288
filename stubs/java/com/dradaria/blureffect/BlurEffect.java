// Stands in for the device UI library's com.dradaria.blureffect.BlurEffect: a plain-Java Gaussian
// blur (three box-blur passes each way) of a region of a bitmap or of the static wallpaper.
package com.dradaria.blureffect;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

public class BlurEffect {
    private static final double DEFAULT_SIGMA = 12.0;
    private static final int PASSES = 3;

    /**
     * Returns a new bitmap the size of rect (clipped to the bitmap) with that region blurred; null
     * when rect lies outside the bitmap. The source is left as it is.
     */
    public static Bitmap doBitmapGaussianBlurByDefault(Bitmap bitmap, Rect rect) {
        Rect region = new Rect(rect);
        if (!region.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight())) {
            return null;
        }
        int w = region.width();
        int h = region.height();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, region.left, region.top, w, h);
        int[] tmp = new int[w * h];
        for (int size : boxSizes(DEFAULT_SIGMA, PASSES)) {
            int radius = (size - 1) / 2;
            boxBlur(pixels, tmp, w, h, radius, true);
            boxBlur(tmp, pixels, w, h, radius, false);
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    /**
     * Blurs the given region of the current static wallpaper.
     */
    public static Bitmap doGaussianBlurByDefault(Context context, Rect rect) {
        BitmapDrawable wallpaper = (BitmapDrawable) WallpaperManager.getInstance(context).getDrawable();
        return doBitmapGaussianBlurByDefault(wallpaper.getBitmap(), rect);
    }

    /**
     * Widths of the box filters whose repeated application approximates a Gaussian of sigma.
     */
    private static int[] boxSizes(double sigma, int n) {
        double ideal = Math.sqrt(12 * sigma * sigma / n + 1);
        int lower = (int) Math.floor(ideal);
        if (lower % 2 == 0) {
            lower--;
        }
        int upper = lower + 2;
        double m = (12 * sigma * sigma - n * lower * lower - 4 * n * lower - 3 * n) / (-4 * lower - 4);
        long count = Math.round(m);
        int[] sizes = new int[n];
        for (int i = 0; i < n; i++) {
            sizes[i] = i < count ? lower : upper;
        }
        return sizes;
    }

    /**
     * Averages each ARGB channel over 2*radius+1 pixels along rows or columns; edge pixels repeat.
     */
    private static void boxBlur(int[] src, int[] dst, int w, int h, int radius, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        int step = horizontal ? 1 : w;
        int lineStep = horizontal ? w : 1;
        int div = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int sa = 0, sr = 0, sg = 0, sb = 0;
            for (int k = -radius; k <= radius; k++) {
                int p = src[base + clamp(k, len) * step];
                sa += p >>> 24;
                sr += (p >> 16) & 0xff;
                sg += (p >> 8) & 0xff;
                sb += p & 0xff;
            }
            for (int i = 0; i < len; i++) {
                dst[base + i * step] = ((sa / div) << 24) | ((sr / div) << 16) | ((sg / div) << 8) | (sb / div);
                int in = src[base + clamp(i + radius + 1, len) * step];
                int out = src[base + clamp(i - radius, len) * step];
                sa += (in >>> 24) - (out >>> 24);
                sr += ((in >> 16) & 0xff) - ((out >> 16) & 0xff);
                sg += ((in >> 8) & 0xff) - ((out >> 8) & 0xff);
                sb += (in & 0xff) - (out & 0xff);
            }
        }
    }

    private static int clamp(int i, int len) {
        return i < 0 ? 0 : (i >= len ? len - 1 : i);
    }
}
