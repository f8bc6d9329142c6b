// Stand-in for the libin image loader (imageloader.libin.com.images.loader): keeps the context init is given.
package imageloader.libin.com.images.loader;

import android.content.Context;

public class ImageLoader {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }
}
