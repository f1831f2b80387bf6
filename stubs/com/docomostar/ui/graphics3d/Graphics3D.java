/* Stand-in for the phone's runtime: the 3D side of a Graphics, which implements it. */
package com.docomostar.ui.graphics3d;

import com.docomostar.ui.util3d.Transform;

public interface Graphics3D {
    void setTransform(Transform transform);
    void setParallelView(int width, int height);
    void setPerspectiveView(float near, float far, float angle);
    void renderObject3D(Primitive primitive, Transform transform);
    void flushBuffer();
}
