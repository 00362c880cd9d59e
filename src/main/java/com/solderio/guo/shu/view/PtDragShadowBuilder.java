/*
 * The size reported in onProvideShadowMetrics and the canvas scale in onDrawShadow use the same
 * factor, so the scaled view exactly fills the shadow. The touch point at its centre keeps the
 * shadow centred on the finger.
 */
package com.solderio.guo.shu.view;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

/**
 * Drag shadow that draws the dragged view at scale times its size, held at its centre.
 */
public class PtDragShadowBuilder extends View.DragShadowBuilder {
    private final float scale;

    public PtDragShadowBuilder(View view, float scale) {
        super(view);
        this.scale = scale;
    }

    @Override
    public void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
        View view = getView();
        // At least 1 px each, since a zero size is refused. Example: 100×60 at scale 1.5 gives
        // 150×90 with the touch point at 75,45.
        int width = Math.max(1, (int) (view.getWidth() * scale));
        int height = Math.max(1, (int) (view.getHeight() * scale));
        outShadowSize.set(width, height);
        outShadowTouchPoint.set(width / 2, height / 2);
    }

    @Override
    public void onDrawShadow(Canvas canvas) {
        canvas.scale(scale, scale);
        getView().draw(canvas);
    }
}
