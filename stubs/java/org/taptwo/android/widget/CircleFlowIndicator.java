package org.taptwo.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ViewFlow library's page indicator: a plain view, since the screens only bind it.
 */
public class CircleFlowIndicator extends View {
    public CircleFlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
