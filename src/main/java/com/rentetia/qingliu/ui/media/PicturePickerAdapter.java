/*
 * Renders the picker grid from a list of Image items using two layouts picked by item type: a
 * camera tile and a picture cell. Picture cells load the picture from its path and show a checkbox
 * whose state follows the item's selected flag. Taps on the checkbox are routed to the adapter's
 * child click listener.
 */
package com.rentetia.qingliu.ui.media;

import android.view.View;
import android.widget.ImageView;

import com.rentetia.qingliu.core.util.ImageLoader;
import com.rentetia.qingliu.ui.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PicturePickerAdapter extends BaseMultiItemQuickAdapter {
  /**
   * False by default, so checkboxes stay hidden until setShowCheckbox(true) is called.
   */
  private boolean showCheckbox = false;

  PicturePickerAdapter(List data) {
    super(data);
    addItemType(Image.TYPE_CAMERA, R.layout.item_picture_picker_camera);
    addItemType(Image.TYPE_IMAGE, R.layout.item_picture_picker_image);
  }

  /**
   * Camera tiles need no binding; their layout is static.
   */
  protected void convertImage(BaseViewHolder baseViewHolder, Image image) {
    switch (image.getItemType()) {
      case Image.TYPE_CAMERA:
        break;
      case Image.TYPE_IMAGE:
        ImageView ivSelected = baseViewHolder.getView(R.id.iv_selected);
        ivSelected.setVisibility(showCheckbox ? View.VISIBLE : View.GONE);
        ivSelected.setSelected(image.isSelected());
        // Checkbox taps go to the child click listener, not the item click listener.
        baseViewHolder.addOnClickListener(R.id.iv_selected);

        ImageView ivImage = baseViewHolder.getView(R.id.iv_image);
        ImageLoader.loadImage(this.mContext, image.getPath(), ivImage);
        break;
    }
  }

  /**
   * Notifies the adapter so that cells already on screen rebind with the new checkbox visibility.
   */
  void setShowCheckbox(boolean showCheckbox) {
    this.showCheckbox = showCheckbox;
    notifyDataSetChanged();
  }

  @Override
  protected void convert(BaseViewHolder helper, Object item) {
    // Every item must be an Image; anything else throws ClassCastException here.
    convertImage(helper, (Image) item);
  }
}
