/*
 * A LoaderFactory that creates ContextLoaders on the stored context, with the loader's mode chosen
 * from this provider's mode.
 */
package com.app.helpers;

import android.content.Context;

import com.loader.ContextLoader;
import com.loader.Loader;
import com.loader.LoaderFactory;
import com.loader.LoaderRegistry;

public final class FallbackProvider implements LoaderFactory {

    public final int mode;
    public final Context context;

    public FallbackProvider(Context context, int mode) {
        this.context = context;
        this.mode = mode;
    }

    @Override
    public Loader build(LoaderRegistry registry) {
        // Mode 2 builds a ContextLoader with mode 0, and every other mode, including the 0 from
        // CacheHolder, builds one with mode 2.
        switch (mode) {
            
            case 2:
                return new ContextLoader(this.context, 0);
        }
        return new ContextLoader(this.context, 2);
    }

}
