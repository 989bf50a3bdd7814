/*
 * Five stars are drawn from one Path built once in the constructor, kept in a unit square and
 * scaled to each star's size. onMeasure asks for 16dp stars with 4dp gaps, and starSize works out
 * the real star size from the laid-out bounds. onDraw and onTouchEvent both read that size, so a
 * touch lands on the same star that is drawn. The rating field is shared: setStar stores it,
 * onDraw reads it, and onTouchEvent sets it through setStar before telling the listener.
 */
package com.evvatec.mvpart.meiyidian.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars showing a score from 0 to 5 (fractions fill part of a star); it starts at 5. Once an
 * OnRatingChangeListener is set the user can rate by touching the stars: the touched star and
 * those before it fill, and the listener hears each new whole score. setStar only shows a score.
 */
public class RatingBar extends View {

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private static final int COUNT = 5;
    private static final int FILLED = 0xFFFFB400;
    private static final int EMPTY = 0xFFDDDDDD;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final float defaultSize;
    private final float gap;
    private float rating = COUNT;
    private OnRatingChangeListener listener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        defaultSize = 16 * density;
        gap = 4 * density;
        // A five-pointed star in a unit square, points at radius 0.5 and inner corners at 0.2.
        for (int i = 0; i < 10; i++) {
            // Starting at minus pi/2 puts the first outer point straight up; each step turns 36
            // degrees and alternates between outer and inner radius.
            double angle = Math.PI * i / 5 - Math.PI / 2;
            float r = i % 2 == 0 ? 0.5f : 0.2f;
            float x = 0.5f + (float) (r * Math.cos(angle));
            // With its centre at 0.52, the star runs from about 0.02 to 0.92 of the square's
            // height.
            float y = 0.52f + (float) (r * Math.sin(angle));
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    /** Shows this score (kept within 0 to 5). */
    public void setStar(float starCount) {
        // For example, 7 is shown as 5 and -1 as 0.
        rating = Math.max(0, Math.min(COUNT, starCount));
        invalidate();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        listener = onRatingChangeListener;
        // Without a listener the view is not clickable, and onTouchEvent hands touches to View.
        setClickable(onRatingChangeListener != null);
    }

    /** Side of one star: what the view's size leaves room for. */
    private float starSize() {
        // The four gaps are taken off first. For example, width 200px with no padding and 8px gaps
        // gives (200 - 32) / 5 = 33.6.
        float byWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - gap * (COUNT - 1)) / COUNT;
        float byHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(byWidth, byHeight);
        // Before layout the width and height are 0, so the size would be 0 or negative;
        // defaultSize is used instead.
        return size > 0 ? size : defaultSize;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 this asks for 32 * 5 + 8 * 4 = 192px plus padding; resolveSize lets the
        // parent's spec win.
        int width = (int) Math.ceil(defaultSize * COUNT + gap * (COUNT - 1)) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(defaultSize) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        // Centres the star row vertically inside the padding.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        for (int i = 0; i < COUNT; i++) {
            float left = getPaddingLeft() + i * (size + gap);
            canvas.save();
            canvas.translate(left, top);
            canvas.scale(size, size);
            paint.setColor(EMPTY);
            canvas.drawPath(star, paint);
            // For rating 3.4, stars 0 to 2 get 1, star 3 gets 0.4, and star 4 is clamped from -0.6
            // to 0.
            float fill = Math.max(0, Math.min(1, rating - i));
            if (fill > 0) {
                // The clip is in the scaled unit space, so 0.4 covers the left 40 percent of the
                // star.
                canvas.clipRect(0, 0, fill, 1);
                paint.setColor(FILLED);
                canvas.drawPath(star, paint);
            }
            // Undoes the translate, scale and clip so the next star starts from the view's own
            // coordinates.
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null) {
            return super.onTouchEvent(event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float size = starSize();
            // One star plus its gap is one step. With a 41.6px step, x = 50 gives ceil(1.2) = 2;
            // the gap after a star counts toward that star.
            int touched = (int) Math.ceil((event.getX() - getPaddingLeft()) / (size + gap));
            touched = Math.max(1, Math.min(COUNT, touched));
            // The listener hears only a change, so moving inside one star calls it once.
            if (touched != rating) {
                setStar(touched);
                listener.onRatingChange(rating);
            }
            if (action == MotionEvent.ACTION_UP) {
                performClick();
            }
        }
        // Consuming the touch keeps the following MOVE and UP events coming here.
        return true;
    }
}
