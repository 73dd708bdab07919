/*
 * Replaces a run of text with a pill: a rounded rectangle in the background colour with the text
 * drawn over it in the text colour, always at 12sp whatever the surrounding text size. getSize
 * reports the text width plus 20dp so the layout leaves room, and draw paints within that width
 * with 10dp padding on each side.
 */
package com.rentetia.qingliu.challenge.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.text.style.ReplacementSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class RoundBackgroundSpan extends ReplacementSpan {
    private Context context;
    private int backgroundColor;
    private int textColor;

    public RoundBackgroundSpan(Context context, int backgroundColor, int textColor) {
        super();
        this.context = context;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;

    }

    private int dpToPx(int dp){
        // Scales by the display density and truncates to int. At density 2, 10dp becomes 20px.
        DisplayMetrics displayMetrics=context.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp,displayMetrics);
    }

    private int spToPx(int sp){
        DisplayMetrics displayMetrics=context.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,sp,displayMetrics);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        paint.setColor(backgroundColor);
        // Draw sets the text size to 12sp first, matching the size getSize measures with.
        paint.setTextSize(spToPx(12));
        // The rectangle runs from x to x + text width + 20dp across, and from top + 1dp to top +
        // text height + 5dp down, with 8px corner radii. For 40px of text at density 2 the pill is
        // 80px wide.
        canvas.drawRoundRect(new RectF(x, top+dpToPx(1), (int) paint.measureText(text, start, end)+dpToPx(20)+x, top+(int) (paint.descent()-paint.ascent())+dpToPx(5)),8,8,paint);
        paint.setColor(textColor);
        // The baseline sits at top + descent − ascent, where ascent is negative, so the glyphs
        // land inside the pill sized from the same metrics.
        canvas.drawText(text,start,end,x+dpToPx(10),top+paint.descent()-paint.ascent(),paint);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Measuring on a copy leaves the caller's paint size unchanged. fm is not touched, so the
        // line height stays that of the surrounding text.
        Paint measurePaint = new Paint(paint);
        measurePaint.setTextSize(spToPx(12));
        return (int)measurePaint.measureText(text,start,end)+dpToPx(20);
    }
}
