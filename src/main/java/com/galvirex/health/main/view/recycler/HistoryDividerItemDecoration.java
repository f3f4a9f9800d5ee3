/*
 * Gives every item the same fixed margins, converted once from dp to pixels in the constructor;
 * nothing is drawn, so the space shows whatever lies behind the list.
 */
package com.galvirex.health.main.view.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Empty space around every item of a list, given in dp: (0, 0, 0, 10) leaves 10dp under each
 * item.
 */
public class HistoryDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int mLeft;
    private final int mTop;
    private final int mRight;
    private final int mBottom;

    public HistoryDividerItemDecoration(Context context, int left, int top, int right, int bottom) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 10dp at density 2.75 is 27.5 + 0.5 = 28.0, so 28px, and 0dp
        // stays 0.
        mLeft = (int) (left * density + 0.5f);
        mTop = (int) (top * density + 0.5f);
        mRight = (int) (right * density + 0.5f);
        mBottom = (int) (bottom * density + 0.5f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Applied to the last item as well.
        outRect.set(mLeft, mTop, mRight, mBottom);
    }
}
