/*
 * Two-Int callback that ignores both arguments and dismisses the dialog.
 */
package ui.preview.fragment

class DismissLambda(val dialog: NorsaVexDialog) : (Int, Int) -> Unit {
    override fun invoke(p1: Int, p2: Int) {
        dialog.dismiss()
    }
}
