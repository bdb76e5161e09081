// Stand-in for androidx.webkit's WebViewAssetLoader (androidx.webkit is not served here): answers https://appassets.androidplatform.net/<path>/... requests from the app's own files.
package androidx.webkit;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebResourceResponse;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

public final class WebViewAssetLoader {

    private static final String DOMAIN = "appassets.androidplatform.net";

    /** Answers a request for the path left after a handler's prefix, or null when it has no such file. */
    public interface PathHandler {
        WebResourceResponse handle(String path);
    }

    /** Serves the files under the app's assets folder. */
    public static final class AssetsPathHandler implements PathHandler {
        private final Context context;

        public AssetsPathHandler(Context context) {
            this.context = context;
        }

        @Override
        public WebResourceResponse handle(String path) {
            try {
                InputStream in = context.getAssets().open(path);
                return new WebResourceResponse(mimeType(path), null, in);
            } catch (IOException e) {
                return null;
            }
        }
    }

    private final Map<String, PathHandler> handlers;

    private WebViewAssetLoader(Map<String, PathHandler> handlers) {
        this.handlers = handlers;
    }

    /** A response for an https request to the asset domain under a registered path, else null. */
    public WebResourceResponse shouldInterceptRequest(Uri url) {
        String path = url.getPath();
        if (!"https".equals(url.getScheme()) || !DOMAIN.equals(url.getAuthority()) || path == null) {
            return null;
        }
        for (Map.Entry<String, PathHandler> handler : handlers.entrySet()) {
            if (path.startsWith(handler.getKey())) {
                WebResourceResponse response = handler.getValue().handle(path.substring(handler.getKey().length()));
                if (response != null) {
                    return response;
                }
            }
        }
        return null;
    }

    private static String mimeType(String path) {
        if (path.endsWith(".js")) {
            return "text/javascript";
        }
        String type = URLConnection.guessContentTypeFromName(path);
        return type == null ? "text/plain" : type;
    }

    public static final class Builder {
        private final Map<String, PathHandler> handlers = new LinkedHashMap<>();

        public Builder addPathHandler(String path, PathHandler handler) {
            handlers.put(path, handler);
            return this;
        }

        public WebViewAssetLoader build() {
            return new WebViewAssetLoader(handlers);
        }
    }
}
