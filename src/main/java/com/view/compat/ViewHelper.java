package com.view.compat;

import android.view.View;

import com.view.compat.anim.ViewTransformAnimation;

/** Static helper methods for performing view animation prior to Android 3.0. */
public final class ViewHelper {

    /**
     * Set the value of a view's transformation multiplied to its alpha.
     *
     * @param view The view
     * @param alpha Alpha
     */
    public static void setAlpha(View view, float alpha) {
        // Below API 11 the value goes through the Animation proxy cached for the view. Otherwise
        // the nested class calls the View setter directly.
        if (ViewTransformAnimation.isPreHoneycomb) {
            ViewTransformAnimation.forView(view).setAlpha(alpha);
        } else {
            Honeycomb.setAlpha(view, alpha);
        }
    }

    /**
     * Set the value of a view's transformation around the X axis multiplied to its scale
     * for width.
     *
     * @param view The view
     * @param scaleX Scale value
     */
    public static void setScaleX(View view, float scaleX) {
        // Every setter uses the same split. On the proxy path, scale and translation changes
        // invalidate the parent, while alpha invalidates only the view.
        if (ViewTransformAnimation.isPreHoneycomb) {
            ViewTransformAnimation.forView(view).setScaleX(scaleX);
        } else {
            Honeycomb.setScaleX(view, scaleX);
        }
    }

    /**
     * Set the value of a view's transformation around the Y axis multiplied to its scale
     * for height
     *
     * @param view The view
     * @param scaleY Scale value
     */
    public static void setScaleY(View view, float scaleY) {
        if (ViewTransformAnimation.isPreHoneycomb) {
            ViewTransformAnimation.forView(view).setScaleY(scaleY);
        } else {
            Honeycomb.setScaleY(view, scaleY);
        }
    }

    /**
     * Set the value of a view's transform translating along the X axis.
     *
     * @param view The view
     * @param translationX Translation value
     */
    public static void setTranslationX(View view, float translationX) {
        if (ViewTransformAnimation.isPreHoneycomb) {
            ViewTransformAnimation.forView(view).setTranslationX(translationX);
        } else {
            Honeycomb.setTranslationX(view, translationX);
        }
    }

    /**
     * Direct view property access, used on API 11 and above.
     */
    private static final class Honeycomb {

        /**
         * Reached only on API 11 and above, where these View setters exist.
         */
        static void setAlpha(View view, float alpha) {
            view.setAlpha(alpha);
        }

        static void setScaleX(View view, float scaleX) {
            view.setScaleX(scaleX);
        }

        static void setScaleY(View view, float scaleY) {
            view.setScaleY(scaleY);
        }

        static void setTranslationX(View view, float translationX) {
            view.setTranslationX(translationX);
        }
    }
}
