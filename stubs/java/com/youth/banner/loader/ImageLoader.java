/* Stand-in for the com.youth.banner library (not served): fills one page's ImageView from one element of Banner's images. */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
