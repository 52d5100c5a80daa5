/*
 * Shows a loading canvas with an image on white, forces ResourceLoader to initialise while the
 * shared loading flag is set, then clears the flag and repaints.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public final class SFWG extends MIDlet {

    public static boolean loading;

    protected final void startApp() {
        LoadingCanvas canvas = new LoadingCanvas(this);
        canvas.loadImage("/loading.png", 0xFFFFFF);
        loading = true;
        Display.getDisplay(this).setCurrent(canvas);
        try {
            // ResourceLoader's static instance reads /data when the class is first used.
            Class.forName("ResourceLoader");
        } catch (ClassNotFoundException ex) {
        }
        // Cleared before the repaint so the canvas redraws without its loading text.
        loading = false;
        canvas.repaint();
    }

    protected final void pauseApp() {
    }

    protected final void destroyApp(boolean unconditional) {
    }
}
