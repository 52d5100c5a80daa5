/*
 * Shows a full-screen loading screen: it fills a background color, centers an optional image, and
 * draws a "<LOADING>" label near the bottom while SFWG.loading is true. The image and color are
 * static, so every instance shares them.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class LoadingCanvas extends Canvas {

    SFWG host;
    public static Image image;
    public static int backgroundColor;
    /**
     * paint sizes the fill and the centering from these fixed values, not from the canvas's actual
     * size.
     */
    public static int screenWidth = 176,screenHeight = 220;
    public static Font font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    public LoadingCanvas(SFWG host) {
        this.host = host;
        backgroundColor = 0xFFFFFF;
        setFullScreenMode(true);
    }

    /**
     * The color is assigned only after createImage succeeds, so on any failure the previous image
     * and color stay and false is returned.
     */
    public final boolean loadImage(String path, int backgroundColor) {
        try {
            image = Image.createImage(path);
            LoadingCanvas.backgroundColor = backgroundColor;
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    protected final void paint(Graphics g) {
        g.setColor(backgroundColor);
        g.fillRect(0, 0, screenWidth, screenHeight);
        if (image != null) {
            // A 100x60 image is drawn at x=(176-100)/2=38, y=(220-60)/2=80.
            g.drawImage(image, (screenWidth - image.getWidth()) / 2, (screenHeight - image.getHeight()) / 2, Graphics.TOP | Graphics.LEFT);
        }

        if (SFWG.loading) {
            g.setFont(font);
            g.setColor(0x000000);
            // The label's top sits one font height plus 4 pixels above the bottom edge.
            g.drawString("<LOADING>", (screenWidth / 2), screenHeight - font.getHeight() - 4, Graphics.TOP | Graphics.HCENTER);
        }
    }
}
