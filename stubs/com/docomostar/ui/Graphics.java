/* Stand-in for the phone's runtime: 2D drawing through Java 2D, and a plain 3D renderer. */
package com.docomostar.ui;

import com.docomostar.ui.graphics3d.Graphics3D;
import com.docomostar.ui.graphics3d.Primitive;
import com.docomostar.ui.util3d.Transform;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

public class Graphics implements Graphics3D {
    private final BufferedImage image = new BufferedImage(Canvas.WIDTH, Canvas.HEIGHT, BufferedImage.TYPE_INT_RGB);
    private final Graphics2D g2 = image.createGraphics();
    /** The last frame finished by unlock. */
    volatile BufferedImage shown = image;

    private Transform view = new Transform();
    private boolean perspective;
    /** Pixels a world unit (parallel), or the focal length in pixels (perspective). */
    private float scale = 1f;
    private float near;
    private float far;
    /** Faces to flush: summed depth, colour, then x and y on the screen of each corner. */
    private final List<float[]> faces = new ArrayList<float[]>();

    Graphics() {
        g2.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 20));
    }

    /** Names 0 to 7: bit 2 red, bit 1 green, bit 0 blue. */
    public static int getColorOfName(int name) {
        return ((name & 4) << 14 | (name & 2) << 7 | (name & 1)) * 255;
    }

    public static int getColorOfRGB(int r, int g, int b) {
        return (r << 16) | (g << 8) | b;
    }

    public void setColor(int color) {
        g2.setColor(new Color(color));
    }

    public void fillRect(int x, int y, int width, int height) {
        g2.fillRect(x, y, width, height);
    }

    public void drawString(String text, int x, int y) {
        g2.drawString(text, x, y);
    }

    /** Frames reach the screen only by unlock. */
    public void lock() {
    }

    public void unlock(boolean forced) {
        shown = new BufferedImage(image.getColorModel(), image.copyData(null), false, null);
        Display.repaint();
    }

    public void setTransform(Transform transform) {
        view = transform;
    }

    public void setParallelView(int width, int height) {
        perspective = false;
        scale = (float) Canvas.WIDTH / width;
    }

    public void setPerspectiveView(float near, float far, float angle) {
        perspective = true;
        this.near = near;
        this.far = far;
        scale = (float) (Canvas.WIDTH / 2 / Math.tan(Math.toRadians(angle) / 2));
    }

    public void renderObject3D(Primitive primitive, Transform transform) {
        int[] v = primitive.getVertexArray();
        int[] colors = primitive.getColorArray();
        int corners = v.length / 3 / colors.length;
        for (int f = 0, i = 0; f < colors.length; f++) {
            float[] face = new float[2 + corners * 2];
            face[1] = colors[f];
            boolean inside = true;
            for (int c = 2; c < face.length; c += 2, i += 3) {
                float[] w = transform.transform(v[i], v[i + 1], v[i + 2]);
                float[] p = view.transform(w[0], w[1], w[2]);
                float depth = -p[2];
                inside &= !perspective || (depth >= near && depth <= far);
                float k = perspective ? scale / depth : scale;
                face[0] += depth;
                face[c] = Canvas.WIDTH / 2 + p[0] * k;
                face[c + 1] = Canvas.HEIGHT / 2 - p[1] * k;
            }
            if (inside) {
                faces.add(face);
            }
        }
    }

    /** Fills the faces rendered since the last flush, far ones first. */
    public void flushBuffer() {
        faces.sort((a, b) -> Float.compare(b[0], a[0]));
        for (float[] face : faces) {
            Path2D.Float path = new Path2D.Float();
            path.moveTo(face[2], face[3]);
            for (int c = 4; c < face.length; c += 2) {
                path.lineTo(face[c], face[c + 1]);
            }
            g2.setColor(new Color((int) face[1]));
            g2.fill(path);
        }
        faces.clear();
    }
}
