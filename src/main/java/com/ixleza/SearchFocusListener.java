/*
 * Handles focus changes for several search inputs, with the index choosing both the behaviour and
 * the type of target. Indexes 0, 1 and 3 and the default run the same routine for the movie,
 * video, book and comic search activities. That routine shows or hides the soft keyboard, updates
 * the clear-button flag, and refreshes suggestions. Index 2 hides the keyboard only when no field
 * in a group has focus, and indexes 4 and 5 forward the change to focus-tracking input objects. A
 * target whose type does not match its index throws ClassCastException.
 */
package com.ixleza;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.milanix.novel.book.ui.discover.BookSearchActivity;
import com.milanix.novel.comic.ui.discover.ComicSearchActivity;
import com.milanix.novel.video.ui.discover.MovieSearchActivity;
import com.milanix.novel.video.ui.discover.VideoSearchActivity;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final int index;
    public final Object target;

    public SearchFocusListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (index) {
            case 0: {
                // Each activity branch repeats the same logic, so a change to one should be
                // mirrored in the other three.
                MovieSearchActivity activity = (MovieSearchActivity) target;
                if (hasFocus) {
                    EditText txtSearch = activity.getBinding().txtSearch;
                    Intrinsics.checkNotNullExpressionValue(txtSearch, "txtSearch");
                    // The field is made focusable in both normal and touch mode before
                    // requestFocus, because requestFocus has no effect on a view that cannot take
                    // focus.
                    txtSearch.setFocusable(true);
                    txtSearch.setFocusableInTouchMode(true);
                    txtSearch.requestFocus();
                    Context context = txtSearch.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "view.context");
                    InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(InputMethodManager.class);
                    if (inputMethodManager != null) {
                        // Flag 2 is InputMethodManager.SHOW_FORCED, which asks the keyboard to
                        // show even without an explicit user request.
                        inputMethodManager.showSoftInput(txtSearch, 2);
                    }
                } else {
                    EditText txtSearch2 = activity.getBinding().txtSearch;
                    Intrinsics.checkNotNullExpressionValue(txtSearch2, "txtSearch");
                    com.input.KeyboardKt.hideKeyboard(txtSearch2);
                }
                // The clear button is shown only while the field has focus and the keyword is
                // non-empty. Losing focus always hides it.
                activity.getBinding().setShowClear(hasFocus && activity.getKeyword().length() > 0);
                // Suggestions are refreshed on both gaining and losing focus, but only while the
                // binding's showSuggest flag is set.
                if (activity.getBinding().showSuggest) {
                    activity.showSuggestions();
                    return;
                }
                return;
            }
            case 1: {
                int state = VideoSearchActivity.INITIAL_STATE;
                VideoSearchActivity activity2 = (VideoSearchActivity) target;
                if (hasFocus) {
                    EditText txtSearch3 = activity2.getBinding().txtSearch;
                    Intrinsics.checkNotNullExpressionValue(txtSearch3, "txtSearch");
                    txtSearch3.setFocusable(true);
                    txtSearch3.setFocusableInTouchMode(true);
                    txtSearch3.requestFocus();
                    Context context2 = txtSearch3.getContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "view.context");
                    InputMethodManager inputMethodManager2 = (InputMethodManager) context2.getSystemService(InputMethodManager.class);
                    if (inputMethodManager2 != null) {
                        inputMethodManager2.showSoftInput(txtSearch3, 2);
                    }
                } else {
                    EditText txtSearch4 = activity2.getBinding().txtSearch;
                    Intrinsics.checkNotNullExpressionValue(txtSearch4, "txtSearch");
                    com.input.KeyboardKt.hideKeyboard(txtSearch4);
                }
                activity2.getBinding().setShowClear(hasFocus && activity2.getKeyword().length() > 0);
                if (activity2.getBinding().showSuggest) {
                    activity2.showSuggestions();
                    return;
                }
                return;
            }
            case 2: {
                // A single focused field in the group keeps the keyboard open, so moving focus
                // between fields of the same form does not make it flicker.
                for (EditText editText : (EditText[]) target) {
                    if (editText.hasFocus()) {
                        return;
                    }
                }
                // The window token comes from the view whose focus changed, which is assumed to
                // share a window with the group.
                InputMethodManager inputMethodManager3 = (InputMethodManager) view.getContext().getSystemService(InputMethodManager.class);
                if (inputMethodManager3 != null) {
                    inputMethodManager3.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    return;
                }
                return;
            }
            case 3: {
                BookSearchActivity activity3 = (BookSearchActivity) target;
                if (hasFocus) {
                    EditText txtSearch5 = activity3.getBinding().txtSearch;
                    Intrinsics.checkNotNullExpressionValue(txtSearch5, "txtSearch");
                    txtSearch5.setFocusable(true);
                    txtSearch5.setFocusableInTouchMode(true);
                    txtSearch5.requestFocus();
                    Context context3 = txtSearch5.getContext();
                    Intrinsics.checkNotNullExpressionValue(context3, "view.context");
                    InputMethodManager inputMethodManager4 = (InputMethodManager) context3.getSystemService(InputMethodManager.class);
                    if (inputMethodManager4 != null) {
                        inputMethodManager4.showSoftInput(txtSearch5, 2);
                    }
                } else {
                    EditText txtSearch6 = activity3.getBinding().txtSearch;
                    Intrinsics.checkNotNullExpressionValue(txtSearch6, "txtSearch");
                    com.input.KeyboardKt.hideKeyboard(txtSearch6);
                }
                activity3.getBinding().setShowClear(hasFocus && activity3.getKeyword().length() > 0);
                if (activity3.getBinding().showSuggest) {
                    activity3.showSuggestions();
                    return;
                }
                return;
            }
            case 4: {
                com.input.FocusInput cVar = (com.input.FocusInput) target;
                // The focus change itself is not read here. The input object re-applies whatever
                // state it currently reports.
                cVar.applyState(cVar.currentState());
                return;
            }
            case 5: {
                com.input.FocusField hVar = (com.input.FocusField) target;
                // The focus flag is recorded before refresh so that the refresh sees the new
                // value.
                hVar.focused = hasFocus;
                hVar.refresh();
                if (!hasFocus) {
                    // Losing focus also deactivates the field and drops any pending work. Gaining
                    // focus changes neither.
                    hVar.setActive(false);
                    hVar.pending = false;
                    return;
                }
                return;
            }
            default: {
                int i3 = ComicSearchActivity.DEFAULT_PAGE;
                ComicSearchActivity activity4 = (ComicSearchActivity) target;
                if (hasFocus) {
                    EditText txtSearch7 = activity4.getBinding().txtSearch;
                    Intrinsics.checkNotNullExpressionValue(txtSearch7, "txtSearch");
                    txtSearch7.setFocusable(true);
                    txtSearch7.setFocusableInTouchMode(true);
                    txtSearch7.requestFocus();
                    Context context4 = txtSearch7.getContext();
                    Intrinsics.checkNotNullExpressionValue(context4, "view.context");
                    InputMethodManager inputMethodManager5 = (InputMethodManager) context4.getSystemService(InputMethodManager.class);
                    if (inputMethodManager5 != null) {
                        inputMethodManager5.showSoftInput(txtSearch7, 2);
                    }
                } else {
                    EditText txtSearch8 = activity4.getBinding().txtSearch;
                    Intrinsics.checkNotNullExpressionValue(txtSearch8, "txtSearch");
                    com.input.KeyboardKt.hideKeyboard(txtSearch8);
                }
                activity4.getBinding().setShowClear(hasFocus && activity4.getKeyword().length() > 0);
                if (activity4.getBinding().showSuggest) {
                    activity4.showSuggestions();
                    return;
                }
                return;
            }
        }
    }
}
