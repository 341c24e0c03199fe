package com.syderia.ui.edit

/**
 * The edit dialog's name for what a logo picked from the album does: [ConfirmTextAction] stores it
 * as the logo, turns the logo row and the logo on, closes the editor and opens the logo editor.
 */
typealias ImageSelectedCallback = ConfirmTextAction
