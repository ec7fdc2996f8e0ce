/*
 * Builds a request queue whose DiskBasedCache lives under admob_volley in the app cache directory,
 * with this interceptor over an HttpStack; createQueue starts the queue before returning it.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.regex.Pattern;

public final class GmsAssetInterceptor extends BasicNetwork {
    public final Context context;
    public static ObjectPair createQueue(Context context) {
        HttpStack stack = new HttpStack(22);
        GmsAssetInterceptor interceptor = new GmsAssetInterceptor(context, stack);
        DiskBasedCache cache = new DiskBasedCache(new File(context.getCacheDir(), "admob_volley"));
        ObjectPair queue = new ObjectPair(cache, interceptor);
        queue.startQueue();
        return queue;
    }
    public GmsAssetInterceptor(Context context, HttpStack stack) {
        super(stack);
        this.context = context;
    }

    @Override
    public final NetworkResponse performRequest(NetworkRequest request) {
        String url = request.url;
        if (request.method == 0) {
            // Only method 0 with a URL fully matching the configured pattern, and only when
            // PlayServicesAvailability.INSTANCE.check returns 0, is tried through GmsAssetService;
            // a null result is logged and falls through to super.performRequest.
            if (Pattern.matches((String) AdConfig.INSTANCE.flags.read(AdFlagKeys.GMSCORE_ASSET_URLS), url)) {
                AdUtils unused = AdUtilsHolder.INSTANCE.utils;
                if (PlayServicesAvailability.INSTANCE.check(context, 13400000) == 0) {
                    NetworkResponse response = new GmsAssetService(context).fetch(request);
                    if (response != null) {
                        AdsLog.debug("Got gmscore asset response: ".concat(String.valueOf(url)));
                        return response;
                    }
                    AdsLog.debug("Failed to get gmscore asset response: ".concat(String.valueOf(url)));
                }
            }
        }

        return super.performRequest(request);
    }
}
