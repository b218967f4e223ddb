package com.tc;

/** Declaration: kotlin-reflect's ClassDataFinder under its minified name; h = findClassData (merged library code; no app job runs it). */
public interface i {
    h h(com.gc.b_2 classId);
}
