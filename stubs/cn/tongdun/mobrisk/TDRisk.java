package cn.tongdun.mobrisk;

import android.content.Context;

import org.json.JSONObject;

/** Stand-in for the TongDun device-risk SDK (not here): it records init and reports no risk data. */
public final class TDRisk {
    public static Context context;

    private TDRisk() {}

    public static void init(Context context) {
        TDRisk.context = context;
    }

    public static JSONObject getBlackbox() {
        return new JSONObject();
    }
}
