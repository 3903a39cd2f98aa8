// Replacement for PhotoView's image view (PhotoView is not served): a plain ImageView for the preview pager, without pinch zoom.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    public PhotoView(Context context) {
        super(context);
    }
}
