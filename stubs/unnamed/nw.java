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

public final class nw {
    private final Context context;

    public nw(Context context) {
        this.context = context;
    }

    public wc3 p(yc3 request) {
        String name = Uri.parse(request.c).getLastPathSegment();
        if (name == null) {
            return null;
        }
        try (InputStream in = context.createPackageContext(nn0.PACKAGE, 0).getAssets().open(name)) {
            return new wc3(200, in.readAllBytes());
        } catch (PackageManager.NameNotFoundException | IOException e) {
            return null;
        }
    }
}
