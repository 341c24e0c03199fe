/*
 * Cancel listener for dialogs whose onCancel callback runs no code.
 */
package app.watermark;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener{
    @Override
    public final void onCancel(DialogInterface dialog) {
    }

}
