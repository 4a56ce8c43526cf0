// Part of the beautifylib stand-in (com.yyx.beautifylib): an image fitted to the view, with finger strokes
// kept in image pixels on a layer of their own.
package com.yyx.beautifylib.view;

import android.content.Context;
import android.graphics.*;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class StrokeImageView extends View {
    /** Copied for each new stroke. */
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Path> paths = new ArrayList<>();
    private final List<Paint> paints = new ArrayList<>();
    private final Matrix toView = new Matrix(), toImage = new Matrix();
    protected Bitmap image;
    protected boolean painting = true;
    /** Stroke width in view pixels. */
    protected float strokeSize = 5f;

    public StrokeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    protected void show(Bitmap bitmap) {
        image = bitmap;
        clear();
    }

    public void clear() {
        paths.clear();
        paints.clear();
        invalidate();
    }

    /** Drops the last stroke. */
    public void undo() {
        if (!paths.isEmpty()) {
            paths.remove(paths.size() - 1);
            paints.remove(paints.size() - 1);
            invalidate();
        }
    }

    /** A new bitmap at the image's size with the strokes merged; null without an image. */
    protected Bitmap merged() {
        if (image == null) {
            return null;
        }
        Bitmap out = Bitmap.createBitmap(image.getWidth(), image.getHeight(), Bitmap.Config.ARGB_8888);
        drawAll(new Canvas(out));
        return out;
    }

    private void drawAll(Canvas canvas) {
        canvas.drawBitmap(image, 0, 0, null);
        int layer = canvas.saveLayer(null, null);
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
        canvas.restoreToCount(layer);
    }

    private boolean fit() {
        return image != null && getWidth() > 0 && getHeight() > 0
                && toView.setRectToRect(new RectF(0, 0, image.getWidth(), image.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER) && toView.invert(toImage);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (fit()) {
            canvas.save();
            canvas.concat(toView);
            drawAll(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float[] p = {event.getX(), event.getY()};
        if (!painting || !fit()) {
            return false;
        }
        toImage.mapPoints(p);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Path path = new Path();
            path.moveTo(p[0], p[1]);
            path.lineTo(p[0] + 0.1f, p[1]); // a tap alone leaves a dot
            Paint strokePaint = new Paint(paint);
            strokePaint.setStrokeWidth(toImage.mapRadius(strokeSize));
            paths.add(path);
            paints.add(strokePaint);
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !paths.isEmpty()) {
            paths.get(paths.size() - 1).lineTo(p[0], p[1]);
        }
        invalidate();
        return true;
    }
}
