// Stand-in for the PhotoView library's zoom callback (served only outside the registries reached here).
package com.github.chrisbanes.photoview;

public interface OnScaleChangedListener {

    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
