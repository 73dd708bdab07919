/*
 * Full-screen pager over a list of image URLs with a position counter. start packs the URLs and
 * the start index into the intent. onCreate wraps each URL as an image item for the pager adapter
 * and updates the counter on every page change.
 */
package com.rentetia.qingliu.ui.widgets.preview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.rentetia.qingliu.ui.R;
import com.rentetia.qingliu.ui.media.Image;
import com.rentetia.qingliu.ui.media.ImagePagerAdapter;
import com.rentetia.qingliu.ui.widgets.PreviewViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 大图预览：左右翻看 urls，从 index 开始，顶部显示“第几张/共几张”
 */
public class PicturePreviewActivity extends AppCompatActivity {

    public static void start(Context context, String[] urls, int index) {
        context.startActivity(new Intent(context, PicturePreviewActivity.class)
                .putExtra("urls", urls)
                .putExtra("index", index));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_preview);
        String[] urls = getIntent().getStringArrayExtra("urls");
        List<Image> images = new ArrayList<>();
        for (String url : urls) {
            Image image = new Image(Image.TYPE_IMAGE);
            image.setPath(url);
            images.add(image);
        }
        TextView tvIndex = findViewById(R.id.tv_index);
        PreviewViewPager viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new ImagePagerAdapter(images));
        // Kept in a variable so it can also be called directly below.
        ViewPager.SimpleOnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Shown one-based: position 0 of 5 reads "1/5".
                tvIndex.setText((position + 1) + "/" + urls.length);
            }
        };
        viewPager.addOnPageChangeListener(listener);
        int index = getIntent().getIntExtra("index", 0);
        // Jumps to the requested page before the counter is set.
        viewPager.setCurrentItem(index);
        // Called directly so the counter is filled even when no page change is dispatched, for
        // example when index is 0.
        listener.onPageSelected(index);
    }
}
