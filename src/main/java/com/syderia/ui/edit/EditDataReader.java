/*
 * Returns the watermark item list a Bundle holds under "edit_data_info", using the class-typed
 * lookup, which returns null when the key is absent.
 */
package com.syderia.ui.edit;

import android.os.Bundle;

import com.syderia.ui.edit.model.WatermarkItemInfo;

import java.util.ArrayList;

public final class EditDataReader {

    public static ArrayList<WatermarkItemInfo> getEditDataList(Bundle bundle){
        return bundle.getParcelableArrayList("edit_data_info", WatermarkItemInfo.class);
    }
}
