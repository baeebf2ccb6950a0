package ralranor.me.com.ralranor.util;

import ralranor.me.com.ralranor.http.HttpConfig;

/**
 * Wraps a goods description (an HTML fragment) into a page that fits the screen width. Relative
 * image paths resolve against the image base, like ImageLoadUtil does.
 */
public class WebViewHtmlUtil {

    public static String getFormatHtml(String html) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<base href=\"" + HttpConfig.BASE_IMG_URL + "\">"
                + "<style>body{margin:8px;word-wrap:break-word}img{max-width:100%;height:auto}</style>"
                + "</head><body>" + (html == null ? "" : html) + "</body></html>";
    }
}
