/* Stand-in for the phone's runtime: a 480x800 screen. */
package com.docomostar.ui;

public abstract class Canvas {
    static final int WIDTH = 480;
    static final int HEIGHT = 800;

    final String[] softLabels = new String[2];
    private final Graphics graphics = new Graphics();

    public Graphics getGraphics() {
        return graphics;
    }

    public int getHeight() {
        return HEIGHT;
    }

    /** key 1 is soft key 2. */
    public void setSoftLabel(int key, String label) {
        softLabels[key] = label;
        Display.repaint();
    }

    /** The host's key events; type 0 is a press. */
    public void processEvent(int type, int param) {
    }

    public abstract void paint(Graphics g);

    /** What the screen shows now. */
    public java.awt.image.BufferedImage getScreen() {
        return graphics.shown;
    }
}
