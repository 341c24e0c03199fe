/*
 * Aliases that let editor code name the ui.input dialog classes unchanged.
 */
package input

/** The input dialogs under the names the watermark editor imports. */
typealias InputDialogFragment = ui.input.InputDialogFragment

typealias ContentDialogFragment = ui.input.AddCustomDialog
