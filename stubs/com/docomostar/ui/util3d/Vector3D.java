/*
 * Stand-in for the phone's runtime: a point or direction in 3D.
 */
package com.docomostar.ui.util3d;

public class Vector3D {
    final float x, y, z;

    public Vector3D(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
