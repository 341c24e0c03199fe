/*
 * 31.2345 gives 31; 0.2345 × 60 = 14.07 gives 14; 0.07 × 60 = 4.2 gives 4; a negative input loses
 * its sign.
 */
package com.syderia.common.util

import org.junit.Assert.assertEquals
import org.junit.Test

class ExifGpsFormatterTest {
    @Test
    fun degreesMinutesSecondsAreTruncatedAndUnsigned() {
        assertEquals("31/1,14/1,4/1", ExifGpsFormatter.formatExifCoordinate(31.2345))
        assertEquals("121/1,28/1,12/1", ExifGpsFormatter.formatExifCoordinate(-121.4701))
    }
}
