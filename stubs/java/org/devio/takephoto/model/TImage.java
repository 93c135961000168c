// Stand-in for TakePhoto (org.devio.takephoto, not served here): one taken picture.
package org.devio.takephoto.model;

public class TImage {
    private final String originalPath;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    /** The picture file, cut and shrunk as asked. */
    public String getOriginalPath() {
        return originalPath;
    }
}
