// Stand-in for TakePhoto (not served by the registry): crop settings (built by the callers, never passed on, so held only).
package org.devio.takephoto.model;

public class CropOptions {
    private int aspectX, aspectY;
    private boolean withOwnCrop;

    public static class Builder {
        private final CropOptions options = new CropOptions();

        public Builder setAspectX(int x) { options.aspectX = x; return this; }

        public Builder setAspectY(int y) { options.aspectY = y; return this; }

        public Builder setWithOwnCrop(boolean own) { options.withOwnCrop = own; return this; }

        public CropOptions create() { return options; }
    }
}
