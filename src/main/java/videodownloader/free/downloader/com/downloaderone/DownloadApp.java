/*
 * Publishes the application instance through a static field in onCreate; the field stays null
 * until then.
 */
package videodownloader.free.downloader.com.downloaderone;

import android.app.Application;
import android.content.Context;

public class DownloadApp extends Application {

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }
}
