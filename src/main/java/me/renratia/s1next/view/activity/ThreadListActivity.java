/*
 * Lists the threads of one forum, whose id and name arrive as intent extras. onCreate sets the
 * name as the title and builds a ListView in code, with an adapter over the threads list. It then
 * loads the forum's threads from the thread repository and, on the main thread, appends them and
 * redraws the list. Each row's click action is routed through performItemClick on the list, and
 * the adapter's getItem gives the item-click handling its Thread. The load's subscription is
 * disposed in onDestroy.
 */
package me.renratia.s1next.view.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import me.renratia.s1next.App;
import me.renratia.s1next.AppComponent;
import me.renratia.s1next.R;
import me.renratia.s1next.data.api.model.Forum;
import me.renratia.s1next.data.api.model.Thread;
import me.renratia.s1next.databinding.ItemThreadBinding;
import me.renratia.s1next.viewmodel.ThreadViewModel;

/**
 * A forum's threads, one item_thread row each; a row's click goes to the list's item-click
 * listener, which opens the thread.
 */
public final class ThreadListActivity extends BaseActivity {
    private static final String EXTRA_FORUM_ID = "forum_id";
    private static final String EXTRA_FORUM_NAME = "forum_name";

    private final List<Thread> threads = new ArrayList<>();
    private ListView listView;
    private Disposable disposable;

    /**
     * onCreate reads back both extras taken from the forum: the id for the load and the name for
     * the title.
     */
    public static void start(Context context, Forum forum) {
        context.startActivity(new Intent(context, ThreadListActivity.class)
                .putExtra(EXTRA_FORUM_ID, forum.getId()).putExtra(EXTRA_FORUM_NAME, forum.getName()));
    }

    /**
     * getItemAtPosition goes through the adapter's getItem, so the cast to Thread holds for this
     * list. The thread opens at page 1.
     */
    static void onThreadItemClick(ThreadListActivity activity, AdapterView<?> parent, View view, int position, long id) {
        PostListActivity.start(activity, (Thread) parent.getItemAtPosition(position), 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponent component = App.get().getComponent();
        setTitle(getIntent().getStringExtra(EXTRA_FORUM_NAME));
        listView = new ListView(this);
        setContentView(listView);
        listView.setOnItemClickListener(ThreadListItemClickListener.create(this));
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return threads.size();
            }

            @Override
            public Thread getItem(int position) {
                return threads.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A null convertView means a new row, which is inflated. Otherwise the binding
                // stored on the recycled view is reused.
                ItemThreadBinding binding = convertView == null
                        ? DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_thread, parent, false)
                        : DataBindingUtil.getBinding(convertView);
                // A new view model on each call means a recycled row shows only this position's
                // thread.
                ThreadViewModel presenter = new ThreadViewModel();
                presenter.thread.set(threads.get(position));
                // Each row captures its own position. Passing it as both position and id matches
                // getItemId, which returns the position. The action has nothing to cancel, so it
                // returns an empty disposable.
                presenter.clickAction.set(view -> {
                    listView.performItemClick(view, position, position);
                    return Disposables.empty();
                });
                binding.setPresenter(presenter);
                binding.setData(component.userSettings().getDisplayPreferences());
                binding.setViewModel(component.userViewModel());
                binding.executePendingBindings();
                return binding.getRoot();
            }
        });
        // The id extra selects the forum. Results are appended, which works because this load runs
        // once per onCreate and the list starts empty.
        disposable = component.threadRepository().getThreads(getIntent().getStringExtra(EXTRA_FORUM_ID))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    threads.addAll(result);
                    ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
                }, ErrorDisplayConsumer.getInstance());
    }

    @Override
    protected void onDestroy() {
        // disposable is assigned in onCreate. Disposing it stops a late result from updating the
        // list after destruction.
        disposable.dispose();
        super.onDestroy();
    }
}
