// Stand-in for beautifylib's BeautifyImageView: finger painting, eraser, stickers.
package com.yyx.beautifylib.view;

import android.content.Context;
import android.graphics.*;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

/** Stickers are drawn into a copy of the image, so the eraser clears strokes only. */
public class BeautifyImageView extends StrokeImageView {

    public BeautifyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        painting = false;
        paint.setColor(Color.WHITE);
    }

    public void setImage(Bitmap bitmap) {
        show(bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, true));
    }

    public void isPaint(boolean enable) {
        painting = enable;
    }

    /** size is in view pixels. */
    public void updatePaintView(int color, float size) {
        paint.setColor(color);
        strokeSize = size;
    }

    public void setEraser(boolean eraser) {
        paint.setXfermode(eraser ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
    }

    /** Draws the drawable centred on the image, a third of its shorter side. */
    public void addSticker(int drawableRes) {
        Drawable d = ContextCompat.getDrawable(getContext(), drawableRes);
        if (d != null && image != null) {
            int side = Math.min(image.getWidth(), image.getHeight()) / 3;
            int l = (image.getWidth() - side) / 2, t = (image.getHeight() - side) / 2;
            d.setBounds(l, t, l + side, t + side);
            d.draw(new Canvas(image));
            invalidate();
        }
    }

    public Bitmap getCurrentBitmap() {
        return merged();
    }
}
