package com.wellevo.signal.sunda.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.Switch;

import com.wellevo.signal.sunda.R;

/**
 * 开关：Android自己的Switch，滑块、轨道和文字取自SwitchButton属性，默认为样式Switch。
 * A click toggles it before the OnClickListener runs.
 */
public class SwitchButton extends Switch {

	public SwitchButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchButton, 0, R.style.Switch);
		setThumbDrawable(a.getDrawable(R.styleable.SwitchButton_thumb));
		setTrackDrawable(a.getDrawable(R.styleable.SwitchButton_track));
		setTextOn(a.getText(R.styleable.SwitchButton_textOn));
		setTextOff(a.getText(R.styleable.SwitchButton_textOff));
		setSwitchMinWidth(a.getDimensionPixelSize(R.styleable.SwitchButton_switchMinWidth, 0));
		a.recycle();
	}
}
