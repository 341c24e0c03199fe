package app.placeholder

/**
 * Empty object with no state or behaviour; GuideViewModel creates it lazily.
 */
class EmptyViewModel
