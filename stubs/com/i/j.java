package com.i;

/** Declaration: an androidx activity type under its minified name (merged library code). */
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;

public class j {
    public final ArrayList<String> d = new ArrayList<>();
    public final HashMap<String, Integer> b = new HashMap<>();
    public final HashMap<Integer, String> a_3 = new HashMap<>();
    public final HashMap<String, Object> e = new HashMap<>();
    public final HashMap<String, Object> f = new HashMap<>();
    public final Bundle g = new Bundle();
    public final HashMap<String, Object> c = new HashMap<>();
}
