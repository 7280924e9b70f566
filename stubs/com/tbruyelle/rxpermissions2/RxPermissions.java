// Stand-in for RxPermissions' com.tbruyelle.rxpermissions2.RxPermissions (JitPack only, not on Maven
// Central): asks for runtime permissions through a headless fragment and emits one Permission each.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Granted permissions are emitted at once; the others after the user has answered. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Permission>() {
            @Override
            public void subscribe(ObservableEmitter<Permission> emitter) {
                List<String> ask = new ArrayList<>();
                for (String permission : permissions) {
                    if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                        // Granted permissions are emitted before the ones asked for, so results
                        // need not follow the argument order, which RxPermissions keeps.
                        emitter.onNext(new Permission(permission, true));
                    } else {
                        ask.add(permission);
                    }
                }
                // An empty permissions list just completes here, where RxPermissions throws
                // IllegalArgumentException.
                if (ask.isEmpty()) {
                    emitter.onComplete();
                    return;
                }
                RequestFragment fragment = new RequestFragment();
                fragment.emitter = emitter;
                activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
                fragment.requestPermissions(ask.toArray(new String[0]), 42);
            }
        });
    }

    /** Receives the answer to the request and hands it to the subscriber. */
    public static class RequestFragment extends Fragment {
        ObservableEmitter<Permission> emitter;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (emitter != null) {
                for (int i = 0; i < permissions.length; i++) {
                    emitter.onNext(new Permission(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED));
                }
                emitter.onComplete();
            }
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
