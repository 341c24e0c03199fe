/*
 * Relays lifecycle events of a platform fragment to an ImmersionCallback that callers assign to
 * the public field. Each override calls super first, then notifies the callback only if one is
 * set.
 */
package com.gyf.immersionbar;

import android.app.Fragment;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;

public final class ImmersionFragment extends Fragment {
    public ImmersionCallback immersionCallback;

    @Override
    public final void onResume() {
        super.onResume();
        if (immersionCallback != null) {
            immersionCallback.onResume();
        }
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (immersionCallback != null) {
            getResources().getConfiguration();
            immersionCallback.onActivityCreated();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (immersionCallback != null) {
            immersionCallback.onConfigurationChanged();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (immersionCallback != null) {
            immersionCallback.onDestroyView();
            // Clearing the field after the last notification drops the reference, so events that
            // arrive later are skipped until a new callback is assigned.
            immersionCallback = null;
        }
    }
}
