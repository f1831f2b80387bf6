/* Stand-in for the phone's runtime: an affine transform, a 3x4 matrix kept row by row. */
package com.docomostar.ui.util3d;

public class Transform {
    private final float[] m = new float[12];

    public Transform() {
        setIdentity();
    }

    public void setIdentity() {
        java.util.Arrays.fill(m, 0f);
        m[0] = m[5] = m[10] = 1f;
    }

    /** Moves points by (x, y, z) before this transform applies. */
    public void translate(float x, float y, float z) {
        for (int r = 0; r < 12; r += 4) {
            m[r + 3] += m[r] * x + m[r + 1] * y + m[r + 2] * z;
        }
    }

    /** Becomes the view from eye: eye at the origin looking down -z toward target, up along +y. */
    public void lookAt(Vector3D eye, Vector3D target, Vector3D up) {
        float[] z = unit(eye.x - target.x, eye.y - target.y, eye.z - target.z);
        float[] x = unit(up.y * z[2] - up.z * z[1], up.z * z[0] - up.x * z[2], up.x * z[1] - up.y * z[0]);
        float[][] rows = {x, {z[1] * x[2] - z[2] * x[1], z[2] * x[0] - z[0] * x[2], z[0] * x[1] - z[1] * x[0]}, z};
        for (int r = 0; r < 3; r++) {
            System.arraycopy(rows[r], 0, m, r * 4, 3);
            m[r * 4 + 3] = -(rows[r][0] * eye.x + rows[r][1] * eye.y + rows[r][2] * eye.z);
        }
    }

    public float[] transform(float x, float y, float z) {
        float[] p = new float[3];
        for (int r = 0; r < 3; r++) {
            p[r] = m[r * 4] * x + m[r * 4 + 1] * y + m[r * 4 + 2] * z + m[r * 4 + 3];
        }
        return p;
    }

    private static float[] unit(float x, float y, float z) {
        float n = (float) Math.sqrt(x * x + y * y + z * z);
        return new float[] {x / n, y / n, z / n};
    }
}
