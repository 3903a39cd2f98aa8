/*
 * Tab title view for a MagicIndicator navigator that keeps its parent's color transition and
 * stores a minimum scale.
 */
package com.home.ovenmain.view;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    private float minScale=0.8f;
    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }
}
