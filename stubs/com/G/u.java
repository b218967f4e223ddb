package com.G;

/** Declaration: a JSON request holder under its minified name: h its failure callback, d_2 its answer type, i its Json (merged library code; no app job runs it). */
public class u {
    public Object h;
    public Object d_2;
    public Object i;
}
