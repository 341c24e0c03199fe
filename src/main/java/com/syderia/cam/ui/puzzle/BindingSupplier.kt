/*
 * Supplies the fragment's root layout from its binding, read again on each get() call.
 */
package com.syderia.cam.ui.puzzle

import androidx.core.util.Supplier

class BindingSupplier(
    val fragment: PuzzleFragment,
) : Supplier<Any?> {
    override fun get(): Any? = fragment.mBinding.rootLayout
}
