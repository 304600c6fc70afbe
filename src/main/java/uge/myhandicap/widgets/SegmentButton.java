/*
 * Radio button that paints itself as one segment of a segmented control. It picks left, right or
 * middle drawables from its styled attributes. When checked it fills the view with the pressed
 * drawable, otherwise with the normal one, and it draws its text centred in white. Because onDraw
 * never calls the superclass, the usual radio indicator and text are not drawn.
 */
package uge.myhandicap.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

import uge.myhandicap.R;

public class SegmentButton extends RadioButton
{	
	private Drawable normalDrawable;
	private Drawable pressedDrawable;
	private int textWidth;
	private int textHeight;
	private boolean leftSegment = false;
	/**
	 * Static, so it holds the tallest text measured by any SegmentButton so far and never shrinks.
	 */
	static int maxTextHeight = 0;
	private Paint paint;
	

	public SegmentButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		readAttributes(attrs);
	}
	
	public SegmentButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes(attrs);
	}
	
	private void readAttributes(AttributeSet attrs)
	{
		if(attrs != null)
		{
			// If both the left and the right flag are set, left wins.
			TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SegmentButton);
			boolean isLeft = a.getBoolean(R.styleable.SegmentButton_left, false);
			boolean isRight = a.getBoolean(R.styleable.SegmentButton_right, false);
			a.recycle();
			if(isLeft)
			{
				leftSegment = isLeft;
				normalDrawable = getResources().getDrawable(R.drawable.button_line_green_left_normal);
				pressedDrawable = getResources().getDrawable(R.drawable.button_line_green_left_pressed);
			}
			else if(isRight)
			{
				normalDrawable = getResources().getDrawable(R.drawable.button_line_green_right_normal);
				pressedDrawable = getResources().getDrawable(R.drawable.button_line_green_right_pressed);
			}
			else
			{
				normalDrawable = getResources().getDrawable(R.drawable.button_line_green_normal);
				pressedDrawable = getResources().getDrawable(R.drawable.button_line_green_pressed);
			}
		}
		else
		{
			normalDrawable = getResources().getDrawable(R.drawable.button_line_green_normal);
			pressedDrawable = getResources().getDrawable(R.drawable.button_line_green_pressed);
		}

		paint = new Paint();
		paint.setAntiAlias(true);
		// The paint copies the text size once, so a later setTextSize does not change the drawn
		// text. textWidth and textHeight measure the text as it was set at construction.
		paint.setTextSize(this.getTextSize());
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setColor(Color.WHITE);
		Rect bounds = new Rect();
		paint.getTextBounds(this.getText().toString(), 0, this.getText().toString().length(),bounds);
		textWidth = Math.abs(bounds.right-bounds.left);
		textHeight = Math.abs(bounds.bottom-bounds.top);
		if(maxTextHeight < textHeight) maxTextHeight = textHeight;
	}
	
	@Override
	public void onDraw(Canvas canvas)
	{
		String text = this.getText().toString();
		if(isChecked())
		{
			pressedDrawable.setBounds(0, 0, getWidth(), getHeight());
			pressedDrawable.draw(canvas);
		}
		else
		{
			normalDrawable.setBounds(0, 0, getWidth(), getHeight());
			normalDrawable.draw(canvas);
		}
		// The baseline sits one capital-letter height above the bottom. With a height of 48 and an
		// "A" 14 pixels tall, the text is drawn at y 34, centred on x = width / 2 because of
		// Align.CENTER.
		int bottom = getHeight();
		Rect bounds = new Rect();
		paint.getTextBounds("A", 0, 1,bounds);
		bottom -= (bounds.bottom-bounds.top);
		int left = getWidth() / 2;
		canvas.drawText(text, left, bottom, paint);
		// Every segment except the left one draws a black vertical line at its own left edge,
		// separating it from its neighbour.
		if(!leftSegment)
		{
			Paint linePaint = new Paint();
			linePaint.setColor(Color.BLACK);
			linePaint.setStyle(Paint.Style.STROKE);
			canvas.drawLine(0,0,0,getHeight(), linePaint );
		}
	}
}
