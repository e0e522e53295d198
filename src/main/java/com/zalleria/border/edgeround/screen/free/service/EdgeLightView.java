package com.zalleria.border.edgeround.screen.free.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.SystemClock;
import android.view.View;

/**
 * The edge lighting: a rounded-rect border along the view's edges. Galaxy (EDGE_TYPE 1) turns a
 * sweep gradient of the edge colours around the centre; flash (any other type) blinks the border,
 * alternating the two colours from blink to blink when they are mixed. EDGE_SPEED is the phase
 * rate in degrees per second: one galaxy turn, or one flash on/off cycle, per 360 degrees.
 */
public class EdgeLightView extends View {

    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF border = new RectF();
    private final Matrix rotation = new Matrix();
    private int thickness;
    private int radius;
    private int opacity;
    boolean galaxy;
    private int speed;
    private int color;
    private int color2;
    private boolean mix;
    private long startTime;

    public EdgeLightView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
    }

    /** Re-reads the EDGE_* settings and starts the animation over. */
    public void update(SharedPreferences preferences) {
        thickness = preferences.getInt("EDGE_THICKNESS", 70);
        radius = preferences.getInt("EDGE_RADIUS_ROUND", 16);
        opacity = preferences.getInt("EDGE_OPACITY", 235);
        galaxy = preferences.getInt("EDGE_TYPE", 1) == 1;
        speed = preferences.getInt("EDGE_SPEED", 500);
        color = preferences.getInt("EDGE_COLOR", Color.WHITE);
        color2 = preferences.getInt("EDGE_COLOR_2", -12186625);
        mix = preferences.getBoolean("EDGE_MIX_COLOR", true);
        startTime = SystemClock.uptimeMillis();
        paint.setStrokeWidth(thickness);
        paint.setShader(null);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        paint.setShader(null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        long phase = (SystemClock.uptimeMillis() - startTime) * speed / 1000;
        if (galaxy) {
            if (paint.getShader() == null) {
                int[] colors = mix ? new int[]{color, color2, color} : new int[]{color, color};
                paint.setShader(new SweepGradient(getWidth() / 2f, getHeight() / 2f, colors, null));
            }
            rotation.setRotate(phase % 360, getWidth() / 2f, getHeight() / 2f);
            paint.getShader().setLocalMatrix(rotation);
            paint.setAlpha(opacity);
        } else {
            paint.setColor(mix && phase / 360 % 2 == 1 ? color2 : color);
            paint.setAlpha(phase % 360 < 180 ? opacity : 0);
        }
        float inset = thickness / 2f;
        border.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawRoundRect(border, radius, radius, paint);
        // Keeps moving for as long as the view is shown; removing the window ends it.
        postInvalidateOnAnimation();
    }
}
