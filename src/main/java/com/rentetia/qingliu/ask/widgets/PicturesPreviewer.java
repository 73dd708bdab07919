/*
 * A RecyclerView that lays out picked pictures in a three-column grid. It owns a PicturesAdapter
 * and an ItemTouchHelper for reordering. As the adapter's PreviewListener, it opens the picker
 * from the add tile, starts drags on long press and supplies a Glide RequestManager created on
 * first use. Picker results come back through set, which replaces every path. setContext must be
 * called before the add tile is tapped, because onAddClick uses that field.
 */
package com.rentetia.qingliu.ask.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;
import android.view.View;

import com.rentetia.qingliu.core.glide.GlideHelper;
import com.rentetia.qingliu.ui.media.PickerOptions;
import com.rentetia.qingliu.ui.media.PicturePickerActivity;
import com.bumptech.glide.RequestManager;

/**
 * 图片矩阵展示
 */

public class PicturesPreviewer extends RecyclerView implements PicturesAdapter.PreviewListener {
    private PicturesAdapter adapter;
    private ItemTouchHelper itemTouchHelper;
    private RequestManager imgLoader;
    private Context context;

    public PicturesPreviewer(Context context) {
        this(context, null);
    }

    public PicturesPreviewer(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PicturesPreviewer(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // The adapter receives the view's own getContext, while onAddClick uses the separately set
        // context field.
        adapter = new PicturesAdapter(getContext(), this);
        // The grid layout makes ItemTouchHelperCallback allow four-direction drags and no swipes.
        setLayoutManager(new GridLayoutManager(getContext(), 3));
        setAdapter(adapter);
        setOverScrollMode(View.OVER_SCROLL_NEVER);

        ItemTouchHelperCallback itemTouchHelperCallback = new ItemTouchHelperCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);
        // Attaching is what lets onStartDrag begin drags on this view.
        itemTouchHelper.attachToRecyclerView(this);

    }

    @Override
    public void onAddClick() {
        // Uses the context field, which stays null until setContext is called.
        PicturePickerActivity.start(context, new PickerOptions.Builder()
                .multiSelect(true)
                .maxCount(5)
                .selectedPaths(adapter.getPaths())
                .callback(this::set)
                .build());
    }

    @Override
    public void onStartDrag(ViewHolder viewHolder) {
        itemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public RequestManager getImgLoader() {
        if (imgLoader == null) {
            // Created on the first request and reused for every later bind.
            imgLoader = GlideHelper.with(getContext());
        }
        return imgLoader;
    }

    public String[] getPaths() {
        return adapter.getPaths();
    }

    public void set(String[] paths) {
        adapter.clearItems();

        // paths must not be null, since the for-each loop would throw. addPath keeps only the
        // first five.
        for (String s : paths) {
            adapter.addPath(s);
        }
        // clearItems and addPath do not notify, so the view is refreshed once here.
        adapter.notifyDataSetChanged();
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
