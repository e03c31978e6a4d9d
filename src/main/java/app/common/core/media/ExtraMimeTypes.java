package app.common.core.media;

import java.util.HashMap;
import java.util.Map;

/**
 * MIME types, by lower-case extension, for the media files the platform's MimeTypeMap does not
 * know: the camera raw formats the app lists.
 */
public final class ExtraMimeTypes {
    public static final ExtraMimeTypes instance = new ExtraMimeTypes();
    /**
     * Keys are lower-case extensions without the dot; a lookup with "DNG" or ".dng" finds nothing.
     */
    public static final Map<String, String> mimeTypes = new HashMap<>();

    static {
        mimeTypes.put("dng", "image/x-adobe-dng");
        mimeTypes.put("orf", "image/x-olympus-orf");
        mimeTypes.put("nef", "image/x-nikon-nef");
        mimeTypes.put("arw", "image/x-sony-arw");
    }

    private ExtraMimeTypes() {}
}
