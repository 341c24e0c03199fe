package timeformat

/** The time-format sheet under the name the watermark editor imports. */
typealias TimeFormatDialogFragment = app.ui.time.TimeFormatDialogFragment
