/*
 * Draws an animated line chart: axes with row numbers on the left, text labels along the bottom,
 * one or more polylines of integer values, and a popup bubble showing a tapped point's value.
 * setBottomTextList fixes the column x positions and must come before setDataList, which maps each
 * value to a row and recomputes the layout; onMeasure recomputes the same layout once the height
 * is known. Each point keeps a current and a target position. updatePoints retargets the points
 * and posts refreshTask. onTouchEvent selects a point on down and turns the popup on for a release
 * over a point.
 */
package com.wellevo.signal.sunda.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.NinePatchDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.wellevo.signal.sunda.R;
import com.wellevo.signal.sunda.util.ScreenUtil;

import java.util.ArrayList;

/***********
 *数据区域取决于传入的数据的大小
 */
public class LineView extends View {
	private final int popupMargin = 12;//弹窗距离point点距离
	/**
	 * When true, setDataList picks labelInterval as a power of ten from the largest value.
	 */
	private boolean autoScaleY;//设置垂直标线的间隔是否需要根据传入的数据大小自动调整
	private boolean autoFitText = true;
	private boolean showPopup;//是否显示弹窗框
	private boolean showYCoordinate = true;
	private int gridTopMargin;//网格顶部的留白
	private int gridStartX;//横坐标实际开始位置
	private int labelInterval = 10;//标签显示的间隔
	/**
	 * Largest distance any bottom label reaches below its baseline, set by setBottomTextList.
	 */
	private int bottomTextHeight;//底部文字显示的区域
	private int gridSpacing;//横向标线的间隔
	private int viewHeight;//图表区域的高度
	/**
	 * Only ever grows, including across repeated calls to setBottomTextList.
	 */
	private int maxTextHeight = 0;//底部文字最大高度
	private final int popupPadding;//弹窗离pop中心坐标距离
	private final int popupTail;//弹窗的尾部箭头
	private final int topPadding;
	private final int bottomPadding;
	private final int pointInnerRadius;//point点的内半径
	private final int pointOuterRadius;//point点的外半径
	/**
	 * Chosen on ACTION_DOWN inside a point's hit box; the popup shows its value.
	 */
	private DataPoint selectedPoint;
	private final int defaultGridTopMargin;//网格顶部留白的默认值
	private final int minGridNum;
	private final int defaultScaleStep;
	private final int gridColor;
	private final int textColor;
	private final int xOffset;//数据区域距离底部文字的左右距离
	private ArrayList<Integer> dataList;//数据集
	/**
	 * Each line holds dataList.size() / lineCount values, and a line's i-th value uses column i.
	 */
	int lineCount = 1;//折线的条数，各条的数据在dataList里依次相接
	private ArrayList<String> bottomTextList;//底部文字集
	/**
	 * One x per column, filled by computeXPositions. yPositions holds one y per row from the top
	 * (index 0) to the bottom (index gridNum), and row gridNum − v holds value v.
	 */
	private ArrayList<Integer> xPositions;//所有position集锦
	private ArrayList<Integer> yPositions;
	
	/**
	 * Indexed in step with dataList by updatePoints.
	 */
	ArrayList<DataPoint> points;
	private Paint bottomTextPaint;//底部文字画笔
	private Paint leftTextPaint;//左侧Y轴上的Nums
	private Paint popupTextPaint;
	private Runnable refreshTask;
	
	public LineView(Context context) {
		this(context, null);
	}

	public LineView(Context context, AttributeSet attrs) {
		super(context, attrs);
		xPositions = new ArrayList<Integer>();
		yPositions = new ArrayList<Integer>();
		gridTopMargin = ScreenUtil.dpToPx(getContext(), 12);
		gridStartX = ScreenUtil.dpToPx(getContext(), 45) / 3 * 2;//横坐标开始的位置
		gridSpacing = ScreenUtil.dpToPx(getContext(), 45);
		autoScaleY = true;//自动调整标线间隔大小
		showYCoordinate = true;
		defaultGridTopMargin = ScreenUtil.dpToPx(getContext(), 12);
		popupPadding = ScreenUtil.dpToPx(getContext(), 2);
		popupTail = ScreenUtil.dpToPx(getContext(), 5);
		topPadding = ScreenUtil.spToPx(getContext(), 5);
		bottomPadding = ScreenUtil.spToPx(getContext(), 22);//底部文字的padding
		pointInnerRadius = ScreenUtil.dpToPx(getContext(), 1);
		pointOuterRadius = ScreenUtil.dpToPx(getContext(), 3);
		minGridNum = 4;
		defaultScaleStep = 1;
		gridColor = Color.parseColor("#FFFFFF");
		textColor = Color.parseColor("#FFFFFF");
		xOffset = ScreenUtil.dpToPx(getContext(), 10);
		bottomTextPaint = new Paint();
		leftTextPaint = new Paint();
		popupTextPaint = new Paint();
		points = new ArrayList<DataPoint>();	
		refreshTask = new RefreshTask(this);

		popupTextPaint.setAntiAlias(true);
		popupTextPaint.setColor(Color.WHITE);
		popupTextPaint.setTextSize(ScreenUtil.spToPx(getContext(), 13));
		popupTextPaint.setStrokeWidth(5);
		popupTextPaint.setTextAlign(Align.CENTER);

		bottomTextPaint.setAntiAlias(true);
		bottomTextPaint.setTextSize(ScreenUtil.spToPx(getContext(), 12));
		bottomTextPaint.setTextAlign(Align.CENTER);
		bottomTextPaint.setStyle(Style.FILL);
		bottomTextPaint.setColor(textColor);

		leftTextPaint.setAntiAlias(true);
		leftTextPaint.setTextSize(ScreenUtil.spToPx(getContext(), 12));
		leftTextPaint.setTextAlign(Align.LEFT);
		leftTextPaint.setStyle(Style.FILL);
		leftTextPaint.setColor(textColor);
	}

	/**
	 * UNSPECIFIED takes the content size, AT_MOST caps it at the spec size, and EXACTLY takes the
	 * spec size.
	 */
	private int resolveSpecSize(int measureSpec, int contentSize) {
		int specSize = MeasureSpec.getSize(measureSpec);
		switch (MeasureSpec.getMode(measureSpec)) {
		case MeasureSpec.UNSPECIFIED:
			return contentSize;
		case MeasureSpec.AT_MOST:
			return Math.min(contentSize, specSize);
		case MeasureSpec.EXACTLY:
			return specSize;
		}
		return contentSize;
	}


	/**
	 * Moves one step toward value, then snaps to it once it is less than a step away, so it never
	 * overshoots. Example: value 50 with step 20 goes 0 → 20 → 50.
	 */
	private int moveTowards(int current, int value, int step) {
		if (current < value) {
			current += step;
		} else if (current > value) {
			current -= step;
		}
		if (Math.abs(value - current)
				< step) {
			current = value;
		}
		return current;
	}

	/**
	 * 获取字符串的像素宽度，每个字符的宽度向上取整后求和
	 * @param p 画笔
	 * @param str 字符串
	 * @return int 宽度
	 */
	 public static int measureText(Paint p, String str) {  
		  // Rounding each character up makes the sum at least the true width. A null or empty
		  // string gives 0.
		  int width = 0;  
		  if (str != null && str.length() > 0) { 
			  int length = str.length();  
			  float widths[] = new float[length];
			  p.getTextWidths(str, widths);  
			  for (int j = 0; j < length; ++j) { 
				  width += (int) Math.ceil(widths[j]);  
			  }  
		  }  
		  return width;  
	 }
	
	/**
	 * The order matters: the top margin depends on the row count, the rows depend on the top
	 * margin, and the points need both the rows and the x positions set earlier by
	 * setBottomTextList.
	 */
	private void computeLayout() {
		int gridNum = getVerticalGridNum();
		updateGridTopMargin(gridNum);
		computeYPositions(gridNum);
		updatePoints(gridNum);
	};

	/**
	 * 计算标线的x位置
	 */
	private void computeXPositions(int gridNum) {
		// Example: 7 labels give a grid count of 6, so there are 7 columns at gridStartX,
		// gridStartX + gridSpacing, and so on.
		xPositions.clear();
		for (int i = 0; i < (gridNum + 1); i++) {
			xPositions.add(gridStartX + gridSpacing * i);
		}
	};

	private void drawPoints(Canvas canvas) {
		Paint pointPaint = new Paint();
		pointPaint.setAntiAlias(true);
		pointPaint.setColor(Color.parseColor("#F29600"));
		Paint innerCirclePaint = new Paint(pointPaint);
		innerCirclePaint.setColor(Color.parseColor("#FFFFFF"));
		if (points == null || points.isEmpty()) {
			return;
		}
		for (DataPoint dp : points) {
			int x = dp.x;
			
			// All drawing shifts right by xOffset while Y labels show, and onTouchEvent undoes the
			// same shift.
			if (showYCoordinate) {
				x += xOffset;
			}
			canvas.drawCircle(x, dp.y, pointOuterRadius, pointPaint);//绘制外圆点
			canvas.drawCircle(x, dp.y, pointInnerRadius, innerCirclePaint);//绘制内圆点
		}
	};
	
	private void drawPopup(Canvas canvas, String num, Point p) {
		// Single-character values get 8 dp of side padding and others 5 dp, so a one-digit bubble
		// is not too narrow.
		boolean isSingle = num.length() == 1;	
		int hp = ScreenUtil.dpToPx(getContext(), (isSingle ? 8 : 5));
		int x = p.x;
		if (showYCoordinate) {
			x += xOffset;
		}
		int y = p.y - ScreenUtil.dpToPx(getContext(), 5);
		Rect bounds = new Rect();
		popupTextPaint.getTextBounds(num, 0, num.length(), bounds);
		// The bubble spans the text width plus hp on each side. Its bottom sits popupTail above y
		// + popupPadding, and getPopupHeight repeats this geometry for "9", so the two must stay
		// in step.
		Rect rc = new Rect(x - bounds.width() / 2 - hp, 
				y - bounds.height() - popupMargin - popupPadding * 2 - popupTail,
				x + bounds.width() / 2 + hp, 
				y + popupPadding - popupTail);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.popup_red);
		byte[] chunk = bitmap.getNinePatchChunk();
		NinePatchDrawable draw = new NinePatchDrawable(bitmap, chunk, new Rect(), null);
		draw.setBounds(rc);
		draw.draw(canvas);
		// The text baseline sits popupMargin + popupTail above y, inside the bubble.
		canvas.drawText(num, x, y - popupMargin - popupTail, popupTextPaint);
	};
	
	/**
	 * 计算垂直标线y位置
	 */
	private void computeYPositions(int gridNum) {
		yPositions.clear();
		for (int i = 0; i < (gridNum + 1); i++) {
			// Multiplying before dividing keeps the integer rows evenly spread. Row 0 is at
			// gridTopMargin and row gridNum at the bottom of the plot area.
			yPositions.add(gridTopMargin + (viewHeight - gridTopMargin - maxTextHeight - topPadding 
					- bottomPadding - bottomTextHeight) * i / gridNum);
		}
	};

	private void drawLines(Canvas canvas) {
		Paint linePaint = new Paint();
		linePaint.setAntiAlias(true);
		linePaint.setColor(Color.parseColor("#F29600"));
		linePaint.setStrokeWidth(ScreenUtil.dpToPx(getContext(), 1));
		// Example: 14 points with lineCount 2 give lineSize 7. Index 6 is skipped, so no segment
		// joins point 6 to point 7, and the colour switches at i = 7. With lineSize 1 every index
		// is skipped and no segment is drawn.
		int lineSize = Math.max(1, points.size() / lineCount);
		for (int i = 0; i < points.size() - 1; i++) {
			// Each line joins only its own points; the lines after the first are blue.
			if ((i + 1) % lineSize == 0) {
				continue;
			}
			if (i == lineSize) {
				linePaint.setColor(Color.parseColor("#00A0E9"));
			}
			int sx = points.get(i).x;
			int ex = points.get(i + 1).x;
			if (showYCoordinate) {
				sx += xOffset;
				ex += xOffset;
			}
			canvas.drawLine(sx, points.get(i).y, ex, 
					points.get(i + 1).y, linePaint);
		}
	};

	private void updatePoints(int gridNum) {
		if (dataList != null && !dataList.isEmpty()) {
			// Existing points are reused by index and retargeted, so they animate from where they
			// are now. New points start at y 0 in their column.
			int size = points.isEmpty() ? 0 : points.size();
			for (int i = 0; i < dataList.size(); i++) {
				// The column is the value's position within its own line: with 14 values and
				// lineCount 2, values 0 and 7 both use xPositions[0].
				int x = xPositions.get(i % (dataList.size() / lineCount));
				// Example: value 5 with gridNum 8 uses row 3, and value 0 uses the bottom row.
				// gridNum is at least the largest value + 1, so non-negative values always land on
				// a row below the top.
				int y = yPositions.get(gridNum - dataList.get(i));
				if (i > size - 1) {
					points.add(new DataPoint(x, 0, x, y, dataList.get(i)));
				} else {
					points.set(i, points.get(i).setTarget(x, y, dataList.get(i)));
				}
			}
			// Drops points left over from a longer earlier list.
			int over = points.size() - dataList.size();
			for (int i = 0; i < over; i++) {
				points.remove(points.size() - 1);
			}
		}
		// Removing first keeps at most one refreshTask pending, even when the layout is recomputed
		// repeatedly.
		removeCallbacks(refreshTask);
		post(refreshTask);
	};

	private void drawAxes(Canvas canvas) {
		Paint axisPaint = new Paint();
		axisPaint.setStyle(Style.STROKE);
		axisPaint.setStrokeWidth(ScreenUtil.dpToPx(getContext(), 1));
		axisPaint.setColor(gridColor);
		// There are gridNum + 1 rows, so computeLayout must have run before drawing.
		int size = yPositions.size();
		// The label column is at least 2 * xOffset wide. axisX below is where the bottom lines
		// start; the vertical axis is drawn 3 pixels further right.
		int maxTextWidth = xOffset * 2;
		for (int i = 0; i < size; i++) {
			// Labels are counted from the bottom: with labelInterval 10 and 31 rows, rows 30, 20,
			// 10 and 0 are labelled.
			if ((size - 1 - i) % labelInterval == 0) {
				int y = yPositions.get(i);
				String label = String.valueOf(size - i - 1);
				if (showYCoordinate) {
					canvas.drawText(label, 0, y, leftTextPaint);
					int width = measureText(leftTextPaint, label);
					if (maxTextWidth < width) {
						maxTextWidth = width;
					}
				}
			}
		}
		// The bottom line sits bottomPadding below the last row, and the vertical axis runs from
		// the top down to it.
		float lineBottomY = yPositions.get(size - 1) + bottomPadding;
		int axisX = maxTextWidth + 3;
		canvas.drawLine(axisX + 3, 0, axisX + 3, 
				lineBottomY, axisPaint);
		if (bottomTextList != null) {
			for (int j = 0; j < bottomTextList.size(); j++) {
				int x = gridStartX + gridSpacing * j;
				if (showYCoordinate) {
					x += xOffset;
				}
				float by = yPositions.get(size - 1) + bottomPadding;
				canvas.drawLine(axisX, by, getWidth(), by, axisPaint);
				// Each label is centred on its column, with its baseline bottomTextHeight above
				// the view bottom so descenders fit.
				canvas.drawText(bottomTextList.get(j), x, viewHeight - bottomTextHeight, bottomTextPaint);
			}		
		}
	}
	
	private void updateGridTopMargin(int gridNum) {
		// Splits the usable height by gridNum + 2, using the previous margin. If a row is shorter
		// than the popup, the margin grows so a popup above the top point fits, plus the point
		// radii and 2 px.
		int gridHeight = (viewHeight - gridTopMargin - maxTextHeight - topPadding) / (gridNum + 2);
		if (gridHeight < getPopupHeight()) {
			gridTopMargin = getPopupHeight() + pointOuterRadius + pointInnerRadius + 2;
		} else {
			gridTopMargin = defaultGridTopMargin;
		}
	}

	private int measureWidth(int measureSpec) {
		// Requires bottomTextList to be set. The content width is the column span plus gridStartX
		// on each side.
		return resolveSpecSize(measureSpec, gridStartX * 2 + getHorizontalGridNum() * gridSpacing);
	}
	
	private int measureHeight(int measureSpec) {
		// With a content size of 0, only an EXACTLY spec gives a height; AT_MOST and UNSPECIFIED
		// yield 0.
		return resolveSpecSize(measureSpec, 0);
	}
	
	private int getHorizontalGridNum() {
		int s = bottomTextList.size() - 1;
		// Kept at least 1, so zero or one label still gives a nonzero width and two columns.
		return s >= 1 ? s : 1;
	}
	
	private int getPopupHeight() {
		Rect bounds = new Rect();
		popupTextPaint.getTextBounds("9", 0, 1, bounds);
		// The height works out to text height + popupMargin + 3 × popupPadding; popupTail cancels
		// because it shifts top and bottom alike.
		Rect rc = new Rect(-bounds.width() / 2, 
				-bounds.height() - popupMargin - popupPadding * 2 - popupTail,
				bounds.width() / 2, 
				popupPadding - popupTail);
		return rc.height();
	}
	
	private int getVerticalGridNum() {
		// Example: data [3, 7, 2] returns 8, giving rows for values 0 to 8. Empty data keeps the
		// minimum of 4.
		int max = minGridNum;
		if (dataList == null || dataList.isEmpty()) {
			return max;
		}
		for (Integer i : dataList) {
			if (max < i + 1) {
				max = i + 1;
			}
		}
		return max;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		// Later calls paint on top: lines over the axes, points over the lines, and the popup
		// last.
		drawAxes(canvas);
		drawLines(canvas);
		drawPoints(canvas);
		
		if (showPopup && selectedPoint != null) {
			drawPopup(canvas, String.valueOf(selectedPoint.value), selectedPoint.toPoint());
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int mWidth = measureWidth(widthMeasureSpec);
		// viewHeight must be stored before computeLayout, because the rows are derived from it.
		viewHeight = measureHeight(heightMeasureSpec);
		computeLayout();
		setMeasuredDimension(mWidth, viewHeight);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Point touch = new Point();
		touch.x = (int)event.getX();
		touch.y = (int)event.getY();
		Region reg = new Region();
		// Each hit box is a square gridSpacing wide centred on a point, so boxes in neighbouring
		// columns just meet.
		int radius = gridSpacing / 2;
		// Points are drawn xOffset to the right while the Y labels show.
		if (showYCoordinate) {
			touch.x -= xOffset;
		}
		for (DataPoint dp : points) {
			reg.set(dp.x - radius, dp.y - radius, dp.x + radius, dp.y + radius);
			// Where boxes overlap, the last point in the list wins on down. An up inside any
			// point's box shows the popup for the point chosen on down.
			if (reg.contains(touch.x, touch.y) && event.getAction() == MotionEvent.ACTION_DOWN) {
				selectedPoint = dp;
			} else if (event.getAction() == MotionEvent.ACTION_UP && reg.contains(touch.x, touch.y)) {
				showPopup = true;
			}
		}
		
		// Only down and up change state, so moves cause no redraw.
		if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_UP) {
			postInvalidate();
		}
		
		return true;
	}

	public void setBottomTextList(ArrayList<String> bottomTextList) {
		// Old values may not fit the new columns, so setDataList has to be called afterwards.
		dataList = null;
		this.bottomTextList = bottomTextList;
		Rect rc = new Rect();
		bottomTextHeight = 0;
		int maxTextWidth = 0;
		String maxText = "";
		for (String s : bottomTextList) {
			bottomTextPaint.getTextBounds(s, 0, s.length(), rc);
			if (maxTextHeight < rc.height()) {
				maxTextHeight = rc.height();
			}
			if (autoFitText && maxTextWidth < rc.width()) {
				maxTextWidth = rc.width();
				maxText = s;
			}
			if (bottomTextHeight < Math.abs(rc.bottom)) {
				bottomTextHeight = Math.abs(rc.bottom);
			}
		}
		if (autoFitText) {
			// The spacing only widens. Example: a widest label of 100 px starting with a 10 px
			// character makes it 110.
			if (gridSpacing < maxTextWidth) {
				gridSpacing = maxTextWidth + (int)bottomTextPaint.measureText(maxText, 0, 1);
			}
			// Keeps the first column at least half the widest label from the left edge, so its
			// centred label is not cut off.
			if (gridStartX < maxTextWidth / 2) {
				gridStartX = maxTextWidth / 2;
			}
		}
		computeXPositions(getHorizontalGridNum());
	}

	public void setDataList(ArrayList<Integer> dataList) {
		this.dataList = dataList;
		// Each value takes its x from a bottom label's position, so a line can have no more values
		// than labels. bottomTextList must already be set.
		if (dataList.size() / lineCount > bottomTextList.size()) {
			throw new RuntimeException("example.LineView error: dataList.size() > bottomTextList.size() !!!");
		} else 	if (autoScaleY) {
			int maxVal = 0;
			for (int n : dataList) {
				if (maxVal < n)
					maxVal = n;
			}
			labelInterval = defaultScaleStep;
			// Example: a maximum of 250 goes 1 → 10 → 100, then stops because 25 is not greater
			// than 100, so every 100th row is labelled. A maximum of 15 keeps 1.
			while (maxVal / 10 > labelInterval) {
				labelInterval *= 10;
			}
		}
		computeLayout();
		setMinimumWidth(0);
		// The popup is hidden because the selected point may now carry a different value or
		// position.
		showPopup = false;
		postInvalidate();
	}
	
	/**
	 * 设置是否显示Y坐标
	 */
	public void setShowYCoordinate(boolean showYCoordinate) {
		this.showYCoordinate = showYCoordinate;
	}

	/**
	 * x and y are the drawn position, and targetX and targetY are where the animation ends. step
	 * is 20 dp per move. It is an inner class, so it can use the view's context and moveTowards.
	 */
	class DataPoint {
		int x;
		int y;
		int step;
		int targetX;
		int targetY;
		int value;

		DataPoint(int x, int y, int targetX, int targetY, Integer value) {
			this.x = x;
			this.y = y;
			step = ScreenUtil.dpToPx(getContext(), 20);
			setTarget(targetX, targetY, value);
		}
		
		Point toPoint() {
			return new Point(x, y);
		}

		/**
		 * Returns itself, so updatePoints can retarget a point and store it in one call.
		 */
		DataPoint setTarget(int x, int y, Integer value) {
			this.targetX = x;
			this.targetY = y;
			this.value = value;
			return this;
		}

		boolean isAtTarget() {
			return x == targetX && y == targetY;
		}

		/**
		 * Each axis moves on its own and one may arrive first; isAtTarget is true only once both
		 * have.
		 */
		void stepTowardTarget() {
			x = moveTowards(x, targetX, step);
			y = moveTowards(y, targetY, step);
		}
	}
}
