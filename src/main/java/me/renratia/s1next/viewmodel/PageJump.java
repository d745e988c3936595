/*
 * Holds the page-jump dialog's state for data binding. The typed text passes through filters and a
 * watcher before it becomes the page. The seek bar sets the page directly and rewrites the text to
 * match. Each change is announced through notifyPropertyChanged so the other view can follow.
 */
package me.renratia.s1next.viewmodel;

import android.databinding.BaseObservable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.widget.SeekBar;

import me.renratia.s1next.BR;

/**
 * The page-jump dialog's state. The seek bar and the typed page keep each other in step; a page
 * outside 1..totalPage is never taken.
 */
public final class PageJump extends BaseObservable {
    private final int totalPage;
    private int pageNumber;
    private CharSequence inputKey;

    public PageJump(int totalPage, int page) {
        this.totalPage = totalPage;
        this.pageNumber = page;
        this.inputKey = String.valueOf(page);
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public CharSequence getInputKey() {
        return inputKey;
    }

    /**
     * Digits only, and no more of them than the total page count has.
     */
    public InputFilter[] getFilters() {
        // For 250 pages the length limit is three digits, so 999 can still be typed; the watcher
        // then rejects it.
        return new InputFilter[]{DigitsKeyListener.getInstance(),
                new InputFilter.LengthFilter(String.valueOf(totalPage).length())};
    }

    public TextWatcher getInputTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // inputKey always follows the text, but the page changes only for a valid new
                // value. Empty text counts as 0 and is rejected. With 250 pages, typing 0 or 300
                // leaves the page as it was, and typing 12 makes it 12.
                inputKey = s.toString();
                int page = s.length() == 0 ? 0 : Integer.parseInt(s.toString());
                if (page >= 1 && page <= totalPage && page != pageNumber) {
                    pageNumber = page;
                    notifyPropertyChanged(BR.pageNumber);
                }
            }
        };
    }

    public SeekBar.OnSeekBarChangeListener getSeekBarListener() {
        return new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only changes made by the user are taken, so setting the progress from code does
                // not feed back into the page.
                if (fromUser) {
                    // A progress of 0 becomes page 1. Only that clamped case announces pageNumber,
                    // since otherwise the page already equals the bar's progress. The text is
                    // always rewritten and announced.
                    pageNumber = Math.max(1, progress);
                    if (pageNumber != progress) {
                        notifyPropertyChanged(BR.pageNumber);
                    }
                    inputKey = String.valueOf(pageNumber);
                    notifyPropertyChanged(BR.inputKey);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        };
    }
}
