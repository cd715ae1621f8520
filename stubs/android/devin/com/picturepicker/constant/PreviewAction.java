/*
 * Stand-in for the devin picturepicker library (not served by any registry): what the preview
 * screen lets the user do. Only looking is used.
 */
package devin.com.picturepicker.constant;

public final class PreviewAction {

    /** Look at the pictures; the list comes back unchanged. */
    public static final int ONLY_PREVIEW = 1;

    private PreviewAction() {
    }
}
