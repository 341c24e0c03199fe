/*
 * Holds an unbound reference to columCount, which reads the property from any PuzzleModel it is
 * called with.
 */
package com.syderia.cam.ui.puzzle

import com.syderia.cam.ui.puzzle.model.PuzzleModel

val PuzzleColumCountProperty = PuzzleModel::columCount
