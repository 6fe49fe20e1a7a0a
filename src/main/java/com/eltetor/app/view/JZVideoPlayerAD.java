/*
 * Only passes both constructors to the standard player; the two-argument one is the one the layout
 * inflater calls.
 */
package com.eltetor.app.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZVideoPlayerStandard;

/**
 * Player of the video rows and video ads in the news list. Its callers use only the standard
 * player (setUp, thumbImageView), so it keeps the standard layout and behaviour.
 */
public class JZVideoPlayerAD extends JZVideoPlayerStandard {

    public JZVideoPlayerAD(Context context) {
        super(context);
    }

    public JZVideoPlayerAD(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
