/*
 * An ItemTouchHelper callback that allows swiping rows to either side and forwards each swipe,
 * with the adapter position, to an ItemTouchHelperAdapter. START maps to onItemSwipeLeft and END
 * to onItemSwipeRight. Drag flags are declared, but onMove always returns false, so no row is
 * reordered.
 */
package com.brirezo.hcbmobile.utils;

import android.graphics.Canvas;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SwipeCallback extends ItemTouchHelper.Callback {
    public interface ItemTouchHelperAdapter {
        void onItemSwipeRight(int position);

        void onItemSwipeLeft(int position);
    }

    private final ItemTouchHelperAdapter mAdapter;

    public SwipeCallback(ItemTouchHelperAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            int position = viewHolder.getAdapterPosition();
            System.out.println("position"+position);
            System.out.println("direction"+direction);
            if (direction == ItemTouchHelper.START) {
                mAdapter.onItemSwipeLeft(position);
            } else if (direction == ItemTouchHelper.END) {
                mAdapter.onItemSwipeRight(position);
            }
    }

    /**
     * The empty override skips the default drawing, so the swiped row's view is not translated
     * while the finger moves.
     */
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
    }
}
