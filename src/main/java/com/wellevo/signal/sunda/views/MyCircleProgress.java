package com.wellevo.signal.sunda.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.wellevo.signal.sunda.R;

/**
 * 圆环进度：外圈细线、内圈细线，中间的圆环从顶部顺时针画出progress/max
 */
public class MyCircleProgress extends View {
	private final float circleWidth;// 圆环的宽度
	private final float innerLineWidth;// 内部小圆宽度
	private final float outsideLineWidth;// 外部圆环的宽度
	private final float radius;// 圆的半径，0时按view大小
	private int progress;
	private int max;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF oval = new RectF();

	public MyCircleProgress(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.myattrs);
		circleWidth = a.getDimension(R.styleable.myattrs_circle_width, 12 * density);
		innerLineWidth = a.getDimension(R.styleable.myattrs_inner_line_width, density);
		outsideLineWidth = a.getDimension(R.styleable.myattrs_outside_line_width, density);
		radius = a.getDimension(R.styleable.myattrs_radius, 0);
		progress = a.getInt(R.styleable.myattrs_progress, 0);
		max = a.getInt(R.styleable.myattrs_max, 100);
		a.recycle();
		paint.setStyle(Style.STROKE);
	}

	/**
	 * A max of 0 (no target) draws an empty ring; progress past max draws a full one.
	 */
	public void setProgress(int progress, int max) {
		this.progress = progress;
		this.max = max;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		float r = radius > 0 ? radius : Math.min(cx, cy) - circleWidth / 2 - outsideLineWidth;
		paint.setColor(Color.WHITE);
		paint.setStrokeWidth(outsideLineWidth);
		canvas.drawCircle(cx, cy, r + circleWidth / 2, paint);
		paint.setStrokeWidth(innerLineWidth);
		canvas.drawCircle(cx, cy, r - circleWidth / 2, paint);
		paint.setColor(Color.parseColor("#F29600"));
		paint.setStrokeWidth(circleWidth);
		oval.set(cx - r, cy - r, cx + r, cy + r);
		float sweep = max <= 0 ? 0 : 360f * Math.min(progress, max) / max;
		canvas.drawArc(oval, -90, sweep, false, paint);
	}
}
