/*
 * Maps a layout id to the binding object for an inflated view: four item layouts from the user,
 * book and main modules get their own binding classes, and any other id falls back to
 * ItemDataBinding. Only the single-view lookup builds a binding; the other overrides answer with
 * fixed values.
 */
package androidx.databinding;

import android.view.View;

import com.binder.ItemDataBinding;

/** The app's binding mapper (written here as the data-binding compiler is not run): item layouts bind through ItemDataBinding. */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The ids are checked in order, and an id that matches none of the four still gets a
        // binding, never null.
        if (layoutId == com.milanix.novel.user.R.layout.item_order) return new com.databinding.ItemOrderBinding(component, view);
        if (layoutId == com.milanix.novel.book.R.layout.item_shelf_select) return new com.databinding.ItemShelfSelectBinding(component, view);
        if (layoutId == com.milanix.novel.book.R.layout.item_shelf_comic_select) return new com.databinding.ItemShelfComicSelectBinding(component, view);
        if (layoutId == com.milanix.novel.main.R.layout.item_file) return new com.databinding.ItemFileBinding(component, view);
        return new ItemDataBinding(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return id == ItemDataBinding.ITEM ? "item" : null;
    }
}
