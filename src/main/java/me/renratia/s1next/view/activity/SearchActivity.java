/*
 * Runs a forum search and lists the results. A search first fetches a token, then sends the query
 * and the token to searchThreadRepository. The reply is mapped to a SearchWrapper and handed on on
 * the main thread. Only one search is live at a time: a new search, an empty query and onDestroy
 * each dispose the subscription held in disposable. The results list is the adapter's only data,
 * so every change to it is followed by notifyDataSetChanged and a switch between the list and the
 * no-results view.
 */
package me.renratia.s1next.view.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import me.renratia.s1next.App;
import me.renratia.s1next.R;
import me.renratia.s1next.data.ThreadRepository;
import me.renratia.s1next.data.api.UserRepository;
import me.renratia.s1next.data.api.UserSettings;
import me.renratia.s1next.data.api.model.Search;
import me.renratia.s1next.data.api.model.wrapper.SearchWrapper;
import me.renratia.s1next.data.repository.ForumRepository;
import me.renratia.s1next.data.repository.SettingsRepository;
import me.renratia.s1next.databinding.ItemSearchBinding;
import me.renratia.s1next.databinding.SearchBinding;
import me.renratia.s1next.viewmodel.SearchViewModel;
import me.renratia.s1next.widget.ClickCallback;
import me.renratia.s1next.widget.drawer.Drawer;

/**
 * Searches the forum: a token from the server, then the server's search page for the query, parsed
 * into item_search cards or the no-results view.
 */
public final class SearchActivity extends BaseActivity {
    ClickCallback clickCallback;
    ThreadRepository threadRepository;
    SettingsRepository settingsRepository;
    ForumRepository forumRepository;
    Drawer drawer;
    UserRepository userRepository;
    ThreadRepository searchThreadRepository;
    UserSettings userSettings;
    Drawer searchDrawer;

    /**
     * The adapter reads this list through the field on every bind. It is cleared and refilled in
     * place and is never replaced.
     */
    private final List<Search> results = new ArrayList<>();
    private SearchBinding binding;
    /**
     * Starts as an empty disposable, so search and onDestroy can dispose it before any search has
     * run, with no null check.
     */
    private Disposable disposable = Disposables.empty();

    /**
     * Converts the repository's result for the query and token into an Observable.
     */
    static Observable<String> search(SearchActivity activity, String query, String token) {
        return activity.searchThreadRepository.search(query, token).toObservable();
    }

    /**
     * Replaces the results rather than appending to them. An empty wrapper leaves no rows and
     * brings up the no-results view.
     */
    static void showSearchResult(SearchActivity activity, SearchWrapper wrapper) {
        activity.results.clear();
        activity.results.addAll(wrapper.getSearches());
        activity.binding.searchResults.getAdapter().notifyDataSetChanged();
        activity.showNoResults(activity.results.isEmpty());
    }

    /**
     * The back arrow leaves the search.
     */
    static void onSearchActionClick(SearchActivity activity, View view) {
        activity.finish();
    }

    /**
     * Starts the search for the query in the search view, or clears the results when there is
     * none.
     */
    static void onSearchClick(SearchActivity activity, View view) {
        CharSequence query = activity.binding.appBarSearchBinding.searchView.getQuery();
        // An empty or null query cancels any running search, so a late reply cannot refill the
        // list. Disposing also runs doFinally, which hides the progress bar. It then hides the
        // no-results view too, leaving a blank list rather than a no-results message.
        if (TextUtils.isEmpty(query)) {
            activity.disposable.dispose();
            activity.results.clear();
            activity.binding.searchResults.getAdapter().notifyDataSetChanged();
            activity.showNoResults(false);
        } else {
            activity.search(query.toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.get().getComponent().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        binding.appBarSearchBinding.searchBackButton.setOnClickListener(SearchActivityActionClickListener.create(this));
        binding.appBarSearchBinding.searchToolbar.setOnClickListener(SearchActivityClickListener.create(this));
        // Submitting from the keyboard searches at once. Returning true marks the submit as
        // handled, so the search view does not run its own default action.
        binding.appBarSearchBinding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                search(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Typing alone never searches; false leaves the change to the search view itself.
                return false;
            }
        });
        binding.searchResults.setLayoutManager(new LinearLayoutManager(this));
        binding.searchResults.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The holder is an anonymous subclass because RecyclerView.ViewHolder is abstract.
                // The binding stays attached to its root view, where onBindViewHolder finds it
                // again with getBinding.
                return new RecyclerView.ViewHolder(DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_search, parent, false).getRoot()) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // A fresh view model on each bind means a recycled card never keeps an older
                // result. executePendingBindings draws it now rather than on a later frame.
                SearchViewModel viewModel = new SearchViewModel();
                viewModel.search.set(results.get(position));
                ItemSearchBinding item = DataBindingUtil.getBinding(holder.itemView);
                item.setViewModel(viewModel);
                item.executePendingBindings();
            }

            @Override
            public int getItemCount() {
                return results.size();
            }
        });
    }

    private void search(String query) {
        // Disposing first cancels a search still in flight, so an older, slower reply cannot
        // overwrite this one's results.
        disposable.dispose();
        binding.progressBar.setVisibility(View.VISIBLE);
        // flatMap sends the query only after the token arrives, and a failure in either step goes
        // to the error consumer. observeOn comes before doFinally, so the progress bar is hidden
        // on the main thread after success, error or disposal.
        disposable = searchThreadRepository.getSearchToken().toObservable()
                .flatMap(SearchQueryFunction.create(this, query))
                .map(SearchWrapperFromSourceFunction.getInstance())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> binding.progressBar.setVisibility(View.GONE))
                .subscribe(SearchResultConsumer.create(this), ErrorDisplayConsumer.getInstance());
    }

    private void showNoResults(boolean noResults) {
        // The stub is inflated lazily, the first time there are no results; after that its root is
        // only shown or hidden. If it was never inflated and results exist, only the list is made
        // visible.
        if (noResults && !binding.stubNoSearchResults.isInflated()) {
            binding.stubNoSearchResults.getViewStub().inflate();
        }
        if (binding.stubNoSearchResults.isInflated()) {
            binding.stubNoSearchResults.getRoot().setVisibility(noResults ? View.VISIBLE : View.GONE);
        }
        binding.searchResults.setVisibility(noResults ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Disposing before destruction stops a late reply from touching views that are going away.
        disposable.dispose();
        super.onDestroy();
    }
}
