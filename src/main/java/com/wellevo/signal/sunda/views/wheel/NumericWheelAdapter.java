package com.wellevo.signal.sunda.views.wheel;

/**
 * Numeric Wheel adapter.<br/>
 * 셀이 구성된다
 */
public class NumericWheelAdapter implements WheelAdapter
{
	/** The minimum value */
	private int minValue;

	/** The maximum value */
	private int maxValue;

	/** The format string */
	private String format;

	/**
	 * Default constructor<br/>
	 * 기본 생성자
	 */
	public NumericWheelAdapter()
	{
		this(0, 9);
	}

	/**
	 * Constructor<br/>
	 * 생성자
	 *
	 * @param minValue the wheel min value
	 * @param maxValue the wheel max value
	 */
	public NumericWheelAdapter(int minValue, int maxValue)
	{
		this(minValue, maxValue, null);
	}

	/**
	 * Constructor<br/>
	 * 생성자
	 *
	 * @param minValue the wheel min value<br/>
	 *            wheel의 최소값
	 * @param maxValue the wheel max value<br/>
	 *            wheel의 최대값
	 * @param format the format string<br/>
	 *            format 구성 문자열
	 */
	public NumericWheelAdapter(int minValue, int maxValue, String format)
	{
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.format = format;
	}

	@Override
	public int getItemsCount()
	{
		// Both ends count, so 1 to 31 gives 31 items.
		return maxValue - minValue + 1;
	}

	@Override
	public String getItem(int index)
	{
		// Indexes outside 0 to count-1 return null, as WheelAdapter allows.
		if (index >= 0 && index < getItemsCount())
		{
			int value = minValue + index;
			// With a null format the value is printed plain, so 5 is "5", not "05".
			return format != null ? String.format(format, value) : Integer.toString(value);
		}
		return null;
	}

	@Override
	public int getMaxTextLength()
	{
		// Width of the larger magnitude, plus one for a minus sign: -5 to 12 gives 3.
		int maxLen = Integer.toString(Math.max(Math.abs(maxValue), Math.abs(minValue))).length();
		return minValue < 0 ? maxLen + 1 : maxLen;
	}
}
