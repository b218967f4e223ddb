/*
 * Draws a horizontal line under RecyclerView items. getItemOffsets reserves bottom space equal to
 * com.ub.a.h0 applied to the stroke width. onDraw walks the visible children and strokes a line
 * from startX to the parent width minus endX at the bottom of each child's decorated bounds. It
 * skips the last adapter item because drawLastDivider is false. setDividerStyle changes the width
 * and color, and both the reserved space and the drawn line follow from that one paint.
 */
package com.jalvenex;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class DividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Inset from the right edge of the RecyclerView; like startX it stays 0 unless assigned.
     */
    public float endX;
    public float startX;
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG.
     */
    public final Paint paint = new Paint(1);
    /**
     * Always false, so the item at the last adapter position never gets a line.
     */
    public final boolean drawLastDivider = false;
    /**
     * Reused for every child in onDraw to avoid allocating per draw.
     */
    public final Rect bounds = new Rect();

    /**
     * The paint starts as a 1-pixel stroke of color until setDividerStyle replaces its width and
     * color.
     */
    public DividerDecoration(int color) {
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(color);
        this.paint.setStrokeWidth(1.0f);
    }

    public final void setDividerStyle(int color, float width) {
        this.paint.setStrokeWidth(width);
        this.paint.setColor(color);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(state, "state");
        // Only the bottom edge gets space; left, top and right stay 0.
        outRect.set(0, 0, 0, com.ub.a.h0(this.paint.getStrokeWidth()));
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int next;
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // Without a layout manager or adapter there are no positions to compare, so nothing is
        // drawn.
        if (parent.getLayoutManager() == null || parent.getAdapter() == null) {
            return;
        }
        canvas.save();
        int childCount = parent.getChildCount();
        if (childCount > 0) {
            int index = 0;
            while (true) {
                View child = parent.getChildAt(index);
                int childAdapterPosition = parent.getChildAdapterPosition(child);
                RecyclerView.Adapter adapter = parent.getAdapter();
                Intrinsics.checkNotNull(adapter);
                // Index of the last adapter item. With 10 items it is 9, so the child at position
                // 9 is skipped and positions 0 to 8 get lines.
                int itemCount = adapter.getItemCount() - 1;
                if (this.drawLastDivider || childAdapterPosition < itemCount) {
                    Rect rect = this.bounds;
                    // These bounds include decoration offsets and margins, so rect.bottom is the
                    // bottom of the reserved divider space.
                    parent.getDecoratedBoundsWithMargins(child, rect);
                    Paint paint = this.paint;
                    // Adding translationY makes the line follow a child that is being moved by an
                    // animation.
                    float translationY = child.getTranslationY() + rect.bottom;
                    // Centers the stroke inside the reserved space. A bottom of 200 with width 4
                    // draws at y 198, covering 196 to 200.
                    float strokeWidth = translationY - paint.getStrokeWidth() / 2;
                    float f = this.startX;
                    next = index + 1;
                    canvas.drawLine(f, strokeWidth, parent.getWidth() - this.endX, strokeWidth, paint);
                } else {
                    next = index + 1;
                }
                if (next >= childCount) {
                    break;
                } else {
                    index = next;
                }
            }
        }
        canvas.restore();
    }
}
