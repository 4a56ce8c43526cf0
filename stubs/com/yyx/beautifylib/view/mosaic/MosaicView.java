// Stand-in for beautifylib's MosaicView: mosaic cells painted where the finger moves.
package com.yyx.beautifylib.view.mosaic;

import android.content.Context;
import android.graphics.*;
import android.util.AttributeSet;

import com.yyx.beautifylib.view.StrokeImageView;

/** Strokes are painted with a pixelated copy of the image; clear() and undo() come from StrokeImageView. */
public class MosaicView extends StrokeImageView {

    public MosaicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeSize = 40f;
    }

    public void setImageBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            int w = bitmap.getWidth(), h = bitmap.getHeight(), cell = Math.max(8, Math.max(w, h) / 40);
            Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, w / cell), Math.max(1, h / cell), false);
            Bitmap mosaic = Bitmap.createScaledBitmap(small, w, h, false);
            paint.setShader(new BitmapShader(mosaic, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
        show(bitmap);
    }

    public Bitmap getImageBitmap() {
        return merged();
    }
}
