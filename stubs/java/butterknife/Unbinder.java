// Stand-in for butterknife.Unbinder (ButterKnife runtime): undoes one binding.
package butterknife;

import androidx.annotation.UiThread;

public interface Unbinder {
    @UiThread
    void unbind();

    /** A binding with nothing to undo. */
    Unbinder EMPTY = new Unbinder() {
        @Override
        public void unbind() {
        }
    };
}
