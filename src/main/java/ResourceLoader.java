/*
 * Reads packed binary resources from the JAR through DataInputStream. Class initialization builds
 * the single instance, whose constructor decodes every image in "/data" into the static images
 * array. The static readers use that instance only to reach getResourceAsStream. Each reader
 * returns null on any exception instead of throwing.
 */
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Image;

public final class ResourceLoader {

    private static ResourceLoader instance = new ResourceLoader();
    public static Image[] images;

    private ResourceLoader() {
        // Collecting garbage before and after each buffer and image frees memory for the next
        // allocation.
        System.gc();
        try {
            // "/data" holds a short image count, then, for each image, a short byte length
            // followed by that many encoded image bytes.
            DataInputStream ds = new DataInputStream(getClass().getResourceAsStream("/data"));
            images = new Image[ds.readShort()];
            for (int i = 0; i < images.length; i++) {
                System.gc();
                byte temp[] = new byte[ds.readShort()];
                ds.readFully(temp);
                images[i] = Image.createImage(temp, 0, temp.length);
                System.gc();
            }
            ds.close();
            System.gc();
        } catch (Exception ex) {
            // a missing or broken archive leaves the remaining images null
        }
    }

    public static Image getImage(int index) throws IOException {
        // There is no bounds check, so an index out of range throws
        // ArrayIndexOutOfBoundsException. If "/data" could not be opened, images stays null and
        // this throws NullPointerException.
        return images[index];
    }

    public static final byte[] readBytes(String fileName, int arrayLength) {
        try {
            DataInputStream ds = new DataInputStream(instance.getClass().getResourceAsStream(fileName));
            byte data[] = new byte[arrayLength];
            int n = 0;
            while ((n += ds.read(data, n, arrayLength - n)) != arrayLength);
            ds.close();
            return data;
        } catch (Exception ex) {
            return null;
        }
    }

    public static final String[] readStrings(String fileName) {
        try {
            DataInputStream ds = new DataInputStream(instance.getClass().getResourceAsStream(fileName));
            // The count is a signed byte, so there are at most 127 strings. Each string is in
            // readUTF's format: a two-byte length, then modified UTF-8.
            String[] data = new String[ds.readByte()];
            for (int i = 0; i < data.length; i++)
                data[i] = ds.readUTF();
            ds.close();
            return data;
        } catch (Exception ex) {
            return null;
        }
    }

    public static final byte[][] readByteArrays(String fileName) {
        try {
            DataInputStream ds = new DataInputStream(instance.getClass().getResourceAsStream(fileName));
            // A byte count of arrays, each prefixed by a short length and filled by the same
            // accumulate-until-full loop as readBytes.
            byte data[][] = new byte[ds.readByte()][];
            for (int i = 0; i < data.length; i++) {
                byte temp[] = new byte[ds.readShort()];
                int n = 0;
                while ((n += ds.read(temp, n, temp.length - n)) != temp.length);
                data[i] = temp;
            }
            ds.close();
            return data;
        } catch (Exception ex) {
            return null;
        }
    }
}
