package cn.tongdun.mobrisk;

import android.content.Context;

/** Stand-in for the TongDun device-risk SDK (not here): init only records that it ran. */
public final class TDRisk {
    public static Context context;

    private TDRisk() {}

    public static void init(Context context) {
        TDRisk.context = context;
    }
}
