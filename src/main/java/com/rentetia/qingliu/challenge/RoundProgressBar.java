/*
 * Custom View that draws a fixed background ring and a progress arc over it. The three-argument
 * constructor reads styled attributes, falling back to built-in defaults, and keeps them in
 * fields. onDraw turns the fields into arcs on each redraw. setProgress changes the only value
 * that is updated after construction and schedules that redraw.
 */
package com.rentetia.qingliu.challenge;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RoundProgressBar extends View {
    /**
     * One Paint is shared by both arcs; onDraw switches its colour between them, so the stroke
     * settings it sets once per draw apply to both.
     */
    private Paint paint;
    private Bitmap bitmap;

    //圆环颜色
    private int ringColor;
    //圆环进度条颜色
    private int ringProgressColor;
    //圆环宽度
    private int ringWidth;

    //最大进度
    private int maxProgress;
    //当前进度
    private int currentProgress;

    //起始角度
    private int startAngle;
    //扫过角度
    private int maxAngle;

    private int textColor;
    private int textSize;

    private int startColor;
    private int endColor;

    public RoundProgressBar(Context context) {
        this(context,null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //加载资源
        TypedArray tr = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
        //创建画笔
        paint = new Paint();
        //加载图片
        bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        //加载圆环颜色
        ringColor = tr.getColor(R.styleable.RoundProgressBar_ringColor, 0xff50c0e9);
        //加载圆环进度条颜色
        ringProgressColor = tr.getColor(R.styleable.RoundProgressBar_ringProgressColor, 0xffffc641);
        //加载圆环宽度
        ringWidth = (int) tr.getDimension(R.styleable.RoundProgressBar_ringWidth, 10);

        //加载最大进度
        maxProgress = tr.getInteger(R.styleable.RoundProgressBar_maxProgress, 100);
        //加载当前进度
        currentProgress = tr.getInt(R.styleable.RoundProgressBar_currentProgress, 30);

        //加载起始角度
        startAngle = tr.getInt(R.styleable.RoundProgressBar_startAngle, -90);
        // Sweep that a full progress value maps to; onDraw scales currentProgress against
        // maxProgress into this many degrees.
        maxAngle = tr.getInt(R.styleable.RoundProgressBar_maxAngle, 360);

        textColor = tr.getColor(R.styleable.RoundProgressBar_textColor, 0xffff5f5f);
        textSize = (int) tr.getDimension(R.styleable.RoundProgressBar_textSize, 25);

        startColor = tr.getInt(R.styleable.RoundProgressBar_startColor, 0);
        endColor = tr.getInt(R.styleable.RoundProgressBar_endColor, 0);

        //回收TypedArray资源
        tr.recycle();
    }

    /**
     * maxProgress must be non-zero here, since the sweep uses integer division and dividing by
     * zero throws ArithmeticException.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //圆心
        float center = getWidth() / 2;
        //半径
        float radius = center - ringWidth / 2;
        //绘制环的矩形
        RectF oval = new RectF(center - radius, center - radius, center + radius, center + radius);
        //设置圆环画笔
        paint.setColor(ringColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth);
        paint.setAntiAlias(true);   //消除锯齿
        //画环
        canvas.drawArc(oval,0,270,false,paint);

        //设置进度环画笔
        paint.setColor(ringProgressColor);
        //进度环扫过角度
        int angleP = maxAngle * currentProgress / maxProgress;
        //绘制进度环
        canvas.drawArc(oval, startAngle, angleP, false, paint);

        // Rotates the whole view, both arcs included, so an angle drawn here as 0 appears at 135
        // degrees on screen.
        setRotation(135);
    }

    //设置进度
    public void setProgress(int progress){
        // Progress is not clamped. A progress of 150 out of 100, with maxAngle 360, gives a
        // 540-degree sweep, which drawArc draws as a full circle.
        this.currentProgress = progress;
        invalidate();
    }
}
