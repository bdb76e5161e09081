// Stand-in for AndroidSVG's image view (see SVG.java in this folder): shows an SVG drawn at its document size.
package com.caverock.androidsvg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGImageView extends ImageView {

    public SVGImageView(Context context) {
        super(context);
    }

    public SVGImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** A null SVG clears the image. */
    public void setSVG(SVG svg) {
        if (svg == null || svg.getDocumentWidth() < 1 || svg.getDocumentHeight() < 1) {
            setImageDrawable(null);
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap((int) Math.ceil(svg.getDocumentWidth()), (int) Math.ceil(svg.getDocumentHeight()),
                Bitmap.Config.ARGB_8888);
        svg.renderToCanvas(new Canvas(bitmap));
        setImageBitmap(bitmap);
    }
}
