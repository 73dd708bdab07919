/*
 * Backs a picture grid of up to five picked image paths, plus a trailing add tile while fewer than
 * five are held. With no pictures, no cell is shown at all. View type 0 is a picture cell: tap
 * reopens the picker, long press starts a drag, and delete removes it. View type 1 is the add
 * tile, which forwards to PreviewListener.onAddClick. Drags and swipes from
 * ItemTouchHelperCallback arrive at onItemMoved and onItemRemoved. addPath and clearItems do not
 * notify, so bulk changes must end with notifyDataSetChanged.
 */
package com.rentetia.qingliu.ask.widgets;

import android.content.Context;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rentetia.qingliu.ask.R;
import com.rentetia.qingliu.ask.util.ListUtils;
import com.rentetia.qingliu.ui.media.PickerOptions;
import com.rentetia.qingliu.ui.media.PicturePickerActivity;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class PicturesAdapter extends RecyclerView.Adapter implements ItemTouchHelperCallback.ItemTouchAdapter {
    /**
     * The item cap: addItem ignores anything past five, and getItemCount drops the add tile at
     * five.
     */
    private final int maxCount = 5;
    /**
     * Used as the view type of picture cells. The add tile is this plus one.
     */
    private final int emptyPosition = 0;

    private final List<PictureItem> items = new ArrayList<>();
    private PreviewListener previewListener;
    /**
     * Used to start the picker when a picture is tapped.
     */
    private Context context;


    PicturesAdapter(Context context, PreviewListener previewListener) {
        this.previewListener = previewListener;
        this.context = context;
    }

    /**
     * Click target of the add tile.
     */
    private void onAddClick(View v) {
        if (previewListener != null) previewListener.onAddClick();
    }

    @NonNull
    public ImageViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ask_compoent_item_image_selecter, parent, false);

        // Only type 0 gets the full action listener. Any other type falls through to the add-tile
        // holder.
        if (viewType == emptyPosition) {
            return new ImageViewHolder(view, new ImageViewHolder.ImageActionListener() {
                // Not part of ImageActionListener and reached only as the picker callback in
                // onItemAdd. It replaces every item with the picked paths, kept to five by
                // addItem.
                void onPathsSelected(String[] paths) {
                    clearItems();

                    for (String s : paths) {
                        addPath(s);
                    }
                    notifyDataSetChanged();
                }

                @Override
                public void onItemDelete(PicturesAdapter.PictureItem data) {
                    // 触发删除回调
                    if (previewListener != null) {
                        // PictureItem does not override equals, so indexOf matches by identity. It
                        // finds the same instance that bind stored in the delete button's tag.
                        final int index = items.indexOf(data);
                        // Returns -1 when the item has already left the list, for example after a
                        // second quick tap, and then nothing changes.
                        if (index == -1) return;

                        items.remove(index);
                        // Example: with four pictures the count is five. Deleting index 1 leaves
                        // three pictures and a count of four, so removing that single position is
                        // enough.
                        if (items.size() > 0) {
                            notifyItemRemoved(index);
                            // Going from five pictures to four brings the add tile back at the end.
                            if (items.size() == maxCount - 1) notifyItemInserted(items.size());
                        } else {
                            // Deleting the last picture drops the count from two (picture plus add
                            // tile) to zero, so the whole list is refreshed instead.
                            notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onItemDrag(PicturesAdapter.ImageViewHolder viewHolder) {
                    // 拖动回调
                    if (previewListener != null) {
                        // The listener starts the ItemTouchHelper drag for this holder.
                        previewListener.onStartDrag(viewHolder);
                    }
                }

                @Override
                public void onItemAdd(PicturesAdapter.PictureItem data) {
                    // Tapping a picture opens a picker preloaded with the current paths.
                    // onPathsSelected then replaces the list with the result.
                    PicturePickerActivity.start(context, new PickerOptions.Builder()
                            .multiSelect(true)
                            .maxCount(5)
                            .selectedPaths(getPaths())
                            .callback(this::onPathsSelected)
                            .build());
                }
            });
        }

        // Add-tile holder: only the content click is wired, to onAddClick.
        return new ImageViewHolder(view, this::onAddClick);
    }

    public void clearItems() {
        // Does not notify, so the caller must refresh the view afterwards.
        items.clear();
    }

    @Override
    public void onItemRemoved(int position) {
        // Swipe removal. Unlike onItemDelete, it does not reinsert the add tile when going from
        // five pictures to four.
        items.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        if (fromPosition == toPosition) {
            return;
        }
        // The backing list is reordered before notifying, so later binds read the new order.
        ListUtils.moveItem(items, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    public void addItem(PictureItem item) {
        // Past the cap the item is dropped silently, and nothing is notified either way.
        if (items.size() >= maxCount) return;
        items.add(item);
    }

    public void recycleViewHolder(@NonNull ImageViewHolder holder) {
        // Calls the base adapter's onViewRecycled directly. The overridden onViewRecycled routes
        // here.
        super.onViewRecycled(holder);
    }

    public void bindItem(@NonNull final ImageViewHolder holder, final int position) {
        final int size = items.size();
        // Skips only the add-tile slot. While size is below five, position == size is the add tile
        // and has no item. For example, with size 3, positions 0 to 2 bind and 3 is skipped.
        if (size >= maxCount || size != position) {
            final PictureItem item = items.get(position);
            // previewListener is dereferenced here without a check, so it must be non-null
            // whenever pictures are bound.
            holder.bind(item, previewListener.getImgLoader());
        }
    }

    public void addPath(String path) {
        addItem(new PictureItem(path));
    }

    public String[] getPaths() {
        final int size = items.size();
        // Returns null rather than an empty array when there are no items. Callers such as the
        // picker options receive that null.
        if (size == 0) {
            return null;
        }

        final String[] results = new String[size];
        int index = 0;
        for (PictureItem item : items) {
            results[index] = item.path;
            index++;
        }

        return results;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from createItemViewHolder, so the cast holds.
        bindItem((ImageViewHolder) holder, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        recycleViewHolder((ImageViewHolder) holder);
    }

    @Override
    public int getItemCount() {
        // Counts 0, 3 and 5 pictures as 0, 4 and 5 cells. The extra cell is the add tile.
        final int size = items.size();
        if (size == maxCount) {
            return size;
        }
        if (size == 0) {
            return 0;
        }
        return size + 1;
    }

    @Override
    public int getItemViewType(int position) {
        final int size = items.size();
        // When full, every cell is a picture. Otherwise the last position (index size) is the add
        // tile.
        if (size >= maxCount) {
            return emptyPosition;
        }
        if (position == size) {
            return emptyPosition + 1;
        }
        return emptyPosition;
    }

    /**
     * Implemented by the hosting view. It handles the add tile, drag start and image loading.
     */
    public interface PreviewListener {
        void onAddClick();

        void onStartDrag(RecyclerView.ViewHolder ViewHolder);

        RequestManager getImgLoader();
    }

    /**
     * Holds one grid cell. One constructor builds a picture cell with delete, drag and tap
     * actions. The other builds the add tile with a single click listener.
     */
    public static final class ImageViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperCallback.DragStateListener {
        private ImageView contentImage;
        private ImageView deleteButton;
        private ImageActionListener itemListener;

        private ImageViewHolder(View itemView, ImageActionListener listener) {
            super(itemView);
            this.itemListener = listener;
            contentImage = itemView.findViewById(R.id.iv_content);
            deleteButton = itemView.findViewById(R.id.iv_delete);
            deleteButton.setOnClickListener(this::onDeleteClick);
            contentImage.setOnLongClickListener(this::onContentLongClick);
            contentImage.setOnClickListener(this::onContentClick);
            // Gray background for a picture cell until the image loads.
            contentImage.setBackgroundColor(0xffdadada);
        }

        private ImageViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView);
            contentImage = itemView.findViewById(R.id.iv_content);
            deleteButton = itemView.findViewById(R.id.iv_delete);
            // The add tile hides the delete button, shows the add icon and clears the background,
            // so a reused view shows none of the picture styling.
            deleteButton.setVisibility(View.GONE);
            contentImage.setImageResource(R.mipmap.ask_component_icon_add_image);
            contentImage.setOnClickListener(listener);
            contentImage.setBackground(null);
        }

        private void onContentClick(View v) {
            // The item comes from the delete button's tag set in bind. Before any bind the tag is
            // null and the tap does nothing.
            Object tag = deleteButton.getTag();
            if (itemListener != null && tag != null && tag instanceof PictureItem) {
                itemListener.onItemAdd((PictureItem) tag);
            }
        }

        private boolean onContentLongClick(View v) {
            // 触发拖动回调
            if (itemListener != null) {
                itemListener.onItemDrag(this);
            }
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        }

        private void onDeleteClick(View v) {
            // v is the delete button itself, which carries the same tag as in onContentClick.
            Object tag = v.getTag();
            if (itemListener != null && tag != null && tag instanceof PictureItem) {
                itemListener.onItemDelete((PictureItem) tag);
            }
        }

        @Override
        public void onDragStarted() {
            //拖动时启动震动
            // 触发微震动
            try {
                // Vibrates for 20 ms. A null service or any failure lands in the catch and is
                // printed, so the drag goes on.
                Vibrator vibrator = (Vibrator) itemView.getContext().getSystemService(Context.VIBRATOR_SERVICE);
                assert vibrator != null;
                vibrator.vibrate(20);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onDragCleared() {

        }

        void bind(final PictureItem data, RequestManager loader) {
            deleteButton.setTag(data);
            // Storing the item in the tag is how the delete and content clicks find the item they
            // belong to.
            loader.load(data.getPath()).into(contentImage);
        }

        interface ImageActionListener {
            /**
             * 触发当前的Item删除操作
             *
             * @param data 源
             */
            void onItemDelete(PictureItem data);

            /**
             * 拖动
             *
             * @param viewHolder 拖动项
             */
            void onItemDrag(ImageViewHolder viewHolder);

            void onItemAdd(PictureItem data);
        }
    }

    /**
     * Wraps one image path. Without an equals override, list lookups compare instances.
     */
    static class PictureItem {
        private String path;

        PictureItem(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }
    }
}
