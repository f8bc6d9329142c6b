// Stand-in for the libin image loader (imageloader.libin.com.images.loader): init needs nothing kept here.
package imageloader.libin.com.images.loader;

import android.content.Context;

public class ImageLoader {

    public static void init(Context context) {
    }
}
