package com.model;

/** Declaration: a library type merged into AppHelper, under a de-minified name (no app job runs it). */
import java.util.List;

public interface ItemGroup {
    List<?> items();
}
