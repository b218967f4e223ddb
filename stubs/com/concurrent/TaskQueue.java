package com.concurrent;

/** Declaration: an okhttp TaskRunner type under a de-minified name (merged library code). */
public class TaskQueue {
    public String name;
}
