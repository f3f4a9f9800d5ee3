/*
 * Reports a page change only when scrolling settles. In the idle state it asks the SnapHelper for
 * the snapped view, maps that view to an adapter position, and compares it with the last position
 * reported. It must be added to the RecyclerView with addOnScrollListener, and it holds no
 * reference to the list itself.
 */
package com.galvirex.health.main.view.recycler;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Turns a snapping RecyclerView into pages: when scrolling stops, the adapter position of the
 * view the SnapHelper snapped to is reported, once per change of page.
 */
public class RecyclerViewListenerHelper extends RecyclerView.OnScrollListener {
    private final SnapHelper mSnapHelper;
    private final OnPageChangeListener mListener;
    /**
     * Starts as NO_POSITION, so the first settle is reported, even on position 0.
     */
    private int mPosition = RecyclerView.NO_POSITION;

    public RecyclerViewListenerHelper(SnapHelper snapHelper, OnPageChangeListener listener) {
        this.mSnapHelper = snapHelper;
        this.mListener = listener;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Drag and fling states are skipped, so positions passed during a fling are never
        // reported.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        View snapView = mSnapHelper.findSnapView(layoutManager);
        if (snapView == null) {
            return;
        }
        int position = layoutManager.getPosition(snapView);
        if (position != RecyclerView.NO_POSITION && position != mPosition) {
            mPosition = position;
            if (mListener != null) {
                mListener.onPageSelected(position);
            }
        }
    }

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }
}
