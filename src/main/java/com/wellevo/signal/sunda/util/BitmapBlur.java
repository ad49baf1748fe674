/*
 * Blurs a bitmap by averaging each pixel with its neighbours within radius: first along every row
 * into a temporary array, then along every column back into the pixel array. It returns a new
 * ARGB_8888 bitmap and only reads the source. One boxBlur routine serves both passes because it
 * takes the run length, line count and both strides as arguments.
 */
package com.wellevo.signal.sunda.util;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 图片模糊：水平与垂直两遍盒式模糊，半径 radius 像素
 */
public class BitmapBlur {

    public static Bitmap blur(Context context, Bitmap source, int radius) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] temp = new int[pixels.length];
        // Horizontal pass: each line is a row of width pixels one index apart, and rows start
        // width indexes apart.
        boxBlur(pixels, temp, width, height, radius, 1, width);
        // Vertical pass reads the horizontal result: each line is a column of height pixels width
        // apart, and columns start one index apart.
        boxBlur(temp, pixels, height, width, radius, width, 1);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /**
     * 沿一个方向模糊：每行 length 个像素，步长 step，共 lines 行，行距 lineStep
     */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int radius, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                // The window is clipped at the edges, so edge pixels average fewer samples: with
                // radius 2, pixel 0 uses pixels 0 to 2 and count is 3.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int color = in[base + k * step];
                    // The unsigned shift keeps alpha in 0 to 255; a signed shift would turn opaque
                    // colours negative.
                    a += color >>> 24;
                    r += (color >> 16) & 0xFF;
                    g += (color >> 8) & 0xFF;
                    b += color & 0xFF;
                    count++;
                }
                // Integer division truncates each average, and each average stays in 0 to 255, so
                // the four channels pack back without overlapping.
                out[base + i * step] = (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | b / count;
            }
        }
    }
}
