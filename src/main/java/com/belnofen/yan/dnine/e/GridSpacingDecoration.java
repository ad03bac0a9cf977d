/*
 * Spaces RecyclerView grid cells: neighbouring columns share h pixels of gap, and rows are v
 * apart, with no top gap on the first row.
 */
package com.belnofen.yan.dnine.e;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private final int span, h, v;

    public GridSpacingDecoration(int spanCount, int horizontalPx, int verticalPx) {
        span = spanCount;
        h = horizontalPx;
        v = verticalPx;
    }

    @Override
    public void getItemOffsets(Rect out, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);
        int col = pos % span;
        // Example with span 3 and h 30: column 0 gets left 30, right 10; column 1 gets 20, 20;
        // column 2 gets 10, 30; neighbours sum to 30.
        out.set(h - col * h / span, pos < span ? 0 : v, (col + 1) * h / span, v);
    }
}
