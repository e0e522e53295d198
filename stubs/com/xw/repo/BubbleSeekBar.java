/*
 * A float-valued seek bar view: getConfigBuilder copies the current settings into a builder, and
 * config copies them back, keeping max above min (else min + 1), progress between them and at
 * least one section, then relays out, redraws and reports the progress to any listener as not from
 * the user. A touch starts a drag near the thumb, or anywhere with touchToSeek; each move maps x
 * along the track to a value, and up or cancel ends it, reporting the rounded and exact progress.
 * Snapping goes to the nearest section: with 0 to 100 in 10 sections, 37 becomes 40.
 */
package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for com.xw.repo:bubbleseekbar (BubbleSeekBar by woxingxiao), which no registry serves.
 * A small working seek bar: a track, the progress part, section marks and texts, a thumb with its
 * value below and, while dragged, a bubble with the value above it. Only the members the app
 * calls.
 */
public class BubbleSeekBar extends View {

    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);

        void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat);

        void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser);
    }

    public interface TextPosition {
        int BELOW_SECTION_MARK = 2;
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float trackSize = dp(2);
    private final float secondTrackSize = dp(4);
    private final float thumbRadius = dp(7);

    private float min = 0f;
    private float max = 100f;
    private float progress;
    private int sectionCount = 10;
    private int trackColor = Color.LTGRAY;
    private int secondTrackColor = Color.DKGRAY;
    private int thumbColor = Color.DKGRAY;
    private int sectionTextColor = Color.LTGRAY;
    private int thumbTextColor = Color.DKGRAY;
    private int bubbleColor = Color.DKGRAY;
    private int sectionTextSize = BubbleUtils.sp2px(14);
    private int thumbTextSize = BubbleUtils.sp2px(14);
    private int bubbleTextSize = BubbleUtils.sp2px(14);
    private int sectionTextPosition;
    private boolean showSectionMark;
    private boolean autoAdjustSectionMark;
    private boolean showSectionText;
    private boolean showThumbText;
    private boolean touchToSeek;
    private boolean seekBySection;
    private boolean dragging;
    private OnProgressChangedListener listener;

    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BubbleConfigBuilder getConfigBuilder() {
        BubbleConfigBuilder builder = new BubbleConfigBuilder(this);
        builder.min = min;
        builder.max = max;
        builder.progress = progress;
        builder.trackColor = trackColor;
        builder.secondTrackColor = secondTrackColor;
        builder.thumbColor = thumbColor;
        builder.sectionCount = sectionCount;
        builder.showSectionMark = showSectionMark;
        builder.autoAdjustSectionMark = autoAdjustSectionMark;
        builder.showSectionText = showSectionText;
        builder.sectionTextSize = sectionTextSize;
        builder.sectionTextColor = sectionTextColor;
        builder.sectionTextPosition = sectionTextPosition;
        builder.showThumbText = showThumbText;
        builder.thumbTextSize = thumbTextSize;
        builder.thumbTextColor = thumbTextColor;
        builder.touchToSeek = touchToSeek;
        builder.seekBySection = seekBySection;
        builder.bubbleColor = bubbleColor;
        builder.bubbleTextSize = bubbleTextSize;
        return builder;
    }

    /** Applies a configuration, as the library's config(builder) does. */
    public void config(BubbleConfigBuilder builder) {
        min = builder.min;
        max = builder.max > builder.min ? builder.max : builder.min + 1f;
        progress = Math.max(min, Math.min(max, builder.progress));
        trackColor = builder.trackColor;
        secondTrackColor = builder.secondTrackColor;
        thumbColor = builder.thumbColor;
        sectionCount = Math.max(1, builder.sectionCount);
        showSectionMark = builder.showSectionMark;
        autoAdjustSectionMark = builder.autoAdjustSectionMark;
        showSectionText = builder.showSectionText;
        sectionTextSize = builder.sectionTextSize;
        sectionTextColor = builder.sectionTextColor;
        sectionTextPosition = builder.sectionTextPosition;
        showThumbText = builder.showThumbText;
        thumbTextSize = builder.thumbTextSize;
        thumbTextColor = builder.thumbTextColor;
        touchToSeek = builder.touchToSeek;
        seekBySection = builder.seekBySection;
        bubbleColor = builder.bubbleColor;
        bubbleTextSize = builder.bubbleTextSize;
        requestLayout();
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, getProgress(), progress, false);
            listener.getProgressOnFinally(this, getProgress(), progress, false);
        }
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    public int getProgress() {
        return Math.round(progress);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getPaddingTop() + getPaddingBottom() + (int) (bubbleRadius() * 2 + thumbRadius * 2)
                + Math.max(sectionTextSize, thumbTextSize) * 2;
        setMeasuredDimension(resolveSize((int) dp(180), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float bubbleRadius() {
        return bubbleTextSize * 1.2f;
    }

    private float left() {
        return getPaddingLeft() + thumbRadius * 2;
    }

    private float right() {
        return getWidth() - getPaddingRight() - thumbRadius * 2;
    }

    private float trackY() {
        return getPaddingTop() + bubbleRadius() * 2 + thumbRadius;
    }

    private float xOf(float value) {
        return left() + (value - min) / (max - min) * (right() - left());
    }

    private float section(int index) {
        return min + index * (max - min) / sectionCount;
    }

    private float nearestSection(float value) {
        return section(Math.round((value - min) / (max - min) * sectionCount));
    }

    private static String text(float value) {
        return value == Math.round(value) ? String.valueOf(Math.round(value)) : String.valueOf(value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = trackY();
        float thumbX = xOf(progress);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(trackColor);
        paint.setStrokeWidth(trackSize);
        canvas.drawLine(left(), y, right(), y, paint);
        paint.setColor(secondTrackColor);
        paint.setStrokeWidth(secondTrackSize);
        canvas.drawLine(left(), y, thumbX, y, paint);

        paint.setTextAlign(Paint.Align.CENTER);
        float textY = y + thumbRadius + Math.max(sectionTextSize, thumbTextSize);
        for (int index = 0; index <= sectionCount; index++) {
            float x = xOf(section(index));
            if (showSectionMark) {
                paint.setColor(x <= thumbX ? secondTrackColor : trackColor);
                canvas.drawCircle(x, y, secondTrackSize, paint);
            }
            // Below each mark, or else only at both ends.
            if (showSectionText && (sectionTextPosition == TextPosition.BELOW_SECTION_MARK || index == 0 || index == sectionCount)) {
                paint.setColor(sectionTextColor);
                paint.setTextSize(sectionTextSize);
                canvas.drawText(text(section(index)), x, textY, paint);
            }
        }

        paint.setColor(thumbColor);
        canvas.drawCircle(thumbX, y, dragging ? thumbRadius * 1.5f : thumbRadius, paint);
        if (dragging) {
            float bubbleY = y - thumbRadius - bubbleRadius();
            paint.setColor(bubbleColor);
            canvas.drawCircle(thumbX, bubbleY, bubbleRadius(), paint);
            paint.setColor(Color.WHITE);
            paint.setTextSize(bubbleTextSize);
            canvas.drawText(text(progress), thumbX, bubbleY + bubbleTextSize / 3f, paint);
        } else if (showThumbText) {
            paint.setColor(thumbTextColor);
            paint.setTextSize(thumbTextSize);
            canvas.drawText(text(progress), thumbX, textY + (showSectionText ? sectionTextSize : 0), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The thumb can always be dragged; elsewhere a touch seeks only with touch-to-seek.
                dragging = touchToSeek || Math.abs(event.getX() - xOf(progress)) <= thumbRadius * 2;
                if (!dragging) {
                    return false;
                }
                getParent().requestDisallowInterceptTouchEvent(true);
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    seekTo(event.getX());
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return false;
                }
                dragging = false;
                if (autoAdjustSectionMark) {
                    setValue(nearestSection(progress));
                }
                if (listener != null) {
                    listener.getProgressOnActionUp(this, getProgress(), progress);
                    listener.getProgressOnFinally(this, getProgress(), progress, true);
                }
                invalidate();
                return true;
            default:
                return false;
        }
    }

    private void seekTo(float x) {
        float share = (Math.max(left(), Math.min(right(), x)) - left()) / Math.max(1f, right() - left());
        float value = min + share * (max - min);
        setValue(seekBySection ? nearestSection(value) : value);
        invalidate();
    }

    private void setValue(float value) {
        if (value != progress) {
            progress = value;
            if (listener != null) {
                listener.onProgressChanged(this, getProgress(), progress, true);
            }
        }
    }

    private float dp(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
