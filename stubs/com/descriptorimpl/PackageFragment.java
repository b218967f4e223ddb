package com.descriptorimpl;

/** Declaration: a kotlin-reflect descriptor type under a de-minified name (merged library code; no app job runs it). */
public abstract class PackageFragment implements com.descriptors.PackageFragmentDescriptor {
    public FqName fqName;

    public static final class FqName {
        public Unsafe unsafeName;
    }

    public static final class Unsafe {
        public String value;
    }
}
