package com.smart.system.commonlib.base;

import androidx.fragment.app.Fragment;

/**
 * Base of the module's fragments: a log tag named after the class.
 */
public class BaseFragment extends Fragment {
    protected final String TAG = getClass().getSimpleName();
}
