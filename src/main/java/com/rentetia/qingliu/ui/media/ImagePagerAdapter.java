/*
 * Pages through a list of images full-screen, inflating one preview view per page that holds both
 * a zoomable PhotoView and a SubsamplingScaleImageView. ImageUtils.isLongImage picks which of the
 * two is visible, and Glide loads the bitmap into that one. Each page's view also serves as its
 * key object, which isViewFromObject and destroyItem rely on.
 */
package com.rentetia.qingliu.ui.media;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.rentetia.qingliu.ui.R;
import com.rentetia.qingliu.ui.helper.ImageUtils;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
	private final List<Image> images;

	public ImagePagerAdapter(List<Image> medias) {
		this.images = medias;
	}

	@Override
	public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		// A null list yields no pages instead of failing.
		return images == null ? 0 : images.size();
	}

	@Override
	@NonNull
	public Object instantiateItem(@NonNull ViewGroup container, int position) {
		View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_picture_image_preview, container, false);
		PhotoView photoView = itemView.findViewById(R.id.photo_view);
		SubsamplingScaleImageView imageView = itemView.findViewById(R.id.image_view);
		final Image image = images.get(position);
		final boolean isLongImage = ImageUtils.isLongImage(image);
		photoView.setVisibility(isLongImage ? View.GONE : View.VISIBLE);
		imageView.setVisibility(isLongImage ? View.VISIBLE : View.GONE);
		String path;

		path=image.isCamera()?image.getMimeType():image.getPath();
		RequestOptions options = new RequestOptions()

				.diskCacheStrategy(DiskCacheStrategy.ALL);

		Glide.with(itemView.getContext())
				.asBitmap()
				.load(path)
				.apply(options)
				.into(new SimpleTarget<Bitmap>(480, 800) {
					@Override
					public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
						if (isLongImage) {
							ImageUtils.setupSubsamplingView(resource, imageView);
						} else {
							photoView.setImageBitmap(resource);
						}
					}
				});
		// The view is added to the container and returned as the page key, which matches the
		// identity check in isViewFromObject.
		container.addView(itemView, 0);
		return itemView;
	}

	@Override
	public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
		return view == object;
	}
}
