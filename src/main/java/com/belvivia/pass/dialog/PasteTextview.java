/*
 * Replaces the context-menu paste action: when a listener is set, the text of the first clipboard
 * item is handed to it rather than inserted into the view, and the paste is consumed either way,
 * while every other menu item keeps the default TextView handling.
 */
package com.belvivia.pass.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class PasteTextview extends TextView {
    public PasteTextview(Context context) {
        super(context);
    }

    public PasteTextview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PasteTextview(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public interface OnPasteClickListener {
        void onPaste(String text);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste) {
            if (onPasteClickListener != null) {
                // Hand the clipboard text to the listener instead of pasting it into the view
                ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData primaryClip = clipboardManager.getPrimaryClip();
                // An absent or empty clip yields no item, and the listener then receives an empty
                // string, as it also does for an item without text.
                ClipData.Item item = primaryClip != null && primaryClip.getItemCount() > 0 ? primaryClip.getItemAt(0) : null;
                onPasteClickListener.onPaste(item != null && item.getText() != null ? item.getText().toString() : "");

            }
            // Returning true without a listener still swallows the paste, so nothing is inserted.
            return true;
        }
        return super.onTextContextMenuItem(id);
    }

    /**
     * Null until set, which makes paste do nothing.
     */
    private OnPasteClickListener onPasteClickListener;

    public void setOnPasteClickListener(OnPasteClickListener onPasteClickListener) {
        this.onPasteClickListener = onPasteClickListener;
    }
}
