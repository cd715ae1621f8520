/*
 * Stand-in for the devin picturepicker library (not served by any registry): one picture handed
 * back by the picker or the preview. Two items are the same picture when their paths are equal.
 */
package devin.com.picturepicker.javabean;

import java.io.Serializable;

public class PictureItem implements Serializable {

    /** Absolute path of the picture file. */
    public String pictureAbsPath;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PictureItem)) {
            return false;
        }
        String other = ((PictureItem) o).pictureAbsPath;
        return pictureAbsPath == null ? other == null : pictureAbsPath.equals(other);
    }

    @Override
    public int hashCode() {
        return pictureAbsPath == null ? 0 : pictureAbsPath.hashCode();
    }
}
