package com.zalleria.border.edgeround.screen.free.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * The rounded corners: each screen corner outside a quarter circle of ROUND_RADIUS is filled with
 * ROUND_COLOR at ROUND_OPACITY, over a full-screen tint of ROUND_COLOR_SCREEN at
 * ROUND_OPACITY_SCREEN.
 */
public class RoundCornerView extends View {

    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint screenPaint = new Paint();
    private final Path corner = new Path();
    private int radius;

    public RoundCornerView(Context context) {
        super(context);
    }

    /** Re-reads the ROUND_* settings and redraws. */
    public void update(SharedPreferences preferences) {
        radius = preferences.getInt("ROUND_RADIUS", 10);
        cornerPaint.setColor(preferences.getInt("ROUND_COLOR", Color.BLUE));
        cornerPaint.setAlpha(preferences.getInt("ROUND_OPACITY", 255));
        screenPaint.setColor(preferences.getInt("ROUND_COLOR_SCREEN", Color.LTGRAY));
        screenPaint.setAlpha(preferences.getInt("ROUND_OPACITY_SCREEN", 0));
        // The top-left corner: the square of side radius less the quarter circle centred at
        // (radius, radius). The others are this one mirrored.
        corner.reset();
        corner.moveTo(0, 0);
        corner.lineTo(radius, 0);
        corner.arcTo(0, 0, 2f * radius, 2f * radius, 270, -90, false);
        corner.close();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), screenPaint);
        for (int i = 0; i < 4; i++) {
            canvas.save();
            canvas.scale(i % 2 == 0 ? 1 : -1, i < 2 ? 1 : -1, getWidth() / 2f, getHeight() / 2f);
            canvas.drawPath(corner, cornerPaint);
            canvas.restore();
        }
    }
}
