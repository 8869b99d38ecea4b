// Stand-in for the AndExoPlayer library's view: the framework's VideoView plays the source.
package com.potyvideo.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class AndExoPlayerView extends VideoView {
    public AndExoPlayerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setSource(String source) {
        setVideoPath(source);
        start();
    }
}
