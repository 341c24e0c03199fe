package callback

/** Run after the agreement confirm dialog's OK. */
typealias AgreeCallback = () -> Unit
