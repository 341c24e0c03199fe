/*
 * Collects error fields and serializes them into a JSON object under short keys, and toString
 * returns that JSON text.
 */
package diagnostics;

import org.json.JSONObject;

/**
 * Error details, serialized to JSON with short keys.
 */
public final class ErrorReport {

    public String token = "";
    public String cause = "";
    public String version = "";
    public String error;
    /**
     * Stays -1 when no slot is assigned.
     */
    public int slot = -1;
    public String priority = "";
    public long elapsed = 0L;

    public ErrorReport(String errorMsg) {
        this.error = errorMsg;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // A null error leaves the "err" key out, since put with a null value removes the key;
            // any exception is ignored, and the object built so far is returned.
            json.put("tk", token)
                    .put("vd", version)
                    .put("cr", cause)
                    .put("err", error)
                    .put("sl", slot)
                    .put("pr", priority);
        } catch (Exception ignored) {
        }

        return json;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
}
