/*
 * Stand-in for the RxPermissions library (not served by any registry): only what the app calls.
 * request(...) answers from the platform's real permission state and asks the platform for the
 * missing permissions through a headless fragment; it emits one Boolean, true when every
 * permission asked for is granted.
 */
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {

    private static final String FRAGMENT_TAG = "RxPermissionsStandIn";

    private final Context context;
    private final FragmentManager fragmentManager;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.context = activity;
        this.fragmentManager = activity.getSupportFragmentManager();
    }

    public RxPermissions(@NonNull Fragment fragment) {
        this.context = fragment.requireContext();
        this.fragmentManager = fragment.getChildFragmentManager();
    }

    /**
     * Emits true when all the permissions are granted (asking for the missing ones first),
     * false otherwise, then completes.
     */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(emitter -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (missing.isEmpty()) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            requestFragment().request(missing.toArray(new String[0]), emitter);
        });
    }

    private RequestFragment requestFragment() {
        RequestFragment fragment = (RequestFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
        }
        return fragment;
    }

    /**
     * Headless fragment that asks the platform for permissions and hands the answer to the
     * waiting emitter.
     */
    public static class RequestFragment extends Fragment {

        private final SparseArray<ObservableEmitter<Boolean>> pending = new SparseArray<>();
        private int nextRequestCode = 1;

        public RequestFragment() {
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        void request(String[] permissions, ObservableEmitter<Boolean> emitter) {
            int requestCode = nextRequestCode++;
            pending.put(requestCode, emitter);
            requestPermissions(permissions, requestCode);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            ObservableEmitter<Boolean> emitter = pending.get(requestCode);
            if (emitter == null) {
                return;
            }
            pending.remove(requestCode);
            // An interrupted request comes back empty and counts as refused.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            emitter.onNext(granted);
            emitter.onComplete();
        }
    }
}
