/*
 * Describes the device ROM in a JSON object by overriding BaseInfo's hooks, using SystemProperties
 * vendor checks and android.os.Build fields. It writes a "rom" entry, which is a vendor prefix and
 * an optional version property followed by the incremental build. It also writes a "rom_version"
 * entry, chosen by the first matching vendor branch and left out when that branch yields nothing.
 * The checks run in a fixed order, so a device that matches an earlier check never reaches the
 * later ones.
 */
package app.device;

import android.os.Build;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class RomInfo extends BaseInfo {
    public RomInfo(boolean r, boolean r1) {
        super(r, r1);
    }

    @Override
    public final String getRomType() {
        return "Rom";
    }

    @Override
    public final boolean addRomInfo(final JSONObject json) throws JSONException {
        // The first two vendor checks only add a fixed prefix; otherwise the emui property decides
        // both the prefix and an extra version segment.
        final StringBuilder rom = new StringBuilder(16);
        if (SystemProperties.isMiui()) {
            rom.append("MIUI-");
        } else if (SystemProperties.isFlyme()) {
            rom.append("FLYME-");
        } else {
            final String emui = SystemProperties.getProperty("ro.build.version.emui");
            String version;
            if (TextUtils.isEmpty(emui)) {
                version = SystemProperties.getProperty("ro.build.version.emui");
            } else {
                version = emui;
            }
            // Markers match case-insensitively, and either vendor check alone also adds the
            // prefix; e.g. a non-empty property without markers on other hardware gives its value,
            // then "-", then INCREMENTAL.
            if ((!TextUtils.isEmpty(version) && (version.toLowerCase().contains("emotionui") || version.toLowerCase().contains("magicui"))) || SystemProperties.isHuawei() || SystemProperties.isHonor()) {
                rom.append("EMUI-");
            }
            if (!TextUtils.isEmpty(emui)) {
                rom
                        .append(emui)
                        .append("-");
            }
        }
        rom.append(android.os.Build.VERSION.INCREMENTAL);
        json.put("rom", rom.toString());
        // Stays empty unless a branch fills it, in which case rom_version is skipped at the end.
        String value = "";
        if (SystemProperties.isMiui()) {
            if (SystemProperties.isMiui()) {
                value =
                        com.google.gson.internal.dkdwsyf_2
                                .dkdwsyc("miui_")
                                .append(SystemProperties.getProperty("ro.miui.ui.version.name"))
                                .append("_")
                                .append(android.os.Build.VERSION.INCREMENTAL)
                                .toString();
            }
        } else if (SystemProperties.isFlyme()) {
            final String display = android.os.Build.DISPLAY;
            // Build.DISPLAY is kept only if it contains the marker text; otherwise this branch
            // leaves value empty.
            if (display != null && display.toLowerCase().contains("flyme")) {
                value = display;
            }
        } else if (SystemProperties.isOppo()) {
            if (SystemProperties.isOppo()) {
                value =
                        com.google.gson.internal.dkdwsyf_2
                                .dkdwsyc("coloros_")
                                .append(SystemProperties.getProperty("ro.build.version.opporom"))
                                .append("_")
                                .append(android.os.Build.DISPLAY)
                                .toString();
            }
        } else {
            final String emui = SystemProperties.getProperty("ro.build.version.emui");
            String display = "";
            // Only a marked property yields a display string; an unmarked or missing one falls
            // through to the checks below.
            if (emui != null && (emui.toLowerCase().contains("emotionui") || emui.toLowerCase().contains("magicui"))) {
                display = androidx.camera.core.processing.dkdwsyq_2
                        .dkdwsya(emui, "_")
                        .append(android.os.Build.DISPLAY)
                        .toString();
            }
            // Fallbacks run in order: the display-id property with its marker, a marked
            // Build.DISPLAY, a matching manufacturer or brand, the release-version property, and
            // finally plain Build.DISPLAY.
            if (TextUtils.isEmpty(display)) {
                final String vivo = SystemProperties.getProperty("ro.vivo.os.build.display.id");
                if (!TextUtils.isEmpty(vivo) && vivo.toLowerCase().contains("funtouch")) {
                    value = SystemProperties.getProperty("ro.vivo.os.build.display.id") + "_" + SystemProperties.getProperty("ro.vivo.product.version");
                } else {
                    final String amigo = android.os.Build.DISPLAY;
                    if (!TextUtils.isEmpty(amigo) && amigo.toLowerCase().contains("amigo")) {
                        value =
                                androidx.camera.core.processing.dkdwsyq_2
                                        .dkdwsya(amigo, "_")
                                        .append(SystemProperties.getProperty("ro.gn.sv.version"))
                                        .toString();
                    } else {
                        // Joining manufacturer and brand lets one lowercase search match the text
                        // in either field.
                        final String m360 = Build.MANUFACTURER + Build.BRAND;
                        if (!TextUtils.isEmpty(m360) && (m360.toLowerCase().contains("360") || m360.toLowerCase().contains("qiku"))) {
                            value = SystemProperties.getProperty("ro.build.uiversion") + "_" + amigo;
                        } else {
                            if (!TextUtils.isEmpty(SystemProperties.getProperty("ro.letv.release.version"))) {
                                value =
                                        com.google.gson.internal.dkdwsyf_2
                                                .dkdwsyc("eui_")
                                                .append(SystemProperties.getProperty("ro.letv.release.version"))
                                                .append("_")
                                                .append(amigo)
                                                .toString();
                            }
                            // Reached with value empty when the release-version property is empty,
                            // so value falls back to Build.DISPLAY, which may itself be empty.
                            if (TextUtils.isEmpty(value)) {
                                value = amigo;
                            }
                        }
                    }
                }
            } else {
                value = display;
            }
        }
        if (!TextUtils.isEmpty(value)) {
            json.put("rom_version", value);
        }
        // Every path that does not throw JSONException returns true, whatever was written.
        return true;
    }
}
