// Stand-in for the PhotoView library's drag callback (served only outside the registries reached here).
package com.github.chrisbanes.photoview;

public interface OnViewDragListener {

    void onDrag(float dx, float dy);
}
