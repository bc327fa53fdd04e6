package org.taptwo.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the ViewFlow library's pager: a plain frame, since the screens only bind it.
 */
public class ViewFlow extends FrameLayout {
    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
