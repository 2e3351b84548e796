// Stand-in for TakePhoto (not served by the registry): the result handed to takeSuccess/takeFail (one image).
package org.devio.takephoto.model;

public class TResult {
    private final TImage image;

    private TResult(TImage image) { this.image = image; }

    public static TResult of(TImage image) { return new TResult(image); }

    public TImage getImage() { return image; }
}
