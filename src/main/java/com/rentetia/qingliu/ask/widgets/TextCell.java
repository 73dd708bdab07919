/*
 * A frame layout that shows a round avatar beside a line of text. setCellContent colors the text
 * up to and including the first full-width colon as a clickable span, and a click on it calls the
 * listener's onClick2. setCellUserHeader loads the avatar through ImageLoader. The listener can be
 * set before or after the content, since it is read only when the click happens.
 */
package com.rentetia.qingliu.ask.widgets;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.rentetia.qingliu.ask.R;
import com.rentetia.qingliu.core.util.ImageLoader;
import com.rentetia.qingliu.ui.widgets.CircleImageView;
import com.rentetia.qingliu.ui.widgets.ColorClickableSpan;
import com.rentetia.qingliu.ui.widgets.LinkMovementHelper;

public class TextCell extends FrameLayout {

    private CircleImageView userHeader;
    private TextView content;
    private OnCellClickListener cellClickListener;
    /**
     * Kept for reading the span color and for loading the avatar.
     */
    private final Context context;

    public TextCell(@NonNull Context context) {
        this(context, null);
    }

    public TextCell(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextCell(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflating with this as root attaches the layout to the cell, so both views are found
        // under the returned view.
        View view = inflate(context, R.layout.ask_component_widgets_text_cell, this);
        userHeader = view.findViewById(R.id.iv_user_header);
        content = view.findViewById(R.id.tv_content);
    }

    public void setCellContent(@NonNull String content) {
        // Finds the full-width colon. In "Tom：hi" the index is 3 and the span covers characters 0
        // to 3, "Tom：". With no colon the index is -1 and the span is empty.
        int index = content.indexOf("：");
        this.content.setMovementMethod(LinkMovementHelper.getInstance());
        this.content.setFocusable(false);
        this.content.setClickable(false);
        // The TextView's own focus and click handling is turned off on every call.
        this.content.setLongClickable(false);
        SpannableString spanString = new SpannableString(content);
        //设置高亮样式一
        ColorClickableSpan colorClickableSpan = new ColorClickableSpan(context.getResources().getColor(R.color.color_333333)) {
            @Override
            public void onClick(View view) {
                // Without a listener, clicks on the span are ignored.
                if (cellClickListener != null) {
                    cellClickListener.onClick2();
                }
            }
        };
        //TextView的Text需要设置成SpannableString
        spanString.setSpan(colorClickableSpan, 0, index + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        this.content.setText(spanString);
    }

    public void setCellUserHeader(String url) {
        ImageLoader.loadHeader(context, url, userHeader);
    }

    /**
     * Overloads rather than overrides View.setOnClickListener, because the parameter type differs.
     * It only sets the span's listener, not the view's.
     */
    public void setOnClickListener(OnCellClickListener cellClickListener) {
        this.cellClickListener = cellClickListener;
    }

    public interface OnCellClickListener {
        void onClick2();
    }
}
