/*
 * Runs a picture picker screen: it scans local pictures into a grid and folder list, lets the user
 * pick up to a configured count, take a photo or crop, and hands the chosen paths to a callback.
 * Settings and the callback come from the static options field, which start sets and onDestroy
 * clears, so the screen must be opened through start. onCreate builds the adapter and the
 * selection list, then starts the loader; onImageScanned marks pictures that are already chosen,
 * and onScanFinished fills the grid and folders. Taps flow through toggleSelection and the preview
 * screen, camera and crop results return through onActivityResult, and confirmSelection either
 * starts a crop or delivers the result.
 */
package com.rentetia.qingliu.ui.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.rentetia.qingliu.core.util.PhotoFiles;
import com.rentetia.qingliu.ui.R;
import com.rentetia.qingliu.ui.R2;
import com.rentetia.qingliu.ui.helper.ImageUtils;
import com.rentetia.qingliu.ui.media.selection.SelectedImage;
import com.rentetia.qingliu.ui.widgets.SpaceItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the scan listener and as the adapter's item and child click listener, so every grid tap
 * and scan result arrives here.
 */
public class PicturePickerActivity extends AppCompatActivity implements ScanCallback, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    @BindView(R2.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.iv_title_select)
    AppCompatImageView ivTitleSelect;
    @BindView(R2.id.btn_title_select)
    Button btnTitleSelect;
    @BindView(R2.id.tv_preview)
    TextView tvPreview;
    @BindView(R2.id.ll_options)
    LinearLayout llOptions;
    @BindView(R2.id.tv_next)
    TextView tvNext;

    /**
     * Passed to the support loader manager as its callbacks and given this activity as its
     * listener.
     */
    ImageScanner folderLoader;

    /**
     * This same list object is handed to the adapter in onCreate; showImages clears and refills it
     * in place, so assigning a new list here would detach it from the adapter.
     */
    private List<Image> images = new ArrayList<>();
    private PicturePickerAdapter adapter;
    private FolderPopupWindow folderPopup;
    private PicturePickerFolderAdapter folderAdapter;
    /**
     * Created in onCreate before the loader starts, because onImageScanned reads it for every
     * scanned picture.
     */
    private ArrayList<Image> selectedImages;

    /**
     * Static and shared: start writes it, onDestroy sets it to null, and almost every method reads
     * it without a null check.
     */
    public static PickerOptions options;

    /**
     * File name of the photo requested from the camera; null when no photo is pending or when the
     * SD card check fails.
     */
    private String photoName;

    /**
     * For example, 3 selected pictures enable preview and next and show 完成(3); 0 disables both and
     * restores the send label.
     */
    private void updateSelectedCount(int imageCount) {
        if (imageCount > 0) {
            tvPreview.setEnabled(true);
            tvNext.setEnabled(true);
            tvNext.setText("完成(" + imageCount + ")");
        } else {
            tvPreview.setEnabled(false);
            tvNext.setEnabled(false);
            tvNext.setText(R.string.send);
        }
    }

    public static void start(Context context, PickerOptions that) {
        options = that;
        context.startActivity(new Intent(context, PicturePickerActivity.class));
    }

    /**
     * The crop output goes to the cache directory under the source file's name. The crop width and
     * height set both the aspect ratio and the maximum size, so 300 by 300 yields a square of at
     * most 300 pixels; the result comes back in onActivityResult under UCrop.REQUEST_CROP.
     */
    private void startCrop(String uri) {
        UCrop.Options ucropOptions = new UCrop.Options();
        ucropOptions.setStatusBarColor(getResources().getColor(R.color.color_FFFFFF));
        ucropOptions.setToolbarColor(getResources().getColor(R.color.color_FFFFFF));
        ucropOptions.setToolbarWidgetColor(getResources().getColor(R.color.color_333333));
        Uri uriCrop = Uri.fromFile(new File(uri));
        UCrop.of(uriCrop, Uri.fromFile(new File(getCacheDir(), new File(uri).getName())))
                .withOptions(ucropOptions)
                .withAspectRatio(options.getCropWidth(), options.getCropHeight())
                .withMaxResultSize(options.getCropWidth(), options.getCropHeight())
                .start(this);
    }

    /**
     * With the camera tile enabled, it takes position 0, so grid positions run one ahead of
     * indexes into imageFiles.
     */
    private void showImages(ArrayList<Image> imageFiles) {
        images.clear();
        if (options.isShowCamera()) {
            images.add(new Image(Image.TYPE_CAMERA));
        }
        images.addAll(imageFiles);
        adapter.notifyDataSetChanged();
    }

    private void deliverResult(List<Image> images) {
        options.getCallback().doSelected(ImageUtils.toUrlArray(images));
        finish();
    }

    /**
     * In multi-select mode a tap flips the picture's flag and its membership in the selection; in
     * single-select mode the picture is added and confirmed at once.
     */
    private void toggleSelection(int position) {
        Image image = (Image) adapter.getItem(position);
        if (null == image) {
            return;
        }

        int maxSelectNum = options.getMaxSelectCount();
        if (maxSelectNum > 1) {
            if (image.isSelected()) {
                image.setSelected(false);
                selectedImages.remove(image);
                adapter.notifyItemChanged(position);
                refreshItem(position);
            } else if (selectedImages.size() == maxSelectNum) {
                ToastUtils.showShort("最多只能选择 " + maxSelectNum + "");
            } else {
                image.setSelected(true);
                selectedImages.add(image);
                refreshItem(position);
            }
            // Runs for all three branches, including the refused one, so the buttons always match
            // the list size.
            updateSelectedCount(selectedImages.size());
        } else {
            selectedImages.add(image);
            confirmSelection();
        }
    }

    /**
     * The popup is created once and then reused; its adapter is attached at creation, so later
     * setNewData calls on folderAdapter reach it.
     */
    private void showFolderPopup() {
        if (null == folderPopup) {
            folderPopup = new FolderPopupWindow(this, new FolderPopupWindow.FolderSelectListener() {
                @Override
                public void onPopupDismissed() {
                    ivTitleSelect.setImageResource(R.mipmap.icon_arrow_down);
                }

                @Override
                public void onFolderSelected(FolderPopupWindow window, PictureFolder folder) {
                    // showImages adds the camera tile back in front of the folder's pictures, so
                    // the first grid position keeps its meaning.
                    showImages(folder.getImages());
                    recyclerView.scrollToPosition(0);
                    window.dismiss();
                    btnTitleSelect.setText(folder.getName());
                }

                @Override
                public void onPopupShown() {
                    ivTitleSelect.setImageResource(R.mipmap.icon_arrow_up);
                }
            });
            folderPopup.setAdapter(folderAdapter);
        }
        folderPopup.showAsDropDown(toolBar);
    }

    /**
     * Skips positions at or beyond the current item count, so a stale position cannot trigger an
     * out-of-range notification.
     */
    private void refreshItem(int position) {
        if (adapter.getItemCount() > position) {
            adapter.notifyItemChanged(position);
        }
    }

    /**
     * Does nothing when the selection is empty.
     */
    private void confirmSelection() {
        if (selectedImages.size() == 0) {
            return;
        }

        if (options.isCrop()) {
            // In crop mode only the first selected picture is used: it becomes the sole selected
            // path, and the selection is emptied before cropping starts.
            List<String> list = options.getSelectedPaths();
            list.clear();
            list.add(selectedImages.get(0).getPath());
            selectedImages.clear();
            startCrop(options.getSelectedPaths().get(0));
        } else {
            deliverResult((List) selectedImages);
        }
    }

    @OnClick(R2.id.iv_back)
    public void onClickedBack() {
        finish();
    }

    @OnClick(R2.id.btn_title_select)
    public void onClickedChangeFolder() {
        showFolderPopup();
    }

    @OnClick(R2.id.tv_next)
    public void onClickedNext() {
        confirmSelection();
    }

    @OnClick(R2.id.tv_preview)
    public void onClickedPreview() {
        // The preview opens on the first selected picture.
        PicturePickerPreviewActivity.start(this, selectedImages, 0);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_picker);
        ButterKnife.bind(this);
        // Guarded so that registering again, which EventBus rejects for an already registered
        // subscriber, never happens.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

//        初始化配置项
        llOptions.setVisibility(options.getMaxSelectCount() != 1 ? View.VISIBLE : View.GONE);

        recyclerView.setHasFixedSize(true);
        // With no item animator, notifyItemChanged redraws a cell without the default change
        // animation.
        recyclerView.setItemAnimator(null);
        recyclerView.addItemDecoration(new SpaceItemDecoration(SizeUtils.dp2px(1)));
        adapter = new PicturePickerAdapter(images);
        // Checkboxes appear only when more than one picture may be chosen.
        adapter.setShowCheckbox(options.getMaxSelectCount() > 1);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);

        folderAdapter = new PicturePickerFolderAdapter();
        selectedImages = new ArrayList<>();
        // Paths chosen earlier are restored only in multi-select mode; null entries and files that
        // no longer exist are skipped.
        if (options.getMaxSelectCount() > 1 && null != options.getSelectedPaths()) {
            for (String item : options.getSelectedPaths()) {
                if (null == item) {
                    continue;
                }
                File file = new File(item);
                if (file.exists()) {
                    Image image = new Image(Image.TYPE_IMAGE);
                    image.setSelected(true);
                    image.setPath(item);
                    selectedImages.add(image);
                }
            }
        }
        // In single-select mode a tap confirms at once, so the next button is hidden.
        if (options.getMaxSelectCount() == 1) {
            tvNext.setVisibility(View.GONE);
        }
        // 加载本地相册内容
        folderLoader = new ImageScanner(this);
        folderLoader.setListener(this);
        // Loader id 0; the scan results arrive through onImageScanned and onScanFinished.
        getSupportLoaderManager().initLoader(0, null, folderLoader);
    }

    @Override
    protected void onDestroy() {
        // Releases the callback held by the static field; a later launch must go through start
        // again.
        options = null;
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onImageScanned(Image image) {
        if (selectedImages.size() > 0) {
            for (Image picture : selectedImages) {
                if (picture.getPath().equals(image.getPath())) {
                    image.setSelected(true);
                }
            }
        }
    }

    @Override
    public void onScanFinished(List<PictureFolder> folders, PictureFolder folder, ArrayList<Image> images) {
        showImages(images);
        folder.getImages().addAll(images);
        String cover = null;
        if (options.isShowCamera()) {
            if (images.size() > 1) {
                cover = images.get(1).getPath();
            }
        } else if (images.size() > 0) {
            cover = images.get(0).getPath();
        }
        folder.setCover(cover);
        folderAdapter.setNewData(folders);
        // Drops chosen pictures whose files have vanished since they were chosen.
        if (selectedImages.size() > 0) {
            List<Image> toRemove = new ArrayList<>();
            for (Image image : selectedImages) {
                File file = new File(image.getPath());
                if (!file.exists()) {
                    toRemove.add(image);
                }
            }
            selectedImages.removeAll(toRemove);
        }
        // Single-select mode with a photo name set confirms whatever is selected as soon as the
        // scan ends.
        if (options.getMaxSelectCount() == 1 && photoName != null) {
            confirmSelection();
        }
        updateSelectedCount(selectedImages.size());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code and grant results are handed to CameraPermission together with this
        // activity.
        CameraPermission.onCameraPermissionResult(this, requestCode, grantResults);
    }

    void showPermissionDenied() {
        ToastUtils.showShort("需要开启您手机的拍照权限");
    }

    /**
     * photoName is reset first, so a failed check leaves no stale name for onActivityResult.
     * Without a mounted SD card the path stays empty, a toast is shown and no camera is opened.
     */
    void takePhoto() {
        photoName = null;
        String cameraPath = "";
        if (PhotoFiles.isSdCardMounted()) {
            cameraPath = PhotoFiles.CAMERA_DIR;
            File parent = new File(cameraPath);
            PhotoFiles.ensureDir(parent);
        }
        if (TextUtils.isEmpty(cameraPath)) {
            ToastUtils.showShort("无法保存照片，请检查SD卡是否挂载");
            return;
        }
        photoName = PhotoFiles.createPhotoFileName();
        File file = new File(cameraPath, photoName);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //如果在Android7.0以上,使用FileProvider获取Uri
            Log.d("out", file.toString());
            uri = FileProvider.getUriForFile(this, "com.rentetia.qingliu.fileProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Request code 4 is matched by the first case in onActivityResult.
        startActivityForResult(intent, 4);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the current selection is kept.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // photo taken with the camera
            case 4:
                if (photoName == null) {
                    return;
                }
                String photoPath = PhotoFiles.CAMERA_DIR + photoName;
                // The media scanner broadcast asks the system to index the new photo before it is
                // cropped.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(photoPath))));
                startCrop(photoPath);
                break;
            case UCrop.REQUEST_CROP:
                if (data == null) {
                    return;
                }
                Uri crop = UCrop.getOutput(data);
                if (crop == null) {
                    return;
                }
                // In single-select mode the cropped file's path goes straight to the callback and
                // the screen closes.
                if (options.getMaxSelectCount() == 1) {
                    options.getCallback().doSelected(new String[]{crop.getPath()});
                    finish();
                    return;
                }
                if (adapter == null) {
                    return;
                }
                String path = crop.getPath();
                if (path == null) {
                    return;
                }
                File file = new File(path);
                if (!file.exists()) {
                    return;
                }
                Image image = new Image(Image.TYPE_IMAGE);
                int maxSelectNum = options.getMaxSelectCount();
                // In multi-select mode the cropped file is added only while the selection is under
                // the limit; otherwise only the limit is shown in a toast.
                if (selectedImages.size() < maxSelectNum) {
                    image.setPath(path);
                    selectedImages.add(image);
                } else {
                    image.setPath(path);
                    ToastUtils.showShort("" + maxSelectNum + "");
                }
                updateSelectedCount(selectedImages.size());
                break;
            // selection confirmed in the preview screen
            case 5:
                // The preview's list replaces both the local selection and the options' selected
                // paths before delivery; data is read here without a null check.
                List images = (List<Image>) data.getSerializableExtra("result_photos");
                selectedImages.clear();
                selectedImages.addAll(images);

                options.getSelectedPaths().clear();
                options.getSelectedPaths().addAll(ImageUtils.toUrlList(images));
                deliverResult(images);
                break;
            case 96:
                ToastUtils.showShort("");
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageEvent(SelectedImage event) {
        if (event.isSelected()) {
            selectedImages.remove(event.getImage());
        } else {
            selectedImages.add(event.getImage());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        toggleSelection(position);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (null == options) {
            return;
        }
        if (options.isShowCamera()) {
            if (position == 0) {
                if (selectedImages.size() < options.getMaxSelectCount()) {
                    CameraPermission.requestCameraPermission(this);
                } else {
                    ToastUtils.showShort("最多只能选择 " + options.getMaxSelectCount() + "");
                }
            } else {
                if (options.getMaxSelectCount() == 1) {
                    toggleSelection(position);
                } else {
                    // The adapter's data is copied and the tile removed, so tapping position 5
                    // opens the preview at index 4.
                    ArrayList<Image> images = new ArrayList<Image>(this.adapter.getData());
                    if (options.isShowCamera()) {
                        images.remove(0);
                    }
                    PicturePickerPreviewActivity.start(this, images, position - 1);
                }
            }
        } else {
            if (options.getMaxSelectCount() == 1) {
                toggleSelection(position);
            } else {
                // Without the tile, grid positions equal preview indexes, so position is passed
                // through unchanged.
                ArrayList<Image> images = (ArrayList<Image>) this.adapter.getData();
                if (options.isShowCamera()) {
                    images.remove(0);
                }
                PicturePickerPreviewActivity.start(this, images, position);
            }
        }
    }
}
