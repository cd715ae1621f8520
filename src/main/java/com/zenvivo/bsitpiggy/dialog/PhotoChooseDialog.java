/*
 * Shows a popup offering gallery, camera or cancel. The constructor inflates dialog_photo_choose,
 * binds it and hands it to the base window; tapping photo or camera calls the matching
 * PhotoClickListen method and then closes, while cancel only closes.
 */
package com.zenvivo.bsitpiggy.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenvivo.bsitpiggy.R;

public class PhotoChooseDialog extends  BasePopupWindow{

    /**
     * Called without a null check, so it must be non-null before photo or camera is tapped.
     */
    PhotoClickListen photoClickListen;

    @OnClick({R.id.tv_photo, R.id.tv_camera, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_photo:
                photoClickListen.onPhoto();
                dismiss();
                break;
            case R.id.tv_camera:
                photoClickListen.onCamera();
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public PhotoChooseDialog(Context context, PhotoClickListen photoClickListen) {
        super(context);
        this.photoClickListen = photoClickListen;
        view = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.dialog_photo_choose, null);
        // Binding must follow inflation so the click handlers attach to this view.
        ButterKnife.bind(this, view);
        setView();
    }

    public interface PhotoClickListen {
        void onPhoto();

        void onCamera();
    }
}
