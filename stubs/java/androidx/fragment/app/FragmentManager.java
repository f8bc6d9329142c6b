// Stand-in for androidx.fragment.app.FragmentManager (AndroidX Fragment library): hosts the fragments of one activity.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the fragments added to one activity and passes the activity's resume, pause and destroy
 * on to them. Used on the main thread only.
 */
public class FragmentManager {

    private final FragmentActivity mHost;
    private final List<Fragment> mFragments = new ArrayList<>();
    private boolean mHostResumed;
    private boolean mHostDestroyed;

    FragmentManager(FragmentActivity host) {
        mHost = host;
    }

    /**
     * Attaches and creates the fragment, adds its view to the container and resumes it when the
     * activity is resumed. A fragment already added is left as it is.
     */
    void addFragment(Fragment fragment, ViewGroup container) {
        if (mHostDestroyed || mFragments.contains(fragment)) {
            return;
        }
        mFragments.add(fragment);
        fragment.mHost = mHost;
        fragment.onAttach(mHost);
        fragment.onCreate(null);
        View view = fragment.onCreateView(LayoutInflater.from(mHost), container, null);
        fragment.mView = view;
        if (view != null) {
            if (container != null && view.getParent() == null) {
                container.addView(view);
            }
            fragment.onViewCreated(view, null);
        }
        fragment.onActivityCreated(null);
        if (mHostResumed) {
            fragment.mResumed = true;
            fragment.onResume();
        }
    }

    void dispatchResume() {
        mHostResumed = true;
        for (Fragment fragment : new ArrayList<>(mFragments)) {
            if (!fragment.mResumed) {
                fragment.mResumed = true;
                fragment.onResume();
            }
        }
    }

    void dispatchPause() {
        mHostResumed = false;
        for (Fragment fragment : new ArrayList<>(mFragments)) {
            if (fragment.mResumed) {
                fragment.mResumed = false;
                fragment.onPause();
            }
        }
    }

    void dispatchDestroy() {
        dispatchPause();
        mHostDestroyed = true;
        for (Fragment fragment : new ArrayList<>(mFragments)) {
            if (fragment.mView != null) {
                fragment.onDestroyView();
                fragment.mView = null;
            }
            fragment.onDestroy();
            fragment.mHost = null;
        }
        mFragments.clear();
    }
}
