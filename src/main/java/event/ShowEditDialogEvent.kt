package event

import androidx.annotation.Keep

/** Asks the visible watermark view to open its edit dialog. */
@Keep
class ShowEditDialogEvent
