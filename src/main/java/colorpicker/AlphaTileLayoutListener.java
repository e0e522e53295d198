/*
 * Paints a checkerboard into a new ARGB_8888 bitmap sized to the tile view once its first layout
 * has set the measured size, and keeps that bitmap in the view's c field.
 */
package colorpicker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.ViewTreeObserver;

import com.skydoves.colorpickerview.AlphaTileView;

import drawables.CheckerDrawable;

public final class AlphaTileLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AlphaTileView tileView;

    public AlphaTileLayoutListener(AlphaTileView alphaTileView) {
        this.tileView = alphaTileView;
    }

    @Override
    public final void onGlobalLayout() {
        AlphaTileView alphaTileView = this.tileView;

        ViewTreeObserver viewTreeObserver = alphaTileView.getViewTreeObserver();
        // Unregistering first makes this run once, so later layouts keep the same bitmap.
        viewTreeObserver.removeOnGlobalLayoutListener(this);
        alphaTileView.d.getClass();
        CheckerDrawable checkerDrawable = new CheckerDrawable(0);
        Paint paint = new Paint(1);
        checkerDrawable.paint = paint;
        checkerDrawable.tileSize = 25;
        // As ARGB ints, -1 is opaque white and -3421237 is 0xFFCBCBCB, an opaque gray.
        checkerDrawable.lightColor = -1;
        checkerDrawable.darkColor = -3421237;
        checkerDrawable.build();
        // createBitmap throws IllegalArgumentException if the view measured zero in either
        // dimension.
        alphaTileView.c = Bitmap.createBitmap(alphaTileView.getMeasuredWidth(), alphaTileView.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(alphaTileView.c);
        checkerDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        canvas.drawPaint(paint);
    }
}
