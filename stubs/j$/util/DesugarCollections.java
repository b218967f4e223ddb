package j$.util;

/** Shim: the desugared library's DesugarCollections. */
import java.util.Collections;
import java.util.Set;

public final class DesugarCollections {
    public static <T> Set<T> synchronizedSet(Set<T> set) {
        return Collections.synchronizedSet(set);
    }
}
