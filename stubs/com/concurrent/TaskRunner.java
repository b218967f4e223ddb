package com.concurrent;

/** Declaration: an okhttp TaskRunner type under a de-minified name (merged library code). */
import java.util.logging.Logger;

public final class TaskRunner {
    public static final Logger logger = Logger.getLogger(TaskRunner.class.getName());
}
