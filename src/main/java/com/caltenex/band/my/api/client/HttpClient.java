/*
 * Builds the OkHttp client and the FileDownloader connection factory so that both route requests
 * the same way. Each request reads the server property and, when it is set, sends the request to
 * that server in place of the host in its URL. rewriteUrl applies the same redirect to a plain
 * string, and the download connection factory uses that method, so API calls and file downloads
 * follow one setting.
 */
package com.caltenex.band.my.api.client;

import com.liulishuo.filedownloader.connection.FileDownloadUrlConnection;
import com.liulishuo.filedownloader.util.FileDownloadHelper;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

/**
 * 网络请求客户端。
 * <p>
 * When the system property {@value #SERVER_PROPERTY} names a server (for example
 * {@code http://127.0.0.1:8099}), every request goes to that server, whatever host its URL names;
 * runs and tests set it to reach the local server stand-in. Unset, the URLs stand as they are. It
 * is read at each request.
 */
public class HttpClient {

    public static final String SERVER_PROPERTY = "caltenex.server";

    private HttpClient() {
    }

    public static OkHttpClient createClient() {
        return new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    HttpUrl server = getServer();
                    // Only the URL changes. The method, headers and body of the original request
                    // are kept, and redirect keeps its query.
                    return chain.proceed(server == null ? chain.request() : chain.request().newBuilder()
                            .url(redirect(chain.request().url(), server)).build());
                })
                .build();
    }

    /**
     * The URL as it is sent: moved to the server of {@value #SERVER_PROPERTY} when that is set.
     */
    public static String rewriteUrl(String url) {
        HttpUrl server = getServer();
        HttpUrl httpUrl = HttpUrl.parse(url);
        // An unparseable url (HttpUrl.parse gives null) is returned unchanged rather than failing.
        return server == null || httpUrl == null ? url : redirect(httpUrl, server).toString();
    }

    /**
     * FileDownloader connections, which take the same setting as {@link #createClient()}.
     */
    public static FileDownloadHelper.ConnectionCreator createDownloadConnectionCreator() {
        // The lambda runs once per download, so each download URL is rewritten with the property
        // value at that moment.
        return url -> new FileDownloadUrlConnection(rewriteUrl(url));
    }

    private static HttpUrl getServer() {
        String server = System.getProperty(SERVER_PROPERTY);
        // An empty value counts as unset. A value HttpUrl cannot parse, such as one without an
        // http or https scheme, also gives null, so requests are then sent unchanged.
        return server == null || server.isEmpty() ? null : HttpUrl.parse(server);
    }

    /**
     * Also percent-encodes the "[" and "]" that OkHttp leaves in paths (RFC 3986 allows neither there).
     */
    private static HttpUrl redirect(HttpUrl url, HttpUrl server) {
        return url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port())
                .encodedPath(url.encodedPath().replace("[", "%5B").replace("]", "%5D")).build();
    }
}
