// Stand-in for TakePhoto (org.devio.takephoto, not served here): the outcome of taking a picture.
package org.devio.takephoto.model;

public class TResult {
    private final TImage image;

    public TResult(TImage image) {
        this.image = image;
    }

    public TImage getImage() {
        return image;
    }
}
