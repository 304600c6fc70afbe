package uge.myhandicap;

/**
 * The attributes SegmentButton reads: index 0 is the left flag, index 1 the right flag.
 */
public final class StyleableIds {

    public static final int[] values = R.styleable.SegmentButton;
}
