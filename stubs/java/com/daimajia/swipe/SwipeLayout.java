/*
 * Stand-in for AndroidSwipeLayout (com.daimajia.swipe, not served here), the root of two item
 * layouts: a FrameLayout whose last child is the surface shown on top and whose other children
 * are the bottom views under it. The layout stays in its closed state (surface over the bottom
 * views); the generated bindings only set its tag.
 */
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
