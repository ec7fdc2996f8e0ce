/*
 * Builds a request queue whose kd3 cache lives under admob_volley in the app cache directory, with
 * this interceptor over a k72 stack; createQueue calls h on the queue before returning it.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.regex.Pattern;

public final class GmsAssetInterceptor extends mi3 {
    public final Context context;
    public static nt1 createQueue(Context context) {
        k72 stack = new k72(22);
        GmsAssetInterceptor interceptor = new GmsAssetInterceptor(context, stack);
        File cacheDir = context.getCacheDir();
        File cacheFile = new File(cacheDir, "admob_volley");
        kd3 cache = new kd3(cacheFile);
        nt1 queue;
        (queue = new nt1(cache, interceptor)).h();
        return queue;
    }
    public GmsAssetInterceptor(Context context, k72 stack) {
        super(stack);
        this.context = context;
    }

    @Override
    public final wc3 p(yc3 request) {
        int method = request.b;
        String url = request.c;
        if (method == 0) {
            // Only method 0 with a URL fully matching the configured pattern, and only when
            // nn0.b.c returns 0, is tried through nw; a null result is logged and falls through to
            // super.p.
            if (Pattern.matches((String) AdConfig.INSTANCE.flags.read(AdFlagKeys.GMSCORE_ASSET_URLS), url)) {
                lx4 unused = yf3.g.a;
                if (nn0.b.c(context, 13400000) == 0) {
                    wc3 response = new nw(context).p(request);
                    if (response != null) {
                        AdsLog.debug("Got gmscore asset response: ".concat(String.valueOf(url)));
                        return response;
                    }
                    AdsLog.debug("Failed to get gmscore asset response: ".concat(String.valueOf(url)));
                }
            }
        }

        return super.p(request);
    }
}
