/*
 * Loads images into ImageViews with Glide, each method choosing its own placeholder and whether to
 * center-crop. Every method first passes the path through getFullUrl, so relative server paths get
 * the image base URL. Each then starts the request with the view's context, fades the image in and
 * targets the view.
 */
package ralranor.me.com.ralranor.util;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import ralranor.me.com.ralranor.R;
import ralranor.me.com.ralranor.http.HttpConfig;

/**
 * Glide加载图片的工具类
 */
public class ImageLoadUtil {

    private ImageLoadUtil() {
    }

    // 用于临时填充的颜色
    private static final int DEFAULT_PLACE_HOLDER = R.color.image_placeholder_color;

    /**
     * No centerCrop here, unlike the goods cover methods and loadImage. The same holds for
     * loadAvatar, loadCategoryLogo and load.
     */
    public static void loadShopLogo(ImageView imageView, String path) {
        Glide.with(imageView.getContext())
                .load(getFullUrl(path))
                .placeholder(R.mipmap.img_shop_logo_default)
                .crossFade()
                .into(imageView);
    }

    public static void loadGoodsCover(ImageView imageView, String path) {
        Glide.with(imageView.getContext())
                .load(getFullUrl(path))
                .centerCrop()
                .placeholder(R.mipmap.img_small_goods_cover_default)
                .crossFade()
                .into(imageView);
    }

    public static void loadLargeGoodsCover(ImageView imageView, String path) {
        Glide.with(imageView.getContext())
                .load(getFullUrl(path))
                .centerCrop()
                .placeholder(R.mipmap.img_large_goods_cover_default)
                .crossFade()
                .into(imageView);
    }

    public static void loadAvatar(ImageView imageView, String path) {
        Glide.with(imageView.getContext())
                .load(getFullUrl(path))
                .placeholder(R.mipmap.img_avatar_default)
                .crossFade()
                .into(imageView);
    }

    public static void loadCategoryLogo(ImageView imageView, String path) {
        Glide.with(imageView.getContext())
                .load(getFullUrl(path))
                .placeholder(R.color.main_bg)
                .crossFade()
                .into(imageView);
    }

    public static void loadImage(ImageView imageView, String path) {
        // Uses the shared placeholder color. The method load below uses the same placeholder but
        // no centerCrop.
        loadImage(imageView, path, DEFAULT_PLACE_HOLDER);
    }

    public static void loadImage(ImageView imageView, String path, int placeHolder) {
        Glide.with(imageView.getContext())
                .load(getFullUrl(path))
                .centerCrop()
                .placeholder(placeHolder)
                .crossFade()
                .into(imageView);
    }

    public static void load(ImageView imageView, String path) {
        Glide.with(imageView.getContext())
                .load(getFullUrl(path))
                .placeholder(DEFAULT_PLACE_HOLDER)
                .crossFade()
                .into(imageView);
    }

    /**
     * Null or empty paths are returned unchanged. Any other path not starting with "http" gets
     * HttpConfig.BASE_IMG_URL prepended, so "a/b.jpg" becomes BASE_IMG_URL + "a/b.jpg". A path
     * starting with "https" also starts with "http" and is kept as it is.
     */
    private static String getFullUrl(String path) {
        if (TextUtils.isEmpty(path)) {
            return path;
        }

        if (!path.startsWith("http") && !path.startsWith("https")) {
            return HttpConfig.BASE_IMG_URL + path;
        }

        return path;
    }
}
