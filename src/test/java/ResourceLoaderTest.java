/*
 * Tests ResourceLoader in the emulator. Archive images come back by index in file order, and the
 * archive still loads when each stream read returns a single byte. The file readers decode
 * /entries and give null for a short read or a missing file.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class ResourceLoaderTest {

    @Test
    public void getImageGivesArchiveImagesInOrder() throws Exception {
        SFWGTest.startEmulator();
        assertEquals(8, ResourceLoader.getImage(0).getHeight());
        assertEquals(16, ResourceLoader.getImage(1).getHeight());
    }

    @Test
    public void archiveLoadsFromStreamThatGivesOneByteARead() throws Exception {
        SFWGTest.startEmulator();
        // Hands every class except ResourceLoader to the parent and defines ResourceLoader again
        // from its own bytes. Its static initialiser then runs afresh, with resources looked up
        // through this loader.
        ClassLoader oneByteReads = new ClassLoader(ResourceLoader.class.getClassLoader()) {
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (!name.equals("ResourceLoader")) return super.loadClass(name, resolve);
                try {
                    // The class bytes come from the parent unwrapped; only resources fetched
                    // through this loader are throttled.
                    byte[] code = getParent().getResourceAsStream("ResourceLoader.class").readAllBytes();
                    return defineClass(name, code, 0, code.length);
                } catch (IOException e) {
                    throw new ClassNotFoundException(name, e);
                }
            }
            public InputStream getResourceAsStream(String name) {
                return new FilterInputStream(super.getResourceAsStream(name)) {
                    public int read(byte[] b, int off, int len) throws IOException {
                        // Caps each bulk read at one byte, so loading succeeds only if
                        // ResourceLoader keeps reading until it has all the bytes it needs.
                        return super.read(b, off, Math.min(len, 1));
                    }
                };
            }
        };
        // Reflection is needed because this copy is a different class from the ResourceLoader the
        // test was compiled against.
        Image[] images = (Image[]) Class.forName("ResourceLoader", true, oneByteReads).getField("images").get(null);
        assertEquals(16, images[1].getHeight());
    }

    @Test
    public void readersReadGoodFileAndGiveNullForShortOrMissingFile() {
        SFWGTest.startEmulator();
        assertArrayEquals(new byte[] {2, 0, 2, 'a'}, ResourceLoader.readBytes("/entries", 4));
        assertArrayEquals(new String[] {"ab", "xyz"}, ResourceLoader.readStrings("/entries"));
        assertArrayEquals(new byte[][] {{'a', 'b'}, {'x', 'y', 'z'}}, ResourceLoader.readByteArrays("/entries"));
        // Gives null because /entries holds fewer than 11 bytes.
        assertNull(ResourceLoader.readBytes("/entries", 11));
        assertNull(ResourceLoader.readBytes("/missing", 1));
        assertNull(ResourceLoader.readStrings("/missing"));
        assertNull(ResourceLoader.readByteArrays("/missing"));
    }
}
