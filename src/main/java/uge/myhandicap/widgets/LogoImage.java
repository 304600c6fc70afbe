/*
 * Image view that, from either constructor, installs a SponsorClickListener built with itself as
 * its click handler.
 */
package uge.myhandicap.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LogoImage extends ImageView {
	
	public LogoImage(Context context, AttributeSet attrs) {
    	super(context, attrs);
        bindClickListener();
    }

    public LogoImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        
        bindClickListener();
    }

    private void bindClickListener() {
        setOnClickListener(new SponsorClickListener(this));
    }
}
