/*
 * Configures ItemTouchHelper for a RecyclerView. In a grid, items drag in four directions with no
 * swipe. Otherwise, items drag vertically and swipe horizontally. A move is allowed only between
 * holders of the same view type, and a swipe fades and shifts the row. Accepted moves and removals
 * go to the ItemTouchAdapter, and holders implementing DragStateListener are told when a gesture
 * starts and ends.
 */
package com.rentetia.qingliu.ask.widgets;

import android.graphics.Canvas;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * 拖动控制
 */

public class ItemTouchHelperCallback extends ItemTouchHelper.Callback {

    /**
     * Receives item moves and removals. The constructor is package-private, so only code in this
     * package can create the callback.
     */
    private final ItemTouchAdapter adapter;

    ItemTouchHelperCallback(ItemTouchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // With long-press drag off, a drag begins only when ItemTouchHelper.startDrag is called,
        // which PicturesPreviewer.onStartDrag does after a picture's long click.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // Touch cannot begin a swipe on its own, so onSwiped runs only for a swipe started through
        // the helper explicitly.
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        final int dragFlags;
        final int swipeFlags;
        // In a grid, the four drag directions are allowed and swipe is off. In any other layout,
        // the up/down drag flags and the start/end swipe flags are set.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            swipeFlags = 0;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
        }
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Any non-idle state, drag or swipe, calls onDragStarted. In PicturesAdapter that triggers
        // the short vibration.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
            if (viewHolder instanceof DragStateListener) {
                ((DragStateListener) viewHolder).onDragStarted();
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Restores the alpha that onChildDraw lowers during a swipe, so a reused view does not
        // stay faded.
        viewHolder.itemView.setAlpha(1.0f);
        if (viewHolder instanceof DragStateListener) {
            ((DragStateListener) viewHolder).onDragCleared();
        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Passes the holder's current adapter position as the index to remove.
        adapter.onItemRemoved(viewHolder.getAdapterPosition());
    }

    @Override
    public boolean onMove(RecyclerView recyclerView,
                          RecyclerView.ViewHolder source,
                          RecyclerView.ViewHolder target) {
        // Returning false rejects the move. In PicturesAdapter this keeps the add tile (view type
        // 1) from trading places with pictures (type 0).
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        adapter.onItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView,
                            RecyclerView.ViewHolder viewHolder,
                            float dX, float dY,
                            int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Fades linearly with horizontal distance. For example, dX = 540 on a 1080-pixel row
            // gives alpha 0.5, and a full-width swipe gives 0.
            final float alpha = 1.0f - Math.abs(dX) / viewHolder.itemView.getWidth();
            viewHolder.itemView.setAlpha(alpha);
            viewHolder.itemView.setTranslationX(dX);
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    /**
     * Implemented by the adapter whose backing list must follow the drags and swipes.
     */
    public interface ItemTouchAdapter {
        void onItemMoved(int fromPosition, int toPosition);

        void onItemRemoved(int position);
    }

    /**
     * Implemented by view holders that react to a gesture starting and ending.
     */
    public interface DragStateListener {
        void onDragStarted();

        void onDragCleared();
    }
}
