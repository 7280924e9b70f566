/*
 * Splash screen that reads a cached splash description from the "splash" cache entry, then shows a
 * cached image or video for it, or a bundled cover picture. After a delay it opens Main2Activity
 * and finishes. The delay timer starts only once the phone-state permission request reports back,
 * so the wait is counted from that answer. A confirm key skips ahead and, only then, passes the
 * splash's jump type and path on. The back key is ignored, and onDestroy releases the video player
 * and disposes the timer.
 */
package com.lordalia.xiaoy.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewStub;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.google.android.exoplayer2.ui.PlayerView;
import com.kt720.edu.R;
import com.lordalia.xiaoy.AppConstants;
import com.lordalia.xiaoy.Main2Activity;
import com.lordalia.xiaoy.PermissionStatus;
import com.lordalia.xiaoy.XiaoYApplication;
import com.lordalia.xiaoy.mgr.VideoPlayerManager;
import com.xy51.libcommon.utils.CacheManager;
import com.xy51.libcommon.utils.JsonUtils;
import com.xy51.libcommon.base.RootActivity;
import com.xy51.libcommon.entity.video.FlashExitBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.net.URL;
import java.util.concurrent.TimeUnit;

public class FirstActivity extends RootActivity {

    ImageView splashView;
    ViewStub videoStub;
    /**
     * Static, so a duration taken from splash info stays in force for later instances in the same
     * process; 2000 ms applies only while no cached duration has been set.
     */
    private static int splashDuration = 2000;
    /**
     * Set only by a confirm key press; it guards against repeated presses and decides whether jump
     * extras are sent.
     */
    private boolean jumped = false;
    private VideoPlayerManager playerManager;
    FlashExitBean splashInfo;
    Disposable timerDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        splashView = findViewById(R.id.splash);
        videoStub = findViewById(R.id.viewStub);
        // splashInfo is null when nothing is cached under "splash", and loadSplash then shows the
        // default cover.
        splashInfo = JsonUtils.fromJson(CacheManager.getInstance(XiaoYApplication.get()).getString("splash", null), FlashExitBean.class);
        requestPermissions();
        loadSplash();
    }

    private void loadSplash() {
        if (splashInfo == null) {
            Glide.with(this).load(Integer.valueOf(R.drawable.cover_pic)).into(splashView);

        } else {
            try {
                // The file name is the last path segment of the content URL, looked up in the
                // image cache dir; a malformed or null URL throws and lands in the catch, which
                // shows the default cover.
                URL url = new URL(splashInfo.getContentInfo());
                String fileName = new File(url.getFile()).getName();
                File fileSplash = new File(AppConstants.imageCacheDir + "/" + fileName);
                boolean exists = fileSplash.exists();
                // A cached file of type PIC is shown as an image and one of type VIDEO is played;
                // a missing file or any other type falls back to the cover picture.
                if (exists && splashInfo.getContentType() == FlashExitBean.PIC) {
                    Glide.with(this).load(fileSplash).into(splashView);
                } else if (splashInfo.getContentType() == FlashExitBean.VIDEO && exists) {
                    playVideo(fileSplash);
                } else {
                    Glide.with(this).load(Integer.valueOf(R.drawable.cover_pic)).into(splashView);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Glide.with(this).load(Integer.valueOf(R.drawable.cover_pic)).into(splashView);
            }
        }
    }

    private void playVideo(File videoFile) {
        // ViewStub.inflate may only be called once; loadSplash is the only caller and runs once
        // per onCreate.
        PlayerView playerView = (PlayerView) videoStub.inflate();
        playerManager = new VideoPlayerManager();
        Uri uri = Uri.fromFile(videoFile);
        playerManager.play(getApplicationContext(), playerView, uri);
    }

    //处理权限请求
    private void requestPermissions() {
        new RxPermissions(this)
                .requestEach(new String[]{Manifest.permission.READ_PHONE_STATE})
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(final Permission permissionResult) throws Exception {
                        // Recorded at once, so a key press before the timer does not lose it.
                        String action = permissionResult.name;
                        if (action.equals(Manifest.permission.READ_PHONE_STATE)) {
                            PermissionStatus.getInstance().setPhoneStateGranted(permissionResult.granted);
                        }
                        if (splashInfo != null && splashInfo.getShowDuration() != 0) {
                            // Seconds are converted to milliseconds, e.g. a showDuration of 3
                            // gives a 3000 ms delay; a zero duration keeps the current value.
                            splashDuration = splashInfo.getShowDuration() * 1000;
                        }
                        //准备跳转
                        timerDisposable = Observable.intervalRange(0L, 1L, splashDuration, 1L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long tick) throws Exception {

                                        //跳转到首页
                                        goToMain();
                                    }
                                });
                    }
                });
    }

    //跳转到首页
    private void goToMain() {
        // Disposing first keeps the timer from starting the main screen a second time after a key
        // press has already done so.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        Intent mainIntent = new Intent();
        // Jump extras are added only on the key-press path, since the timer path reaches here with
        // jumped still false; e.g. a jumpType of 2 with a non-empty path is forwarded only when
        // the user skipped.
        if (jumped && splashInfo != null && splashInfo.getJumpType() != 0 && !TextUtils.isEmpty(splashInfo.getJumpPath())) {
            mainIntent.putExtra("jumpType", splashInfo.getJumpType());
            mainIntent.putExtra("jumpPath", splashInfo.getJumpPath());
        }
        mainIntent.setClass(this, Main2Activity.class);
        startActivity(mainIntent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!jumped) {
            // Only button A and D-pad centre count as a skip; other keys just fall through to the
            // default handling.
            if (keyCode == KeyEvent.KEYCODE_BUTTON_A || keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                jumped = true;
                goToMain();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (playerManager != null) {
            // Frees the player created in playVideo, which exists only when a cached video was
            // played.
            playerManager.release();
        }
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
        jumped = false;
    }
}
