package com.syderia.ui.edit.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class WatermarkItemInfo(
    val content: String = "",
    val switchType: Int = 0,// switchType  0 开关打开  1 开关关闭
    val editable: Boolean = false,
    val itemType: Int = 0,
    val contentPrefix: String = "",
    val hint: String = "",
    val maxInput: Int = 30,
    val extra: String = ""
) : Parcelable {

    // Callers name the prefix "title" and the input limit "maxLength".
    constructor(
        title: String,
        content: String = "",
        switchType: Int = 0,
        editable: Boolean = false,
        itemType: Int = 0,
        hint: String = "",
        maxLength: Int = 30,
        extra: String = ""
    ) : this(content, switchType, editable, itemType, title, hint, maxLength, extra)

    /**
     * The spellings the templates use for the same fields: the type, title, switch, editable flag,
     * hint, input limit, content and extra under their other names. A call that uses only the
     * primary names still resolves to the primary constructor.
     */
    constructor(
        content: String = "",
        switchType: Int = 0,
        editable: Boolean = false,
        itemType: Int = 0,
        title: String = "",
        hint: String = "",
        maxLength: Int = 30,
        extra: String = "",
        type: Int = itemType,
        textType: Int = type,
        editType: Int = textType,
        label: String = title,
        name: String = label,
        itemName: String = name,
        itemTitle: String = itemName,
        headerTitle: String = itemTitle,
        switchName: String = headerTitle,
        dataName: String = switchName,
        isSwitchOn: Int = switchType,
        isEditable: Boolean = editable,
        enabled: Boolean = isEditable,
        editEnable: Boolean = enabled,
        isTextEditable: Boolean = editEnable,
        tips: String = hint,
        inputHint: String = tips,
        editTips: String = inputHint,
        placeholder: String = editTips,
        inputTip: String = placeholder,
        editHintText: String = inputTip,
        suggestContentText: String = editHintText,
        inputMaxLength: Int = maxLength,
        maxSize: Int = inputMaxLength,
        maxCount: Int = maxSize,
        maxItemCount: Int = maxCount,
        maxInputLength: Int = maxItemCount,
        maxLine: Int = maxInputLength,
        lines: Int = maxLine,
        removeStart: Int = lines,
        contentText: String = content,
        defaultContent: String = contentText,
        // The time rows pass their time JSON under these names; it goes to extra, where the
        // readers (timeInfo) parse it.
        displayContent: String = "",
        displayText: String = displayContent,
        subContent: String = displayText,
        editableData: String = subContent,
        data: String = editableData,
        dataContent: String = data,
        timeContent: String = dataContent,
        timeText: String = timeContent,
        customTimeText: String = timeText,
        extraInfo: String = extra.ifEmpty { customTimeText },
        extraText: String = extraInfo,
        extraContent: String = extraText,
    ) : this(
        content = defaultContent, switchType = isSwitchOn, editable = isTextEditable,
        itemType = editType, contentPrefix = dataName, hint = suggestContentText,
        maxInput = removeStart, extra = extraContent
    )

    /**
     * The defaults-mask form Java callers (app.watermark2.CustomItemBuilder) use: a null or masked
     * field keeps its default (mask bits 0..7 follow the primary constructor's order).
     */
    constructor(
        content: String?, switchType: Int, editable: Boolean, itemType: Int, title: String?,
        hint: String?, maxInput: Int, extra: String?, mask: Int, marker: Any?
    ) : this(
        content ?: "", switchType, editable, itemType, title ?: "", hint ?: "",
        if ((mask and 64) != 0) 30 else maxInput, extra ?: ""
    )

    val title: String get() = contentPrefix

    val maxLength: Int get() = maxInput

    /**
     * Field order here must match the parcel constructor exactly, since fields are read back by
     * position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(content)
        out.writeInt(switchType)
        // Parcel has no Boolean write here, so editable travels as 1 or 0.
        out.writeInt(if (editable) 1 else 0)
        out.writeInt(itemType)
        out.writeString(contentPrefix)
        out.writeString(hint)
        out.writeInt(maxInput)
        out.writeString(extra)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WatermarkItemInfo> {
            override fun createFromParcel(parcel: Parcel) = WatermarkItemInfo(parcel)
            // newArray fills with nulls, as the Parcelable contract expects.
            override fun newArray(size: Int) = arrayOfNulls<WatermarkItemInfo>(size)
        }
    }

    /**
     * The non-null assertions rely on writeToParcel never writing a null string.
     */
    private constructor(parcel: Parcel) : this(
        content = parcel.readString()!!,
        switchType = parcel.readInt(),
        editable = parcel.readInt() != 0,
        itemType = parcel.readInt(),
        contentPrefix = parcel.readString()!!,
        hint = parcel.readString()!!,
        maxInput = parcel.readInt(),
        extra = parcel.readString()!!
    )
}
