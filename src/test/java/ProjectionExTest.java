import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.docomostar.ui.Canvas;
import com.docomostar.ui.Display;

import java.awt.image.BufferedImage;

import org.junit.Test;

/** Starts the program as the runtime does and reads the screen its canvas shows. */
public class ProjectionExTest {
    /** No tree reaches this row in parallel view; near ones do in perspective view. */
    private static final int PARALLEL_LOWEST = 520;

    private static Canvas start() throws InterruptedException {
        new ProjectionEx().started(0);
        Thread.sleep(300);
        return Display.getCurrent();
    }

    /** Lowest row of a tree (no red, no blue) over the next frames, -1 if none. */
    private static int lowestTree(Canvas canvas, int frames) throws InterruptedException {
        int lowest = -1;
        for (int i = 0; i < frames; i++) {
            Thread.sleep(100);
            BufferedImage frame = canvas.getScreen();
            for (int y = lowest + 1; y < 800; y++) {
                for (int x = 0; x < 480; x++) {
                    if ((frame.getRGB(x, y) & 0xFF00FF) == 0) {
                        lowest = y;
                    }
                }
            }
        }
        return lowest;
    }

    @Test
    public void startShowsSkyAboveGround() throws Exception {
        Canvas canvas = start();
        assertTrue(canvas instanceof ProjectionCanvas);
        assertEquals(0x6464FF, canvas.getScreen().getRGB(470, 10) & 0xFFFFFF);
        assertEquals(0x60E060, canvas.getScreen().getRGB(470, 790) & 0xFFFFFF);
    }

    @Test
    public void treesAppearAndMoveDown() throws Exception {
        Canvas canvas = start();
        int first = -1;
        for (int i = 0; i < 30 && first < 0; i++) {
            first = lowestTree(canvas, 1);
        }
        assertTrue(first >= 0);
        assertTrue(lowestTree(canvas, 5) > first);
    }

    @Test
    public void softKey2SwitchesToPerspectiveAndBack() throws Exception {
        Canvas canvas = start();
        assertTrue(lowestTree(canvas, 10) < PARALLEL_LOWEST);
        canvas.processEvent(0, 22);
        assertTrue(lowestTree(canvas, 50) >= PARALLEL_LOWEST);
        canvas.processEvent(0, 22);
        Thread.sleep(200);
        canvas.processEvent(1, 22);
        assertTrue(lowestTree(canvas, 10) < PARALLEL_LOWEST);
    }
}
