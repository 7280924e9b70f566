// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.utils.GSYVideoType (com.shuyu:gsyVideoPlayer,
// jcenter/JitPack only, not on Maven Central): the render type. The stand-in always renders on a TextureView.
package com.shuyu.gsyvideoplayer.utils;

public final class GSYVideoType {
    public static final int TEXTURE = 0;

    private GSYVideoType() {
    }

    public static int getRenderType() {
        // Fixed at TEXTURE, unlike GSYVideoPlayer's settable render type.
        return TEXTURE;
    }
}
