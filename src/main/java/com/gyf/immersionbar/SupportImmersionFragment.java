/*
 * Relays resume, activity-created, configuration-change and destroy-view events of an androidx
 * Fragment to the ImmersionCallback held in the public field. Each override runs super first and
 * notifies the callback only when one is set.
 */
package com.gyf.immersionbar;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public final class SupportImmersionFragment extends Fragment {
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
            // Dropping the reference here means any later lifecycle event is ignored until a
            // callback is assigned again.
            immersionCallback = null;
        }
    }
}
