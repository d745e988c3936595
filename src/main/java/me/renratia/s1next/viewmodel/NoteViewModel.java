/*
 * Holds one notification and builds a listener that opens the note's thread at page 1.
 */
package me.renratia.s1next.viewmodel;

import android.databinding.ObservableField;
import android.view.View;

import me.renratia.s1next.data.api.model.Note;
import me.renratia.s1next.view.activity.PostListActivity;

/**
 * One notification; a click on its content opens the thread it is about.
 */
public final class NoteViewModel {
    public final ObservableField<Note> note = new ObservableField<>();

    public View.OnClickListener clickListener() {
        // The note is read when the click happens, so a note set after the listener was built is
        // the one used.
        return view -> PostListActivity.start(view.getContext(), note.get().getTid(), 1);
    }
}
