// Stand-in for TakePhoto (org.devio.takephoto, not served here): one taken picture.
package org.devio.takephoto.model;

public class TImage {
    private final String originalPath;
    private final String compressPath;

    public TImage(String originalPath, String compressPath) {
        this.originalPath = originalPath;
        this.compressPath = compressPath;
    }

    /** The picture file, cut and shrunk as asked. */
    public String getOriginalPath() {
        return originalPath;
    }

    /** The same file when compressing was asked for, else null. */
    public String getCompressPath() {
        return compressPath;
    }
}
