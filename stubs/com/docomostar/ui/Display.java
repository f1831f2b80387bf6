/*
 * Stand-in for the phone's runtime: screen and keys. Where there is a display, a window shows the
 * current canvas and soft key 2's label, and F2 (soft key 2) reaches it as processEvent(0, 22).
 */
package com.docomostar.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import javax.swing.JComponent;
import javax.swing.JFrame;

public class Display {
    private static volatile Canvas current;
    private static volatile JComponent window;

    public static void setCurrent(Canvas canvas) {
        current = canvas;
        if (window == null && !GraphicsEnvironment.isHeadless()) {
            EventQueue.invokeLater(Display::open);
        }
        repaint();
    }

    public static Canvas getCurrent() {
        return current;
    }

    static void repaint() {
        if (window != null) {
            window.repaint();
        }
    }

    private static void open() {
        JComponent screen = new JComponent() {
            protected void paintComponent(java.awt.Graphics g) {
                g.drawImage(current.getScreen(), 0, 0, null);
                g.setColor(Color.BLACK);
                g.fillRect(0, Canvas.HEIGHT, Canvas.WIDTH, 40);
                g.setColor(Color.WHITE);
                if (current.softLabels[1] != null) {
                    g.drawString("F2 " + current.softLabels[1], Canvas.WIDTH - 110, Canvas.HEIGHT + 28);
                }
            }
        };
        screen.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 20));
        screen.setPreferredSize(new Dimension(Canvas.WIDTH, Canvas.HEIGHT + 40));
        JFrame frame = new JFrame();
        frame.add(screen);
        frame.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_F2) {
                    current.processEvent(0, 22);
                }
            }
        });
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.pack();
        frame.setVisible(true);
        window = screen;
    }
}
