/*
 * Stand-in for the devin picturepicker library (not served by any registry): the picker's
 * options, set through the Builder as the app does. The stand-in picker honours multiMode,
 * pickMaxCount and selectGif; it has no camera tile and no preview from the grid, so
 * justTakePhoto, showCamera and canPreviewImg are only kept.
 */
package devin.com.picturepicker.options;

import java.io.Serializable;

public class PickOptions implements Serializable {

    public final boolean justTakePhoto;
    public final boolean multiMode;
    public final int pickMaxCount;
    public final boolean canPreviewImg;
    public final boolean showCamera;
    public final boolean selectGif;

    private PickOptions(Builder builder) {
        justTakePhoto = builder.justTakePhoto;
        multiMode = builder.multiMode;
        pickMaxCount = builder.pickMaxCount;
        canPreviewImg = builder.canPreviewImg;
        showCamera = builder.showCamera;
        selectGif = builder.selectGif;
    }

    public static class Builder {
        private boolean justTakePhoto;
        private boolean multiMode;
        private int pickMaxCount = 1;
        private boolean canPreviewImg;
        private boolean showCamera;
        private boolean selectGif;

        public Builder setJustTakePhoto(boolean justTakePhoto) {
            this.justTakePhoto = justTakePhoto;
            return this;
        }

        public Builder setMultiMode(boolean multiMode) {
            this.multiMode = multiMode;
            return this;
        }

        public Builder setPickMaxCount(int pickMaxCount) {
            this.pickMaxCount = pickMaxCount;
            return this;
        }

        public Builder setCanPreviewImg(boolean canPreviewImg) {
            this.canPreviewImg = canPreviewImg;
            return this;
        }

        public Builder setShowCamera(boolean showCamera) {
            this.showCamera = showCamera;
            return this;
        }

        public Builder setSelectGif(boolean selectGif) {
            this.selectGif = selectGif;
            return this;
        }

        public PickOptions build() {
            return new PickOptions(this);
        }
    }
}
