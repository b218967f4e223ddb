package com.f3;

/** Declaration: mediarouter's DynamicGroupRouteController.OnDynamicRoutesChangedListener under its minified name (merged library code; no app job runs it). */
public interface v {
    void B(w controller, r groupRoute, java.util.ArrayList routes);
}
