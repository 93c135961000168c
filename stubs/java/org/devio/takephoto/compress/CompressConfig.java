// Stand-in for TakePhoto (org.devio.takephoto, not served here): how far a taken picture is
// shrunk, its longest side and its file size.
package org.devio.takephoto.compress;

public class CompressConfig {
    private int maxSize;
    private int maxPixel;

    /** Largest file size in bytes. */
    public int getMaxSize() {
        return maxSize;
    }

    /** Longest side in pixels. */
    public int getMaxPixel() {
        return maxPixel;
    }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder setMaxSize(int maxSize) {
            config.maxSize = maxSize;
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
