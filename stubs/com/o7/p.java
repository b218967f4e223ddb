package com.o7;

import java.util.ArrayList;

/**
 * Declaration: the permission library's result callback under its minified name. h gets the
 * denied permissions (never: the user chose not to be asked again), l the granted ones.
 */
public interface p {
    void h(ArrayList permissions, boolean never);

    void l(ArrayList permissions);
}
