/*
 * Each extension just returns the DialogHost property of the same name, so a getter-style call and
 * a property read always give the same value.
 */
package dialog

// The getter forms some callers use for the DialogHost values.

fun DialogHost.getTitle(): String = title

fun DialogHost.getSubtitle(): String? = subtitle

fun DialogHost.getHint(): String = hint

fun DialogHost.getMessage(): String = message

fun DialogHost.getDuration(): Long = duration

fun DialogHost.getIconName(): String = iconName

fun DialogHost.getPositiveText(): String = positiveText

fun DialogHost.getNegativeText(): String = negativeText

fun DialogHost.isEnabled(): Boolean = isEnabled
