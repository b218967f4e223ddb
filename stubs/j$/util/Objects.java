package j$.util;

/** Shim: the desugared library's name of java.util.Objects. */
public final class Objects {
    private Objects() {}

    public static <T> T requireNonNull(T value, String message) {
        return java.util.Objects.requireNonNull(value, message);
    }

    public static boolean equals(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }
}
