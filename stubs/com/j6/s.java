package com.j6;

/** Declaration: Glide's Engine.EngineJobFactory under its minified name (merged library code; no app job runs it). */
public class s {
    public static Object K;

    public s(com.m6.b_2 diskCacheExecutor, com.m6.b_2 sourceExecutor, com.m6.b_2 sourceUnlimitedExecutor,
             com.m6.b_2 animationExecutor, o listener, com.g.r resourceListener) {}
}
