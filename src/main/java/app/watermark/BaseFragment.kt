package app.watermark

import androidx.fragment.app.Fragment

/**
 * Base for the app's fragments.
 */
open class BaseFragment : Fragment()
