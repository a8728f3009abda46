package com.dorsatix.app.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Makes a rich-text fragment from the server fit a WebView's width: fixed width/height
 * attributes and inline sizes are dropped from img tags, each img gets a full-width style, and a
 * fragment without its own html element is wrapped in a page with a device-width viewport.
 */
public class HtmlFormat {

    private static final Pattern IMG_TAG = Pattern.compile("<img\\b[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern SIZE_ATTR = Pattern.compile(
            "\\s+(width|height)\\s*=\\s*(\"[^\"]*\"|'[^']*'|[^\\s>]+)", Pattern.CASE_INSENSITIVE);
    private static final Pattern STYLE_ATTR = Pattern.compile(
            "\\s+style\\s*=\\s*(\"[^\"]*\"|'[^']*')", Pattern.CASE_INSENSITIVE);
    private static final String IMG_STYLE = "max-width:100%;width:100%;height:auto;";

    public static String getNewContent(String htmlText) {
        if (htmlText == null) {
            return "";
        }
        Matcher m = IMG_TAG.matcher(htmlText);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(sb, Matcher.quoteReplacement(fitImg(m.group())));
        }
        m.appendTail(sb);
        String body = sb.toString();
        if (body.toLowerCase().contains("<html")) {
            return body;
        }
        return "<html><head>"
                + "<meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,maximum-scale=1.0,user-scalable=no\">"
                + "<style type=\"text/css\">body{margin:0;padding:0;word-wrap:break-word;}img{" + IMG_STYLE + "}</style>"
                + "</head><body>" + body + "</body></html>";
    }

    private static String fitImg(String tag) {
        String t = SIZE_ATTR.matcher(tag).replaceAll("");
        t = STYLE_ATTR.matcher(t).replaceAll("");
        boolean selfClosing = t.endsWith("/>");
        String head = t.substring(0, t.length() - (selfClosing ? 2 : 1)).replaceAll("\\s+$", "");
        return head + " style=\"" + IMG_STYLE + "\"" + (selfClosing ? " />" : ">");
    }
}
