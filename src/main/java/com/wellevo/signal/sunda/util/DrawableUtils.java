package com.wellevo.signal.sunda.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 按资源 id 取图片
 */
public class DrawableUtils {

    @SuppressWarnings("deprecation")
    public static Drawable getDrawable(Context context, int resId) {
        return context.getResources().getDrawable(resId);
    }

    public static Drawable loadDrawable(Context context, int resId) {
        return getDrawable(context, resId);
    }
}
