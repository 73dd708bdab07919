/*
 * A keyboard panel that shows emojis and, when enabled, sticker categories chosen from a row of
 * tabs. The layout is inflated in the constructor, its views are bound in onFinishInflate, and the
 * first attach call builds the tabs and opens the panel. Tab 0 is the emoji tab and tabs 1 to n
 * follow the sticker categories in order, each button's id equal to its position. Choosing a tab
 * checks it and asks the shared StickerPanelController to show that category. The controller
 * reports page changes back through onCategorySelected. The delayed scroll runs on a main-thread
 * Handler whose posts are cleared on detach.
 */
package com.rentetia.qingliu.ui.emoji;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.rentetia.qingliu.core.util.PhotoFiles;
import com.rentetia.qingliu.ui.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public class EmoticonPickerView extends LinearLayout implements OnCategorySelectedListener {
    private ViewPager viewPager;
    private LinearLayout bottomLayout;
    private LinearLayout tabContainer;
    private HorizontalScrollView tabScrollView;
    private Context context;
    private EmojiSelectListener stickerListener;
    private StickerPanelController stickerPanel;
    private boolean withSticker;
    /**
     * Keeps attach from rebuilding the tabs after the first call.
     */
    private boolean initialized = false;
    private Handler handler;
    /**
     * The last category reported by the panel. It starts at 0 and is changed only in
     * onCategorySelected.
     */
    private int selectedCategory;

    public EmoticonPickerView(Context context) {
        super(context);
        init(context);
    }

    public EmoticonPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @TargetApi(11)
    public EmoticonPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * The button is added to tabContainer before its size is set, because getLayoutParams returns
     * null until the view has a parent. Each tab is 50 by 44 dp with 7 dp padding.
     */
    private EmojiTabButton createTabButton(int buttonId, View.OnClickListener clickListener) {
        EmojiTabButton button = new EmojiTabButton(context);
        button.setNormalBkResId(R.drawable.layer_list_sticker_button_background_normal);
        button.setCheckedBkResId(R.drawable.layer_list_sticker_button_background_pressed);
        button.setId(buttonId);
        button.setOnClickListener(clickListener);
        button.setScaleType(ImageView.ScaleType.FIT_CENTER);
        button.setPaddingValue(ConvertUtils.dp2px(7));
        int buttonWidth = ConvertUtils.dp2px(50);
        int buttonHeight = ConvertUtils.dp2px(44);
        tabContainer.addView(button);
        ViewGroup.LayoutParams p = button.getLayoutParams();
        p.width = buttonWidth;
        p.height = buttonHeight;
        button.setLayoutParams(p);
        return button;
    }

    private void init(Context context) {
        this.context = context;
        // Bound to the main looper, so the delayed scroll runnable touches views on the UI thread.
        this.handler = new Handler(context.getMainLooper());
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates into this view. The child views are looked up later in bindViews.
        Objects.requireNonNull(inflater).inflate(R.layout.widgets_emoji_layout, this);
    }

    /**
     * Shared by every tab button. It turns a click into a selection by button id.
     */
    View.OnClickListener tabClickListener = this::onTabClick;

    private void onTabClick(View view) {
        onTabSelected(view.getId());
    }

    private void loadTabIcons(EmojiTabButton button, StickerCategory category) {
        InputStream is;
        // A null stream leaves that image unset. An IOException is printed and the rest of the
        // icon loading for this tab is skipped.
        try {
            is = category.getNormalIconStream(context);
            if (is != null) {
                button.setNormalImage(PhotoFiles.decodeStream(is));
                is.close();
            }
            is = category.getCheckedIconStream(context);
            if (is != null) {
                button.setCheckedImage(PhotoFiles.decodeStream(is));
                is.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds all tabs from scratch. Ids are assigned as 0, 1, 2 and so on in add order, which
     * keeps each id equal to its child index. updateTabChecked relies on that.
     */
    private void refreshTabs() {
        if (!withSticker) {
            tabScrollView.setVisibility(View.GONE);
            return;
        }
        StickerManager stickerManager = StickerManager.getInstance();
        tabContainer.removeAllViews();
        EmojiTabButton tabButton = createTabButton(0, tabClickListener);
        tabButton.setNormalImageId(R.mipmap.icon_emoji_inactive);
        tabButton.setCheckedImageId(R.mipmap.icon_expression);
        int counter = 1;
        // Category i in getCategories order gets tab id i + 1, because id 0 belongs to the emoji
        // tab.
        for (StickerCategory category : stickerManager.getCategories()) {
            EmojiTabButton button = createTabButton(counter, tabClickListener);
            loadTabIcons(button, category);
            counter++;
        }
    }

    private void onTabSelected(int buttonId) {
        updateTabChecked(buttonId);
        showPanelCategory(buttonId);
    }

    private void showPanel() {
        if (stickerPanel == null) {
            stickerPanel = new StickerPanelController(context, stickerListener, viewPager, bottomLayout);
        }
        stickerPanel.show();
    }

    /**
     * Compares the child index, not the view id, with checkedId. A FrameLayout wrapper is looked
     * through to its first child, and children that are not tab buttons are skipped. A button is
     * only toggled when its state differs from the target.
     */
    private void updateTabChecked(int checkedId) {
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            View child = tabContainer.getChildAt(i);
            if (child instanceof FrameLayout) {
                child = ((FrameLayout) child).getChildAt(0);
            }
            if (child == null || !(child instanceof EmojiTabButton)) continue;
            EmojiTabButton button = (EmojiTabButton) child;
            if (button.isChecked() && i != checkedId) {
                button.setChecked(false);
            } else if (!button.isChecked() && i == checkedId) {
                button.setChecked(true);
            }
        }
    }

    /**
     * A missing listener is only logged. The panel is still shown.
     */
    private void showPicker() {
        if (stickerListener == null) {
            com.orhanobut.logger.Logger.w("show picker view when listener is null");
        }
        // Without stickers there are no tabs, so the panel is opened directly.
        if (!withSticker) {
            showPanel();
            return;
        }
        // Selects the emoji tab first, then scrolls the tab strip once it has been laid out.
        onTabSelected(0);
        scrollTabIntoView();
    }

    /**
     * Only a controller created here registers this view for category callbacks. One created first
     * in showPanel is reused here without that registration.
     */
    private void showPanelCategory(int index) {
        if (stickerPanel == null) {
            stickerPanel = new StickerPanelController(context, stickerListener, viewPager, bottomLayout);
            stickerPanel.setOnCategorySelectedListener(this);
        }
        stickerPanel.showCategory(index);
    }

    /**
     * Retries every 100 ms until the strip's content has a width. Then, if the first tab's right
     * edge sticks out, it scrolls by the overflow: for example, a right edge of 400 in a 300-wide
     * strip scrolls to x = 100. Otherwise x stays -1 and nothing scrolls.
     */
    private void scrollTabIntoView() {
        Runnable command = new Runnable() {
            @Override
            public void run() {
                // A zero width means the strip has not been laid out yet, so the runnable posts
                // itself again.
                if (tabScrollView.getChildAt(0).getWidth() == 0) {
                    handler.postDelayed(this, 100);
                    return;
                }
                View child = tabContainer.getChildAt(0);

                int x;
                if (child != null && child.getRight() > tabScrollView.getWidth()) {
                    x = child.getRight() - tabScrollView.getWidth();
                } else {
                    x = -1;
                }
                if (x != -1) {
                    tabScrollView.smoothScrollTo(x, 0);
                }
            }
        };
        handler.postDelayed(command, 100);
    }

    protected void bindViews() {
        viewPager = findViewById(R.id.scrPlugin);
        bottomLayout = findViewById(R.id.layout_scr_bottom);
        tabContainer = findViewById(R.id.emoji_tab_view);
        tabScrollView = findViewById(R.id.emoji_tab_view_container);
        // Shows the divider above the panel, whatever visibility the layout gives it.
        findViewById(R.id.top_divider_line).setVisibility(VISIBLE);
    }

    @Override
    public void onCategorySelected(int index) {
        // Ignores repeated reports of the same category, so the tabs are only updated on a real
        // change.
        if (selectedCategory == index) {
            return;
        }
        selectedCategory = index;
        updateTabChecked(selectedCategory);
    }

    /**
     * The listener is replaced on every call, but the tabs and panel are set up only on the first
     * call. setWithSticker must therefore be called before the first attach to take effect.
     */
    public void attach(EmojiSelectListener listener) {
        setListener(listener);
        if (initialized) {
            return;
        }
        refreshTabs();
        initialized = true;
        showPicker();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops any pending scroll retry, so the runnable stops posting itself after the view
        // leaves the window.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onFinishInflate() {
        // Views are bound only here, which runs when this view is inflated from XML. A view built
        // in code must call bindViews itself before attach.
        super.onFinishInflate();
        bindViews();
    }

    public void setListener(EmojiSelectListener listener) {
        // A null listener is ignored, and the previous listener is kept.
        if (listener != null) {
            this.stickerListener = listener;
        } else {
            com.orhanobut.logger.Logger.w("sticker", "listener is null");
        }
    }

    public void setWithSticker(boolean withSticker) {
        this.withSticker = withSticker;
    }
}
