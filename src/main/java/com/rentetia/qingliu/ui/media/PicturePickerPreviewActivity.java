/*
 * Previews a list of images in a pager. The activity is started for result by start, with the list
 * and the position to open. The selected subset is rebuilt from each image's selected flag and
 * shown in a horizontal thumbnail strip. The check icon toggles the current image and posts a
 * SelectedImage event on the default EventBus. The next button returns the selected list as
 * result_photos with RESULT_OK. currentPosition ties the pager, the check icon and the thumbnail
 * highlight together.
 */
package com.rentetia.qingliu.ui.media;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import com.blankj.utilcode.util.ToastUtils;
import com.rentetia.qingliu.core.glide.GlideHelper;
import com.rentetia.qingliu.ui.R;
import com.rentetia.qingliu.ui.R2;
import com.rentetia.qingliu.ui.media.selection.SelectedImage;
import com.rentetia.qingliu.ui.widgets.PreviewViewPager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PicturePickerPreviewActivity extends AppCompatActivity {
    @BindView(R2.id.view_pager)
    PreviewViewPager viewPager;
    @BindView(R2.id.btn_next)
    Button btnNext;
    @BindView(R2.id.tool_bar)
    Toolbar toolBar;
    @BindView(R2.id.iv_selected)
    AppCompatImageView ivSelected;
    @BindView(R2.id.recycler_thumbnail)
    RecyclerView recyclerThumbnail;

    private int currentPosition;
    ArrayList<Image> images = new ArrayList<>();
    private ArrayList<Image> selectedImages = new ArrayList<>();
    private ThumbnailAdapter thumbnailAdapter;

    /**
     * The list travels as a Serializable extra under photos and is read back in onCreate; request
     * code 5 marks the result for the caller.
     */
    public static void start(Activity activity,ArrayList<Image> images,int position){
        Intent intent = new Intent(activity,PicturePickerPreviewActivity.class);
        intent.putExtra("photos",images);
        intent.putExtra("picture_position",position);
        activity.startActivityForResult(intent,5);
    }

    private void onNavigationClicked(View view) {
        finish();
    }

    private void onThumbnailClicked(BaseQuickAdapter adapter, View view, int position) {
        // The strip lists only selected images, so the tapped image is looked up in the full list.
        // An image not found there leaves the pager where it is.
        int index = images.indexOf(thumbnailAdapter.getData().get(position));
        if(index!=-1){
            viewPager.setCurrentItem(index);
        }
    }

    /**
     * With three selections the button reads 完成(3) and is enabled; with none it is disabled and
     * shows the send string.
     */
    public void updateSelectionState(){
        if(selectedImages.size()>0){
            btnNext.setEnabled(true);
            String text = "完成(" + selectedImages.size() + ")";
            btnNext.setText(text);
        }else {
            btnNext.setEnabled(false);

            btnNext.setText(R.string.send);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @OnClick
    public void onClickedNext(){
        Intent intent = new Intent();
        intent.putExtra("result_photos",selectedImages);
        setResult(RESULT_OK,intent);
        finish();
    }

    @OnClick
    public void onClickedSelected(){
        // Acts on the image of the page now shown, which currentPosition tracks.
        Image picture = images.get(currentPosition);
        if(picture.isSelected()){
            picture.setSelected(false);
            selectedImages.remove(picture);
            // The event's flag is true when the image was deselected and false when it was
            // selected.
            EventBus.getDefault().post(new SelectedImage(picture, true));
            ivSelected.setSelected(false);
        }else {
            //验证是否还能选择图片
            if(selectedImages.size()<PicturePickerActivity.options.getMaxSelectCount()){
                picture.setSelected(true);
                selectedImages.add(picture);
                EventBus.getDefault().post(new SelectedImage(picture, false));
                ivSelected.setSelected(true);
                //触发recyclerview向右滚动
                LinearLayoutManager manager = (LinearLayoutManager) recyclerThumbnail.getLayoutManager();
                // Scrolls the strip to the newly appended thumbnail, which is the last one.
                manager.scrollToPositionWithOffset(selectedImages.size()-1,0);
            }else{
                // At options.getMaxSelectCount() the addition is refused with a toast and the selection
                // stays unchanged.
                ToastUtils.showShort("最多只能选择 "+PicturePickerActivity.options.getMaxSelectCount()+" 张图片");

            }
        }
        updateSelectionState();
        // Rebinding the strip refreshes the highlight on the current image's thumbnail.
        thumbnailAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_picker_preview);
        ButterKnife.bind(this);
        // Callers must pass picture_position, because the default of -1 is not a valid index for
        // images.get below.
        currentPosition = this.getIntent().getIntExtra("picture_position",-1);
        images = (ArrayList<Image>) this.getIntent().getSerializableExtra("photos");
        // selectedImages starts out as the images already flagged selected, in list order.
        for (Image picture : images) {
            if(picture.isSelected()){
                selectedImages.add(picture);
            }
        }
        ivSelected.setSelected(images.get(currentPosition).isSelected());
        updateSelectionState();
        toolBar.setNavigationOnClickListener(this::onNavigationClicked);
        viewPager.setAdapter(new ImagePagerAdapter(images));
        viewPager.setCurrentItem(currentPosition);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // currentPosition is updated before anything reads it, because both the icon and
                // the thumbnail highlight depend on it.
                currentPosition = position;
                Image picture = images.get(currentPosition);
                ivSelected.setSelected(picture.isSelected());
                thumbnailAdapter.notifyDataSetChanged();

                // Finds the current image among the selections and scrolls the strip so that its
                // thumbnail sits at the start.
                for (Image item : selectedImages) {
                    if(picture.equals(item)){
                        int index = selectedImages.indexOf(item);
                        if(index!=-1){
                            LinearLayoutManager manager = (LinearLayoutManager) recyclerThumbnail.getLayoutManager();
                            manager.scrollToPositionWithOffset(index,0);
                        }
                    }
                }
            }
        });
        LinearLayoutManager manager = (LinearLayoutManager) recyclerThumbnail.getLayoutManager();
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);//设置为横向
        // The adapter shares the selectedImages list, so adds and removes made in
        // onClickedSelected show up after notifyDataSetChanged.
        thumbnailAdapter = new ThumbnailAdapter(selectedImages);
        thumbnailAdapter.setOnItemClickListener(this::onThumbnailClicked);
        recyclerThumbnail.setAdapter(thumbnailAdapter);
    }

    private class ThumbnailAdapter extends BaseQuickAdapter<Image, BaseViewHolder> {

        ThumbnailAdapter(@Nullable List<Image> data) {
            super(R.layout.item_picture_picker_thumbnail, data);
        }

        private void convertThumbnail(BaseViewHolder helper, final Image picture) {
            final ImageView thumbnail = helper.getView(R.id.iv_thumbnail);
            // This is an identity comparison: only the thumbnail of the image shown in the pager
            // can be highlighted, and only while that image is selected.
            if(images.get(currentPosition)==picture){//判断当前图片是否是在viewpager中显示的图片
                if(picture.isSelected()){//判断当前图片是否被选中
                    thumbnail.setSelected(true);
                }else {
                    thumbnail.setSelected(false);
                }
            }else {
                thumbnail.setSelected(false);
            }
            // Loads a 100x100 center-cropped bitmap into the view.
            GlideHelper.with(mContext)
                    .asBitmap()
                    .override(100, 100)
                    .centerCrop()
                    .load(picture.getPath()).into(thumbnail);
        }

        @Override
        protected void convert(BaseViewHolder helper, Image item) {
            convertThumbnail(helper, item);
        }
    }
}
