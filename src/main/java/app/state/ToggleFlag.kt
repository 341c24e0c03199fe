/*
 * Holds one immutable boolean, enabled, and has no behaviour.
 */
package app.state

class ToggleFlag(val enabled: Boolean)
