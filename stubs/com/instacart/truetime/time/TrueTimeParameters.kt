// Replacement for TrueTime's TrueTimeParameters (com.instacart.truetime, not served): the tree
// already holds it under its obfuscated name dkdwsyd_2 (same eight constructor arguments).
package com.instacart.truetime.time

typealias TrueTimeParameters = dkdwsyd_2
