/*
 * Holds the shared emulator start-up and pixel helper used by the other tests. Also checks that
 * starting the MIDlet loaded both archive images and the loading image on white, and cleared the
 * loading flag.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class SFWGTest {

    private static boolean started;

    /** Starts the real MIDlet in MicroEmulator, once for all tests. */
    static synchronized void startEmulator() {
        // The synchronized flag check runs the headless emulator at most once.
        if (!started) {
            org.microemu.app.Headless.main(new String[] {"--appclassloader", "system", "SFWG"});
            started = true;
        }
    }

    static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        // Drops the alpha byte so pixels compare as 0xRRGGBB.
        return rgb[0] & 0xFFFFFF;
    }

    @Test
    public void startShowsLoadingImageAndReadsArchive() {
        startEmulator();
        assertEquals(2, ResourceLoader.images.length);
        assertEquals(100, LoadingCanvas.image.getWidth());
        assertEquals(0x3366CC, pixel(LoadingCanvas.image, 50, 50));
        assertEquals(0xFFFFFF, LoadingCanvas.backgroundColor);
        assertFalse(SFWG.loading);
    }
}
