/* Stands in for Compose's platform helpers: the top arrangement, providing a local, and the crash drop box. */
package unnamed;

import android.content.Context;
import android.os.DropBoxManager;
import android.util.Log;

import kotlin.Pair;

public final class PlatformUtils {
    public static final ArrangementSpec TOP = new ArrangementSpec(0.0F);

    /** Composes content with the provided key-value pair in force. */
    public static void provideLocal(Pair provided, RestartableLambda content, UiComposer composer, int flags) {
        LocalMap added = new LocalMap();
        added.put(provided.getFirst(), provided.getSecond());
        composer.withLocals(added, content);
    }

    /** Records a crash entry for this app, with the throwable's stack trace, in the system drop box. */
    public static void addToDropBox(Context context, Throwable th) {
        DropBoxManager dropBox = (DropBoxManager) context.getSystemService(Context.DROPBOX_SERVICE);
        if (dropBox != null) {
            dropBox.addText("system_app_crash", "Process: " + context.getPackageName() + "\n\n" + Log.getStackTraceString(th));
        }
    }
}
