package event

/**
 * Asks the visible watermark view to open its edit dialog: the event the senders (ClickItemAction,
 * WatermarkLogoEditDialog) post, app.placeholder2.PlaceholderHolder.
 */
typealias ShowEditDialogEvent = app.placeholder2.PlaceholderHolder
