/*
 * Shows the picture folder list as a full-width popup that closes on an outside touch or a tap on
 * its backdrop. A caller sets a PicturePickerFolderAdapter, and a click on one of its items
 * becomes onFolderSelected with the clicked PictureFolder. Attaching and detaching the content
 * view report onPopupShown and onPopupDismissed to the same listener. The list height is fixed at
 * 60% of the screen height, and on API 24 and up the popup itself is sized to the space below its
 * anchor.
 */
package com.rentetia.qingliu.ui.media;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.ScreenUtils;
import com.rentetia.qingliu.ui.R;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class FolderPopupWindow extends PopupWindow implements View.OnAttachStateChangeListener, BaseQuickAdapter.OnItemClickListener {
    private RecyclerView recyclerView;
    private FolderSelectListener listener;
    private PicturePickerFolderAdapter adapter;

    @SuppressLint("InflateParams")
    FolderPopupWindow(Context context, FolderSelectListener folderSelectListener) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_window_picture_folder, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.listener = folderSelectListener;
        //添加动画/设置点击相关监听/设置默认的推荐的Rv高度
        setAnimationStyle(R.style.popup_anim_style_alpha);
        // A non-null background together with outside-touchable lets touches outside the popup
        // dismiss it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);

        View contentView = getContentView();
        contentView.setOnClickListener(this::onContentClicked);
        contentView.addOnAttachStateChangeListener(this);
        recyclerView = contentView.findViewById(R.id.recycler_view);
        ViewGroup.LayoutParams lp = recyclerView.getLayoutParams();
		double screenHeight = ScreenUtils.getScreenHeight();
		// The layout params are changed in place, so a 2000-pixel screen gives a 1200-pixel list.
		lp.height = (int) (0.6*screenHeight);

    }

    private void onContentClicked(View view) {
        dismiss();
    }

    public void setAdapter(PicturePickerFolderAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        // The click listener is attached here, so item clicks arrive only after setAdapter has
        // been called.
        this.adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (this.listener != null) {
            // The item is read from the adapter stored by setAdapter, not from the adapter
            // argument. A null listener drops the click.
            PictureFolder pictureFolder = (PictureFolder) this.adapter.getItem(position);
            listener.onFolderSelected(this, pictureFolder);
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        if (listener != null) {
            listener.onPopupShown();
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        if (listener != null) {
            listener.onPopupDismissed();
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        // 适配 android 7.0
        if (Build.VERSION.SDK_INT >= 24) {
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            // This is the height left below the anchor: with a 1920-pixel display and an anchor
            // bottom at 200, the popup gets 1720 pixels.
            int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
            setHeight(h);
        }
        super.showAsDropDown(anchor);
    }

    public interface FolderSelectListener {

        /**
         * 选择了某个item
         *
         * @param popupWindow 弹出窗口
         * @param folder      选中目录
         */
        void onFolderSelected(FolderPopupWindow popupWindow, PictureFolder folder);


        void onPopupShown();

        void onPopupDismissed();
    }
}
