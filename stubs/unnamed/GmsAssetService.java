/*
 * Stands in for the Play services asset service: serves the file named by the URL's last segment
 * from the assets of the installed Play services package, or null when there is none.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

public final class GmsAssetService {
    private final Context context;

    public GmsAssetService(Context context) {
        this.context = context;
    }

    public NetworkResponse fetch(NetworkRequest request) {
        String name = Uri.parse(request.url).getLastPathSegment();
        if (name == null) {
            return null;
        }
        try (InputStream in = context.createPackageContext(PlayServicesAvailability.PACKAGE, 0).getAssets().open(name)) {
            return new NetworkResponse(200, in.readAllBytes());
        } catch (PackageManager.NameNotFoundException | IOException e) {
            return null;
        }
    }
}
