/*
 * Timer task whose run calls reportLaunch on ScopeLauncher's shared instance.
 */
package app.scope;

import java.util.TimerTask;

public final class ScheduledTask extends TimerTask {
    @Override
    public final void run() {
        ScopeLauncher.instance.reportLaunch();
    }
}
