package codec;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Maps a hidden address to the one that the shipped settings file (codec/addresses.properties)
 * gives for it; a string the file does not name comes back unchanged.
 */
public class StringDecoder {
    private static Properties addresses;

    public static synchronized String decode(String hidden) {
        // The file is loaded once, on the first call, and the lock stops two first calls from both
        // loading it. A missing or unreadable file leaves the map empty, so every string comes
        // back unchanged.
        if (addresses == null) {
            addresses = new Properties();
            try (InputStream in = StringDecoder.class.getResourceAsStream("addresses.properties")) {
                if (in != null) addresses.load(in);
            } catch (IOException ignored) {
            }
        }
        return addresses.getProperty(hidden, hidden);
    }
}
