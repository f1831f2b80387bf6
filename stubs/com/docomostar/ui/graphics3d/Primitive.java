/* Stand-in for the phone's runtime: faces of one colour each. */
package com.docomostar.ui.graphics3d;

public class Primitive {
    private final int[] vertices;
    private final int[] colors;

    /** type: vertices a face; param: unused; count: faces. */
    public Primitive(int type, int param, int count) {
        vertices = new int[type * count * 3];
        colors = new int[count];
    }

    /** x, y, z of each vertex. */
    public int[] getVertexArray() {
        return vertices;
    }

    /** 0xRRGGBB of each face. */
    public int[] getColorArray() {
        return colors;
    }
}
