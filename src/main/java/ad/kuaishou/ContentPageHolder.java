/*
 * Common contract for pages that load, handle back presses, are destroyed and supply a fragment.
 */
package ad.kuaishou;

import androidx.fragment.app.Fragment;

public interface ContentPageHolder {
    boolean load();

    void onDestroy();

    boolean handleBack();

    Fragment getFragment();
}
