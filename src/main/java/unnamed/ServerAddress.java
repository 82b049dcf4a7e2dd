package unnamed;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The one setting that points the app's HTTP clients at another server: the system property
 * paxira.server (e.g. http://127.0.0.1:8080). When it is set, every request keeps its path and
 * goes to that address; unset, requests go to the hosts in the code.
 */
public class ServerAddress implements Interceptor {
    public static final String PROPERTY = "paxira.server";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The property is read on every request, so a change takes effect on the next call. If it
        // is unset or is not an http(s) URL, parse gives null.
        HttpUrl server = HttpUrl.parse(System.getProperty(PROPERTY, ""));
        if (server == null) return chain.proceed(request);
        // Only scheme, host and port are swapped. A path in the property is ignored, and the
        // request keeps its own path and query.
        HttpUrl url = request.url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
