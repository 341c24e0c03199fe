/*
 * Layout helpers for watermark items: adding an offset to a position, mixing an item's hash, and
 * converting between rotation codes 1 to 4 and 0, 90, 180 and 270 degrees.
 */
package app.watermark2;

import app.offset.OffsetCalculator;
import app.rotation.RotationTable;
import com.syderia.ui.edit.model.WatermarkItemInfo;

public final class OrientationUtils {
    public static final int offsetByValue(int top, Integer offset) {
        return OffsetCalculator.toInt(offset) + top;
    }

    public static final int hashMix(WatermarkItemInfo watermarkItemInfo, int seed, int multiplier) {
        return (watermarkItemInfo.hashCode() + seed) * multiplier;
    }

    public static final int degreesToRotation(int deg) {
        // Only one turn is removed, so 450 is matched as 90, while 360 is not reduced; any
        // unmatched angle returns 1.
        if (deg > 360) {
            deg -= 360;
        }
        int[] rotations = new int[4];
        System.arraycopy(RotationTable.values, 0, rotations, 0, 4);
        for (int rotation : rotations) {
            if (deg == rotationToDegrees(rotation)) {
                return rotation;
            }
        }
        return 1;
    }

    public static final int rotationToDegrees(int rotation) {
        if (rotation == 1) {
            return 0;
        }
        if (rotation == 2) {
            return 90;
        }
        if (rotation != 3) {
            if (rotation == 4) {
                return 270;
            }
            // Codes outside 1 to 4 throw a NullPointerException.
            throw null;
        }
        return 180;
    }
}
