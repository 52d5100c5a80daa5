/*
 * Checks LoadingCanvas in the emulator. Painting centres the image on the background colour and
 * draws black text near the bottom only while SFWG.loading is set. A failed image load keeps the
 * earlier image and colour. The image and colour are static and shared with other tests, so each
 * test puts them back.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class LoadingCanvasTest {

    /**
     * Sets the flag for a single paint and then resets it, so other tests still see it as false.
     */
    private static Image paint(LoadingCanvas canvas, boolean loading) {
        Image screen = Image.createImage(176, 220);
        SFWG.loading = loading;
        canvas.paint(screen.getGraphics());
        SFWG.loading = false;
        return screen;
    }

    private static boolean blackInRows(Image screen, int top, int bottom) {
        for (int y = top; y < bottom; y++)
            for (int x = 0; x < 176; x++)
                if (SFWGTest.pixel(screen, x, y) == 0)
                    return true;
        return false;
    }

    @Test
    public void paintFillsBackgroundCentresImageAndShowsLoadingTextOnlyWhileLoading() {
        SFWGTest.startEmulator();
        LoadingCanvas canvas = new LoadingCanvas(null);
        assertTrue(canvas.loadImage("/loading.png", 0xFFEE00));
        Image screen = paint(canvas, false);
        // These are x,y pairs. The 100-pixel image centred on 176x220 spans columns 38 to 137 and
        // rows 60 to 159, since (176-100)/2=38 and (220-100)/2=60. So 37, 138, 59 and 160 lie just
        // outside it.
        int[] background = {0, 0, 175, 219, 37, 59, 138, 160}, image = {38, 60, 137, 159};
        for (int i = 0; i < background.length; i += 2)
            assertEquals(0xFFEE00, SFWGTest.pixel(screen, background[i], background[i + 1]));
        for (int i = 0; i < image.length; i += 2)
            assertEquals(0x3366CC, SFWGTest.pixel(screen, image[i], image[i + 1]));
        assertFalse(blackInRows(screen, 0, 220));
        screen = paint(canvas, true);
        // Black is allowed only from one font height plus 4 above the bottom down to row 215, so
        // the last 4 rows stay clear.
        int textTop = 220 - LoadingCanvas.font.getHeight() - 4;
        assertTrue(blackInRows(screen, textTop, 216));
        assertFalse(blackInRows(screen, 0, textTop) || blackInRows(screen, 216, 220));
    }

    @Test
    public void loadImageKeepsImageAndColourWhenPathIsMissing() {
        SFWGTest.startEmulator();
        LoadingCanvas canvas = new LoadingCanvas(null);
        assertTrue(canvas.loadImage("/loading.png", 0x123456));
        Image loaded = LoadingCanvas.image;
        assertFalse(canvas.loadImage("/missing.png", 0));
        assertSame(loaded, LoadingCanvas.image);
        assertEquals(0x123456, LoadingCanvas.backgroundColor);
        // Restores the white background that SFWGTest expects.
        canvas.loadImage("/loading.png", 0xFFFFFF);
    }
}
