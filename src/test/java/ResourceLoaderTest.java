import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class ResourceLoaderTest {

    @Test
    public void getImageGivesArchiveImagesInOrder() throws Exception {
        SFWGTest.startEmulator();
        assertEquals(8, ResourceLoader.getImage(0).getHeight());
        assertEquals(16, ResourceLoader.getImage(1).getHeight());
    }

    @Test
    public void readersReadGoodFileAndGiveNullForShortOrMissingFile() {
        SFWGTest.startEmulator();
        assertArrayEquals(new byte[] {2, 0, 2, 'a'}, ResourceLoader.readBytes("/entries", 4));
        assertArrayEquals(new String[] {"ab", "xyz"}, ResourceLoader.readStrings("/entries"));
        assertArrayEquals(new byte[][] {{'a', 'b'}, {'x', 'y', 'z'}}, ResourceLoader.readByteArrays("/entries"));
        assertNull(ResourceLoader.readBytes("/entries", 11));
        assertNull(ResourceLoader.readBytes("/missing", 1));
        assertNull(ResourceLoader.readStrings("/missing"));
        assertNull(ResourceLoader.readByteArrays("/missing"));
    }
}
