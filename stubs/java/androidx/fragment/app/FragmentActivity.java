// Stand-in for androidx.fragment.app.FragmentActivity (AndroidX Fragment library): an Activity that hosts fragments.
package androidx.fragment.app;

import android.app.Activity;

/**
 * Activity whose fragments follow its resume, pause and destroy.
 */
public class FragmentActivity extends Activity {

    private FragmentManager mFragments;

    /**
     * May be called from any thread; the manager itself is used on the main thread.
     */
    public FragmentManager getSupportFragmentManager() {
        synchronized (this) {
            if (mFragments == null) {
                mFragments = new FragmentManager(this);
            }
            return mFragments;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getSupportFragmentManager().dispatchResume();
    }

    @Override
    protected void onPause() {
        getSupportFragmentManager().dispatchPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        getSupportFragmentManager().dispatchDestroy();
        super.onDestroy();
    }
}
