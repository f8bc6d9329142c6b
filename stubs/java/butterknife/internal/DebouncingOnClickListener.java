// Stand-in for butterknife.internal.DebouncingOnClickListener (ButterKnife runtime): drops repeated clicks.
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * After a click, every debounced view ignores clicks until the main looper has run the posted
 * reset, so one tap cannot fire twice.
 */
public abstract class DebouncingOnClickListener implements View.OnClickListener {

    static boolean enabled = true;
    private static Handler sHandler;

    private static final Runnable ENABLE_AGAIN = new Runnable() {
        @Override
        public void run() {
            enabled = true;
        }
    };

    @Override
    public final void onClick(View v) {
        // A reset that can no longer run (its queue was cleared) must not block clicks for good.
        if (!enabled && (sHandler == null || sHandler.getLooper() != Looper.getMainLooper()
                || !sHandler.hasCallbacks(ENABLE_AGAIN))) {
            enabled = true;
        }
        if (enabled) {
            enabled = false;
            sHandler = new Handler(Looper.getMainLooper());
            sHandler.post(ENABLE_AGAIN);
            doClick(v);
        }
    }

    public abstract void doClick(View v);
}
