package com.dorsatix.app.ui.base;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.dorsatix.app.Backend;
import com.dorsatix.app.R;
import com.dorsatix.app.bean.LoginEntity;
import com.dorsatix.app.cache.HuangCache;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.RuntimeEnvironment;

/**
 * What the WebView does on a device and Robolectric's does not: fetches the page it was told to
 * load (the shop's H5 hosts resolve to the backend stand-in), reports its title and the end of the
 * load to the clients the activity set, follows a tapped link through shouldOverrideUrlLoading,
 * and runs a button's script call "pos.method('a', ...)" on the object registered as "pos".
 */
public final class H5Browser {

    private static final Pattern TITLE = Pattern.compile("<title>([^<]*)</title>");
    private static final Pattern LINK = Pattern.compile("<a href=\"([^\"]*)\">([^<]*)</a>");
    private static final Pattern BUTTON = Pattern.compile("<button onclick=\"pos\\.(\\w+)\\(([^)]*)\\)\">([^<]*)</button>");
    private static final Pattern ARG = Pattern.compile("'([^']*)'");

    private H5Browser() {
    }

    public static WebView webView(Activity activity) {
        return activity.findViewById(R.id.webview);
    }

    /** The shop's H5 hosts are served by the stand-in, as a hosts entry would point them. */
    public static String served(String url) {
        URI uri = URI.create(url);
        if ("h5.shop.example".equals(uri.getHost()) || "h5.mall.example".equals(uri.getHost())) {
            return Backend.get().baseUrl() + uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
        }
        return url;
    }

    /** GET of a URL: {status, body}. */
    public static Object[] get(String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(served(url)).openConnection();
            int status = c.getResponseCode();
            InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while (in != null && (n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new Object[] {status, out.toByteArray()};
        } catch (Exception e) {
            throw new IllegalStateException(url, e);
        }
    }

    /** Loads the page the WebView was last told to load; returns its HTML. */
    public static String load(WebView view) {
        String url = shadowOf(view).getLastLoadedUrl();
        assertNotNull("nothing loaded", url);
        String html = new String((byte[]) get(url)[1], StandardCharsets.UTF_8);
        shadowOf(view).pushEntryToHistory(url);
        Matcher title = TITLE.matcher(html);
        if (shadowOf(view).getWebChromeClient() != null && title.find()) {
            shadowOf(view).getWebChromeClient().onReceivedTitle(view, title.group(1));
        }
        if (shadowOf(view).getWebViewClient() != null) {
            shadowOf(view).getWebViewClient().onPageStarted(view, url, null);
            shadowOf(view).getWebViewClient().onPageFinished(view, url);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return html;
    }

    /** The links of a page as {href, text}. */
    public static List<String[]> links(String html) {
        List<String[]> out = new ArrayList<>();
        Matcher m = LINK.matcher(html);
        while (m.find()) {
            out.add(new String[] {m.group(1), m.group(2)});
        }
        return out;
    }

    /** Taps the link with this text: the app's client may take it, else the WebView loads it. */
    public static void tap(WebView view, String html, String text) {
        for (String[] link : links(html)) {
            if (link[1].equals(text)) {
                String href = URI.create(shadowOf(view).getLastLoadedUrl()).resolve(link[0]).toString();
                if (!shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, href)) {
                    view.loadUrl(href);
                }
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no link " + text + " in " + html);
    }

    /** Presses the button with this text: its onclick's pos.method(args) runs on the bridge. */
    public static void press(WebView view, String html, String text) {
        Matcher m = BUTTON.matcher(html);
        while (m.find()) {
            if (!m.group(3).equals(text)) {
                continue;
            }
            List<String> args = new ArrayList<>();
            Matcher a = ARG.matcher(m.group(2));
            while (a.find()) {
                args.add(a.group(1));
            }
            Object pos = shadowOf(view).getJavascriptInterface("pos");
            assertNotNull("no bridge \"pos\"", pos);
            try {
                for (Method method : pos.getClass().getMethods()) {
                    if (method.getName().equals(m.group(1)) && method.getParameterCount() == args.size()) {
                        assertTrue(method.isAnnotationPresent(JavascriptInterface.class));
                        method.invoke(pos, args.toArray());
                        shadowOf(Looper.getMainLooper()).idle();
                        return;
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            throw new AssertionError("the bridge has no " + m.group(1) + " of " + args.size() + " arguments");
        }
        throw new AssertionError("no button " + text + " in " + html);
    }

    /** The member signed in as the app's login leaves it: the agent and relation cached. */
    public static void signIn(String userId) {
        Gson gson = new Gson();
        LoginEntity.RetDataBean bean = gson.fromJson(gson.toJson(Backend.get().store().memberById(userId)
                .toRetData("", Backend.get().baseUrl())), LoginEntity.RetDataBean.class);
        HuangCache.setAgent(bean, RuntimeEnvironment.getApplication());
        HuangCache.setRelation(RuntimeEnvironment.getApplication(), bean.relationId);
    }
}
