package com.f3;

/** Declaration: mediarouter's DynamicGroupRouteController under its minified name (merged library code; no app job runs it). */
public class w extends x {}
