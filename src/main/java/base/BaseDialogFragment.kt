package base

import androidx.appcompat.app.AppCompatDialogFragment

/**
 * Plain dialog fragment base for dialogs that inflate their own view in onCreateView.
 */
open class BaseDialogFragment : AppCompatDialogFragment()
