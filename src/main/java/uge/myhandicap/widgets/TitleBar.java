/*
 * Horizontal title bar that builds its buttons, title and an optional image from small layouts and
 * positions them itself. The left button sits at the left edge; the right button, the image button
 * and the image stack inward from the right edge; the title takes the space left in the middle.
 * When delegating is set, the add methods forward to parent, and the show, hide and text setters
 * walk up to the first non-delegating bar. Each add method keeps only the newest view of its kind,
 * and layout and visibility then act on that view. setTitle trims an oversized right padding so
 * long titles get more room.
 */
package uge.myhandicap.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import uge.myhandicap.R;

public class TitleBar extends LinearLayout
{
    private Button leftButton;
    private Button rightButton;
    private ImageButton imageButton;
	private TextView titleView;
    private ImageView advImage;
    private String title;

    /**
     * The bar that receives forwarded calls while delegating is true; the walk-up loops rely on it
     * being non-null in that case.
     */
    private TitleBar parent;

    private boolean delegating = false;
    /**
     * When only a left button is present, lets onLayout pad the title's right side by that
     * button's width; disableAutoPad turns this off.
     */
    private boolean autoPad = true;

	public TitleBar(Context context, AttributeSet attributeSet)
	{
		super(context, attributeSet);
        this.setOrientation(HORIZONTAL);
	}

	public final ImageButton addImageButton(int resId, OnClickListener l)
	{
		ImageButton b= (ImageButton)LayoutInflater.from(getContext()).inflate(R.layout.topbar_ibtn, this, false);
		// A non-positive resId keeps the image defined in the layout.
		if (resId > 0) b.setImageResource(resId);
		b.setOnClickListener(l);
		if (delegating) {
            parent.addImageButton(resId, l);
        } else {
            this.addView(b);
        }

        // Only the latest image button is remembered, and any earlier one is no longer positioned
        // by onLayout or shown and hidden here.
        imageButton = b;

		return b;
	}

    public final TextView addTitleView(String text)
    {
        TextView b= (TextView)LayoutInflater.from(getContext()).inflate(R.layout.topbar_textview, this, false);
        if (delegating) {
            parent.addTitleView(text);
        } else {
            this.addView(b);
        }

        titleView = b;

        // Runs after titleView is assigned, because setTitle measures the text against that view.
        setTitle(text);

        return b;
    }

    public final void disableAutoPad()
    {
        autoPad = false;
    }

    public final void addAdvImage(int resId)
    {
        ImageView b= (ImageView)LayoutInflater.from(getContext()).inflate(R.layout.topbar_adv, this, false);
        if (resId > 0) b.setImageResource(resId);
        // Unlike the other add methods, this one always adds to this bar and never forwards to
        // parent.
        this.addView(b);

        // Réduire la taille du titre (onLayout already keeps it clear of the first image)
        if (this.titleView != null && this.advImage != null)
            this.titleView.setWidth(this.titleView.getWidth() - this.advImage.getWidth());

        // advImage is assigned after the width adjustment, so that step subtracts the width of the
        // previously added image, not the new one.
        this.advImage = b;
    }

    public final Button addLeftButton(int resId, OnClickListener l)
    {
        Button b= (Button)LayoutInflater.from(getContext()).inflate(R.layout.topbar_btn, this, false);
        if (resId > 0) b.setText(resId);
        b.setOnClickListener(l);
        if (delegating) {
            parent.addLeftButton(resId, l);
        }else {
            this.addView(b);
        }

        leftButton = b;

        return b;
    }

    public final TextView setTitleResource(int resId)
    {
        TextView b= (TextView)LayoutInflater.from(getContext()).inflate(R.layout.topbar_textview, this, false);
        // The text is set directly and the title field is left unchanged, so a later layout pass
        // re-applies the last title given to setTitle, or nothing if there was none.
        if (resId > 0) b.setText(resId);
        if (delegating) {
            parent.setTitleResource(resId);
        } else {
            this.addView(b);
        }

        titleView = b;

        return b;
    }

    public final void setTitle(String t)
    {
        // trouver le titlebar parent
        TitleBar tb = this;
        // Walks up to the bar that owns the visible views; the show, hide and text setters below
        // do the same walk.
        while (tb.delegating)
            tb = tb.parent;

        // Runs before the null check and dereferences titleView, so setTitle needs an existing
        // title view even when t is null.
        Log.d("updateTitle", "updateTitle " + tb.titleView.getWidth() + " " + (tb.titleView.getWidth() - tb.titleView.getPaddingRight() - tb.titleView.getPaddingLeft()));

        // A null title leaves both the displayed text and the stored title unchanged.
        if (t == null) return;

        tb.title = t;


        // Vérifier si le text ne dépasse pas la longueur souhaitée
        Rect bounds = new Rect();
        Paint textPaint = tb.titleView.getPaint();
        textPaint.getTextBounds(t, 0, t.length(), bounds);
        // When the text is wider than the view's inner width and the right padding exceeds the
        // left, the right padding is reduced to the left value. For example, width 200 with
        // padding 6 left and 60 right leaves 134 pixels; a 150-pixel text switches to 6 and 6,
        // giving 188.
        if ((bounds.width() > (tb.titleView.getWidth() - tb.titleView.getPaddingRight() - tb.titleView.getPaddingLeft()))
            && (tb.titleView.getPaddingRight() > tb.titleView.getPaddingLeft()))
        {
            // Alors, il faut redécouper le text
            tb.titleView.setPadding(tb.titleView.getPaddingLeft(),tb.titleView.getPaddingTop(),tb.titleView.getPaddingLeft(),tb.titleView.getPaddingBottom());
            textPaint.getTextBounds(t, 0, t.length(), bounds);
        }

        tb.titleView.setText(tb.title);
    }

    public final Button addRightButton(int resId, OnClickListener l)
    {
        Button b= (Button)LayoutInflater.from(getContext()).inflate(R.layout.topbar_btn, this, false);
        if (resId > 0) b.setText(resId);
        b.setOnClickListener(l);
        if (delegating) {
            parent.addRightButton(resId, l);
        } else {
            this.addView(b);
        }

        rightButton = b;

        return b;
	}

	public final void hideButtons()
	{
        // trouver le titlebar parent
        TitleBar tb = this;
        while (tb.delegating)
        tb = tb.parent;

        if (tb.rightButton != null)
            tb.rightButton.setVisibility(View.GONE);
        if (tb.imageButton != null)
            tb.imageButton.setVisibility(View.GONE);

	}


    public final void setLeftButtonText(String text)
    {
        // trouver le titlebar parent
        TitleBar tb = this;
        while (tb.delegating)
        tb = tb.parent;
        // leftButton is not null-checked here, so addLeftButton must have been called first.
        tb.leftButton.setText(text);
    }


    public final void hideLeftButton()
    {
        // trouver le titlebar parent
        TitleBar tb = this;
        while (tb.delegating)
        tb = tb.parent;


        if (tb.leftButton != null)
            tb.leftButton.setVisibility(View.GONE);
    }


    public final void setRightButtonText(String text)
    {
        // trouver le titlebar parent
        TitleBar tb = this;
        while (tb.delegating)
        tb = tb.parent;
        // rightButton is not null-checked here, so addRightButton must have been called first.
        tb.rightButton.setText(text);
    }

    public final void showLeftButton()
    {
        // trouver le titlebar parent
        TitleBar tb = this;
        while (tb.delegating)
        tb = tb.parent;


        if (tb.leftButton != null)
            tb.leftButton.setVisibility(View.VISIBLE);
    }


    public final void showButtons()
	{
        // trouver le titlebar parent
        TitleBar tb = this;
        while (tb.delegating)
            tb = tb.parent;


        if (tb.rightButton != null)
            tb.rightButton.setVisibility(View.VISIBLE);
        if (tb.imageButton != null)
            tb.imageButton.setVisibility(View.VISIBLE);
	}

    public final void hideAdv()
    {
        // Acts on this bar, not the delegation root, and needs advImage, titleView and leftButton
        // to exist. The title is re-laid at once to reach the right edge.
        this.advImage.setVisibility(View.GONE);
        this.titleView.layout(this.getLeft() + this.leftButton.getWidth(), this.getTop(), this.getRight(), this.getBottom());
    }

    public final void showAdv()
    {
        this.advImage.setVisibility(View.VISIBLE);
        // The title is re-laid at once to stop short of the image's width.
        this.titleView.layout(this.getLeft() + this.leftButton.getWidth(), this.getTop(), this.getRight() - this.advImage.getWidth(), this.getBottom());
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        // A delegating bar uses LinearLayout's normal layout; otherwise every position is computed
        // below.
        if (delegating)
        {
            super.onLayout(changed, l, t, r, b);
            return;
        }

        if (leftButton != null || rightButton != null)
        {
            Resources res = this.getContext().getResources();
            // Buttons are 40dp tall, 60dp wide and centred using b. For example, at density 2 with
            // b = 120: height 80, buttonTop 20, buttonBottom 100, width 120.
            int height = (int) android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 40, res.getDisplayMetrics());
            int buttonTop = (b - height) / 2;
            int buttonBottom = buttonTop + height;

            int buttonWidth = Math.round(android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 60, res.getDisplayMetrics()));

            if (leftButton != null)
            {
                leftButton.layout(l, buttonTop, l + buttonWidth, buttonBottom);
                // l and r shrink as each element is placed, so the title gets only the space left
                // between them.
                l += buttonWidth;
            }

            if (rightButton != null)
            {
                rightButton.layout(r - buttonWidth, buttonTop, r, buttonBottom);
                r -= buttonWidth;
            }
        }

        if (imageButton != null)
        {
            // Uses the image button's measured size, centred vertically, and places it just inside
            // the right button.
            int imageTop = (b - imageButton.getMeasuredHeight()) / 2;
            int imageBottom = imageTop + imageButton.getMeasuredHeight();

            int imageWidth = imageButton.getMeasuredWidth();

            imageButton.layout(r - imageWidth, imageTop, r, imageBottom);
            r -= imageWidth;
        }

        // A GONE image is skipped, so its width goes to the title.
        if (!delegating && advImage != null && advImage.getVisibility() != View.GONE)
        {
            int imageWidth = advImage.getMeasuredWidth();
            advImage.layout(r - imageWidth, t, r, b);
            r -= imageWidth;
        }

           if (titleView != null)
           {
              titleView.layout(l, t, r, b);
           }

        // 3dp of padding; for example, at density 1.5 it rounds 4.5 to 5 pixels.
        int padding = Math.round(android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 3, this.getContext().getResources().getDisplayMetrics()));

        // With a left button alone, the title's right padding equals that button's width, so the
        // text area is inset equally from both sides of the bar.
        if (titleView != null && leftButton != null && rightButton == null && imageButton == null && advImage == null && autoPad)
        {
                titleView.setPadding(padding, padding, leftButton.getWidth(), padding);
            setTitle(title);
        } else if (titleView != null)
        {

            titleView.setPadding(padding, padding, padding, padding);
            // setTitle is re-run after the padding changes, so its fit check sees the new padding
            // and width.
            setTitle(title);
        }
    }

}
