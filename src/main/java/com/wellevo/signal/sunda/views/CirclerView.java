/*
 * Draws a circular dial made of rings, a filled disc and 60 tick marks around the view centre, and
 * turns touches into a clockwise angle in degrees measured from the top of the circle. onMeasure
 * stores the view size and centre. onTouchEvent feeds that centre into computeAngle, stores the
 * result, reports it to an optional listener, and onDraw then rotates a pointer tick by it.
 * setAngle sets the angle from code and setViewSize derives the circle radius from a size, and
 * both trigger a redraw.
 */
package com.wellevo.signal.sunda.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 自定义的圆形拨盘view
 */
public class CirclerView extends View {
	private Paint tickPaint;// 刻度画笔
	private Paint circlePaint;// 外圆画笔
	private Paint textPaint;
	private Paint pointerPaint;// 指针画笔
	private int circleRadius = 150;//外圆半径
	private int circleRoom = 36;//外圆内边距
	private int divisionNum = 60;//刻度的总个数
	private int scaleInterval = 5;//长刻度的间隔个数
	private int shortTickLength = 20;//短刻度的大小
	private int tickLength = 30;//刻度的大小
	private int viewWidth;
	private int viewHeight;
	/**
	 * Degrees clockwise from straight up. After onTouchEvent it lies between 0 and 360, while
	 * setAngle may store any int.
	 */
	private double angle;
	private double touchX;
	private double touchY;
	/**
	 * The centre is only set in onMeasure, so a touch before the first measure is measured against
	 * (0, 0).
	 */
	private double centerX;
	private double centerY;
	
	Handler handler = new InvalidateHandler(this);
	private OnTouchAngleListener touchListener;

	public CirclerView(Context context) {
		this(context, null);
	}
	
	public CirclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		tickPaint = new Paint();
		tickPaint.setColor(Color.TRANSPARENT);
		tickPaint.setStrokeWidth(2);
		tickPaint.setAntiAlias(true);
		circlePaint = new Paint();
		circlePaint.setColor(Color.TRANSPARENT);
		circlePaint.setStrokeWidth(1);
		circlePaint.setAntiAlias(true);
		circlePaint.setStyle(Style.STROKE);

		textPaint = new Paint();
		textPaint.setColor(Color.TRANSPARENT);
		textPaint.setStrokeWidth(2);
		textPaint.setAntiAlias(true);
		textPaint.setTextAlign(Align.CENTER);
		textPaint.setTextSize(40);

		pointerPaint = new Paint();
		pointerPaint.setStrokeWidth(2);
		pointerPaint.setColor(Color.TRANSPARENT);
		pointerPaint.setAntiAlias(true);
	}

	/**
	 * 计算角度
	 */
	private double computeAngle(double x, double y) {

		// Law of cosines in the triangle formed by centre C, touch P and top point T: b = |CT|² +
		// |CP|² − |PT|², where |CT| is circleRadius. Dividing by 2·|CT|·|CP| gives the cosine of
		// the angle at C between straight up and the touch. Example: a touch at (centerX + r,
		// centerY) gives |CP|² = r² and |PT|² = 2r², so b = 0 and acos(0) = 90°.
		double b = ((circleRadius * circleRadius) +
				this.distance(x, y, centerX, centerY, 2) - 
				this.distance(x, y, centerX, centerY-circleRadius, 2));

		double c = circleRadius * 2;
		double a = this.distance(x, y, centerX, centerY, 1);

		// acos only yields 0 to 180, so left and right are not yet told apart; onTouchEvent folds
		// the left half. A touch exactly on the centre makes a = 0 and b = 0, giving NaN.
		return ((Math.acos(b / (a * c)))) * 180 / Math.PI;
	}
	
	/**
	 * 计算两点距离
	 * @param type 为1时返回距离，否则返回距离的平方
	 */
	private double distance(double x1, double y1, double x2, double y2, int type) {
		// Type 2 skips the square root; computeAngle needs squared lengths and would otherwise
		// square the result again.
		if (type == 1) {
			return Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
		} else {
			return (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2);
		}
	}
	/**
	 * 获取外圆半径
	 */
	public int getCircleRadius() {
		return circleRadius;
	}
	
	/**
	 * 获取外圆内边距
	 */
	public int getCircleRoom() {
		return circleRoom;
	}
	
	/**
	 * 获取刻度个数
	 */
	public int getDivisionNum() {
		return divisionNum;
	}
	
	/**
	 * 绘制该view
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// The style is reset to STROKE on every draw because the previous frame left it on FILL.
		// That draws three outline rings: the disc edge, the outer tick edge and 2 px beyond it,
		// before the disc itself is filled.
		circlePaint.setStyle(Style.STROKE);
		canvas.drawCircle(viewWidth / 2, viewHeight / 2, circleRadius+tickLength, circlePaint);
		canvas.drawCircle(viewWidth / 2, viewHeight / 2, circleRadius, circlePaint);
		canvas.drawCircle(viewWidth / 2, viewHeight / 2, circleRadius+tickLength+2, circlePaint);
		circlePaint.setStyle(Style.FILL);
		canvas.drawCircle(viewWidth / 2, viewHeight / 2, circleRadius, circlePaint);
		
		for (int i = 0; i < divisionNum; i++) {
			canvas.save();             //保存画布状态
			// Integer division gives 360 / 60 = 6 degrees per tick. Rotating around the centre
			// lets every tick be drawn as the same vertical line above the centre, and
			// save/restore keeps the rotations from adding up.
			canvas.rotate(360 / divisionNum * i, viewWidth / 2, viewHeight / 2);     //旋转画布，然后画刻度
			// Ticks 0, 5, 10 and so on run from circleRadius out to circleRadius + tickLength. The
			// others start tickLength − shortTickLength = 10 px further out, so they are 20 px
			// long.
			if(i%scaleInterval != 0) {//当前是否需要画短刻度
				canvas.drawLine(
						viewWidth / 2, viewHeight / 2 - circleRadius-(tickLength-shortTickLength),
						viewWidth / 2, viewHeight / 2 - circleRadius - tickLength,
						tickPaint);
				
			} else {
				canvas.drawLine(
						viewWidth / 2, viewHeight / 2 - circleRadius,
						viewWidth / 2, viewHeight / 2 - circleRadius - tickLength,
						tickPaint);
			}
			canvas.restore();
		}
		
		float pointerAngle = (float)angle; 
		canvas.save();
		// The pointer has the shape of a long tick. A positive canvas rotation turns clockwise,
		// which matches how the angle is measured.
		canvas.rotate(pointerAngle, viewWidth / 2, viewHeight / 2);
		canvas.drawLine(viewWidth / 2, viewHeight / 2 - circleRadius, viewWidth / 2, viewHeight / 2 - circleRadius - tickLength, pointerPaint);
		canvas.restore();
	};

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		viewWidth = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		viewHeight = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
		centerX = viewWidth / 2;
		centerY = viewHeight / 2;
		setMeasuredDimension(viewWidth, viewHeight);
	}	
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		touchX = event.getX();
		touchY = event.getY();
		angle = computeAngle(touchX, touchY);
		// The left half, including the vertical line through the centre, maps an acos result a to
		// 360 − a, so the angle runs clockwise all the way round. A touch directly left of the
		// centre gives 90 from acos and is stored as 270.
		if (touchX <= centerX) {
			angle = 180 - angle + 180;
		}
		// onAngleChanged fires for every event, moves included; the down and up callbacks follow
		// with the same angle.
		if (null != touchListener) {
			touchListener.onAngleChanged(angle);
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				touchListener.onTouchDown(angle);
			}
			if (event.getAction() == MotionEvent.ACTION_UP) {
				
				touchListener.onTouchUp(angle);
			} 
		} 
		// Returning true claims the gesture, so move and up events keep arriving.
		return true;
	}

	public void setAngle(int angle) {
		this.angle = angle;
		invalidate();
	}
	
	public void setOnTouchEventListener(OnTouchAngleListener touchListener) {
		this.touchListener = touchListener;
	}
	
	public void setViewSize(int size) { 
		// Example: size 400 gives 200 − 36 − 10 = 154. The rings and ticks extend up to tickLength
		// + 2 px beyond this radius.
		circleRadius = size / 2 - circleRoom - 10;
		invalidate();
	}
	
	public static interface OnTouchAngleListener {
		public void onAngleChanged(double angle);
		public void onTouchDown(double angle);
		public void onTouchUp(double angle);
	}
}
