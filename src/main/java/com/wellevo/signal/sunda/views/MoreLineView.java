package com.wellevo.signal.sunda.views;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 多条折线的图表：每组数据一条折线，共用LineView的坐标轴和绘制
 */
public class MoreLineView extends LineView {

	public MoreLineView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Takes a List: an ArrayList parameter would clash with LineView's setDataList(ArrayList<Integer>),
	 * which has the same erasure. The lines, all as long, go end to end into one list, so the
	 * scale covers them all.
	 */
	public void setDataList(List<ArrayList<Integer>> dataLists) {
		ArrayList<Integer> values = new ArrayList<Integer>();
		for (ArrayList<Integer> line : dataLists) {
			values.addAll(line);
		}
		lineCount = dataLists.size();
		setDataList(values);
	}
}
