/*
 * The launch screen: the drawer's header sits above a refreshable list of the server's forums
 * loaded from ForumRepository. load sets the refreshing state and fetches the forums. On the main
 * thread it hands the outcome to PageData and, on success, replaces the list's contents; errors go
 * to ErrorDisplayConsumer. Each row opens that forum's thread list, the menu item opens search,
 * and onDestroy disposes the latest load.
 */
package me.renratia.s1next.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import me.renratia.s1next.App;
import me.renratia.s1next.R;
import me.renratia.s1next.data.ThreadRepository;
import me.renratia.s1next.data.api.model.Forum;
import me.renratia.s1next.data.repository.ForumRepository;
import me.renratia.s1next.data.repository.PageRepository;
import me.renratia.s1next.data.repository.SettingsRepository;
import me.renratia.s1next.databinding.FragmentBaseBinding;
import me.renratia.s1next.viewmodel.PageData;
import me.renratia.s1next.widget.ClickCallback;
import me.renratia.s1next.widget.drawer.Drawer;

/**
 * The launcher: the drawer's header above the server's forums; a forum opens its threads, and the
 * menu opens the search.
 */
public final class ForumActivity extends BaseActivity {
    /**
     * These fields are filled by the inject call in onCreate, which must run before drawer or
     * forumRepository is used.
     */
    ClickCallback clickCallback;
    ThreadRepository threadRepository;
    SettingsRepository settingsRepository;
    ForumRepository forumRepository;
    Drawer drawer;
    PageRepository pageRepository;

    private final PageData pageData = new PageData();
    /**
     * This list backs the adapter; it is replaced as a whole only on a successful load, so a
     * failed refresh keeps the old rows.
     */
    private final List<Forum> forums = new ArrayList<>();
    private FragmentBaseBinding binding;
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before drawer.createHeader below, or drawer would still be null.
        App.get().getComponent().inject(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(drawer.createHeader(root));
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_base, root, false);
        // A height of 0 with weight 1 lets the list take all the space the header leaves.
        root.addView(binding.getRoot(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        binding.setPageData(pageData);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reads forums directly, so its rows change only after notifyDataSetChanged is
        // called.
        binding.recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false)) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                Forum forum = forums.get(position);
                ((TextView) holder.itemView).setText(forum.getName());
                // The listener captures this row's forum, and every bind sets it again, so a
                // recycled row opens the forum it now shows.
                holder.itemView.setOnClickListener(v -> ThreadListActivity.start(ForumActivity.this, forum));
            }

            @Override
            public int getItemCount() {
                return forums.size();
            }
        });
        // Swipe-to-refresh calls the same load as the first start.
        binding.swipeRefresh.setOnRefreshListener(this::load);
        load();
    }

    private void load() {
        pageData.setRefreshing(true);
        // The field holds only the latest subscription, which onDestroy disposes. doOnEvent runs
        // once with either the list or the error, so loaded receives true on success and false on
        // failure.
        disposable = forumRepository.getForums()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnEvent((result, error) -> pageData.loaded(result != null))
                .subscribe(result -> {
                    forums.clear();
                    forums.addAll(result);
                    // The whole list was replaced, so the adapter is told that everything changed.
                    binding.recyclerView.getAdapter().notifyDataSetChanged();
                }, ErrorDisplayConsumer.getInstance());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(R.string.action_search).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
                .setOnMenuItemClickListener(item -> {
                    startActivity(new Intent(this, SearchActivity.class));
                    return true;
                });
        // Returning true lets the menu be shown.
        return true;
    }

    @Override
    protected void onDestroy() {
        // Disposing keeps a late result from touching the views of a destroyed activity.
        disposable.dispose();
        super.onDestroy();
    }
}
