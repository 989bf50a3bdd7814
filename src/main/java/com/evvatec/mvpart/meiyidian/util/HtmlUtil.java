package com.evvatec.mvpart.meiyidian.util;

/**
 * Plain text out of the HTML that the backend sends for introductions and tips.
 */
public class HtmlUtil {

    /** Drops script and style blocks and every tag, and trims the result. */
    public static String delHTMLTag(String htmlStr) {
        if (htmlStr == null) {
            return "";
        }
        String text = htmlStr.replaceAll("(?is)<script[^>]*?>.*?</script>", "");
        text = text.replaceAll("(?is)<style[^>]*?>.*?</style>", "");
        text = text.replaceAll("<[^>]+>", "");
        return text.trim();
    }
}
