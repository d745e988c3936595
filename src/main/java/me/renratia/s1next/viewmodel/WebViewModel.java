/*
 * Tracks whether a web page has finished loading. The view stays INVISIBLE, which keeps its layout
 * space, until setFinished(true).
 */
package me.renratia.s1next.viewmodel;

import android.databinding.BaseObservable;
import android.view.View;

/**
 * A web page: the web view shows once the page has finished loading.
 */
public final class WebViewModel extends BaseObservable {
    private boolean finished;

    public int getVisibility() {
        return finished ? View.VISIBLE : View.INVISIBLE;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
        notifyChange();
    }
}
