/*
 * Static helpers that wrap each kind of UI event in its event object and post it on the default
 * EventBus. Senders call one method per event type and never touch EventBus directly. Subscribers
 * receive the objects in the order they are posted.
 */
package com.lordalia.xiaoy.revised.utils;

import android.view.View;

import com.xy51.libcommon.entity.eventbus.AlbumFocus;
import com.xy51.libcommon.entity.eventbus.ChooseFocusPos;
import com.xy51.libcommon.entity.eventbus.EventMassageFocus;
import com.xy51.libcommon.entity.eventbus.MessageEvent;
import com.xy51.libcommon.entity.eventbus.SpecifiedEntry;

import org.greenrobot.eventbus.EventBus;

public class EventPoster {

    /**
     * 默认类型，不做任何处理
     * @param type
     */
    public static void postDefault(int type) {
    }

    public static void postMessage(String message) {
        EventBus.getDefault().post(new MessageEvent(message));
    }


    /**
     * The arguments go into EventMassageFocus in the same order they are received. The View
     * reference travels with the event to every subscriber.
     */
    public static void postFocus(int fp, int fresultp, String fresulttitle, String fresulturl, View view){
        EventBus.getDefault().post(new EventMassageFocus(fp,fresultp,fresulttitle,fresulturl,view));
    }


    public static void postFocusPos(int fp){
        EventBus.getDefault().post(new ChooseFocusPos(fp));
    }


    /**
     * The View, its focus flag and the three strings are bundled into one AlbumFocus, so
     * subscribers get the view and its content together.
     */
    public static void postAlbumFocus(View view,boolean mHasFocus,String AlbumUrl,String Sourcename,String Content){
        EventBus.getDefault().post(new AlbumFocus(view,mHasFocus,AlbumUrl,Sourcename,Content));
    }


    /**
     * The value and content are posted together as one SpecifiedEntry.
     */
    public static void postSpecifiedEntry(String value, String content) {
        EventBus.getDefault().post(new SpecifiedEntry(value, content));
    }
}
