package com.view.compat.anim;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/** Applies view transformations through an attached Animation on devices before API 11. */
public final class ViewTransformAnimation extends Animation {
    /**
     * Build.VERSION.SDK holds the API level as a string, and it is parsed once when the class
     * loads.
     */
    public static final boolean isPreHoneycomb =  Integer.valueOf(Build.VERSION.SDK) < Build.VERSION_CODES.HONEYCOMB ;
    /**
     * Weak keys let a discarded view and its proxy be collected together.
     */
    private static final WeakHashMap<View, ViewTransformAnimation> proxyCache =
            new WeakHashMap<View, ViewTransformAnimation>();
    private final Camera camera = new Camera();
    private final WeakReference<View> viewRef;
    private boolean hasPivot;
    private float pivotX;
    private float pivotY;
    private float rotationX;
    private float rotationY;
    private float rotationZ;
    private float translationX;
    private float translationY;
    private float alpha = 1;
    private float scaleX = 1;
    private float scaleY = 1;

    private final RectF bounds = new RectF();
    private final RectF dirtyBounds = new RectF();
    private final Matrix matrix = new Matrix();

    /**
     * Zero duration with fill-after keeps the last transformation in effect, so the view stays
     * transformed. Attaching the proxy to the view is what makes applyTransformation run.
     */
    private ViewTransformAnimation(View view) {
        setDuration(0);
        setFillAfter(true);
        view.setAnimation(this);
        viewRef = new WeakReference<View>(view);
    }

    public static ViewTransformAnimation forView(View view) {
        ViewTransformAnimation proxy = proxyCache.get(view);
        // A new proxy is needed when the view has none or its animation was replaced, because the
        // cached proxy would no longer be applied.
        if (proxy == null || proxy != view.getAnimation()) {
            proxy = new ViewTransformAnimation(view);
            proxyCache.put(view, proxy);
        }

        return proxy;
    }

    private void updateBounds() {
        final View view = viewRef.get();
        if (view != null) {
            computeBounds(bounds, view);
        }
    }

    // Rebuild transform matrix
    private void computeMatrix(Matrix matrix, View view) {
        final float w = view.getWidth();
        final float h = view.getHeight();
        final float pivotX = this.hasPivot ? this.pivotX : w / 2.0f;
        final float pivotY = this.hasPivot ? this.pivotY : h / 2.0f;
        final float rotationX = this.rotationX;
        final float rotationY = this.rotationY;
        final float rotationZ = this.rotationZ;

        // The camera rotates about the origin, so the matrix is shifted by minus the pivot before
        // and plus the pivot after. This makes the rotation happen around the pivot.
        if (rotationX != 0.0f || rotationY != 0.0f || rotationZ != 0.0f) {
            final Camera camera = this.camera;
            camera.save();
            camera.rotateX(rotationX);
            camera.rotateY(rotationY);
            camera.rotateZ(-rotationZ);
            camera.getMatrix(matrix);
            camera.restore();
            matrix.preTranslate(-pivotX, -pivotY);
            matrix.postTranslate(pivotX, pivotY);
        }

        final float scaleX = this.scaleX;
        final float scaleY = this.scaleY;
        if (scaleX != 1 || scaleY != 1) {
            matrix.postScale(scaleX, scaleY);
            // This keeps the pivot fixed under scaling. With w=100, pivotX=50 and scaleX=2,
            // postScale moves x=50 to 100. Then -(50/100)*(200-100) = -50 brings it back to 50.
            matrix.postTranslate(-(pivotX / w) * (scaleX * w - w),
                    -(pivotY / h) * (scaleY * h - h));
        }

        // Translation is applied last, so it is not scaled.
        matrix.postTranslate(this.translationX, this.translationY);
    }

    /**
     * Fills bounds with the view's transformed rect in parent coordinates. It reuses the shared
     * matrix field.
     */
    private void computeBounds(RectF bounds, View view) {
        bounds.set(0, 0, view.getWidth(), view.getHeight());
        final Matrix matrix = this.matrix;
        matrix.reset();
        computeMatrix(matrix, view);
        matrix.mapRect(bounds);
        bounds.offset(view.getLeft(), view.getTop());

        // A negative scale can flip the mapped rect. These swaps keep left <= right and top <=
        // bottom.
        if (bounds.right < bounds.left) {
            final float f = bounds.right;
            bounds.right = bounds.left;
            bounds.left = f;
        }

        if (bounds.bottom < bounds.top) {
            final float f = bounds.top;
            bounds.top = bounds.bottom;
            bounds.bottom = f;
        }
    }

    /**
     * Redraws in the parent the union of the bounds saved before the change and the bounds after
     * it, so both the vacated area and the new area repaint. Edges are rounded outward to cover
     * partial pixels.
     */
    private void invalidateParent() {
        final View view = viewRef.get();
        if (view != null && view.getParent() != null) {
            final RectF dirty = dirtyBounds;
            computeBounds(dirty, view);
            dirty.union(bounds);
            ((View) view.getParent()).invalidate(
                    (int) Math.floor(dirty.left),
                    (int) Math.floor(dirty.top),
                    (int) Math.ceil(dirty.right),
                    (int) Math.ceil(dirty.bottom)
            );
        }
    }

    /**
     * Alpha does not move the bounds, so only the view itself is invalidated.
     */
    public void setAlpha(float alpha) {
        if (this.alpha != alpha) {
            final View view = viewRef.get();
            this.alpha = alpha;
            if (view != null) {
                view.invalidate();
            }
        }
    }

    /**
     * Writes the current alpha and matrix into the transformation whenever the view draws.
     */
    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        final View view = viewRef.get();
        if (view != null) {
            transformation.setAlpha(alpha);
            final Matrix matrix = transformation.getMatrix();
            computeMatrix(matrix, view);
        }
    }

    public void setScaleX(float scaleX) {
        if (this.scaleX != scaleX) {
            // The old bounds must be captured before the field changes, because invalidateParent
            // unions them with the new ones.
            updateBounds();
            this.scaleX = scaleX;
            invalidateParent();
        }
    }

    public void setScaleY(float scaleY) {
        if (this.scaleY != scaleY) {
            updateBounds();
            this.scaleY = scaleY;
            invalidateParent();
        }
    }

    public void setTranslationX(float translationX) {
        if (this.translationX != translationX) {
            updateBounds();
            this.translationX = translationX;
            invalidateParent();
        }
    }
}
